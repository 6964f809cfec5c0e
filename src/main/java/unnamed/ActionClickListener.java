/*
 * Click handler that runs the information menu action on the controller's content host and current
 * content, but only when the full-screen controller has an options menu provider.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

public final class ActionClickListener implements OnClickListener {
    private FullScreenController controller;

    public ActionClickListener(FullScreenController fullScreenController) {
        this.controller = fullScreenController;
    }

    @Override
    public final void onClick(View view) {
        if (this.controller.optionsMenuProvider != null) {
            this.controller.optionsMenuProvider.executeById(R.id.menu_information, this.controller.contentHost, this.controller.currentContent);
        }
    }
}
