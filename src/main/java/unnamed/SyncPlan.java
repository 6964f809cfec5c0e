package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Splits discussions into added and removed lists, optionally filtering
 * discussions that have a suggestion.
 */
public final class SyncPlan {

  /**
   * Both lists are set only by reconcile and stay null before it runs.
   */
  public List<DiscussionThread> added;
  public List<DiscussionThread> removed;

  /**
   * leftKeys and rightKeys must be assigned before reconcile, because they are read there without
   * a null check.
   */
  public Set<CommentIdentity> leftKeys;

  public Set<CommentIdentity> rightKeys;
      

  /**
   * The suggestion filter used, or absent if there is none.
   */
  public Optional<FilterSet> source;
  
  /**
   * Creates a new SyncPlan without any suggestion filter.
   */
  public SyncPlan() {
    source = (Optional<FilterSet>) (Optional) Absent.INSTANCE;
  }

  /**
   * Creates a new SyncPlan with the given suggestion filter. Discussions
   * with a suggestion whose id is not in the filter's names are treated
   * like resolved ones.
   */
  public SyncPlan(FilterSet filters) {
    if (filters == null) {
      throw new NullPointerException();
    }
    source = new PresentOptional(filters);
  }

  /**
   * Collects the discussions for the given keys, looked up in left and then
   * in right, followed by the discussions of left whose identity is not in
   * rightKeys; those identities are also added to leftKeys.
   */
  private static Set<DiscussionThread> resolveAll(
      Set<CommentIdentity> leftKeys, Set<CommentIdentity> rightKeys,
      Map<CommentIdentity, DiscussionThread> left,
      Map<CommentIdentity, DiscussionThread> right) {
    // Keeps insertion order, so keyed discussions come first, followed by the left-only ones.
    Set<DiscussionThread> result = new LinkedHashSet<DiscussionThread>();
    
    for (CommentIdentity id : leftKeys) {
      DiscussionThread d = left.get(id);
      if (d == null) {
        d = right.get(id);
      }
      if (d != null) {
        result.add(d);
      }
    }

    // This grows leftKeys, which the caller passes as rightKeys in the next call, so the call
    // order in reconcile matters.
    for (DiscussionThread d : left.values()) {
      if (!rightKeys.contains(d.getId())) {
        result.add(d);
        leftKeys.add(d.getId());
      }
    }
    return result;
  }

  /**
   * Computes the added and removed discussions of this SyncPlan.
   *
   * @param after the discussions to sort into added and removed
   */
  public final void reconcile(Set<? extends DiscussionThread> after) {
    // next collects discussions that count as open, previous those that count as resolved.
    Map<CommentIdentity, DiscussionThread> next = new HashMap<CommentIdentity, DiscussionThread>();
    Map<CommentIdentity, DiscussionThread> previous = new HashMap<CommentIdentity, DiscussionThread>();
    Predicate<DiscussionComment> notDeleted = DiscussionComment.NOT_DELETED_PREDICATE;
    if (after == null) {
      throw new NullPointerException();
    }
    if (notDeleted == null) {
      throw new NullPointerException();
    }
    for (DiscussionThread discussion
        : (Iterable<DiscussionThread>) new FilteredIterable(after, notDeleted)) {
      // Resolved discussions always go to previous, even if their suggestion passes the filter.
      if (discussion.isResolved()) {
        previous.put(discussion.getId(), discussion);
      } else if (!discussion.hasSuggestion()) {
        next.put(discussion.getId(), discussion);
      } else {
        // A discussion with a suggestion counts as open only when a filter is present and lists
        // its suggestion id. Otherwise it is handled like a resolved one.
        if (source.isPresent()) {
          FilterSet filter = source.get();
          if (!discussion.hasSuggestion()) {
            throw new IllegalArgumentException();
          }
          if (filter.names.contains(discussion.getSuggestionId())) {
            next.put(discussion.getId(), discussion);
            continue;
          }
        }
        previous.put(discussion.getId(), discussion);
      }
    }

    // Now compute the added / removed discussions.
    this.added = ImmutableList.copyOf(
        SyncPlan.resolveAll(leftKeys, rightKeys, next, previous));
    // Must run after the added computation, since that call has already extended leftKeys with the
    // new open identities.
    this.removed = ImmutableList.copyOf(
        SyncPlan.resolveAll(rightKeys, leftKeys, previous, next));
  }

}
