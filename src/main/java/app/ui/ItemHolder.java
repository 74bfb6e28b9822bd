package app.ui;

/**
 * Row data for ItemListAdapter listeners: inherited position and view fields, plus the row's item.
 */
public class ItemHolder extends ItemInfo {

    public Object item;

    public ItemHolder() {
    }
}
