package com.google.android.apps.docs.doclist.grouper;

import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;

import unnamed.EntryAttributes;
import unnamed.GroupItem;
import unnamed.VersionedField;

/**
 * The relevance sort of search results: the results stay in the order of their relevance
 * column, in one group of files (the folders ahead of them, with folders first). An entry read
 * outside the cursor has no relevance of its own, so its in-memory key keeps the listing's order.
 */
public final class RelevanceGrouper extends RangeGrouper {

  public RelevanceGrouper(VersionedField sortField, SortDirection sortDirection,
      SortDirection defaultDirection, boolean foldersFirst) {
    super(sortField, sortDirection, defaultDirection, foldersFirst);
  }

  @Override
  protected GroupItem getRange(EntryAttributes item) {
    return FoldersThenTitleGrouper.TitleKind.FILES;
  }

  @Override
  protected Object getSortValue(EntryAttributes item) {
    return Long.valueOf(0L);
  }
}
