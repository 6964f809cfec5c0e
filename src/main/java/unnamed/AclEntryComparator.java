/*
 * Orders AclMember objects by combined role, then by principal display name, then by first email
 * address, both compared ignoring case, with a missing name or email treated as the empty string.
 * Two members that AclMember.equals reports as equal compare as 0 before any field is read. The
 * class keeps no state, so one shared instance can serve every caller.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares ACL entries by role, then by display name, then by first email,
 * ignoring case.
 */
public final class AclEntryComparator implements Comparator {
    /**
     * Shared instance; the raw Comparator is assigned to a typed field, so callers get AclMember
     * typing without a cast.
     */
    public static final Comparator<AclMember> instance = new AclEntryComparator();

    @Override
    public final int compare(Object o, Object o2) {
        final AclMember localAclMember1 = (AclMember) o;
        final AclMember localAclMember2 = (AclMember) o2;
        int result;
        // The checks against null go through AclMember.equals(null) and decide which side counts
        // as absent; an absent first member sorts after a present second one.
        if ((localAclMember1.equals(null)) && (!localAclMember2.equals(null))) {
            result = 1;
        } else if ((!localAclMember1.equals(null)) || (!localAclMember2.equals(null))) {
            if (localAclMember1.equals(localAclMember2)) {
                result = 0;
            } else if (localAclMember2.equals(null)) {
                result = -1;
            } else {
                // The combined role's own compareTo decides first; names and then emails only
                // break ties.
                result = localAclMember1.permission.aclType.combinedRole.compareTo(localAclMember2.permission.aclType.combinedRole);
                if (result == 0) {
                    String localName1 = localAclMember1.principal.displayName;
                    if (localName1 == null) {
                        localName1 = "";
                    }
                    String localName2 = localAclMember2.principal.displayName;
                    if (localName2 == null) {
                        localName2 = "";
                    }
                    result = localName1.compareToIgnoreCase(localName2);
                    if (result == 0) {
                        ContactInfo localContactInfo1 = localAclMember1.principal;
                        String localEmail1;
                        // Only element 0 of the email list is compared. Example: "Ann" with a@x
                        // against "ann" with B@x ties on name ignoring case, then "a@x" against
                        // "B@x" compares 'a' with 'b' and gives a negative result.
                        if (localContactInfo1.emails == null) {
                            localEmail1 = null;
                        } else {
                            localEmail1 = localContactInfo1.emails.get(0);
                        }
                        if (localEmail1 == null) {
                            localEmail1 = "";
                        }
                        ContactInfo localContactInfo2 = localAclMember2.principal;
                        String localEmail2;
                        if (localContactInfo2.emails == null) {
                            localEmail2 = null;
                        } else {
                            localEmail2 = localContactInfo2.emails.get(0);
                        }
                        if (localEmail2 == null) {
                            localEmail2 = "";
                        }
                        result = localEmail1.compareToIgnoreCase(localEmail2);
                    }
                }
            }
        } else {
            result = 0;
        }
        return result;
    }
}
