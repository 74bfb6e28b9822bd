/*
 * Subclass of HCardView that adds no behaviour. The one- and two-argument constructors chain down
 * to the three-argument one, passing null attributes and default style 0.
 */
package app.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.voldp.support.cardview.HCardView;

public class ControlCardView
    extends HCardView
{
    // ========================================================================
    // constructors
    public ControlCardView(Context context) { this(context, null); }
    public ControlCardView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ControlCardView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
