/*
 * Controller around a ListView that changes its divider from any thread: on the UI thread it acts
 * directly, otherwise it posts the same work through UiThreads. Failures while changing the
 * divider are swallowed.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

public class ListViewControl extends ViewController {

	public ListViewControl() {
	}
	
	public ListViewControl(Context context, ListView view, Object objInitData) {
		super(context, view, objInitData);
	}
	
	public ListViewControl(Context context, ListView view) {
		this(context, view, null);
	}
	
	public ListView GetListView() {
		return (ListView)GetView();
	}

	public static ListViewControl sNewInstance(Context context) {
		return null;
	}
	
	public static ListViewControl sNewInstance(Context context, Object objInitData) {
		return null;
	}
	
	/**
	 * The size goes to setDividerHeight, which Android reads in pixels.
	 */
	public void setDividerSize(final int size) {
		if (UiThreads.sIsUiThread()) {
			try {
				GetListView().setDividerHeight(size);
			}
			catch (Exception e) {
			}
		}
		else {
			UiThreads.sRunOnUiThread(new Runnable() {
				public void run() {
					try {
						GetListView().setDividerHeight(size);
					}
					catch (Exception e) {
					}
				}
			});
		}
	}
	
	/**
	 * Setting the drawable makes ListView take the divider height from that drawable, so the
	 * height of 3 pixels is applied afterwards; in the other order it would be overwritten.
	 */
	public void setDividerColor(final int color) {
		if (UiThreads.sIsUiThread()) {
			try {
				GetListView().setDivider(new ColorDrawable(color));
				GetListView().setDividerHeight(3);
			}
			catch (Exception e) {
			}
		}
		else {
			UiThreads.sRunOnUiThread(new Runnable() {
				public void run() {
					try {
						GetListView().setDivider(new ColorDrawable(color));
						GetListView().setDividerHeight(3);
					}
					catch (Exception e) {
					}
				}
			});
		}
	}
	
}
