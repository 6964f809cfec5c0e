/*
 * Describes a requested role change for one recipient, from an old to a new combined role, with
 * self, owner and inherited flags. The constructor rejects a null recipient or null roles. applyTo
 * replaces the matching member's state in a model, then reports the change to it. isChangeable and
 * canDowngrade check whether a change is allowed.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;

public final class RoleChange {
    public final boolean inherited;
    public final AclType.CombinedRole newRole;
    public final AclType.CombinedRole oldRole;
    public final boolean owner;
    private boolean self;
    public boolean visible = true;
    public final String recipientId;

    public RoleChange(String recipientId, AclType.CombinedRole oldRole, AclType.CombinedRole newRole, boolean self, boolean owner, boolean inherited) {
        if (recipientId == null) {
            throw new NullPointerException();
        }
        this.recipientId = recipientId;
        if (oldRole == null) {
            throw new NullPointerException();
        }
        this.oldRole = oldRole;
        if (newRole == null) {
            throw new NullPointerException();
        }
        this.newRole = newRole;
        this.self = self;
        this.owner = owner;
        this.inherited = inherited;
    }

    /**
     * True only for a team drive member's permission, outside an inherited change, where the
     * new role ranks after the current one in CombinedRole order.
     */
    public static boolean canDowngrade(AclEntryState aclEntryState, AclType.CombinedRole combinedRole, boolean inherited) {
        boolean isLimit;
        boolean isDemotion;
        if (inherited || aclEntryState.aclType.teamDriveMemberAcl == null) {
            isLimit = false;
        } else {
            isLimit = true;
        }
        if (aclEntryState.aclType.combinedRole.compareTo(combinedRole) < 0) {
            isDemotion = true;
        } else {
            isDemotion = false;
        }
        return isLimit && isDemotion;
    }

    public final void applyTo(AclModel aclModel) {
        if (aclModel == null) {
            throw new NullPointerException();
        }
        AclMember member = aclModel.findMember(this.recipientId);
        // A recipient that is not found in the model is ignored, and the model is not told about
        // the change.
        if (member != null) {
            // The self flag is passed as the force-change argument and inherited as pending; the
            // member's external flag is kept as it was.
            member.permission = new AclEntryState(member.permission, this.newRole, member.permission.aclType.external, this.self, this.inherited);
            aclModel.applyChange(this);
        }
    }

    public final boolean isChangeable() {
        AclType.Role newRoleValue = this.newRole.role;
        AclType.Role oldRoleValue = this.oldRole.role;
        boolean noAccess = AclType.Role.NOACCESS.equals(newRoleValue);
        // The change is not changeable if either role is no access, or if the inherited, owner or
        // self flag is set.
        boolean changeable = !noAccess && !AclType.Role.NOACCESS.equals(oldRoleValue) && !this.inherited && !this.owner && !this.self;
        return changeable;
    }
}
