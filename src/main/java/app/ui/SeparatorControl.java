package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws one line across the middle of its view; vertical layout by default because horizontal
 * starts false. When horizontal is true the line itself runs top to bottom.
 */
public class SeparatorControl extends BaseControl 
{
	// ---------------------------------------------------------------
	//	局部变量(Local Variables)
	protected Paint paint = new Paint();		// 画笔 

	/**
	 * 是否是横向的, 缺省为竖向的
	 */
	protected boolean horizontal;				// 是否是横向的




	// ---------------------------------------------------------------
	// 构造函数
	public SeparatorControl()
	{
		// 设置缺省内容
		// stroke (2: 角头)
		PaintUtils.setStrokeCapStyle(paint, 2);
		
		// color
		PaintUtils.setPaintColor(paint, Color.GRAY);
		
		// width
		PaintUtils.setStrokeWidthDp(paint, 1);
	}


	/**
	 * 构造函数
	 * @param context
	 */
	public SeparatorControl(Context context, CallbackView viewAttach, Object objInitData)
	{
		// The base constructor runs first, then the same paint defaults as the no-argument
		// constructor: square caps, gray, 1 dp converted to pixels.
		super(context, viewAttach, objInitData);

		// 设置缺省内容
		// stroke (2: 角头)
		PaintUtils.setStrokeCapStyle(paint, 2);
		
		// color
		PaintUtils.setPaintColor(paint, Color.GRAY);
		
		// width
		PaintUtils.setStrokeWidthDp(paint, 1);

		return;
	}

	public SeparatorControl(Context context, CallbackView viewAttach)
	{
		this(context, viewAttach, null);
		return;
	}


	// Operations
	public CallbackView GetSeparator()
	{
		return (CallbackView)GetView();
	}
	
	public static SeparatorControl sNewInstance(Context context)
	{
		CallbackView viewAttach = new CallbackView(context);
		return sNewInstanceAndAttachView(context, viewAttach, null);
	}

	public static SeparatorControl sNewInstance(Context context, Object objInitData)
	{
		CallbackView viewAttach = new CallbackView(context);
		return sNewInstanceAndAttachView(context, viewAttach, objInitData);
	}

	public static SeparatorControl sNewInstanceAndAttachView(Context context, CallbackView viewAttach)
	{
		return sNewInstanceAndAttachView(context, viewAttach, null);
	}

	public static SeparatorControl sNewInstanceAndAttachView(Context context, CallbackView viewAttach, Object objInitData)
	{
		SeparatorControl objControl = new SeparatorControl(context, viewAttach, objInitData);
		objControl.onInitControlContent(context, objInitData);
		return objControl;
	}
	


	/**
	 * 提供布局时参考布局间隔依据
	 * 
	 * @param isfirst true: 是首个View
	 * @param islast true: 是最后一个View
	 * @param result 输出参数: 在isfirst, islast为true时, 表示布局时所需要的额外空间
	 */
	@Override
	public void applyLayoutSpacing(boolean isfirst, boolean islast, MeasureResult result)
	{
		// 设置布局间隔
		if (horizontal)
		{
			if (isfirst)
			{
				// Only the first view of a horizontal layout gets extra width: dpToPx(6)
				// plus the stroke width, truncated to int. For example, 18.0 plus 3.0 gives 21.
				result.measuredWidth = (int)(UnitConverter.dpToPx(6) + paint.getStrokeWidth());
			}			
		}
		
		else // vertical
		{
			if (islast)
			{
				// Only the last view of a vertical layout gets the extra height, computed the same
				// way as the width.
				result.measuredHeight = (int)(UnitConverter.dpToPx(6) + paint.getStrokeWidth());
			}
		}

		return;
	}
	
	
	@Override
	public void drawSeparator(Canvas canvas)
	{
		// 画横向/竖向分割条
		double xStart, yStart, xEnd, yEnd;

		// The line is offset by half of (view size minus stroke width) on the cross axis. For
		// example, width 100 and stroke 2 give x = 49. It spans the full measured size on the
		// other axis.
		if (horizontal)
		{
			// 横向的
			xStart = ((double)GetView().getMeasuredWidth() - paint.getStrokeWidth()) / 2;
			yStart = 0;
			
			xEnd = xStart;
			yEnd = GetView().getMeasuredHeight();
		}

		else
		{
			// 竖向的
			xStart = 0;
			yStart = ((double)GetView().getMeasuredHeight() - paint.getStrokeWidth()) / 2;

			xEnd = GetView().getMeasuredWidth();
			yEnd = yStart;
		}
		
		canvas.drawLine((float)xStart, (float)yStart, (float)xEnd, (float)yEnd, paint);

		return;
	}

	
	
}
