/*
 * Orders discussion threads so that open, current threads come before resolved or stale ones, with
 * SortOrders.ordering breaking ties. A suggestion thread counts as stale when the fragment's
 * filter set is present and does not name its suggestion ID.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsFragment;

import java.util.Comparator;

public final class DiscussionComparator implements Comparator {
  private AllDiscussionsFragment fragment;

  public DiscussionComparator(AllDiscussionsFragment allDiscussionsFragment) {
    this.fragment = allDiscussionsFragment;
  }

  /**
   * True for resolved threads; for unresolved ones, true only when a filter set is present, the
   * thread has a suggestion, and its ID is absent from the set. A null or empty
   * discussionsProvider gives false.
   */
  private final boolean isVisible(DiscussionThread discussion2) {
    boolean z;
    if (!discussion2.isResolved()) {
      z = false;
      if (this.fragment.discussionsProvider != null && this.fragment.discussionsProvider.isPresent() && discussion2.hasSuggestion()) {
        FilterSet filterSet = this.fragment.discussionsProvider.get();
        if (discussion2.hasSuggestion()) {
          z = !filterSet.names.contains(discussion2.getSuggestionId());
        } else {
          throw new IllegalArgumentException();
        }
      }
    } else {
      z = true;
    }
    return z;
  }

  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    DiscussionThread discussion2 = (DiscussionThread) obj;
    DiscussionThread discussion22 = (DiscussionThread) obj2;
    boolean isVisible = isVisible(discussion2);
    boolean isVisible2 = isVisible(discussion22);
    // Boolean.compare puts false before true, so an open thread against a resolved one gives -1
    // and sorts first.
    int compare = Boolean.compare(isVisible, isVisible2);
    return compare != 0 ? compare : SortOrders.ordering.compare(discussion2, discussion22);
  }
}
