package app.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 安卓自定义表格: 自定义表格的视图, 即多列的 CustomListView.
 */
public class rg_anzhzdybg extends CustomListView
{
	public rg_anzhzdybg(Context context)
	{
		super(context);
	}

	public rg_anzhzdybg(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
