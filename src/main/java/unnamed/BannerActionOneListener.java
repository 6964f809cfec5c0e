/*
 * Dialog button listener that records operation type 1 on its fragment and then dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.banner.AccessibleOperationActionableDialogFragment;

public final class BannerActionOneListener implements DialogInterface.OnClickListener {
    private AccessibleOperationActionableDialogFragment fragment;

    public BannerActionOneListener(AccessibleOperationActionableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // The type is stored on the fragment before the dialog is dismissed.
        AccessibleOperationActionableDialogFragment.setOperationType(this.fragment, 1);
        dialog.dismiss();
    }
}
