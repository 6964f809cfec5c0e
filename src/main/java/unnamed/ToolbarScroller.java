package unnamed;

import com.google.android.apps.viewer.widget.ZoomView;

import java.util.Iterator;
import android.view.View;

public final class ToolbarScroller implements Observable.Observer {
    private FullScreenController controller;
    /**
     * Scroll value at the start of the current gesture, used to judge the direction of the first
     * movement.
     */
    private ZoomView.ZoomScroll previous;
    /**
     * Whether the current gesture has begun moving the toolbar; reset at every gesture start.
     */
    private boolean started;
    /**
     * The toolbar's shown y plus its height, captured at gesture start; in full screen, upward
     * scrolls start tracking only above it.
     */
    private int maxY;
    /**
     * The toolbar height, captured at gesture start; content scrolled above it brings back the
     * system bars.
     */
    private int minY;

    public ToolbarScroller(FullScreenController fullScreenController) {
        this.controller = fullScreenController;
    }

    @Override
    public final void onChanged(Object obj, Object obj2) {
        ZoomView.ZoomScroll oldScroll = (ZoomView.ZoomScroll) obj;
        ZoomView.ZoomScroll newScroll = (ZoomView.ZoomScroll) obj2;
        // Two stable values in a row are not part of a scroll and change nothing.
        if (oldScroll.stable && newScroll.stable) {
            return;
        }
        if (AccessibilityUtils.isTouchExplorationEnabled((android.content.Context) this.controller.activity)
                || this.controller.actionModeState.value != null) {
            this.controller.updateToolbarPosition();
            return;
        }
        // The very first event, or a stable-to-unstable change, starts a new gesture and resets
        // its state.
        if (this.previous == null || (oldScroll.stable && !newScroll.stable)) {
            this.previous = oldScroll;
            this.started = false;
            this.minY = this.controller.toolbarController.toolbarHeight;
            // Subtracting minus the height adds it, e.g. shown y 0 and height 56 give 56.
            this.maxY = this.controller.toolbarController.maxY - (-this.controller.toolbarController.toolbarHeight);
        }
        if (!this.started) {
            // In full screen only an upward scroll above maxY starts tracking; otherwise only a
            // downward scroll does. E.g. previous 300, new 40 and maxY 56 give delta -260 with 40
            // < 56, so tracking starts.
            int delta = newScroll.scrollY - this.previous.scrollY;
            boolean start = false;
            if (this.controller.fullScreenState.get().booleanValue()) {
                if (delta < 0 && newScroll.scrollY < this.maxY) {
                    start = true;
                }
            } else if (delta > 0) {
                start = true;
            }
            this.started = start;
            if (!this.started) {
                return;
            }
        }
        // Above the toolbar height, the system bars return and full screen ends even mid-gesture,
        // with observers notified on every such event.
        if (newScroll.scrollY < this.minY) {
            // Show the system bars again and leave full screen.
            SystemUiController systemUiController = this.controller.systemUiController;
            if (!systemUiController.suppressed) {
                systemUiController.window.getDecorView().setSystemUiVisibility(systemUiController.defaultFlags | systemUiController.flags);
            }
            ObservableSupport.BooleanListenerSet fullScreenState = this.controller.fullScreenState;
            Object oldValue = fullScreenState.value;
            fullScreenState.value = Boolean.FALSE;
            Iterator iterator = fullScreenState.iterator();
            while (iterator.hasNext()) {
                ((Observable.Observer) iterator.next()).onChanged(oldValue, fullScreenState.value);
            }
            FabState fabState = this.controller.fabController;
            // The button is shown again only if its state says it should be visible.
            if (fabState.visible) {
                ((VisibilityTrackingButton) fabState.fab).setVisibility(View.VISIBLE);
            } else {
                ((VisibilityTrackingButton) fabState.fab).setVisibility(View.GONE);
            }
        }
        // A negative old scrollY counts as zero, and the toolbar moves opposite to the content,
        // e.g. old 200 and new 230 move it 30 pixels up.
        int scrollDelta = Math.max(0, oldScroll.scrollY) - newScroll.scrollY;
        AnimatedToolbarController animatedToolbarController = this.controller.toolbarController;
        animatedToolbarController.setOffset((float) ((int) (((float) scrollDelta) + ((float) ((int) animatedToolbarController.toolbar.getY())))));
        if (newScroll.stable) {
            // When scrolling settles near the top, the toolbar is always fully shown.
            if (newScroll.scrollY <= this.minY) {
                animatedToolbarController = this.controller.toolbarController;
                animatedToolbarController.animateTo(animatedToolbarController.maxY);
                return;
            }
            // Snap the toolbar to whichever end (hidden or shown) is closer.
            animatedToolbarController = this.controller.toolbarController;
            int currentY = (int) animatedToolbarController.toolbar.getY();
            int target = -animatedToolbarController.toolbarHeight;
            int shownY = animatedToolbarController.maxY;
            // A tie goes to shown, e.g. height 56, shown y 0 and current y -28 are 28 from each
            // end, so the toolbar shows.
            if (Math.abs(target - currentY) >= Math.abs(shownY - currentY)) {
                target = shownY;
            }
            boolean animated;
            if (target == animatedToolbarController.maxY) {
                animated = animatedToolbarController.animateTo(animatedToolbarController.maxY);
            } else {
                animated = animatedToolbarController.animateTo(-animatedToolbarController.toolbarHeight);
            }
            // When animateTo returns false, the toolbar is already hidden, so the steps
            // ToolbarAnimatorListener takes at animation end are run here directly.
            if (!animated) {
                FullScreenController fullScreenController = this.controller;
                AnimatedToolbarController toolbarController = fullScreenController.toolbarController;
                if (toolbarController.toolbar.getY() <= ((float) (-toolbarController.toolbarHeight))) {
                    fullScreenController.progressBarController.view.setY(0.0f);
                    fullScreenController.systemUiController.applyFlags();
                    ObservableSupport.BooleanListenerSet fullScreenState = fullScreenController.fullScreenState;
                    Object oldValue = fullScreenState.value;
                    fullScreenState.value = Boolean.TRUE;
                    Iterator iterator = fullScreenState.iterator();
                    while (iterator.hasNext()) {
                        ((Observable.Observer) iterator.next()).onChanged(oldValue, fullScreenState.value);
                    }
                    ((VisibilityTrackingButton) fullScreenController.fabController.fab).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming this observer.
        return "ProjectorChrome#ToolbarScroller";
    }
}
