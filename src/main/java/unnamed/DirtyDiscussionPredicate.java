/*
 * Predicate keeping discussion threads whose isDiscussionDirty flag is set.
 */
package unnamed;

final class DirtyDiscussionPredicate implements Predicate {
  @Override
  public final boolean apply(Object obj) {
    return ((DiscussionThread) obj).isDiscussionDirty();
  }
}
