package unnamed;

import com.google.android.libraries.docs.view.SwipablePanelLayout;

/**
 * Moves a swipable panel one frame along its scroller's settle, posting itself again until the
 * scroller is done. A panel that settles moved down by its whole height closes the activity it
 * belongs to.
 */
public final class SettleRunnable implements Runnable {
    private final SwipablePanelLayout panel;

    public SettleRunnable(SwipablePanelLayout panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        if (panel.scroller.computeScrollOffset()) {
            panel.setTranslationY(panel.scroller.getCurrY());
            panel.post(this);
            return;
        }
        panel.setTranslationY(panel.scroller.getFinalY());
        if (panel.scroller.getFinalY() > 0 && panel.scroller.getFinalY() >= panel.getHeight()
            && panel.listener != null) {
            panel.listener.activity.finish();
        }
    }
}
