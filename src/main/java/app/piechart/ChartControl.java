package app.piechart;

import android.content.Context;

import app.ui.AndroidView;
import app.ui.UiThreads;

import lecho.lib.hellocharts.animation.ChartAnimationListener;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.AbstractChartView;

/**
 * Base control around an AbstractChartView. It relays data-animation, viewport-animation and
 * viewport-change events to one listener each, every listener paired with an integer tag.
 */
public class ChartControl extends AndroidView {

    // Fields

    private AnimationStartListener animationStartListener;
    private int animationStartListenerTag;

    private AnimationFinishListener animationFinishListener;
    private int animationFinishListenerTag;

    private ViewportAnimationStartListener viewportAnimationStartListener;
    private int viewportAnimationStartListenerTag;

    private ViewportAnimationFinishListener viewportAnimationFinishListener;
    private int viewportAnimationFinishListenerTag;

    private ViewportChangedListener viewportChangedListener;
    private int viewportChangedListenerTag;

    // Contructors

    public ChartControl() {
    }

    public ChartControl(Context context, AbstractChartView objView, Object objInitData) {
        super(context, objView, objInitData);
    }

    public ChartControl(Context context, AbstractChartView objView) {
        this(context, objView, null);
    }

    // Getters

    public AbstractChartView GetAbstractChartView() {
        // Casts GetView's result. Only the constructors that take an AbstractChartView guarantee
        // the type.
        return (AbstractChartView)GetView();
    }

    /**
     * The base class has no concrete view, so both factories always return null. Subclasses
     * provide their own.
     */
    public static ChartControl sNewInstance(Context context) {
        return null;
    }

    public static ChartControl sNewInstance(Context context, Object objInitData) {
        return null;
    }

    /*
     * Setters. Those that modify the view always execute on the UI thread, switching to it when
     * called from another thread.
     */

    public void enableDataAnimationListener(boolean fEnable) {

        // Each enable installs a new adapter, replacing any earlier one, and disabling clears it.
        // Unlike the setters below, these run on the caller's thread with no switch to the UI
        // thread.
        if (fEnable) {
            ChartAnimationListener objListener = new ChartAnimationListener() {
                @Override
                public void onAnimationStarted() {
                    notifyAnimationStarted();
                }

                @Override
                public void onAnimationFinished() {
                    notifyAnimationFinished();
                }
            };
            GetAbstractChartView().setDataAnimationListener(objListener);
        } else {
            GetAbstractChartView().setDataAnimationListener(null);
        }
    }

    /**
     * Viewport animation uses its own listener slot on the view, separate from data animation.
     */
    public void enableViewportAnimationListener(boolean fEnable) {
        if (fEnable) {
            ChartAnimationListener objListener = new ChartAnimationListener() {
                @Override
                public void onAnimationStarted() {
                    notifyViewportAnimationStarted();
                }

                @Override
                public void onAnimationFinished() {
                    notifyViewportAnimationFinished();
                }
            };
            GetAbstractChartView().setViewportAnimationListener(objListener);
        } else {
            GetAbstractChartView().setViewportAnimationListener(null);
        }
    }

    /**
     * The adapter passes the chart's Viewport object through to notifyViewportChanged as received.
     */
    public void enableViewportChangeListener(boolean fEnable) {
        if (fEnable) {
            ViewportChangeListener objListener = new ViewportChangeListener() {
                @Override
                public void onViewportChanged(Viewport viewport) {
                    notifyViewportChanged(viewport);
                }
            };
            GetAbstractChartView().setViewportChangeListener(objListener);
        } else {
            GetAbstractChartView().setViewportChangeListener(null);
        }
    }

    /**
     * On the UI thread this runs inline. Otherwise it is queued and returns before the change
     * takes effect. Exceptions are swallowed, so a failure leaves no trace.
     */
    public void setValueSelectionEnabled(final boolean fEnable) {
        if (UiThreads.sIsUiThread()) {
            try {
                GetAbstractChartView().setValueSelectionEnabled(fEnable);
            } catch (Exception ignored) {
            }
        } else {
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetAbstractChartView().setValueSelectionEnabled(fEnable);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    /**
     * Same threading and exception handling as setValueSelectionEnabled.
     */
    public void setInteractive(final boolean fInteractive) {
        if (UiThreads.sIsUiThread()) {
            try {
                GetAbstractChartView().setInteractive(fInteractive);
            } catch (Exception ignored) {
            }
        } else {
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetAbstractChartView().setInteractive(fInteractive);
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    /**
     * Same threading as the setters. When queued, the animation starts only after the caller has
     * returned.
     */
    public void startDataAnimation() {
        if (UiThreads.sIsUiThread()) {
            try {
                GetAbstractChartView().startDataAnimation();
            } catch (Exception ignored) {
            }
        } else {
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GetAbstractChartView().startDataAnimation();
                    } catch (Exception ignored) {
                    }
                }
            });
        }
    }

    // Interfaces

    public interface AnimationStartListener {
        /**
         * Return a "result" value. The "meaning" of the value depends on the listener.
         *
         * @param control the control to operate on
         * @param animationStartListenerTag a settable integer tag
         *
         * @return The "result" value, if applicable.
         */
        int dispatch(ChartControl control, int animationStartListenerTag);
    }

    public interface AnimationFinishListener {
        /**
         * Return a "result" value. The "meaning" of the value depends on the listener.
         *
         * @param control the control to operate on
         * @param animationFinishListenerTag a settable integer tag
         *
         * @return The "result" value, if applicable.
         */
        int dispatch(ChartControl control, int animationFinishListenerTag);
    }

    public interface ViewportAnimationStartListener {
        /**
         * Return a "result" value. The "meaning" of the value depends on the listener.
         *
         * @param control the control to operate on
         * @param viewportAnimationStartListenerTag a settable integer tag
         *
         * @return The "result" value, if applicable.
         */
        int dispatch(ChartControl control, int viewportAnimationStartListenerTag);
    }

    public interface ViewportAnimationFinishListener {
        /**
         * Return a "result" value. The "meaning" of the value depends on the listener.
         *
         * @param control the control to operate on
         * @param viewportAnimationFinishListenerTag a settable integer tag
         *
         * @return The "result" value, if applicable.
         */
        int dispatch(ChartControl control, int viewportAnimationFinishListenerTag);
    }

    public interface ViewportChangedListener {
        /**
         * Return a "result" value. The "meaning" of the value depends on the listener.
         *
         * @param control the control to operate on
         * @param viewportChangedListenerTag a settable integer tag
         * @param viewport the changed viewport
         *
         * @return The "result" value, if applicable.
         */
        int dispatch(ChartControl control, int viewportChangedListenerTag, Viewport viewport);
    }

    // animationStart

    public void setAnimationStartListener(AnimationStartListener objListener, int nTagNumber) {
        // Listener and tag are set together under the lock, so a notify never pairs a new listener
        // with an old tag.
        synchronized (this) {
            animationStartListener = objListener;
            animationStartListenerTag = nTagNumber;
        }
    }

    public int notifyAnimationStarted() {
        AnimationStartListener objDispatcher;
        int nTagNumber;
        // Copies both values under the lock and dispatches outside it, so a listener may
        // re-register or call back without holding this monitor. A listener replaced concurrently
        // may still get one last event.
        synchronized (this) {
            objDispatcher = animationStartListener;
            nTagNumber = animationStartListenerTag;
        }
        // Returns 0 when no listener is set. Callers cannot tell that apart from a listener that
        // returned 0.
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
    }

    // animationFinish

    public void setAnimationFinishListener(AnimationFinishListener objListener, int nTagNumber) {
        // Same pairing rule as setAnimationStartListener.
        synchronized (this) {
            animationFinishListener = objListener;
            animationFinishListenerTag = nTagNumber;
        }
    }

    public int notifyAnimationFinished() {
        AnimationFinishListener objDispatcher;
        int nTagNumber;
        synchronized (this) {
            objDispatcher = animationFinishListener;
            nTagNumber = animationFinishListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
    }

    // viewportAnimationStart

    public void setViewportAnimationStartListener(ViewportAnimationStartListener objListener, int nTagNumber) {
        // Same pairing rule as setAnimationStartListener.
        synchronized (this) {
            viewportAnimationStartListener = objListener;
            viewportAnimationStartListenerTag = nTagNumber;
        }
    }

    public int notifyViewportAnimationStarted() {
        ViewportAnimationStartListener objDispatcher;
        int nTagNumber;
        synchronized (this) {
            objDispatcher = viewportAnimationStartListener;
            nTagNumber = viewportAnimationStartListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
    }

    // viewportAnimationFinish

    public void setViewportAnimationFinishListener(ViewportAnimationFinishListener objListener, int nTagNumber) {
        // Same pairing rule as setAnimationStartListener.
        synchronized (this) {
            viewportAnimationFinishListener = objListener;
            viewportAnimationFinishListenerTag = nTagNumber;
        }
    }

    public int notifyViewportAnimationFinished() {
        ViewportAnimationFinishListener objDispatcher;
        int nTagNumber;
        synchronized (this) {
            objDispatcher = viewportAnimationFinishListener;
            nTagNumber = viewportAnimationFinishListenerTag;
        }
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
    }

    // viewportChanged

    public void setViewportChangedListener(ViewportChangedListener objListener, int nTagNumber) {
        // Same pairing rule as setAnimationStartListener.
        synchronized (this) {
            viewportChangedListener = objListener;
            viewportChangedListenerTag = nTagNumber;
        }
    }

    public int notifyViewportChanged(Viewport viewport) {
        ViewportChangedListener objDispatcher;
        int nTagNumber;
        synchronized (this) {
            objDispatcher = viewportChangedListener;
            nTagNumber = viewportChangedListenerTag;
        }
        // Returns 0 when no listener is set. The viewport is handed over as received.
        return objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, viewport) : 0;
    }
}
