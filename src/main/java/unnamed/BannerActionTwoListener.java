/*
 * Dialog button listener that records operation type 2 on its fragment and then dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment;

public final class BannerActionTwoListener implements DialogInterface.OnClickListener {
    private AccessibleOperationActionableDialogFragment fragment;

    public BannerActionTwoListener(AccessibleOperationActionableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The type is stored on the fragment before the dialog is dismissed.
        AccessibleOperationActionableDialogFragment.setOperationType(this.fragment, 2);
        dialog.dismiss();
    }
}
