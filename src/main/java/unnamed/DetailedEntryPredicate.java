/*
 * Matches non-null members whose ACL carries team-drive member data; SharingWorkflowImpl uses it
 * to split display members from invitees.
 */
package unnamed;

final class DetailedEntryPredicate implements Predicate {

    @Override
    public final boolean apply(Object o) {
        final AclMember acl = (AclMember)o;
        return acl != null && acl.permission.aclType.teamDriveMemberAcl != null;
    }
}
