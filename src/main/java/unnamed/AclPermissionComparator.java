/*
 * Orders AclMember objects for display: owners first, then DEFAULT-scope entries, then
 * DOMAIN-scope entries, then the rest, with ties broken by display name and then first email,
 * ignoring case. Each level is consulted only while the previous one leaves the result at 0. Any
 * role difference that does not involve an owner counts as a tie, so two different non-owner roles
 * fall through to the scope and name checks. Both workflow builders sort their entry lists with
 * it.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType.Role;
import com.google.android.apps.docs.acl.AclType.Scope;

import java.util.Comparator;

/**
 * Sorts owners first, then default and domain entries before the others, then
 * by display name and first email, ignoring case.
 */
public final class AclPermissionComparator implements Comparator {

    @Override
    public final int compare(Object o, Object o2) {
        final AclMember member1 = (AclMember) o;
        final AclMember member2 = (AclMember) o2;

        int result;
        // Identity shortcut only; two distinct but equal members still run through every
        // comparison.
        if (member1 == member2) {
            result = 0;
        } else {
            Role role1 = member1.permission.aclType.combinedRole.role;
            Role role2 = member2.permission.aclType.combinedRole.role;

            if (role1 != role2) {
                // Owners sort first.
                result = (role1 == Role.OWNER) ? -1 : ((role2 == Role.OWNER) ? 1 : 0);
            } else {
                result = 0;
            }

            if (result == 0) {
                // Sort by the scope.
                Scope scope1 = member1.permission.aclType.scope;
                Scope scope2 = member2.permission.aclType.scope;

                if (scope1 != scope2) {
                    // DEFAULT ranks before DOMAIN, which ranks before any other scope; two
                    // differing scopes that are neither, such as USER and GROUP, tie.
                    if (scope1 == Scope.DEFAULT) result = -1; else
                    if (scope2 == Scope.DEFAULT) result = 1; else
                    if (scope1 == Scope.DOMAIN) result = -1; else
                    if (scope2 == Scope.DOMAIN) result = 1; else
                        result = 0;
                } else {
                    result = 0;
                }

                if (result == 0) {
                    // Sort by the displayname.
                    String localName1 = member1.principal.displayName;
                    String localName2 = member2.principal.displayName;
                    // Reference equality covers two nulls, or the same string, without calling
                    // compareToIgnoreCase. A single null becomes "" and so sorts before any
                    // non-empty name.
                    if (localName1 == localName2) result = 0; else {
                        if (localName1 == null) localName1 = "";
                        if (localName2 == null) localName2 = "";
                        result = localName1.compareToIgnoreCase(localName2);
                    }

                    if (result == 0) {
                        // Sort by the email.
                        ContactInfo contact1 = member1.principal;
                        // Only the first email in each principal's list takes part.
                        String localEmail1 = (contact1.emails == null ? null : contact1.emails.get(0));
                        ContactInfo contact2 = member2.principal;
                        String localEmail2 = (contact2.emails == null ? null : contact2.emails.get(0));
                        if (localEmail1 == localEmail2) result = 0; else {
                            if (localEmail1 == null) localEmail1 = "";
                            if (localEmail2 == null) localEmail2 = "";
                            result = localEmail1.compareToIgnoreCase(localEmail2);
                        }
                    }

                }
            }
        }

        return result;
    }
}
