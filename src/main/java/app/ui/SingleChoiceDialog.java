/*
 * Shows a single-choice list with positive and negative buttons and reports the chosen index
 * through a tagged SelectListener. create builds the ChoiceDialog and seeds selectedIndex with the
 * preselected row. It routes row clicks to onItemSelected and button clicks to onButtonClicked,
 * then shows the dialog right away. Row clicks only record the index.
 */
package app.ui;

import android.app.Activity;

public class SingleChoiceDialog {

    protected ChoiceDialog dialog;
    /**
     * -1 means no row is chosen, and onButtonClicked then skips reporting.
     */
    protected int selectedIndex = -1;

    private SelectListener selectListener;
    private int selectListenerTag;

    public static SingleChoiceDialog create(Activity activity, String[] items, int checkedIndex, String title) {
        SingleChoiceDialog singleChoice = new SingleChoiceDialog();
        singleChoice.setup(activity, items, checkedIndex, title);
        return singleChoice;
    }

    /**
     * Protected so subclasses can replace the setup or override onItemSelected and
     * onButtonClicked, which the anonymous listeners below call.
     */
    protected void setup(Activity activity, String[] items, int checkedIndex, String title) {
        ChoiceDialog dialog = ChoiceDialog.createSingleChoice(activity, items, checkedIndex);
        this.selectedIndex = checkedIndex;
        this.dialog = dialog;
        dialog.setTitle(title);
        dialog.setButton("确认", ButtonIds.BUTTON_POSITIVE);
        dialog.setButton("取消", ButtonIds.BUTTON_NEGATIVE);
        // List clicks reach the item listener, the two buttons the button listener.
        dialog.setItemListener(new ChoiceDialog.ItemSelectListener() {
            @Override
            public int dispatch(ChoiceDialog source, int tag, int index) {
                return onItemSelected(source, tag, index);
            }
        }, 0);
        dialog.setButtonListener(new ChoiceDialog.ButtonClickListener() {
            @Override
            public int dispatch(ChoiceDialog source, int tag, int which) {
                return onButtonClicked(source, tag, which);
            }
        }, 0);
        // show is called inside create, so a select listener set afterwards is attached once the
        // dialog is already up; a positive click before that finds none and fireSelect returns 0.
        dialog.show();
    }

    public void setSelectListener(SelectListener listener, int tag) {
        synchronized (this) {
            selectListener = listener;
            selectListenerTag = tag;
        }
    }

    public int fireSelect(int index) {
        SelectListener listener;
        int tag;
        synchronized (this) {
            listener = selectListener;
            tag = selectListenerTag;
        }
        return listener != null ? listener.dispatch(this, tag, index) : 0;
    }

    protected int onItemSelected(ChoiceDialog source, int tag, int index) {
        selectedIndex = index;
        return 0;
    }

    // The chosen index is only reported when the positive button is pressed
    protected int onButtonClicked(ChoiceDialog source, int tag, int which) {
        // Example: opened with checkedIndex -1 and no row tapped, positive fires nothing; after
        // tapping row 1 it calls fireSelect(1).
        if (which == ButtonIds.BUTTON_POSITIVE && selectedIndex >= 0) {
            fireSelect(selectedIndex);
        }
        return 0;
    }

    public interface SelectListener {
        int dispatch(SingleChoiceDialog source, int tag, int index);
    }
}
