package app.ui;

import android.content.Context;
import android.widget.CheckBox;

/**
 * Wraps an Android CheckBox as a checkable control.
 */
public class CheckBox2 extends CheckableControl {
    public CheckBox2() {
    }

    public CheckBox2(Context context, CheckBox checkBox, Object initData) {
        super(context, checkBox, initData);
    }

    public CheckBox2(Context context, CheckBox checkBox) {
        this(context, checkBox, null);
    }

    /**
     * The cast holds for instances made by the factories, which always attach a CheckBox.
     */
    public CheckBox GetCheckBox() {
        return (CheckBox) GetView();
    }

    public static CheckBox2 sNewInstance(Context context) {
        return sNewInstanceAndAttachView(context, new CheckBox(context), null);
    }

    public static CheckBox2 sNewInstance(Context context, Object initData) {
        return sNewInstanceAndAttachView(context, new CheckBox(context), initData);
    }

    public static CheckBox2 sNewInstanceAndAttachView(Context context, CheckBox checkBox) {
        return sNewInstanceAndAttachView(context, checkBox, null);
    }

    /**
     * onInitControlContent runs only after the constructor has finished, so overrides see a fully
     * built control. Constructing directly skips this step.
     */
    public static CheckBox2 sNewInstanceAndAttachView(Context context, CheckBox checkBox, Object initData) {
        CheckBox2 control = new CheckBox2(context, checkBox, initData);
        control.onInitControlContent(context, initData);
        return control;
    }
}
