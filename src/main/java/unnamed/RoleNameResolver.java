/*
 * Maps loaded ContactInfo to its preferred name. When the contact is null, it falls back to the
 * role's email address.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;

final class RoleNameResolver implements Function {
    private AclType role;

    RoleNameResolver(AclType aclType) {
        this.role = aclType;
    }

    @Override
    public final Object apply(Object obj) {
        ContactInfo contactInfo2 = (ContactInfo) obj;
        String str = this.role.emailAddress;
        if (contactInfo2 != null) {
            str = contactInfo2.getPreferredName();
        }
        return str;
    }
}
