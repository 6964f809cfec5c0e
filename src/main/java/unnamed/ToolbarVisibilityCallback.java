package unnamed;

public final class ToolbarVisibilityCallback implements Observable.Observer {
    private FullScreenController controller;

    public ToolbarVisibilityCallback(FullScreenController fullScreenController) {
        this.controller = fullScreenController;
    }

    @Override
    public final void onChanged(Object obj, Object obj2) {
        Boolean bool = (Boolean) obj;
        Boolean bool2 = (Boolean) obj2;
        // Unchanged values and a missing pager controller are ignored.
        if (!bool2.equals(bool) && this.controller.pagerController != null) {
            if (bool2.booleanValue()) {
                this.controller.pagerController.onScrollChanged(0, 0);
                return;
            }
            OverlayInsets insets = this.controller.layoutState.get();
            // E.g. top 24 and action bar 56 give a top overlay of 80.
            this.controller.pagerController.onScrollChanged(insets.topOverlayPx + insets.actionbarHeightPx, this.controller.layoutState.get().leftOverlayPx);
        }
    }
}
