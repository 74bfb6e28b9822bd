/*
 * Wraps a PhotoView as an image control and reports what it displays. Once the view is
 * initialised, each matrix change is forwarded through dispatchRect to an optional TagDispatcher,
 * together with a tag number. setMinScale sets the minimum zoom on the UI thread. The factories
 * follow the same construct-then-init order as the card control.
 */
package app.ui.photo;

import android.content.Context;
import android.graphics.RectF;

import com.github.chrisbanes.photoview.PhotoView;

import app.ui.ImageControl;
import app.ui.UiThreads;

public class PhotoViewControl
    extends ImageControl
{
    // ========================================================================
    // constructors
    public PhotoViewControl() { super(); }
    public PhotoViewControl(Context context, PhotoView view, Object objInitData) { super(context, view, objInitData); }
    public PhotoViewControl(Context context, PhotoView view) { this(context,view, null); }

    // ========================================================================
    public PhotoView GetPhotoView() { return (PhotoView) GetView(); }

    // ========================================================================
    public static PhotoViewControl sNewInstance(Context context) {return sNewInstanceAndAttachView(context, new PhotoView(context), null); }
    public static PhotoViewControl sNewInstance(Context context, Object objInitData) {return sNewInstanceAndAttachView(context, new PhotoView(context), objInitData); }
    public static PhotoViewControl sNewInstanceAndAttachView(Context context, PhotoView viewAttach) { return sNewInstanceAndAttachView(context, viewAttach, null); }
    public static PhotoViewControl sNewInstanceAndAttachView(Context context, PhotoView viewAttach, Object objInitData)
    {
        PhotoViewControl objControl = new PhotoViewControl(context, viewAttach, objInitData);
        // Content init follows construction, as in the card control.
        objControl.onInitControlContent(context, objInitData);
        return objControl;
    }

    // 图片的显示区域改变 (缩放, 移动) 时分发给 TagDispatcher
    @Override
    protected void OnInitView(Context context, Object objInitData)
    {
        super.OnInitView(context, objInitData);
        // The value returned by dispatchRect is ignored here; only the listener's own effects
        // matter.
        GetPhotoView().setOnMatrixChangeListener(rect -> dispatchRect(rect));
    }

    // Applies directly on the UI thread, otherwise posts to it.
    public void setMinScale(final double scale)
    {
        if(UiThreads.sIsUiThread())
        {
            // Cast to float; any exception that setMinimumScale throws for the given value is
            // discarded.
            try{GetPhotoView().setMinimumScale((float)scale);} catch(Exception e){ }
        }
        else
        {
            UiThreads.sRunOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {GetPhotoView().setMinimumScale((float)scale);} catch(Exception e){ }
                }
            });
        }
    }


    /**
     * Receives the control, the tag passed to setTagDispatcher and the displayed rect; its int
     * result becomes dispatchRect's return value.
     */
    public interface TagDispatcher {
        public int dispatch(PhotoViewControl control, int tagNumber, RectF rect);
    }

    /**
     * Stays null until setTagDispatcher is called, and while null dispatchRect returns 0.
     */
    private TagDispatcher tagListener;
    /**
     * Defaults to 0 and is only passed on together with tagListener.
     */
    private int          tagNumber;

    public void setTagDispatcher(TagDispatcher listener, int tagNumber) {
        // Both fields change under one lock, so dispatchRect never reads a new listener paired
        // with an old tag number.
        synchronized (this) {
            this.tagListener = listener;
            this.tagNumber = tagNumber;
        }
    }

    public int dispatchRect(RectF rect) {
        TagDispatcher $listener;
        int $tagNumber;
        // Only the copy is locked. The callback runs outside the lock, so a slow listener does not
        // block setTagDispatcher, and a listener replaced meanwhile may still receive this dispatch.
        synchronized (this) {
            $listener  = tagListener;
            $tagNumber = tagNumber;
        }

        // For example, with no listener this returns 0; after setTagDispatcher(l, 7) it returns
        // l.dispatch(this, 7, rect).
        return ($listener != null) ? $listener.dispatch(this, $tagNumber, rect) : 0;
    }
}
