package com.google.android.apps.docs.doclist.grouper;

import android.content.Context;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.database.table.CollectionTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;
import com.google.android.apps.docs.entry.Kind;

import java.util.ArrayList;
import java.util.List;

import unnamed.EntryAttributes;
import unnamed.FullEntryCursor;
import unnamed.GroupItem;
import unnamed.Grouper;
import unnamed.ImmutableList;
import unnamed.SortKey;
import unnamed.SortKindBase;
import unnamed.VersionedField;

/**
 * A {@link SortKindBase} on one column whose groups are ranges of the column's value (date
 * ranges, size ranges ...): the groups of a cursor start where the range of a row differs from
 * the row before. With folders first, the folders make one group ahead of the ranges.
 */
public abstract class RangeGrouper extends SortKindBase {

  /** The group of the folders, when they come first. */
  public static enum FolderGroup implements GroupItem {
    FOLDERS(R.string.section_header_folders);

    private int titleRes;

    FolderGroup(int titleRes) {
      this.titleRes = titleRes;
    }

    @Override
    public CharSequence getTitle(Context context) {
      return context.getString(titleRes);
    }
  }

  private final VersionedField sortField;
  private final SortDirection defaultDirection;
  protected final boolean foldersFirst;

  protected RangeGrouper(VersionedField sortField, SortDirection sortDirection,
      SortDirection defaultDirection, boolean foldersFirst) {
    super(columnName(sortField), sortDirection);
    this.sortField = sortField;
    this.defaultDirection = defaultDirection;
    this.foldersFirst = foldersFirst;
  }

  private static String columnName(VersionedField field) {
    field.checkPresent();
    return field.definition.name;
  }

  /** The range that holds the entry (folders first aside). */
  protected abstract GroupItem getRange(EntryAttributes item);

  /** The value the entry sorts by; never null. */
  protected abstract Object getSortValue(EntryAttributes item);

  protected static boolean isFolder(EntryAttributes item) {
    return Kind.COLLECTION.equals(item.getKind());
  }

  @Override
  public VersionedField getSortInfo() {
    return sortField;
  }

  @Override
  protected final GroupItem getGroupKind(EntryAttributes item) {
    if (item == null) {
      throw new NullPointerException();
    }
    return foldersFirst && isFolder(item) ? FolderGroup.FOLDERS : getRange(item);
  }

  @Override
  protected final Object createSortKey(EntryAttributes item) {
    return getSortValue(item);
  }

  /** With folders first, a leading ascending flag puts the folders (false) ahead of the rest. */
  @Override
  public SortKey createGroupKey(EntryAttributes entry) {
    SortKey key = super.createGroupKey(entry);
    return foldersFirst ? key.withFlags(SortKey.ASC, !isFolder(entry)) : key;
  }

  @Override
  public ImmutableList<Integer> computeSectionIndices(FullEntryCursor cursor) {
    return groupStarts(cursor, this);
  }

  /** Walks the cursor: a group starts at each row whose group differs from the row before. */
  static ImmutableList<Integer> groupStarts(FullEntryCursor cursor, Grouper grouper) {
    List<Integer> starts = new ArrayList<>();
    int saved = cursor.getPosition();
    GroupItem previous = null;
    int count = cursor.getCount();
    for (int i = 0; i < count; i++) {
      cursor.moveToPosition(i);
      GroupItem group = grouper.createGroupItem(cursor);
      if (i == 0 || !group.equals(previous)) {
        starts.add(i);
      }
      previous = group;
    }
    if (count > 0 && saved >= 0 && saved < count) {
      cursor.moveToPosition(saved);
    }
    return ImmutableList.copyOf(starts);
  }

  @Override
  protected SortDirection getDefaultDirection() {
    return defaultDirection;
  }

  @Override
  public String getOrderByClause() {
    String order = sortExpression + " " + sortDirection.queryCode;
    return !foldersFirst ? order : foldersAhead(order);
  }

  /** The order with the folders (the entries with a Collection row) ahead, as their group. */
  static String foldersAhead(String order) {
    return EntryTable.INSTANCE.getIdColumnName() + " IN (SELECT "
        + CollectionTable.Field.ENTRY_ID.get().definition.name + " FROM "
        + CollectionTable.INSTANCE.getTableName() + ") DESC, " + order;
  }
}
