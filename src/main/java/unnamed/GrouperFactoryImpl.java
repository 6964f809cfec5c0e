package unnamed;

import com.google.android.apps.docs.database.table.DocumentTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.grouper.DateGrouper;
import com.google.android.apps.docs.doclist.grouper.FoldersFirstGrouper;
import com.google.android.apps.docs.doclist.grouper.FoldersThenTitleGrouper;
import com.google.android.apps.docs.doclist.grouper.QuotaGrouper;
import com.google.android.apps.docs.doclist.grouper.RelevanceGrouper;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Gives each {@link SortKind} its grouper: the title sort sections by title, the date sorts by
 * how long ago the entry's date of that kind is, the storage sort by size range, and relevance
 * keeps the search's order in one group. The selection's direction applies (the kind's own when
 * it has none), and its FOLDERS_FIRST grouping puts the folders in a group of their own first.
 */
public final class GrouperFactoryImpl implements GrouperFactory {

  @Inject
  public GrouperFactoryImpl() {
  }

  @Override
  public Grouper createGrouper(SortSelection sortSelection) {
    SortKindGroup group = sortSelection.sortKindGroup;
    SortKind kind = group.sortKind;
    SortDirection direction =
        sortSelection.direction != null ? sortSelection.direction : kind.direction;
    boolean foldersFirst = SortGrouping.containsFoldersFirst(group.sortGroupings);
    long now = System.currentTimeMillis();
    // The date each kind sorts on, with the entry getter that reads that column (EntryCursor).
    switch (kind) {
      case FOLDERS_THEN_TITLE:
        Grouper byTitle = new FoldersThenTitleGrouper(Locale.getDefault(), direction);
        return foldersFirst ? new FoldersFirstGrouper(byTitle) : byTitle;
      case CREATION_TIME:
        return new DateGrouper(EntryTable.Field.CREATION_TIME.get(),
            EntryAttributes::getQuotaUsed, direction, kind.direction, foldersFirst, now);
      case SHARED_WITH_ME_DATE:
        return new DateGrouper(EntryTable.Field.SHARED_WITH_ME_TIME.get(),
            entry -> orZero(entry.getServerVersion()), direction, kind.direction, foldersFirst,
            now);
      case LAST_MODIFIED:
        return new DateGrouper(EntryTable.Field.LAST_MODIFIED_TIME.get(),
            EntryAttributes::getDownloadSize, direction, kind.direction, foldersFirst, now);
      case MODIFIED_BY_ME_DATE:
        return new DateGrouper(EntryTable.Field.MODIFIED_BY_ME_TIME.get(),
            entry -> orZero(entry.getContentSize()), direction, kind.direction, foldersFirst,
            now);
      case RECENCY:
        return new DateGrouper(EntryTable.Field.RECENCY_TIME.get(),
            EntryAttributes::getQuotaBytes, direction, kind.direction, foldersFirst, now);
      case OPENED_BY_ME_DATE:
        return new DateGrouper(EntryTable.Field.LAST_OPENED_TIME.get(),
            EntryAttributes::getCreatedDate, direction, kind.direction, foldersFirst, now);
      case OPENED_BY_ME_OR_CREATED_DATE:
        return new DateGrouper(EntryColumns.effectiveLastOpenedTime,
            EntryAttributes::getRevisionDate, direction, kind.direction, foldersFirst, now);
      case QUOTA_USED:
        return new QuotaGrouper(DocumentTable.Field.QUOTA_BYTES_USED.get(), direction,
            kind.direction, foldersFirst);
      case RELEVANCE:
        return new RelevanceGrouper(RelevanceField.FIELD, direction, kind.direction,
            foldersFirst);
      default:
        throw new IllegalArgumentException(String.valueOf(kind));
    }
  }

  private static long orZero(Long value) {
    return value != null ? value : 0L;
  }
}
