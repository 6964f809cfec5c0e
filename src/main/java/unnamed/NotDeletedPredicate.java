/*
 * Predicate accepting comments whose isDeleted flag is false.
 */
package unnamed;

final class NotDeletedPredicate implements Predicate {
  @Override
  public final boolean apply(Object obj) {
    return !((DiscussionComment) obj).isDeleted();
  }
}
