package app.ui.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 卡片布局器的 view: the builder name of ControlCardView.
 */
public class rg_anzhkpbjjchl
    extends ControlCardView
{
    public rg_anzhkpbjjchl(Context context) { super(context); }
    public rg_anzhkpbjjchl(Context context, AttributeSet attrs) { super(context, attrs); }
    public rg_anzhkpbjjchl(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
