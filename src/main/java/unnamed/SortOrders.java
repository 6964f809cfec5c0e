package unnamed;

import java.util.Comparator;

/**
 * Custom sorting orders for {@link DiscussionThread} objects.
 */
public final class SortOrders {
  /**
   * Sort by descending timestamp, using the identity's hash code to break ties.
   */
  public static final Comparator<DiscussionThread> ordering =
      new RecencyComparator();
}
