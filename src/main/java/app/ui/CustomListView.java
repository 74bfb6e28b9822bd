/*
 * A GridView that, after its children are drawn, paints a coloured band in the vertical spacing
 * under each visible child; with one column this reads as a list divider.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义列表/表格的视图: 一列时是列表, 多列时是表格. 行间距处画分隔线颜色.
 */
public class CustomListView extends GridView
{
	protected Paint dividerPaint = new Paint();
	protected int dividerColor;

	public CustomListView(Context context)
	{
		super(context);
	}

	public CustomListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * 置分隔线颜色; 分隔线的高度是行间距 (setVerticalSpacing)
	 */
	public void setDividerColor(int color)
	{
		dividerColor = color;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);

		int spacing = getVerticalSpacing();
		// No band is drawn while the colour is 0 or the spacing is not positive. For example, a
		// child ending at y=120 with spacing 4 gets a band over y 120 to 124 across the padded
		// width.
		if (dividerColor != 0 && spacing > 0)
		{
			dividerPaint.setColor(dividerColor);
			for (int i = 0; i < getChildCount(); i++)
			{
				View child = getChildAt(i);
				canvas.drawRect(getPaddingLeft(), child.getBottom(), getWidth() - getPaddingRight(), child.getBottom() + spacing, dividerPaint);
			}
		}
	}
}
