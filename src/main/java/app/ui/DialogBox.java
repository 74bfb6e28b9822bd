/*
 * Adds factories for a message dialog and a list dialog, and handler setters that wrap the typed
 * handlers as ChoiceDialog listeners with this DialogBox as the source.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * 对话框类: a ChoiceDialog as the windows use it. Buttons reach ButtonHandler, list items
 * ItemHandler, each with the tag given when the listener was set.
 */
public class DialogBox extends ChoiceDialog {

	public interface ButtonHandler {
		int dispatch(DialogBox objSource, int nTagNumber, int nWhich);
	}

	public interface ItemHandler {
		int dispatch(DialogBox objSource, int nTagNumber, int nIndex);
	}

	public DialogBox() {
	}

	DialogBox(Dialog dialog) {
		super(dialog);
	}

	// 创建信息框
	public static DialogBox createMessageBox(Activity activity) {
		return new DialogBox(new AlertDialog.Builder(activity).create());
	}

	// 创建列表框
	public static DialogBox createListBox(Activity activity, String[] items) {
		// The DialogBox must exist before the builder so that it can be the list's click listener;
		// hence the empty constructor first, and init with the built dialog afterwards.
		DialogBox dialog = new DialogBox();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setItems(items, dialog);
		dialog.init(builder.create());
		return dialog;
	}

	// 按钮被单击: the buttons of setButton
	public void setButtonHandler(final ButtonHandler objListener, int nTagNumber) {
		setButtonListener(new ButtonClickListener() {
			@Override
			public int dispatch(ChoiceDialog source, int tag, int which) {
				// objListener is called without a null check, so a null handler fails only when a
				// button is clicked.
				return objListener.dispatch(DialogBox.this, tag, which);
			}
		}, nTagNumber);
	}

	// 列表项被单击
	public void setItemHandler(final ItemHandler objListener, int nTagNumber) {
		setItemListener(new ItemSelectListener() {
			@Override
			public int dispatch(ChoiceDialog source, int tag, int index) {
				return objListener.dispatch(DialogBox.this, tag, index);
			}
		}, nTagNumber);
	}
}
