package app.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 安卓自定义列表: 自定义列表框的视图, 即 CustomListView.
 */
public class rg_anzhzdylb extends CustomListView
{
	public rg_anzhzdylb(Context context)
	{
		super(context);
	}

	public rg_anzhzdylb(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
