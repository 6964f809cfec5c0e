package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.apps.viewer.viewer.audio.AudioVisualiserView;

/**
 * Notifies the visualiser that it needs to redraw itself when its animator generates
 * a new interpolated value that needs to be displayed.
 */
public final class VisualiserRedrawListener implements ValueAnimator.AnimatorUpdateListener {
    private AudioVisualiserView visualiser;

    public VisualiserRedrawListener(AudioVisualiserView v) {
        this.visualiser = v;
    }

    /**
     * The redraw is posted, so it may be called off the UI thread; the View cast assumes the
     * visualiser is a View.
     */
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((View) visualiser).postInvalidate();
    }
}
