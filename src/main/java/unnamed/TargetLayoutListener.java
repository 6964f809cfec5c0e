package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.apps.docs.view.targetviewintro.TargetViewIntroductionLayout;

/**
 * Redraws the introduction whenever the window is laid out again, so the target view it draws on
 * top of itself follows the target's new place.
 */
public final class TargetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final TargetViewIntroductionLayout layout;

    public TargetLayoutListener(TargetViewIntroductionLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onGlobalLayout() {
        layout.invalidate();
    }
}
