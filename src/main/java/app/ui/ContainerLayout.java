package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Another name of ViewGroupControl (the LinearLayout control).
 */
public class ContainerLayout extends ViewGroupControl
{
	public ContainerLayout() {}

	public ContainerLayout(Context context, LinearLayout view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public ContainerLayout(Context context, LinearLayout view)
	{
		this(context, view, null);
	}

	public void setOnClickListener(AndroidView.ClickListener objListener, int nTagNumber)
	{
		setClickListener(objListener, nTagNumber);
	}

	/**
	 * 水平对齐方式: its callers pass what the builder's windows pass to rg_n2480 at the same place
	 * (1: 水平居中).
	 */
	public void setLayoutWeight(int gravity)
	{
		setHorizontalGravity(gravity);
	}

	/** 同 setLayoutWeight */
	public void setLayoutMode(int gravity)
	{
		setHorizontalGravity(gravity);
	}
}
