package app.ui;

import android.widget.PopupWindow;

/**
 * The popup helpers of rg_dchrq under English names.
 */
public class PopupHelper extends rg_dchrq {

	public static void initPopupWindow(PopupWindow popup, boolean focusable) {
		rg_n5254(popup, focusable);
	}
}
