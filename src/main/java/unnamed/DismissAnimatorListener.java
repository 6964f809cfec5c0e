package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * After the dismiss animation ends, dismisses the view and clears the animator reference.
 */
public final class DismissAnimatorListener extends AnimatorListenerAdapter {
    private PageView owner;

    public DismissAnimatorListener(PageView pageView) {
        this.owner = pageView;
    }

    public final void onAnimationEnd(Animator animator) {
        this.owner.view.dismiss();
        this.owner.animator = null;
    }
}
