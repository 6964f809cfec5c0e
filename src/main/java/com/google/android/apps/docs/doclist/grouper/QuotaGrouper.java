package com.google.android.apps.docs.doclist.grouper;

import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

import unnamed.EntryAttributes;
import unnamed.GroupItem;
import unnamed.VersionedField;

/**
 * Groups the entries of the storage-used sort by {@link QuotaRange}: the ranges in their
 * declared order, from the largest down to the entries that use no storage.
 */
public final class QuotaGrouper extends RangeGrouper {

  private static final long MB = 1024L * 1024L;

  /** The lower bound (bytes) of each range but the last, in QuotaRange's order. */
  private static final long[] LOWER_BOUNDS = {1024L * MB, 100L * MB, 10L * MB, MB, 1L};

  public QuotaGrouper(VersionedField sortField, SortDirection sortDirection,
      SortDirection defaultDirection, boolean foldersFirst) {
    super(sortField, sortDirection, defaultDirection, foldersFirst);
  }

  /** The storage the entry uses, in bytes. */
  private static long quotaOf(EntryAttributes entry) {
    return entry.getLocalId();
  }

  @Override
  protected GroupItem getRange(EntryAttributes item) {
    long quota = quotaOf(item);
    QuotaRange[] ranges = QuotaRange.values();
    for (int i = 0; i < LOWER_BOUNDS.length; i++) {
      if (quota >= LOWER_BOUNDS[i]) {
        return ranges[i];
      }
    }
    return QuotaRange.ZERO_QUOTA;
  }

  @Override
  protected Object getSortValue(EntryAttributes item) {
    return Long.valueOf(quotaOf(item));
  }
}
