/*
 * Pairs a contact with its access state; two members are equal only when both the contact and the
 * state are equal.
 */
package unnamed;

import java.util.Arrays;

public final class AclMember {
    public final ContactInfo principal;
    /**
     * The field is not final: applying a role change replaces it, which also changes equals and
     * hashCode for this member.
     */
    public AclEntryState permission;

    public AclMember(ContactInfo principal, AclEntryState permission) {
        this.principal = principal;
        this.permission = permission;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = false;
        if (!(obj instanceof AclMember)) {
            return same;
        }
        AclMember aclMember = (AclMember) obj;
        if (this.principal.equals(aclMember.principal)) {
            if (this.permission.equals(aclMember.permission)) {
                same = true;
            } else {
                same = false;
            }
        }
        return same;
    }

    @Override
    public final int hashCode() {
        Object[] fields = new Object[]{this.principal, this.permission};
        return Arrays.hashCode(fields);
    }
}
