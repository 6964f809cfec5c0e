/*
 * When a dialog is shown and accessibility services are enabled, announces a formatted string
 * resource through the anchor view. The format arguments are "1" and the stored warning count.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

public final class StorageWarningShowListener implements DialogInterface.OnShowListener {
    private View anchorView;
    private int warningCount;

    public StorageWarningShowListener(View anchorView, int warningCount) {
        this.anchorView = anchorView;
        this.warningCount = warningCount;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // Skipped entirely when no accessibility service is enabled, so the string is neither
        // formatted nor announced.
        if (AccessibilityUtils.hasEnabledServices(this.anchorView.getContext())) {
            Context context = this.anchorView.getContext();
            View anchor = this.anchorView;
            Resources resources = this.anchorView.getContext().getResources();
            // Example: with warningCount 3, getString receives the arguments {"1", 3}.
            Object[] args = {"1", Integer.valueOf(this.warningCount)};
            AccessibilityUtils.announceText(context, anchor, resources.getString(2131886202, args));
        }
    }
}
