package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.sharing.theming.SharingMode;

import java.util.List;

/**
 * Runs the add-collaborator and ACL upload flow for the sharing screens and tells the registered
 * listeners and callbacks how it went.
 */
public interface ConfirmDialogController {

    ImmutableList<RoleOptions> getRoleOptions(SharingMode sharingMode);

    ImmutableList<RoleOptions> getLimitedRoleOptions(SharingMode sharingMode);

    void showAddCollaboratorDialog(EntryFields entryFields, String contactAddresses, AclType.CombinedRole role, TeamDriveResult teamDriveResult);

    void addConfirmCallback(ConfirmCallback confirmCallback);

    void removeConfirmCallback(ConfirmCallback confirmCallback);

    void addConfirmListener(ConfirmListener confirmListener);

    void removeConfirmListener(ConfirmListener confirmListener);

    void sendAclUpdate(AclModel aclModel, List list);

    boolean isSending();

    boolean hasRoleChanged(String email);

    boolean isAclLoaded();

    void notifyFinished();

    /** Told when a flow has finished, whatever its outcome. */
    interface ConfirmCallback {
        void onFinished();
    }

    /** Told whether an ACL upload succeeded; a listener that shows no error may skip onError. */
    interface ConfirmListener {
        void onSuccess();

        default void onError(String message) {
        }
    }
}
