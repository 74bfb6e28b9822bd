// Stand-in for the builder's card view (android.voldp.support.cardview, not served): a FrameLayout with the card setters the code calls.
package android.voldp.support.cardview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class HCardView extends FrameLayout
{
	private float radius;

	public HCardView(Context context)
	{
		this(context, null);
	}

	public HCardView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public HCardView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// 圆角裁剪的轮廓
		setOutlineProvider(new ViewOutlineProvider()
		{
			@Override
			public void getOutline(View view, Outline outline)
			{
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
			}
		});
		setClipToOutline(true);
	}

	public void setCardElevation(float elevation)
	{
		setElevation(elevation);
	}

	// The shadow is drawn by the platform's elevation, which needs no room kept for it, as in a
	// card view on Android 5 and later without compat padding.
	public void setMaxCardElevation(float maxElevation)
	{
	}

	public void setRadius(float r)
	{
		radius = r;
		invalidateOutline();
	}
}
