/*
 * Accepts only non-null AclMember objects whose permission has roleChanged set; null input yields
 * false.
 */
package unnamed;

final class EnabledRolePredicate implements Predicate {
    EnabledRolePredicate() {
    }

    @Override
    public final boolean apply(Object obj) {
        AclMember aclMember = (AclMember) obj;
        return aclMember != null && aclMember.permission.roleChanged;
    }
}
