/*
 * A fragment that shows an animated gif in a zoomable view. onCreateView inflates the ZoomView,
 * finds the GifView inside it and hooks taps to the full-screen controller. When the contents
 * arrive, decoding runs as a background GifDecodeTask and GifLoadCallback finishes the UI work on
 * the main thread. The gifView field is shared: the task writes its movie and the callback reads
 * it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.viewer.gif.GifView;
import com.google.android.apps.viewer.widget.ZoomView;

/**
 * A viewer that shows an animated gif inside a zoomable view.
 */
public final class GifViewer extends ViewerFragment implements FullScreenController.FullScreenControllable {
    private FullScreenController fullScreenControl;
    public GifView gifView;
    private ZoomView zoomView;

    /**
     * @see ViewerFragment#onContentsAvailable(DisplayData, Bundle)
     */
    @Override
    protected final void onContentsAvailable(DisplayData file, Bundle savedInstanceState) {
        // onCreateView must have run first, since both the task and the callback go through
        // gifView.
        ProgressFutures.submit(new GifDecodeTask(this, file)).addCallback(new GifLoadCallback(this));
    }

    @Override
    protected final String getViewerName() {
        return "GifViewer";
    }

    @Override
    public final DisplayType getDisplayType() {
        return DisplayType.GIF;
    }

    /**
     * @see com.google.android.apps.viewer.viewer.Viewer#onCreateView(LayoutInflater, ViewGroup, Bundle)
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        zoomView = (ZoomView) inflater.inflate(R.layout.gif_view, null);
        ZoomView zoomView = this.zoomView;
        zoomView.fitMode = 2;
        zoomView.initialZoomMode = 1;
        zoomView.keepFitZoomOnRotate = true;
        zoomView.rotateMode = 0;
        zoomView.straightenVerticalScroll = true;
        gifView = (GifView) zoomView.findViewById(R.id.viewer_image_gif);
        // The tap helper receives whatever fullScreenControl holds at this point, which is null if
        // setFullScreenControl has not yet been called.
        FullScreenTapHelper.attach(gifView, fullScreenControl);
        return this.zoomView;
    }

    @Override
    public final void setFullScreenControl(FullScreenController fullScreenController) {
        if (fullScreenController == null) {
            throw new NullPointerException(null);
        }
        this.fullScreenControl = fullScreenController;
    }
}
