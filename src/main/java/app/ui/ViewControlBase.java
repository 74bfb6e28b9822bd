/*
 * Base for checkable controls, built on PushButton so that checkboxes and switches get the button
 * setters. setCheckChangeListener stores one listener and its tag under the object lock.
 * notifyCheckChange copies both under the lock, dispatches outside it, and returns the listener's
 * result, or 0 when none is set.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Base of the checkable controls (a checkbox or switch is a button, so these controls are buttons
 * too): a change of the checked state goes to one listener with its caller tag.
 */
public class ViewControlBase extends PushButton
{
	private CheckChangeListener checkChangeListener;
	private int checkChangeListenerTag;

	public ViewControlBase() {}

	public ViewControlBase(Context context, View view, Object objInitData)
	{
		// The View is cast to Button, so passing any view that is not a Button throws
		// ClassCastException here.
		super(context, (Button) view, objInitData);
	}

	public interface CheckChangeListener
	{
		public int dispatch(ViewControlBase objDisptacher, int nTagNumber, boolean isChecked);
	}

	public void setCheckChangeListener(CheckChangeListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			this.checkChangeListener = objListener;
			this.checkChangeListenerTag = nTagNumber;
		}
	}

	public int notifyCheckChange(boolean isChecked)
	{
		CheckChangeListener objDispatcher;
		int nTagNumber;

		synchronized (this)
		{
			objDispatcher = this.checkChangeListener;
			nTagNumber = this.checkChangeListenerTag;
		}

		if (objDispatcher != null)
		{
			return objDispatcher.dispatch(this, nTagNumber, isChecked);
		}

		return 0;
	}
}
