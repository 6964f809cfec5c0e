package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.sharing.LinkSharingRoleDialogFragment;

/**
 * Applies the checked role as the new link sharing role when the user confirms the dialog.
 */
public final class RoleConfirmListener implements DialogInterface.OnClickListener {
    private final LinkSharingRoleDialogFragment fragment;
    private final AclType.CombinedRole originalRole;

    public RoleConfirmListener(LinkSharingRoleDialogFragment fragment, AclType.CombinedRole originalRole) {
        this.fragment = fragment;
        this.originalRole = originalRole;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.roleChanger.changeRole(originalRole, fragment.selectedRole);
    }
}
