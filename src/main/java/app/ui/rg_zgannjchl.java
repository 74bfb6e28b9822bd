package app.ui;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * 组合按钮 (CompoundButton: CheckBox, Switch): checked state; a change of it goes to the check
 * change listener.
 */
public class rg_zgannjchl extends ViewControlBase
{
	public rg_zgannjchl() {}

	public rg_zgannjchl(Context context, CompoundButton view, Object objInitData)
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
		GetCompoundButton().setOnCheckedChangeListener((buttonView, isChecked) -> notifyCheckChange(isChecked));
	}

	public void setChecked(final boolean checked)
	{
		UiThreads.sRunOnUiThread(() -> GetCompoundButton().setChecked(checked));
	}

	public void rg_n942(boolean checked)
	{
		setChecked(checked);
	}

	/** 选中状态被改变事件: 同 ViewControlBase.CheckChangeListener */
	public interface re_n939
	{
		public int dispatch(rg_zgannjchl objSource, int nTagNumber, boolean isChecked);
	}

	public void rl_zgannjchl_n939(final re_n939 objListener, int nTagNumber)
	{
		setCheckChangeListener(objListener == null ? null : (objSource, nTag, isChecked) -> objListener.dispatch((rg_zgannjchl) objSource, nTag, isChecked), nTagNumber);
	}
}
