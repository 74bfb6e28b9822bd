/*
 * Bridges a CompoundButton's checked-change callback to the shared check-change dispatch of
 * ViewControlBase, and offers a listener form typed to CheckableControl.
 */
package app.ui;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * 组合按钮 (CompoundButton: CheckBox, Switch), the base of CheckBoxControl and SwitchControl: checked
 * state; a change of it goes to the check change listener.
 */
public class CheckableControl extends ViewControlBase
{
	public CheckableControl() {}

	public CheckableControl(Context context, CompoundButton view, Object objInitData)
	{
		super(context, view, objInitData);
	}

	public CompoundButton GetCompoundButton()
	{
		return (CompoundButton) GetView();
	}

	@Override
	protected void OnInitView(Context context, Object objInitData)
	{
		super.OnInitView(context, objInitData);
		// The platform fires this for user taps and for setChecked alike, but only when the state
		// actually changes, so setChecked also reaches the listener.
		GetCompoundButton().setOnCheckedChangeListener((buttonView, isChecked) -> notifyCheckChange(isChecked));
	}

	public void setChecked(final boolean checked)
	{
		UiThreads.sRunOnUiThread(() -> GetCompoundButton().setChecked(checked));
	}

	/** 选中状态被改变事件: 同 ViewControlBase.CheckChangeListener */
	public interface CheckListener
	{
		public int dispatch(CheckableControl objSource, int nTagNumber, boolean isChecked);
	}

	public void setCheckListener(final CheckListener objListener, int nTagNumber)
	{
		// A null listener is passed on as null, not wrapped. Otherwise the wrapper casts the
		// source to CheckableControl and forwards the tag it receives.
		setCheckChangeListener(objListener == null ? null : (objSource, nTag, isChecked) -> objListener.dispatch((CheckableControl) objSource, nTag, isChecked), nTagNumber);
	}
}
