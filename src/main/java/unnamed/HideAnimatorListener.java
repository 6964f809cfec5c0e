package unnamed;

import android.animation.AnimatorListenerAdapter;

import android.animation.Animator;
import android.view.View;

public final class HideAnimatorListener extends AnimatorListenerAdapter {
    private BottomBarController controller;

    public HideAnimatorListener(BottomBarController bottomBarController) {
        this.controller = bottomBarController;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.controller.container != null) {
            this.controller.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The provider is checked only at the end, so a provider set during the animation keeps
        // the bar shown.
        if (this.controller.container != null && this.controller.textProvider == null) {
            this.controller.container.setVisibility(View.GONE);
            this.controller.titleView.setText("");
            this.controller.actionButton.setVisibility(View.GONE);
        }
    }
}
