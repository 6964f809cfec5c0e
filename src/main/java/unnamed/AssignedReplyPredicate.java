/*
 * Accepts a Reply only when it is not deleted and has a non-null assignment; any other argument
 * type fails at the cast.
 */
package unnamed;

public final class AssignedReplyPredicate
implements Predicate
{
    @Override
    public final boolean apply(Object object) {
        Reply reply = (Reply)object;
        boolean isAssigned = !reply.isDeleted() && reply.getAssignment() != null;
        return isAssigned;
    }
}
