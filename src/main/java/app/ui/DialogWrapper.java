/*
 * Holds an android Dialog and turns its show, dismiss and cancel callbacks into tagged listener
 * calls. init stores the dialog and registers this object for all three callbacks, so it must run
 * before any other method that uses the dialog. setTitle, show and dismiss run at once on the UI
 * thread or are posted there through UiThreads, swallowing exceptions, while the two cancel
 * setters call the dialog on the caller's thread. Each listener and tag pair is written and read
 * under the object lock, and listeners run outside it.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogWrapper implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {

    /**
     * Package-private so ChoiceDialog can cast it to AlertDialog; stays null until init.
     */
    Dialog m_dlg;
    private ShowListener showListener;
    private int showListenerTag;
    private CancelListener cancelListener;
    private int cancelListenerTag;
    private DismissListener dismissListener;
    private int dismissListenerTag;

    public DialogWrapper() {
    }

    DialogWrapper(Dialog dialog) {
        init(dialog);
    }

    /**
     * Replaces any show, dismiss or cancel listener already on the dialog, since a Dialog holds
     * one of each.
     */
    void init(Dialog dialog) {
        this.m_dlg = dialog;
        dialog.setOnShowListener(this);
        dialog.setOnDismissListener(this);
        dialog.setOnCancelListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        fireShow();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fireDismiss();
    }

    /**
     * On Android a cancel is followed by a dismiss, so a cancelled dialog fires the cancel
     * listener and then the dismiss listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        fireCancel();
    }

    public void setTitle(final String title) {
        if (UiThreads.sIsUiThread()) {
            try {
                m_dlg.setTitle(title);
            } catch (Exception e) {
            }
            return;
        }
        UiThreads.sRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    m_dlg.setTitle(title);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Unlike setTitle, show and dismiss, this and setCancelable run on the caller's thread and let
     * exceptions through, including on a null dialog before init.
     */
    public void setCanceledOnTouchOutside(boolean value) {
        m_dlg.setCanceledOnTouchOutside(value);
    }

    public void setCancelable(boolean value) {
        m_dlg.setCancelable(value);
    }

    public void show() {
        if (UiThreads.sIsUiThread()) {
            try {
                m_dlg.show();
            } catch (Exception e) {
            }
            return;
        }
        // Posted calls run later on the UI thread, so show returns before the dialog is visible
        // and fireShow comes after.
        UiThreads.sRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    m_dlg.show();
                } catch (Exception e) {
                }
            }
        });
    }

    public void dismiss() {
        if (UiThreads.sIsUiThread()) {
            try {
                m_dlg.dismiss();
            } catch (Exception e) {
            }
            return;
        }
        UiThreads.sRunOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    m_dlg.dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Looks the id up in the dialog's content and wraps the result with
     * AndroidView.sSafeGetVolView.
     */
    public AndroidView findView(int id) {
        return AndroidView.sSafeGetVolView(m_dlg.findViewById(id));
    }

    public void setShowListener(ShowListener listener, int tag) {
        synchronized (this) {
            showListener = listener;
            showListenerTag = tag;
        }
    }

    /**
     * Returns the listener's result, or 0 with no show listener set.
     */
    public int fireShow() {
        ShowListener listener;
        int tag;
        synchronized (this) {
            listener = showListener;
            tag = showListenerTag;
        }
        return listener != null ? listener.dispatch(this, tag) : 0;
    }

    public void setCancelListener(CancelListener listener, int tag) {
        synchronized (this) {
            cancelListener = listener;
            cancelListenerTag = tag;
        }
    }

    public int fireCancel() {
        CancelListener listener;
        int tag;
        synchronized (this) {
            listener = cancelListener;
            tag = cancelListenerTag;
        }
        return listener != null ? listener.dispatch(this, tag) : 0;
    }

    public void setDismissListener(DismissListener listener, int tag) {
        synchronized (this) {
            dismissListener = listener;
            dismissListenerTag = tag;
        }
    }

    public int fireDismiss() {
        DismissListener listener;
        int tag;
        synchronized (this) {
            listener = dismissListener;
            tag = dismissListenerTag;
        }
        return listener != null ? listener.dispatch(this, tag) : 0;
    }

    /**
     * Each dispatch receives this wrapper and the tag given at registration.
     */
    public interface CancelListener {
        int dispatch(DialogWrapper source, int tag);
    }

    public interface DismissListener {
        int dispatch(DialogWrapper source, int tag);
    }

    public interface ShowListener {
        int dispatch(DialogWrapper source, int tag);
    }
}
