/*
 * Wraps a card view in a control. The static factories build or accept a ControlCardView,
 * construct the control around it, then call onInitControlContent before handing the control back.
 * Three setters push elevation, maximum elevation and corner radius to that view. Each setter
 * casts its double to float and discards any exception thrown along the way.
 */
package app.ui.card;

import android.content.Context;

import app.ui.BaseControl;
import app.ui.UiThreads;

public class CardViewControl
    extends BaseControl
{
    // ========================================================================
    // constructors
    public CardViewControl() { super(); }
    /**
     * The factories use this constructor; the init data goes to the base constructor here and
     * again to onInitControlContent afterwards.
     */
    public CardViewControl(Context context, ControlCardView view, Object objInitData) { super(context, view, objInitData); }
    /**
     * Uses null init data, like the factory overloads that take no objInitData.
     */
    public CardViewControl(Context context, ControlCardView view) { this(context,view, null); }

    // ========================================================================
    public ControlCardView GetHCardView() { return (ControlCardView) GetView(); }

    // ========================================================================
    public static CardViewControl sNewInstance(Context context) {return sNewInstanceAndAttachView(context, new ControlCardView(context), null); }
    public static CardViewControl sNewInstance(Context context, Object objInitData) {return sNewInstanceAndAttachView(context, new ControlCardView(context), objInitData); }
    public static CardViewControl sNewInstanceAndAttachView(Context context, ControlCardView viewAttach) { return sNewInstanceAndAttachView(context, viewAttach, null); }
    public static CardViewControl sNewInstanceAndAttachView(Context context, ControlCardView viewAttach, Object objInitData)
    {
        CardViewControl objControl = new CardViewControl(context, viewAttach, objInitData);
        // Runs only after the constructor has returned, so content setup works on a fully
        // constructed control with its view attached.
        objControl.onInitControlContent(context, objInitData);
        return objControl;
    }

    // Setters apply directly on the UI thread, otherwise they are posted to it.
    public void setElevation(final double elevation)
    {
        if(UiThreads.sIsUiThread())
        {
            // The double is narrowed to float; any exception from the cast or the setter is
            // dropped without notice.
            try {GetHCardView().setCardElevation((float)elevation); } catch (Exception e){}
        }
        else
        {
            // elevation is final so the Runnable can capture it; the card changes only when this
            // Runnable runs on the UI thread.
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{ GetHCardView().setCardElevation((float)elevation);} catch(Exception e){ }
                }
            });
        }
    }
    public void setMaxElevation(final double maxElevation)
    {
        if(UiThreads.sIsUiThread())
        {
            // Same narrowing and silent catch as setElevation, applied to the maximum elevation.
            try{GetHCardView().setMaxCardElevation((float)maxElevation);} catch(Exception e){ }
        }
        else
        {
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {GetHCardView().setMaxCardElevation((float)maxElevation);} catch(Exception e){ }
                }
            });
        }
    }
    // The radius is kept at a small positive minimum.
    public void setCornerRadius(final double radius) {
        if(UiThreads.sIsUiThread())
        {
            // For example, 0 or -3 becomes 0.01 while 12 stays 12, before the float cast.
            try {GetHCardView().setRadius((float) Math.max(0.01, radius));} catch(Exception e){ }
        }
        else
        {
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The clamp is repeated here so both thread paths give the same radius.
                    try {GetHCardView().setRadius((float) Math.max(0.01, radius));} catch(Exception e){ }
                }
            });
        }
    }
}
