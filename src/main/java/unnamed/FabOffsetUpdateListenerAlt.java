package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

public final class FabOffsetUpdateListenerAlt implements AnimatorUpdateListener {
    private FabState fabState;
    private BottomBarController controller;

    public FabOffsetUpdateListenerAlt(FabState fabState, BottomBarController bottomBarController) {
        this.fabState = fabState;
        this.controller = bottomBarController;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FabState fabState = this.fabState;
        BottomBarController bottomBar = this.controller;
        // Math.max keeps the offset at least maxOffset, e.g. height 150, translation 150 and
        // maxOffset 10 give 10 rather than 0.
        fabState.fab.setTranslationY(-((float) Math.max(fabState.maxOffset, (int) (bottomBar.targetTranslation - bottomBar.container.getTranslationY()))));
    }
}
