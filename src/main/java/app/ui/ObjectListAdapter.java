/*
 * List adapter over an in-memory list of objects, each paired by position with a long id from an
 * increasing counter, so hasStableIds can promise ids that follow their items. Subclasses build
 * rows in createItemView; a change is reported by notifyChanged, which runs the registered
 * Dispatcher and then notifyDataSetChanged, both on the UI thread.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hsh.Java.jb.LongCollections;
import hsh.Java.jb.ObjectCollections;

import java.util.ArrayList;

public class ObjectListAdapter extends BaseAdapter {

	public interface Dispatcher {
		int dispatch(ObjectListAdapter adapter, int tag);
	}

	private Dispatcher listener;
	private int listenerTag;
	
	protected ArrayList<Object> items = new ArrayList<Object>();
	/**
	 * Kept parallel to items: entry i is the id of item i, so both lists must change together.
	 */
	protected ArrayList<Long> itemIds = new ArrayList<Long>();
	protected long idCounter;
	
	public ObjectListAdapter() {
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return itemIds.get(position);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return items.isEmpty();
	}
	
	/**
	 * The base createItemView returns null, so without a subclass override, or with no items, each
	 * row is a new empty ViewGroupControl.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AndroidViewGroup viewCell = null;
		if (!items.isEmpty()) {
			viewCell = createItemView(position, (AndroidViewGroup) AndroidView.sSafeGetVolView(convertView), parent);
		}
		if (viewCell == null) {
			viewCell = ViewGroupControl.sNewInstance(parent.getContext());
		}
		return viewCell.GetViewGroup();
	}
	
	public void setDispatcher(Dispatcher objListener, int nTagNumber) {
		synchronized (this) {
			listener = objListener;
			listenerTag = nTagNumber;
		}
	}
	
	public int notifyListener() {
		Dispatcher objDispatcher = null;
		int nTagNumber = 0;
		synchronized (this) {
			objDispatcher = listener;
			nTagNumber = listenerTag;
		}
		return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
	}

	/**
	 * Skips notifying when the list is already empty, so clearing an empty list causes no redraw.
	 */
	public void clear() {
		if (!items.isEmpty()) {
			ObjectCollections.clearObjects(items);
			LongCollections.clearValues(itemIds);
			notifyChanged();
		}
	}
	
	/**
	 * Pre-increment, so a fresh adapter hands out 1, 2, 3 and so on.
	 */
	protected long nextId() {
		return ++idCounter;
	}
	
	protected AndroidViewGroup createItemView(int position, AndroidViewGroup convertView, ViewGroup parent) {
		return null;
	}
	
	protected void notifyChanged() {
		if (UiThreads.sIsUiThread()) {
			try {
				notifyListener();
			}
			catch (Exception ex) {
			}
		}
		else {
			UiThreads.sRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						notifyListener();
					}
					catch (Exception ex) {
					}
				}
			});
		}
		notifyUi();
	}
	
	public void notifyUi() {
		if (UiThreads.sIsUiThread()) {
			try {
				notifyDataSetChanged();
			}
			catch (Exception ex) {
			}
		}
		else {
			UiThreads.sRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						notifyDataSetChanged();
					}
					catch (Exception ex) {
					}
				}
			});
		}
	}
	
}
