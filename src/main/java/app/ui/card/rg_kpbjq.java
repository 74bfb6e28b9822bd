package app.ui.card;

import android.content.Context;

/**
 * 卡片布局器: the builder names of CardViewControl.
 */
public class rg_kpbjq
    extends CardViewControl
{
    public rg_kpbjq() { super(); }
    public rg_kpbjq(Context context, rg_anzhkpbjjchl view, Object objInitData) { super(context, view, objInitData); }
    public rg_kpbjq(Context context, rg_anzhkpbjjchl view) { this(context, view, null); }

    public void rg_n9725(double elevation) { setElevation(elevation); }
    public void rg_n9727(double maxElevation) { setMaxElevation(maxElevation); }
    public void rg_n9736(double radius) { setCornerRadius(radius); }
}
