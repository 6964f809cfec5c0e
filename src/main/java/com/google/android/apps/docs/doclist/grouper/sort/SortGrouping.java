package com.google.android.apps.docs.doclist.grouper.sort;

import java.util.Set;

public enum SortGrouping {
  FOLDERS_FIRST;

  /**
   * Returns {@code true} if the supplied grouping list contains {@link SortGrouping#FOLDERS_FIRST}.
   */
  public static boolean containsFoldersFirst(Set<SortGrouping> groupingList) {
    // A null set is not handled here and throws.
    return groupingList.contains(FOLDERS_FIRST);
  }
}
