package unnamed;

import android.animation.ValueAnimator;

import com.google.android.apps.viewer.viewer.audio.AudioVisualiserView;

/**
 * Stashes the computed amplitude value from an audio visualiser animation into
 * the correct array slot. This combines {@link ValueAnimator }'s update listener
 * functionality along with keeping track of the indexed position of the value within
 * the array.
 */
public final class AmplitudeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private int index;
    private AudioVisualiserView visualiser;

    public AmplitudeUpdateListener(AudioVisualiserView visualiser, int index) {
        this.visualiser = visualiser;
        this.index = index;
    }

    /**
     * Called on every animation frame; the cast assumes this animator animates float values,
     * otherwise it throws ClassCastException.
     */
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The index is fixed at construction and must lie within the visualiser's amplitudes
        // array.
        visualiser.amplitudes[this.index] = (Float) animation.getAnimatedValue();
    }
}
