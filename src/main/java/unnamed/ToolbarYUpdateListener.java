package unnamed;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;

public final class ToolbarYUpdateListener implements AnimatorUpdateListener {
    private PageView host;
    private AnimatedToolbarController position;

    public ToolbarYUpdateListener(PageView pageView, AnimatedToolbarController controller) {
        this.host = pageView;
        this.position = controller;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PageView pageView = this.host;
        AnimatedToolbarController controller = this.position;
        // The bottom edge is the toolbar's y plus its height, clamped at zero, e.g. height 56 with
        // y -20 gives 36, and y -70 gives 0.
        float f = (float) Math.max(0, ((int) controller.toolbar.getY()) + controller.toolbarHeight);
        pageView.view.setY(f);
    }
}
