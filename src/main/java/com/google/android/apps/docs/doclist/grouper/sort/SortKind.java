/*
 * Lists each sort option with its title, summary and short-title resources, its sort key, its
 * default direction and whether it is groupable, and builds a name-to-option lookup map when the
 * class loads. Most options use the six-argument constructor, which passes zero as the sort value.
 * SHARED_WITH_ME_DATE is the only one that passes a sort value explicitly.
 */
package com.google.android.apps.docs.doclist.grouper.sort;

import unnamed.ImmutableMap;

/**
 * This defines the available sorting options.
 */
public enum SortKind {
  CREATION_TIME       (2131887049, 2131887665, 2131886620, 13, SortDirection.DESCENDING, true),
  /**
   * Seven arguments here, so 2131886626 is stored as sortValue and 4 as sortKey.
   */
  SHARED_WITH_ME_DATE (2131886633, 2131887669, 2131886625, 2131886626, 4,
                       SortDirection.DESCENDING, true),
  /**
   * A summary of -1 is not above zero, so the constructor stores titleResId as the summary
   * instead.
   */
  FOLDERS_THEN_TITLE  (2131887056, -1, 2131886622, 8, SortDirection.ASCENDING, false),
  LAST_MODIFIED       (2131887051, 2131887666, 2131886622, 2, SortDirection.DESCENDING, true),
  MODIFIED_BY_ME_DATE (2131887054, 2131887667, 2131886621, 1, SortDirection.DESCENDING, true),
  RECENCY             (2131887053, -1, 2131886622, 14, SortDirection.DESCENDING, false),
  OPENED_BY_ME_DATE   (2131887055, 2131887668, 2131886624, 6, SortDirection.DESCENDING, true),
  /**
   * Shares sort key 6 with OPENED_BY_ME_DATE, but byName is keyed by constant name, so each keeps
   * its own entry.
   */
  OPENED_BY_ME_OR_CREATED_DATE (2131887055, -1, 2131886624, 6, SortDirection.DESCENDING, true),
  QUOTA_USED          (2131887052, 2131887670, 2131886630, 12, SortDirection.DESCENDING, false),
  RELEVANCE           (2131886632, -1, 2131886622, 3, SortDirection.DESCENDING, true);

  /**
   * Keyed by name() and holding every constant, so for example "RELEVANCE" maps to RELEVANCE.
   */
  public static final ImmutableMap<String, SortKind> byName;

  public final int titleResId;
  public final int summaryResId;
  public final int shortTitleResId;
  public final SortDirection direction;
  public final boolean groupable;

  public final int sortValue;
  public final int sortKey;

  SortKind(int titleResId, int summaryResId, int shortTitleResId, int sortValue, int sortKey,
      SortDirection sortDirection, boolean groupable) {
    this.sortValue = sortValue;
    this.titleResId = titleResId;
    // Fall back to the title when no summary is given.
    this.summaryResId = summaryResId > 0 ? summaryResId : titleResId;
    this.shortTitleResId = shortTitleResId;
    this.sortKey = sortKey;
    this.direction = sortDirection;
    this.groupable = groupable;
  }

  SortKind(
      int titleResId, int summaryResId, int shortTitleResId, int sortKey,
      SortDirection sortDirection, boolean groupable) {
    this(titleResId, summaryResId, shortTitleResId, 0, sortKey, sortDirection, groupable);
  }

  static {
    ImmutableMap.Builder<String, SortKind> builder = new ImmutableMap.Builder<>();
    for (SortKind kind : SortKind.values()) {
      builder.put(kind.name(), kind);
    }
    byName = builder.build();
  }
}
