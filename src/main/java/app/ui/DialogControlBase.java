package app.ui;

import android.app.Dialog;

/**
 * Base of the picker and progress dialogs: a ChoiceDialog (rg_dshdhkl) around the dialog given to
 * init.
 */
public class DialogControlBase extends rg_dshdhkl {

	public DialogControlBase() {
	}

	DialogControlBase(Dialog dialog) {
		super(dialog);
	}
}
