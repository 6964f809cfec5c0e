/*
 * Visitor over the sharing dialogs, with one visit overload per dialog fragment type so that an
 * implementation handles each dialog on its own. Java picks the overload from the static type of
 * the argument. Adding a dialog type means adding an overload here and in every implementation.
 */
package unnamed;

import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;
import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;
import com.google.android.apps.docs.sharing.LinkSharingConfirmationDialogHelper;
import com.google.android.apps.docs.sharing.LinkSharingRoleDialogFragment;
import com.google.android.apps.docs.sharing.ServerConfirmDialogFragment;
import com.google.android.apps.docs.sharing.SharingInfoLoaderDialogFragment;

public abstract interface SharingDialogVisitor {

    public abstract void visit(AddCollaboratorTextDialogFragment addCollaboratorDialog);

    public abstract void visit(ConfirmSharingDialogFragment confirmSharingFragment);

    public abstract void visit(DocumentAclListDialogFragment driveOptionDialog);

    /**
     * This takes the confirmation fragment nested inside the helper class, not the helper itself.
     */
    public abstract void visit(LinkSharingConfirmationDialogHelper.LinkSharingConfirmationDialogFragment linkSharingConfirmation);

    public abstract void visit(LinkSharingRoleDialogFragment linkSharingRoleFragment);

    public abstract void visit(ServerConfirmDialogFragment serverConfirmFragment);

    public abstract void visit(SharingInfoLoaderDialogFragment sharingInfoLoaderFragment);
}
