/*
 * Lets a control size and draw itself by routing a CallbackView's measure and draw callbacks into
 * two overridable methods. The remaining callbacks are stubbed with empty bodies or false. When
 * the view is a ViewGroup, children are added through the same helper that AndroidViewGroup uses.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the controls drawn by their own code: on a CallbackView, measuring asks
 * applyLayoutSpacing and drawing calls drawSeparator. Child controls go in with addView when the
 * view is a ViewGroup (a card).
 */
public class BaseControl extends AndroidView
{
	public BaseControl() {}

	public BaseControl(Context context, View view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	@Override
	protected void OnInitView(Context context, Object objInitData)
	{
		super.OnInitView(context, objInitData);
		// The listener is installed only when the view is a CallbackView; for any other view,
		// applyLayoutSpacing and drawSeparator are never called. It is installed after
		// super.OnInitView has run.
		if (GetView() instanceof CallbackView)
		{
			((CallbackView) GetView()).setCallbackListenner(new CallbackView.CallbackListenner()
			{
				@Override
				public void onMeasure(boolean needMeasureWidth, boolean needMeasureHeight, MeasureResult result)
				{
					applyLayoutSpacing(needMeasureWidth, needMeasureHeight, result);
				}

				@Override
				public void onDraw(Canvas canvas)
				{
					drawSeparator(canvas);
				}

				@Override
				public void onSizeChanged(int w, int h, int oldw, int oldh) {}

				@Override
				public boolean onTrackballEvent(MotionEvent event) { return false; }

				@Override
				public boolean onKeyEvent(int message, int keyCode, KeyEvent event) { return false; }

				@Override
				public boolean onTouchEvent(MotionEvent event) { return false; }

				@Override
				public boolean onGenericMotionEvent(MotionEvent event) { return false; }

				@Override
				public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {}

				@Override
				public void onWindowFocusChanged(boolean hasFocus) {}

				@Override
				public void onAttachedToWindow() {}

				@Override
				public void onDetachedFromWindow() {}

				@Override
				public void onWindowVisibilityChanged(int visibility) {}
			});
		}
	}

	/**
	 * 测量时提供内容尺寸; 不改动的一边 (-1) 按缺省尺寸
	 */
	public void applyLayoutSpacing(boolean needMeasureWidth, boolean needMeasureHeight, MeasureResult result)
	{
	}

	public void drawSeparator(Canvas canvas)
	{
	}

	public void addView(AndroidView objChild, Object objLayoutParams)
	{
		// The cast throws ClassCastException when the wrapped view is not a ViewGroup, so only
		// card-style views can take children.
		AndroidViewGroup.sAddChild((ViewGroup) GetView(), objChild, objLayoutParams);
	}
}
