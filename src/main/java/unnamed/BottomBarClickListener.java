package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

public final class BottomBarClickListener implements OnClickListener {
    private BottomBarController controller;

    public BottomBarClickListener(BottomBarController bottomBarController) {
        this.controller = bottomBarController;
    }

    @Override
    public final void onClick(View view) {
        int dismissable;
        // A missing text provider counts as dismissable, so hide() is still called when no text is
        // set.
        if (this.controller.textProvider != null && !this.controller.textProvider.isDismissable()) {
            dismissable = 0;
        } else {
            dismissable = 1;
        }
        if (dismissable != 0) {
            this.controller.hide();
        }
    }
}
