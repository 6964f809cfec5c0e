package unnamed;

public final class AnimatorStartCallback implements Observable.Observer {
    private BottomBarController controller;

    public AnimatorStartCallback(BottomBarController bottomBarController) {
        this.controller = bottomBarController;
    }

    @Override
    public final void onChanged(Object obj, Object obj2) {
        // With no text provider the change is ignored and neither animator is touched.
        if (this.controller.textProvider != null) {
            BottomBarController bottomBar = this.controller;
            bottomBar.heightAnimator.cancel();
            bottomBar.slideAnimator.cancel();
            // When visible, the bar animates from its current height down to the base height;
            // otherwise it grows by leftOverlayPx, e.g. base 100 and overlay 48 animate from 100
            // to 148.
            if (bottomBar.visibleState.getValue().booleanValue()) {
                bottomBar.heightAnimator.setFloatValues(new float[]{bottomBar.targetTranslation, (float) bottomBar.baseHeight});
            } else {
                bottomBar.heightAnimator.setFloatValues(new float[]{(float) bottomBar.baseHeight, (float) (bottomBar.baseHeight + bottomBar.pageSource.getValue().leftOverlayPx)});
            }
            bottomBar.heightAnimator.start();
        }
    }
}
