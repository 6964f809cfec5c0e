package unnamed;

import android.animation.AnimatorListenerAdapter;

import android.animation.Animator;

public final class HeightAnimatorListener extends AnimatorListenerAdapter {
    private Observable expandedFlag;
    private Observable heightSupplier;
    private BottomBarController controller;

    public HeightAnimatorListener(BottomBarController bottomBarController, Observable observable, Observable observable2) {
        this.controller = bottomBarController;
        this.expandedFlag = observable;
        this.heightSupplier = observable2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (this.controller.container != null) {
            BottomBarController bottomBarController = this.controller;
            // Expanded gives contentHeight 0 and so just the base height; otherwise the left
            // overlay is added, e.g. base 100 and overlay 48 give 100 or 148.
            int i = ((Boolean) this.expandedFlag.getValue()).booleanValue() ? 0 : ((OverlayInsets) this.heightSupplier.getValue()).leftOverlayPx;
            bottomBarController.contentHeight = i;
            this.controller.targetTranslation = this.controller.baseHeight + this.controller.contentHeight;
            this.controller.container.getLayoutParams().height = this.controller.targetTranslation;
            // Changing the params height alone does not re-measure the view, so a layout pass is
            // requested.
            this.controller.container.requestLayout();
        }
    }
}
