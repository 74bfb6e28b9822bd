/*
 * Controls a ProgressDialog that the user can't dismiss with back or by touching outside it. Each
 * setter runs on the UI thread, directly when already there and otherwise posted through
 * UiThreads.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

public class ProgressDialogControl extends DialogControlBase {

	public ProgressDialogControl() {
	}
	
	ProgressDialogControl(Dialog dlg) {
		super(dlg);
	}
	
	public static ProgressDialogControl create(Activity activity) {
		ProgressDialog dlg = new ProgressDialog(activity);
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		return new ProgressDialogControl(dlg);
	}
	
	public void setMaxProgress(final int max) {
		if (UiThreads.sIsUiThread()) {
			// If m_dlg is not a ProgressDialog the cast throws and the change is silently dropped,
			// as is any other failure.
			try {
				((ProgressDialog)m_dlg).setMax(max);
			}
			catch (Exception ex) {
			}
		}
		else {
			UiThreads.sRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						((ProgressDialog)m_dlg).setMax(max);
					}
					catch (Exception ex) {
					}
				}
			});
		}
	}
	
	public void setProgressValue(final int value) {
		if (UiThreads.sIsUiThread()) {
			try {
				((ProgressDialog)m_dlg).setProgress(value);
			}
			catch (Exception ex) {
			}
		}
		else {
			UiThreads.sRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						((ProgressDialog)m_dlg).setProgress(value);
					}
					catch (Exception ex) {
					}
				}
			});
		}
	}
	
	/**
	 * The style should be set before the dialog is shown, since ProgressDialog picks its layout
	 * when it is created.
	 */
	public void setProgressStyle(final int style) {
		if (UiThreads.sIsUiThread()) {
			try {
				((ProgressDialog)m_dlg).setProgressStyle(style);
			}
			catch (Exception ex) {
			}
		}
		else {
			UiThreads.sRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						((ProgressDialog)m_dlg).setProgressStyle(style);
					}
					catch (Exception ex) {
					}
				}
			});
		}
	}
	
}
