/*
 * Pairs a combined role with a set of permission flags as an immutable value that is compared,
 * hashed and printed by those two fields. The nested enum maps the strings file and member to
 * member types.
 */
package com.google.android.apps.docs.acl;

import java.util.Arrays;

import unnamed.PermissionFlags;

public final class TeamDriveMemberAcl {
    public final AclType.CombinedRole combinedRole;
    public final PermissionFlags permissionFlags;

    public TeamDriveMemberAcl(AclType.CombinedRole combinedRole, PermissionFlags permissionFlags) {
        this.combinedRole = combinedRole;
        this.permissionFlags = permissionFlags;
    }

    public enum TeamDriveMemberType {
        FILE("file"),
        MEMBER("member");

        private String value;

        TeamDriveMemberType(String value) {
            this.value = value;
        }

        /**
         * Scans the constants for an exact, case-sensitive match on the stored string; for example
         * member gives MEMBER, while Member, null or any unknown text throws
         * UnsupportedOperationException.
         */
        public static TeamDriveMemberType fromString(String s) {
            for (TeamDriveMemberType type : values()) {
                if (type.value.equals(s)) {
                    return type;
                }
            }
            throw new UnsupportedOperationException("Error parsing TeamDriveMemberType. Received: " + s);
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = true;
        if (this != o) {
            if (!(o instanceof TeamDriveMemberAcl)) {
                result = false;
            } else {
                TeamDriveMemberAcl other = (TeamDriveMemberAcl) o;
                // Both fields of this instance are dereferenced, so equals expects a non-null role
                // and non-null flags here.
                if ((!this.combinedRole.equals(other.combinedRole))
                        || (!this.permissionFlags.equals(other.permissionFlags))) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal values hash alike.
        Object[] values = new Object[2];
        values[0] = this.combinedRole;
        values[1] = this.permissionFlags;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        Object[] values = new Object[2];
        values[0] = this.combinedRole;
        values[1] = this.permissionFlags;
        return String.format("TeamDriveMemberAcl[%s %s]", values);
    }
}
