/*
 * Toggles full-screen mode on a document preview when the user taps once.
 */
package unnamed;

import com.google.android.apps.viewer.film.DocumentPreview;
import com.google.android.apps.viewer.util.GestureTracker;

public final class TapGestureListener extends GestureTracker.GestureHandler
{

    public TapGestureListener(DocumentPreview documentpreview)
    {
        preview = documentpreview;
    }

    @Override
    protected final void onGesture(GestureTracker.Gesture gesture)
    {
        // Any gesture other than a single tap is ignored.
        if(gesture == GestureTracker.Gesture.SINGLE_TAP)
            preview.fullScreenControl.toggleFullScreen();
    }

    private DocumentPreview preview;
}
