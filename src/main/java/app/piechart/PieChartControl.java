/*
 * Wraps a PieChartView so its data and circle fill ratio can be set from any thread, and relays
 * slice touch events to listeners registered by the caller. The factory methods either create a
 * PieChartView or take one, build the control around it and then call onInitControlContent.
 * onInitExtra installs a value-touch listener on the view that forwards selections to
 * notifySelected and deselections to notifyDeselected. Each notify method copies the current
 * listener and tag under the instance lock and calls the listener outside it.
 */
package app.piechart;

import android.content.Context;

import app.ui.UiThreads;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class PieChartControl extends ChartControl {

    // Fields

    private SelectListener selectListener;
    /**
     * This value is handed back unchanged as the second argument of every select dispatch, and it
     * is replaced together with selectListener under the lock.
     */
    private int selectListenerTag;

    private DeselectListener deselectListener;
    private int deselectListenerTag;

    // Contructors

    public PieChartControl() {
    }

    public PieChartControl(Context context, PieChartView objView, Object objInitData) {
        super(context, objView, objInitData);
    }

    public PieChartControl(Context context, PieChartView objView) {
        this(context, objView, null);
    }

    // Getters

    public PieChartView GetPieChartView() {
        return (PieChartView)GetView();
    }

    public static PieChartControl sNewInstance(Context context) {
        // Creates a new PieChartView for the context and passes it to the attaching factory with
        // no init data.
        return sNewInstanceAndAttachView(context, new PieChartView(context), null);
    }

    public static PieChartControl sNewInstance(Context context, Object objInitData) {
        return sNewInstanceAndAttachView(context, new PieChartView(context), objInitData);
    }

    public static PieChartControl sNewInstanceAndAttachView(Context context, PieChartView viewAttach) {
        return sNewInstanceAndAttachView(context, viewAttach, null);
    }

    /**
     * The control is constructed around the view before onInitControlContent runs, so content
     * initialization always sees the view already attached.
     */
    public static PieChartControl sNewInstanceAndAttachView(Context context, PieChartView viewAttach, Object objInitData) {
        PieChartControl objControl = new PieChartControl(context, viewAttach, objInitData);
        objControl.onInitControlContent(context, objInitData);
        return objControl;
    }

    /**
     * The base initialization runs first, then any existing value-touch listener on the view is
     * replaced; without this, slice touches would not reach notifySelected or notifyDeselected.
     */
    @Override
    protected void onInitExtra(Context context, Object objInitData) {
        super.onInitExtra(context, objInitData);

        GetPieChartView().setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int index, SliceValue sliceValue) {
                notifySelected(index, sliceValue);
            }
            @Override
            public void onValueDeselected() {
                notifyDeselected();
            }
        });
    }

    // Setters; these always execute on the UI thread

    public void setChartData(final PieChartData chartData) {
        // On the UI thread the data is applied at once; from any other thread it is posted, so the
        // call returns before the chart changes. Either way, exceptions from the view are
        // swallowed.
        if (UiThreads.sIsUiThread()) {
            try {
                GetPieChartView().setPieChartData(chartData);
            } catch (Exception ignored) {
            }
        } else {
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetPieChartView().setPieChartData(chartData);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    public void setCircleFillRatio(final double circleFillRatio) {
        if (UiThreads.sIsUiThread()) {
            try {
                // The view takes a float, so the double is narrowed; for example 0.85 becomes the
                // nearest float to 0.85.
                GetPieChartView().setCircleFillRatio((float)circleFillRatio);
            } catch (Exception ignored) {
            }
        } else {
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetPieChartView().setCircleFillRatio((float)circleFillRatio);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    // Interfaces

    public interface SelectListener {
        /**
         * Return a "result" value. The "meaning" of the value depends on the listener.
         *
         * @param control the control to operate on
         * @param selectListenerTag a settable integer tag
         * @param index index of the select item
         * @param slice details of the select item
         *
         * @return The "result" value, if applicable.
         */
        int dispatch(PieChartControl control, int selectListenerTag, int index, SliceValue slice);
    }

    public interface DeselectListener {
        /**
         * Return a "result" value. The "meaning" of the value depends on the listener.
         *
         * @param control the control to operate on
         * @param deselectListenerTag a settable integer tag
         *
         * @return The "result" value, if applicable.
         */
        int dispatch(PieChartControl control, int deselectListenerTag);
    }

    // select

    public void setSelectListener(SelectListener objListener, int nTagNumber) {
        // Listener and tag are written together under the lock so that notifySelected never pairs
        // one registration's listener with another registration's tag.
        synchronized (this) {
            selectListener = objListener;
            selectListenerTag = nTagNumber;
        }
    }

    public int notifySelected(int index, SliceValue slice) {
        SelectListener objDispatcher;
        int nTagNumber;
        synchronized (this) {
            objDispatcher = selectListener;
            nTagNumber = selectListenerTag;
        }
        // The dispatch runs outside the lock, so other threads are not blocked from changing
        // registrations while the listener runs. With no listener set, the result is 0.
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, index, slice) : 0;
    }

    // deselect

    public void setDeselectListener(DeselectListener objListener, int nTagNumber) {
        synchronized (this) {
            deselectListener = objListener;
            deselectListenerTag = nTagNumber;
        }
    }

    public int notifyDeselected() {
        DeselectListener objDispatcher;
        int nTagNumber;
        synchronized (this) {
            objDispatcher = deselectListener;
            nTagNumber = deselectListenerTag;
        }
        // This follows the same copy-then-dispatch pattern as notifySelected and returns 0 when no
        // deselect listener is set.
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
    }
}
