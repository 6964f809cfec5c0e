/*
 * A click cancels the dialog it came from; unlike the confirm listener, it never calls the
 * fragment's role changer.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.sharing.LinkSharingRoleDialogFragment;

/**
 * Closes the link sharing role dialog without changing the role.
 */
public final class RoleCancelListener implements DialogInterface.OnClickListener {
    private final LinkSharingRoleDialogFragment fragment;

    public RoleCancelListener(LinkSharingRoleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Cancel, unlike dismiss, also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
