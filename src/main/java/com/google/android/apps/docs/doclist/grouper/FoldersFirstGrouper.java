package com.google.android.apps.docs.doclist.grouper;

import unnamed.BaseSortOrder;
import unnamed.EntryAttributes;
import unnamed.FullEntryCursor;
import unnamed.GroupItem;
import unnamed.Grouper;
import unnamed.ImmutableList;
import unnamed.SortKey;

/**
 * The FOLDERS_FIRST grouping of a grouper that has none of its own (the title sort): the folders
 * come first, in their own group, then the rest in the wrapped grouper's order and groups.
 */
public final class FoldersFirstGrouper extends BaseSortOrder {

  public FoldersFirstGrouper(Grouper grouper) {
    super(grouper);
  }

  @Override
  public GroupItem createGroupItem(FullEntryCursor cursor) {
    return RangeGrouper.isFolder(cursor) ? RangeGrouper.FolderGroup.FOLDERS
        : super.createGroupItem(cursor);
  }

  @Override
  public ImmutableList<Integer> getGroupOrder(FullEntryCursor cursor) {
    return RangeGrouper.groupStarts(cursor, this);
  }

  /** A leading ascending flag puts the folders (false) ahead of the rest. */
  @Override
  public SortKey createGroupKey(EntryAttributes entry) {
    return super.createGroupKey(entry).withFlags(SortKey.ASC, !RangeGrouper.isFolder(entry));
  }

  @Override
  public String getOrderByClause() {
    return RangeGrouper.foldersAhead(super.getOrderByClause());
  }
}
