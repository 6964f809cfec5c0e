package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.sharing.LinkSharingRoleDialogFragment;

import java.util.List;

/**
 * Records the role of the row the user checks in the link sharing role dialog.
 */
public final class RoleChoiceListener implements DialogInterface.OnClickListener {
    private final LinkSharingRoleDialogFragment fragment;
    private final List<AclType.CombinedRole> roles;

    public RoleChoiceListener(LinkSharingRoleDialogFragment fragment, List<AclType.CombinedRole> roles) {
        this.fragment = fragment;
        this.roles = roles;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.selectedRole = roles.get(which);
    }
}
