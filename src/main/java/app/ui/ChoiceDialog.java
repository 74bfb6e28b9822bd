/*
 * Wraps an AlertDialog so callers can build item lists, single-choice lists and buttons from any
 * thread, and receive clicks through tagged listener interfaces. The factories register the
 * instance as the builder's click listener, so list-row clicks enter the two-argument onClick and
 * go to fireItem, while multi-choice toggles go to fireMultiChoice. Each setButton installs its
 * own small listener that calls fireButton. Setters that touch the dialog run at once on the UI
 * thread or post themselves there through UiThreads, and swallow any exception.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Adds list items, multi-choice and buttons on top of an AlertDialog. The listener names are
 * crossed: list clicks go to the button listener, and buttons added with setButton go to the item
 * listener.
 */
public class ChoiceDialog extends DialogWrapper implements DialogInterface.OnClickListener, DialogInterface.OnMultiChoiceClickListener {

    /**
     * Each listener is stored with an int tag that is handed back unchanged on every dispatch, so
     * one listener can tell several dialogs apart. Listener and tag are written and read as a pair
     * under this object's lock.
     */
    private ButtonClickListener buttonListener;
    private int buttonListenerTag;

    private MultiChoiceListener multiChoiceListener;
    private int multiChoiceListenerTag;

    private ItemSelectListener itemListener;
    private int itemListenerTag;

    /**
     * Leaves m_dlg unset. The list factories need this instance as the builder's click listener
     * before the dialog exists, so they construct first and call init after create.
     */
    public ChoiceDialog() {
    }

    /**
     * Package-private; DialogWrapper stores the dialog and registers the show, dismiss and cancel
     * callbacks on it.
     */
    ChoiceDialog(Dialog dialog) {
        super(dialog);
    }

    /**
     * Framework callback for a toggled multi-choice row: which is the row index and isChecked is
     * its new state.
     */
    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        fireMultiChoice(which, isChecked);
    }

    /**
     * Row click from setItems or setSingleChoiceItems, which both received this instance; which is
     * the row index, e.g. 2 for the third row.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        fireItem(which);
    }

    /**
     * Plain alert with no list; because the builder gets no click listener, only buttons added
     * later through setButton report clicks.
     */
    public static ChoiceDialog createAlert(Activity activity) {
        return new ChoiceDialog(new AlertDialog.Builder(activity).create());
    }

    public static ChoiceDialog createItems(Activity activity, String[] items) {
        ChoiceDialog dialog = new ChoiceDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Passing this instance here is what routes row clicks to onClick and on to fireItem.
        builder.setItems(items, dialog);
        // init must follow create, since it needs the built dialog to attach the show, dismiss and
        // cancel listeners.
        dialog.init(builder.create());
        return dialog;
    }

    /**
     * checkedItem is the row shown selected when the dialog opens; -1 shows no row selected.
     */
    public static ChoiceDialog createSingleChoice(Activity activity, String[] items, int checkedItem) {
        ChoiceDialog dialog = new ChoiceDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setSingleChoiceItems(items, checkedItem, dialog);
        dialog.init(builder.create());
        return dialog;
    }

    /**
     * Same pattern as every dialog setter here: apply at once on the UI thread, otherwise post a
     * Runnable so the call returns before the change lands. The cast assumes m_dlg is an
     * AlertDialog, and a failed cast or null dialog is swallowed.
     */
    public void setIcon(final int iconResId) {
        if (UiThreads.sIsUiThread()) {
            try {
                ((AlertDialog) this.m_dlg).setIcon(iconResId);
            } catch (Exception e) {
            }
            return;
        }
        UiThreads.sRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((AlertDialog) m_dlg).setIcon(iconResId);
                } catch (Exception e) {
                }
            }
        });
    }

    public void setMessage(final String message) {
        if (UiThreads.sIsUiThread()) {
            try {
                ((AlertDialog) this.m_dlg).setMessage(message);
            } catch (Exception e) {
            }
            return;
        }
        UiThreads.sRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((AlertDialog) m_dlg).setMessage(message);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * The button click calls fireButton with which set to the button id such as BUTTON_POSITIVE
     * (-1).
     */
    public void setButton(final String text, final int which) {
        // The new listener is attached per button, so calling again with the same id replaces that
        // button's text and handler.
        if (UiThreads.sIsUiThread()) {
            try {
                ((AlertDialog) this.m_dlg).setButton(which, text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This which is the framework's button id, which equals the id passed to
                        // setButton.
                        fireButton(which);
                    }
                });
            } catch (Exception e) {
            }
            return;
        }
        UiThreads.sRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((AlertDialog) m_dlg).setButton(which, text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fireButton(which);
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Inserts the view's underlying android View via GetView, with the four values as spacing
     * around it in pixels.
     */
    public void setView(final AndroidView view, final int left, final int top, final int right, final int bottom) {
        if (UiThreads.sIsUiThread()) {
            try {
                ((AlertDialog) this.m_dlg).setView(view.GetView(), left, top, right, bottom);
            } catch (Exception e) {
            }
            return;
        }
        UiThreads.sRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ((AlertDialog) m_dlg).setView(view.GetView(), left, top, right, bottom);
                } catch (Exception e) {
                }
            }
        });
    }

    public void setButtonListener(ButtonClickListener listener, int tag) {
        synchronized (this) {
            buttonListener = listener;
            buttonListenerTag = tag;
        }
    }

    /**
     * The listener is copied under the lock and called outside it, so it may replace listeners
     * without blocking on this object.
     */
    public int fireButton(int which) {
        ButtonClickListener listener;
        int tag;
        synchronized (this) {
            listener = buttonListener;
            tag = buttonListenerTag;
        }
        // With no button listener, button presses are reported as 0 and go nowhere.
        return listener != null ? listener.dispatch(this, tag, which) : 0;
    }

    public void setMultiChoiceListener(MultiChoiceListener listener, int tag) {
        synchronized (this) {
            multiChoiceListener = listener;
            multiChoiceListenerTag = tag;
        }
    }

    /**
     * Returns the listener's result, or 0 when no multi-choice listener is set.
     */
    public int fireMultiChoice(int index, boolean isChecked) {
        MultiChoiceListener listener;
        int tag;
        synchronized (this) {
            listener = multiChoiceListener;
            tag = multiChoiceListenerTag;
        }
        return listener != null ? listener.dispatch(this, tag, index, isChecked) : 0;
    }

    public void setItemListener(ItemSelectListener listener, int tag) {
        synchronized (this) {
            itemListener = listener;
            itemListenerTag = tag;
        }
    }

    public int fireItem(int index) {
        ItemSelectListener listener;
        int tag;
        synchronized (this) {
            listener = itemListener;
            tag = itemListenerTag;
        }
        // This returns 0 when no item listener is set, so list clicks are then ignored.
        return listener != null ? listener.dispatch(this, tag, index) : 0;
    }

    /**
     * Every callback returns an int that the fire method passes back; the framework onClick
     * methods discard it.
     */
    public interface ItemSelectListener {
        int dispatch(ChoiceDialog source, int tag, int index);
    }

    public interface MultiChoiceListener {
        int dispatch(ChoiceDialog source, int tag, int index, boolean isChecked);
    }

    public interface ButtonClickListener {
        int dispatch(ChoiceDialog source, int tag, int which);
    }
}
