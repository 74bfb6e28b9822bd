package app.ui;

public class ItemHolder extends rg_dxshjkpxx {

    /**
     * Holds the adapter's element for the row being built.
     */
    public Object item;

    public ItemHolder() {
    }
}
