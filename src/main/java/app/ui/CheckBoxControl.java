/*
 * Creates CheckBox controls through static factories that either build a new CheckBox from the
 * context or attach a given one. All factories end in the four-argument variant, which constructs
 * the control and then runs onInitControlContent.
 */
package app.ui;

import android.content.Context;
import android.widget.CheckBox;

/**
 * Wraps an Android CheckBox as a checkable control.
 */
public class CheckBoxControl extends CheckableControl {
    public CheckBoxControl() {
    }

    public CheckBoxControl(Context context, CheckBox checkBox, Object initData) {
        super(context, checkBox, initData);
    }

    public CheckBoxControl(Context context, CheckBox checkBox) {
        this(context, checkBox, null);
    }

    /**
     * The cast holds for instances made by the factories, which always attach a CheckBox.
     */
    public CheckBox GetCheckBox() {
        return (CheckBox) GetView();
    }

    public static CheckBoxControl sNewInstance(Context context) {
        // The factories without initData pass null, so overrides of onInitControlContent must
        // accept null init data.
        return sNewInstanceAndAttachView(context, new CheckBox(context), null);
    }

    public static CheckBoxControl sNewInstance(Context context, Object initData) {
        return sNewInstanceAndAttachView(context, new CheckBox(context), initData);
    }

    public static CheckBoxControl sNewInstanceAndAttachView(Context context, CheckBox checkBox) {
        return sNewInstanceAndAttachView(context, checkBox, null);
    }

    /**
     * onInitControlContent runs only after the constructor has finished, so overrides see a fully
     * built control. Constructing directly skips this step.
     */
    public static CheckBoxControl sNewInstanceAndAttachView(Context context, CheckBox checkBox, Object initData) {
        CheckBoxControl control = new CheckBoxControl(context, checkBox, initData);
        control.onInitControlContent(context, initData);
        return control;
    }
}
