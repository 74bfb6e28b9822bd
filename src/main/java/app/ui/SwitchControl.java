/*
 * Binds a controller to an Android Switch. Each factory ends in sNewInstanceAndAttachView, which
 * builds the controller around a new or given Switch and then calls onInitControlContent with the
 * same init data. Instances made through the factories are therefore initialized, while the
 * constructors alone skip that step.
 */
package app.ui;

import android.content.Context;
import android.widget.Switch;

public class SwitchControl  extends CheckableControl {

	public SwitchControl() {
	}
	
	public SwitchControl(Context context, Switch view, Object objInitData) {
		super(context, view, objInitData);
	}
	
	public SwitchControl(Context context, Switch view) {
		this(context, view, null);
	}
	
	public Switch GetSwitch() {
		return (Switch)GetView();
	}

	public static SwitchControl sNewInstance(Context context) {
		return sNewInstanceAndAttachView(context, new Switch(context), null);
	}
	
	public static SwitchControl sNewInstance(Context context, Object objInitData) {
		return sNewInstanceAndAttachView(context, new Switch(context), objInitData);
	}
	
	public static SwitchControl sNewInstanceAndAttachView(Context context, Switch viewAttach) {
		return sNewInstanceAndAttachView(context, viewAttach, null);
	}
	
	public static SwitchControl sNewInstanceAndAttachView(Context context, Switch viewAttach, Object objInitData) {
		SwitchControl objControl = new SwitchControl(context, viewAttach, objInitData);
		objControl.onInitControlContent(context, objInitData);
		return objControl;
	}
	
}
