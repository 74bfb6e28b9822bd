// Stand-in for com.github.chrisbanes.photoview.PhotoView: that name is not served; hands on to the served PhotoView 1.2.4 (uk.co.senab.photoview).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Every member is inherited from the 1.2.4 class, so its listener types and signatures are the
 * older ones.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView
{
	public PhotoView(Context context)
	{
		super(context);
	}

	public PhotoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public PhotoView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
}
