package unnamed;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.util.Log;
import android.view.View;

import java.util.Iterator;

public final class ToolbarAnimatorListener implements AnimatorListener {
    private FullScreenController controller;

    public ToolbarAnimatorListener(FullScreenController fullScreenController) {
        this.controller = fullScreenController;
    }

    public final void onAnimationStart(Animator animator) {
        if (this.controller.fullScreenState.get().booleanValue()) {
            Log.e("ProjectorChrome", "Must exit full-screen before animating the toolbar.");
        }
    }

    /**
     * Android also calls this after a cancel, so a cancelled run that left the toolbar hidden
     * still enters full screen.
     */
    public final void onAnimationEnd(Animator animator) {
        FullScreenController fullScreenController = this.controller;
        int hidden;
        // The toolbar counts as hidden when its y is at or above minus its height, e.g. height 56
        // needs y <= -56.
        if (fullScreenController.toolbarController.toolbar.getY() <= ((float) (-fullScreenController.toolbarController.toolbarHeight))) {
            hidden = 1;
        } else {
            hidden = 0;
        }
        if (hidden != 0) {
            fullScreenController.progressBarController.view.setY(0.0f);
            fullScreenController.systemUiController.applyFlags();
            // Enter full screen and notify the observers of the old and new value.
            ObservableSupport.BooleanListenerSet fullScreenState = fullScreenController.fullScreenState;
            // The old value is captured before the write, so every observer receives both values,
            // even when the state was already true.
            Object oldValue = fullScreenState.value;
            fullScreenState.value = Boolean.TRUE;
            Iterator iterator = fullScreenState.iterator();
            while (iterator.hasNext()) {
                ((Observable.Observer) iterator.next()).onChanged(oldValue, fullScreenState.value);
            }
            ((VisibilityTrackingButton) fullScreenController.fabController.fab).setVisibility(View.GONE);
        }
    }

    public final void onAnimationCancel(Animator animator) {
        Log.e("ProjectorChrome", "Animation cancelled.");
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
