/*
 * Public fields holding a cached row view, item view, position and parent.
 */
package app.ui;

import android.view.ViewGroup;

public class ViewHolder {
	public AndroidViewGroup cachedView;

	public AndroidViewGroup itemView;

	public int position;

	public ViewGroup parent;
}
