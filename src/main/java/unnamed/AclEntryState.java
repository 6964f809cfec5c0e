/*
 * Holds one access-control entry as it is being edited, together with the role and external flag
 * it was loaded with, so that later edits can be compared to that baseline. The first constructor
 * makes a baseline state from a loaded entry. The second derives an edited state from an earlier
 * one, carries the baseline forward and records whether the role or external flag now differs.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;

import java.util.Arrays;

public final class AclEntryState {
    public final AclType aclType;
    private AclType.CombinedRole combinedRole;
    private boolean external;
    public final boolean pending;
    public final boolean roleChanged;

    public AclEntryState(AclType aclType) {
        AclType.Builder builder = new AclType.Builder();
        builder.accountId = aclType.accountId;
        builder.emailAddress = aclType.emailAddress;
        builder.domain = aclType.domain;
        builder.scope = aclType.scope;
        builder.role = aclType.combinedRole.role;
        builder.external = aclType.external;
        builder.displayName = aclType.displayName;
        builder.teamDriveMemberAcl = aclType.teamDriveMemberAcl;
        builder.permissionId = aclType.permissionId;
        builder.expiration = aclType.expiration;
        builder.entrySpec = aclType.entrySpec;
        builder.withLink = aclType.withLink;
        builder.discoverable = aclType.discoverable;
        builder.photoUrl = aclType.photoUrl;
        // The list is cleared before copying so the rebuilt entry's additional roles are exactly
        // those of the source combined role; with the role set above, this rebuilds the source's
        // combined role.
        builder.additionalRoles.clear();
        builder.additionalRoles.addAll(aclType.combinedRole.additionalRoles);
        this.aclType = builder.build();
        this.combinedRole = aclType.combinedRole;
        this.external = aclType.external;
        this.roleChanged = false;
        this.pending = false;
    }

    public AclEntryState(AclEntryState aclEntryState, AclType.CombinedRole combinedRole, boolean isExternal, boolean forceChange, boolean pending) {
        // Only identity, scope, discoverable, team drive membership and permission id are copied; display
        // name, domain, expiration and photo are not.
        AclType.Builder builder = new AclType.Builder();
        builder.entrySpec = aclEntryState.aclType.entrySpec;
        builder.accountId = aclEntryState.aclType.accountId;
        builder.emailAddress = aclEntryState.aclType.emailAddress;
        builder.scope = aclEntryState.aclType.scope;
        AclType.Builder roleBuilder = builder.setCombinedRole(combinedRole);
        roleBuilder.discoverable = aclEntryState.aclType.discoverable;
        roleBuilder.external = isExternal;
        roleBuilder.teamDriveMemberAcl = aclEntryState.aclType.teamDriveMemberAcl;
        roleBuilder.permissionId = aclEntryState.aclType.permissionId;
        this.aclType = roleBuilder.build();
        // The baseline comes from the earlier state, not from the arguments, so it stays the
        // loaded value across any number of edits.
        this.combinedRole = aclEntryState.combinedRole;
        this.external = aclEntryState.external;
        // Example: an entry is loaded as WRITER. An edit to READER gives true, and a later edit
        // back to WRITER with forceChange false gives false again, since both are compared with
        // WRITER. forceChange true always gives true.
        this.roleChanged = (this.combinedRole == combinedRole && this.external == isExternal && !forceChange) ? false : true;
        this.pending = pending;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if (!(obj instanceof AclEntryState)) {
            return false;
        }
        AclEntryState aclEntryState = (AclEntryState) obj;
        // pending is not compared, so two states that differ only in it are equal; hashCode uses
        // the same four fields.
        if (!this.aclType.equals(aclEntryState.aclType) || !this.combinedRole.equals(aclEntryState.combinedRole) || this.external != aclEntryState.external || this.roleChanged != aclEntryState.roleChanged) {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        Object[] fields = new Object[]{this.aclType, this.combinedRole, Boolean.valueOf(this.external), Boolean.valueOf(this.roleChanged)};
        return Arrays.hashCode(fields);
    }
}
