package unnamed;

public final class AnimatorResetCallback implements Observable.Observer {
    private BottomBarController controller;

    public AnimatorResetCallback(BottomBarController bottomBarController) {
        this.controller = bottomBarController;
    }

    @Override
    public final void onChanged(Object obj, Object obj2) {
        // The casts are followed by a reference comparison, so an equal but newly built insets
        // object still triggers the reset.
        if (((OverlayInsets) obj) != ((OverlayInsets) obj2)) {
            BottomBarController bottomBar = this.controller;
            bottomBar.heightAnimator.cancel();
            bottomBar.slideAnimator.cancel();
            if (bottomBar.container != null) {
                int showing;
                if (bottomBar.textProvider != null) {
                    showing = 1;
                } else {
                    showing = 0;
                }
                bottomBar.updateHeight();
                // animateIn runs only when a text provider is set; without one the bar just takes
                // the new height.
                if (showing != 0) {
                    bottomBar.animateIn();
                }
            }
        }
    }
}
