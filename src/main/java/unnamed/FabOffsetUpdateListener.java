package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

public final class FabOffsetUpdateListener implements AnimatorUpdateListener {
    private FabState fabState;
    private BottomBarController controller;

    public FabOffsetUpdateListener(FabState fabState, BottomBarController bottomBarController) {
        this.fabState = fabState;
        this.controller = bottomBarController;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FabState fabState = this.fabState;
        BottomBarController bottomBar = this.controller;
        // maxOffset is the lower bound, e.g. height 120, translation 40 and maxOffset 0 give 80,
        // so translationY is -80.
        fabState.fab.setTranslationY(-((float) Math.max(fabState.maxOffset, (int) (bottomBar.targetTranslation - bottomBar.container.getTranslationY()))));
    }
}
