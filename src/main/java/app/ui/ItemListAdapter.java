/*
 * List adapter that builds each row through a row listener and keeps an id list parallel to its
 * items. createItemView packs the position, item, recycled view and parent into an ItemHolder,
 * fires the row listener, and returns whatever the holder's cachedView holds afterwards. add
 * inserts into items and itemIds at the same index and then notifies.
 */
package app.ui;

import android.view.ViewGroup;

import hsh.Java.jb.LongCollections;
import hsh.Java.jb.LongLists;
import hsh.Java.jb.ObjectCollections;
import hsh.Java.jb.ObjectLists;

public class ItemListAdapter extends ObjectListAdapter {

    private RowClickListener rowListener;
    private int rowListenerTag;

    public void setRowListener(RowClickListener listener, int tag) {
        synchronized (this) {
            rowListener = listener;
            rowListenerTag = tag;
        }
    }

    public int fireRowClick(ItemHolder holder) {
        RowClickListener listener;
        int tag;
        synchronized (this) {
            listener = rowListener;
            tag = rowListenerTag;
        }
        return listener != null ? listener.dispatch(this, tag, holder) : 0;
    }

    @Override
    protected AndroidViewGroup createItemView(int position, AndroidViewGroup existingView, ViewGroup parent) {
        // A fresh holder is made for every row request, so nothing a listener stores in it carries
        // over to later calls.
        ItemHolder holder = new ItemHolder();
        holder.position = position;
        holder.item = getItem(position);
        holder.itemView = existingView;
        holder.parent = parent;
        // Despite its name, this call builds the row: the returned view is whatever the listener
        // leaves in holder.cachedView.
        fireRowClick(holder);
        return holder.cachedView;
    }

    // A negative position appends; otherwise the item is inserted at that position
    public void add(Object item, int position) {
        // items and itemIds change at the same index so each item keeps its own id. For example,
        // add(x, 2) puts x and a new id from nextId at index 2 of both lists.
        if (position < 0) {
            ObjectCollections.addObject(items, item);
            LongCollections.addValue(itemIds, nextId());
        } else {
            ObjectLists.insertObjectAt(items, position, item);
            LongLists.insertAt(itemIds, position, nextId());
        }
        // Notifies only after both lists hold the new entry.
        notifyChanged();
    }

    public void addItem(Object item, int position) {
        add(item, position);
    }

    public interface RowClickListener {
        int dispatch(ItemListAdapter source, int tag, ItemHolder holder);
    }
}
