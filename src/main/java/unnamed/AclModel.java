/*
 * Contract for the access-control model of one resource. It exposes current members, invitees and
 * raw entries, holds a pending role change, reports load, edit and team drive state, and can apply
 * changes, refresh and save.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.DasherInfo;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.List;

public interface AclModel {
    void applyAclType(AclType aclType);

    void applyChange(RoleChange roleChange);

    AclMember findMember(String recipientId);

    List<AclMember> getDisplayMembers();

    DasherInfo getDasherInfo();

    List<AclType> getAclTypes();

    List<AclMember> getInvitees();

    List<AclMember> getMembers();

    RoleChange getPendingChange();

    ResourceSpec getResourceSpec();

    AclType.GlobalOption getGlobalOption();

    boolean hasPendingChanges();

    boolean isEditable();

    boolean isLoaded();

    boolean isTeamDrive();

    void refresh();

    void save();
}
