package app.ui;

public class ItemHolder extends ViewHolder {

    /**
     * Holds the adapter's element for the row being built.
     */
    public Object item;

    public ItemHolder() {
    }
}
