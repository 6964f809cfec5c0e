package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;

/**
 * Listener to set control visibility to gone once their fade-out animation has finished.
 */
public final class HideMediaControlsAnimatorListener extends AnimatorListenerAdapter {
    private MediaControlsView view;

    public HideMediaControlsAnimatorListener(MediaControlsView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Only hides at alpha 0, so a fade-in that interrupts the fade-out keeps the controls
        // visible.
        if (view.getAlpha() == 0) {
            view.setVisibility(View.GONE);
        }
    }
}
