/*
 * Each overlay-insets change calls toggleSubtitles twice in a row on the viewer's subtitles
 * controller. The controller is null until VideoViewer.createView creates it, so earlier changes
 * do nothing. A NoSuchMethodError from these calls is reported to ViewerErrorLogger.sink and to
 * the Android log under the viewer's tag.
 */
package unnamed;

import android.util.Log;

/**
 * Toggles the subtitles controller twice whenever the overlay insets change.
 */
/* package */ final class ControlsUpdateListener implements Observable.Observer<OverlayInsets> {
    private VideoViewer viewer;

    /* package */ ControlsUpdateListener(VideoViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onChanged(
            OverlayInsets sender, OverlayInsets insets) {
        try {
            if (viewer.controls != null) {
                viewer.controls.toggleSubtitles();
                viewer.controls.toggleSubtitles();
            }
        } catch (NoSuchMethodError error) {
            String name = error.getClass().getSimpleName();
            String message = String.format("%s: %s", VideoViewer.TAG, name);
            ViewerErrorLogger.sink.log(message);
            Log.e(VideoViewer.TAG, name);
        }
    }
}
