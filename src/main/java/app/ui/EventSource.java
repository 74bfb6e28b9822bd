/*
 * Holds an action listener and a touch listener, each paired with an int tag, and forwards
 * fireAction and fireTouch to them. Setters and fire methods take the object lock only to copy a
 * pair, then call the listener outside it and return its int result, or 0 when none is set.
 */
package app.ui;

import android.view.MotionEvent;

public class EventSource {

    private ActionListener actionListener;
    private int actionListenerTag;

    private TouchListener touchListener;
    private int touchListenerTag;

    public void setActionListener(ActionListener listener, int tag) {
        synchronized (this) {
            actionListener = listener;
            actionListenerTag = tag;
        }
    }

    public int fireAction() {
        ActionListener listener;
        int tag;
        synchronized (this) {
            listener = actionListener;
            tag = actionListenerTag;
        }
        return listener != null ? listener.dispatch(this, tag) : 0;
    }

    public void setTouchListener(TouchListener listener, int tag) {
        synchronized (this) {
            touchListener = listener;
            touchListenerTag = tag;
        }
    }

    /**
     * The MotionEvent is passed through as given, and the listener's result is returned unchanged.
     */
    public int fireTouch(MotionEvent event) {
        TouchListener listener;
        int tag;
        synchronized (this) {
            listener = touchListener;
            tag = touchListenerTag;
        }
        return listener != null ? listener.dispatch(this, tag, event) : 0;
    }

    public interface ActionListener {
        int dispatch(EventSource source, int tag);
    }

    public interface TouchListener {
        int dispatch(EventSource source, int tag, MotionEvent event);
    }
}
