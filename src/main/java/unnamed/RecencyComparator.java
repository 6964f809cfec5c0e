/*
 * Orders discussion threads newest first by update time, breaking equal times by the ascending
 * hash code of their ids.
 */
package unnamed;

import java.util.Comparator;

final class RecencyComparator implements Comparator {
  
  @Override
  public final int compare(Object o1, Object o2) {
    DiscussionThread d1 = (DiscussionThread) o1, d2 = (DiscussionThread) o2;
    long time2 = d2.getUpdateTime();
    long time1 = d1.getUpdateTime();
    int comparison = time2 < time1 ? -1 : time2 == time1 ? 0 : 1;
    if (comparison == 0) {
      // Threads with equal times and equal id hashes compare as 0.
      int h1 = d1.getId().hashCode(), h2 = d2.getId().hashCode();
      comparison = h1 < h2 ? -1 : h1 == h2 ? 0 : 1;
    }
    return comparison;
  }

}
