/*
 * Adds no members to DialogBox; the package-private constructor wraps an existing Dialog.
 */
package app.ui;

import android.app.Dialog;

/**
 * Base of the picker and progress dialogs: a ChoiceDialog (DialogBox) around the dialog given to
 * init.
 */
public class DialogControlBase extends DialogBox {

	public DialogControlBase() {
	}

	DialogControlBase(Dialog dialog) {
		super(dialog);
	}
}
