package app.ui;

import android.graphics.Paint;

/**
 * 封装了样式设置相关的函数
 * 
 * 注意本类只能处理有限的样式, Android库中的样式非常之丰富, 可以参考相关资料进行编码用以支持特定的样式
 * 
 */
public class PaintUtils 
{
	// -------------------------------------------------
	// 成员方法
	
	public PaintUtils()
	{
		return;
	}
	
	
	/**
	 * 设置笔刷的填充颜色
	 * @param paint
	 * @param color 颜色值, 参考Android颜色值
	 */
	public static void setPaintColor(Paint paint, int color)
	{
		paint.setColor(color);
		return;
	}

	
	/**
	 * 设置笔刷的顶端样式
	 * @param paint
	 * @param capStyle <br>0 -- 方头</br><br>1 -- 圆头</br><br>2 -- 角头</br>
	 */
	public static void setStrokeCapStyle(Paint paint, int capStyle)
	{
		// BUTT stays the result for any capStyle other than 0, 1 or 2.
		Paint.Cap cap = Paint.Cap.BUTT;
		
		switch (capStyle)
		{
		case 0:
			cap = Paint.Cap.BUTT;
			break;
			
		case 1:
			cap = Paint.Cap.ROUND;
			break;
			
		case 2:
			cap = Paint.Cap.SQUARE;
			break;			
		}
		
		paint.setStrokeCap(cap);
		return;
	}
	
	
	/**
	 * 定义画笔的描边(划线)线条的宽度
	 * @param paint
	 * @param widthdp 以dp为单位的宽度
	 */
	public static void setStrokeWidthDp(Paint paint, double widthdp)
	{
		// Paint stroke widths are in pixels, so the dp value is converted first. The px overload
		// skips that conversion.
		PaintUtils.setStrokeWidthPx(paint, UnitConverter.dpToPx(widthdp));
		return;
	}

	
	/**
	 * 定义画笔的描边(划线)线条的宽度
	 * @param paint
	 * @param widthpx 以像素(px)为单位的宽度
	 */
	public static void setStrokeWidthPx(Paint paint, double widthpx)
	{
		paint.setStrokeWidth((float)widthpx);
		return;
	}
	
	
	
	

}
