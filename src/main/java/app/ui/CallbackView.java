/*
 * A View that hands its measuring, sizing, drawing, input and window or focus lifecycle hooks to
 * one registered listener, and acts as a plain View while none is set. Each input handler returns
 * true when the listener consumes the event; otherwise it falls back to the superclass handler.
 * During a measure pass the listener fills one MeasureResult that the view owns and reuses, and
 * the view then adds padding and applies the parent's AT_MOST limit.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

public class CallbackView extends View {

	/**
	 * Replaces any earlier listener; passing null turns forwarding off, because every hook checks
	 * for null first.
	 */
	public void setCallbackListenner ( CallbackListenner callback)
	{
		m_callback = callback ;
	}

	public CallbackView(Context context) {
		this(context, null, 0);
	}

	public CallbackView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CallbackView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Takes the already split mode and size rather than a packed MeasureSpec; for example, with a
	 * suggested 100, AT_MOST 80 gives 80, EXACTLY 300 gives 300 and UNSPECIFIED gives 100, while
	 * an unknown mode also keeps the suggested size.
	 */
	private static int myGetDefaultSize(int size, int measureSpec,int actualSize) {
		int result = size;
		int specSize = actualSize;
		int specMode = measureSpec;
		switch (specMode) {
		case MeasureSpec.UNSPECIFIED:
			// No limit from the parent: use the suggested size.
			result = size;
			break;

		case MeasureSpec.AT_MOST:
			result = Math.min(size, specSize);
			break;

		case MeasureSpec.EXACTLY:
			result = specSize;
			break;
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpec = MeasureSpec.getSize(widthMeasureSpec);

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpec = MeasureSpec.getSize(heightMeasureSpec);

		// These defaults stand unless the listener supplies a size for a dimension the parent did
		// not fix.
		int nNewWidth = myGetDefaultSize(getSuggestedMinimumWidth(),widthMode,
				widthSpec);
		int nNewHeight = myGetDefaultSize(getSuggestedMinimumHeight(),heightMode,
				heightSpec);

		if (m_callback != null) {
			// Only dimensions not set with EXACTLY are offered to the listener, so when both are
			// exact its onMeasure is never called.
			boolean blNeedMeasureWidth = widthMode != MeasureSpec.EXACTLY;
			boolean blNeedMeasureHeight = heightMode != MeasureSpec.EXACTLY;
			if (blNeedMeasureWidth || blNeedMeasureHeight) {
				// -1 means the callback left that dimension unmeasured
				m_sizeMeasure.measuredHeight = m_sizeMeasure.measuredWidth = -1;

				// The reset is needed because m_sizeMeasure is reused on every pass, so a value
				// from an earlier pass would otherwise be read as a fresh measurement; the
				// listener writes content size without padding.
				m_callback.onMeasure(blNeedMeasureWidth, blNeedMeasureHeight, m_sizeMeasure);

				if (blNeedMeasureWidth && m_sizeMeasure.measuredWidth >= 0) {
					// For example, a measured width of 200 with padding 10 and 10 gives 220, which
					// an AT_MOST limit of 180 clamps to 180; under UNSPECIFIED nothing is clamped.
					nNewWidth = m_sizeMeasure.measuredWidth + getPaddingLeft()
							+ getPaddingRight();

					if (widthMode == MeasureSpec.AT_MOST
							&& nNewWidth > widthSpec) {
						nNewWidth = widthSpec;
					}
				}
				if (blNeedMeasureHeight && m_sizeMeasure.measuredHeight >= 0) {
					nNewHeight = m_sizeMeasure.measuredHeight + getPaddingTop()
							+ getPaddingBottom();

					if (heightMode == MeasureSpec.AT_MOST
							&& nNewHeight > heightSpec) {
						nNewHeight = heightSpec;
					}
				}
			}

		}

		setMeasuredDimension(nNewWidth, nNewHeight);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The superclass runs first, then the listener sees the same old and new sizes.
		super.onSizeChanged(w, h, oldw, oldh);
		if (m_callback != null) {
				m_callback.onSizeChanged( w, h, oldw, oldh);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (m_callback != null) {
			m_callback.onDraw(canvas);
		}
	}
	
	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		// Because && binds tighter than ||, the superclass handler runs only when there is no
		// listener or the listener returns false; the same pattern is used by every key, touch and
		// motion handler below.
		return m_callback != null && m_callback.onTrackballEvent(event) || super.onTrackballEvent(event);
	}
		
	
	// Key event types passed to onKeyEvent: 0 down, 1 up, 2 long press, 3 multiple, 4 shortcut
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return m_callback != null && m_callback.onKeyEvent(0, keyCode, event) || super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		return m_callback != null && m_callback.onKeyEvent(2, keyCode, event) || super.onKeyLongPress(keyCode, event);
	}
	
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return m_callback != null && m_callback.onKeyEvent(3, keyCode, event) || super.onKeyMultiple(keyCode, repeatCount, event);
	}
	
	@Override
	public boolean onKeyShortcut(int keyCode, KeyEvent event) {
		return m_callback != null && m_callback.onKeyEvent(4, keyCode, event) || super.onKeyShortcut(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return m_callback != null && m_callback.onKeyEvent(1, keyCode, event) || super.onKeyUp(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return m_callback != null && m_callback.onTouchEvent(event) || super.onTouchEvent(event);
	}
	
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {
		return m_callback != null && m_callback.onGenericMotionEvent(event) || super.onGenericMotionEvent(event);
	}
	
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction,
			Rect previouslyFocusedRect) {
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		if (m_callback != null) {
			m_callback.onFocusChanged( gainFocus, direction, previouslyFocusedRect);
		}			
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		if (m_callback != null) {
			m_callback.onWindowFocusChanged( hasFocus);
		}		
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		if (m_callback != null) {
			m_callback.onAttachedToWindow();
		}		
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (m_callback != null) {
			m_callback.onDetachedFromWindow();
		}		
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (m_callback != null) {
			m_callback.onWindowVisibilityChanged( visibility);
		}		
	}
	
	/**
	 * Package-private and possibly null; null means every hook behaves like a plain View.
	 */
	CallbackListenner m_callback;
	/**
	 * Overwritten and reset on each measure pass, so a listener should copy values out instead of
	 * keeping the object.
	 */
	MeasureResult m_sizeMeasure = new MeasureResult();

	/**
	 * Every method must be implemented; boolean results mean the event was consumed and the
	 * superclass handler is skipped.
	 */
	public interface CallbackListenner {

		/**
		 * The listener should write a non-negative content size only for the dimensions flagged
		 * true; a dimension left at -1 keeps the default size.
		 */
		public void onMeasure(boolean needMeasureWidth, boolean needMeasureHeight,MeasureResult result);
		public void onSizeChanged(int w, int h, int oldw, int oldh);
		public void onDraw( Canvas canvas);
		public boolean onTrackballEvent(MotionEvent event);
		/**
		 * message carries the key event type codes listed above onKeyDown.
		 */
		public boolean onKeyEvent(int message, int keyCode, KeyEvent event);
		public boolean onTouchEvent(MotionEvent event);
		public boolean onGenericMotionEvent(MotionEvent event);
		public void onFocusChanged( boolean gainFocus, int direction, Rect previouslyFocusedRect);
		public void onWindowFocusChanged( boolean hasFocus);
		public void onAttachedToWindow();
		public void onDetachedFromWindow();
		public void onWindowVisibilityChanged( int visibility);
	}

}
