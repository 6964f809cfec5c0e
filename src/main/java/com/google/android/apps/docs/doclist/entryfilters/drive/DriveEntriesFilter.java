/*
 * Defines the document list's navigation filters: each constant pairs a category, a string key, a
 * title resource and a default sort. buildWhereClause turns a filter into the SQL condition on the
 * entry table for one account, and getEntryFilter and getChildFilters supply the sort choices
 * shown with it. Every sort choice is wrapped so that folders are grouped first. The query helpers
 * resolve column names through versioned entry-table fields, so clause text follows whatever names
 * those fields report.
 */
package com.google.android.apps.docs.doclist.entryfilters.drive;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.database.sql.SqlWhereClause;
import com.google.android.apps.docs.database.table.CollectionTable;
import com.google.android.apps.docs.database.table.ContainsIdTable;
import com.google.android.apps.docs.database.table.EntryTable;
import com.google.android.apps.docs.doclist.entryfilters.DocumentTypeFilter;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.grouper.sort.SortGrouping;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.entry.PlusMediaAttribute;

import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.EntriesFilter;
import unnamed.FeatureChecker;
import unnamed.FlagStore;
import unnamed.ImmutableList;
import unnamed.ImmutableSet;
import unnamed.SortKindGroup;
import unnamed.VersionedField;

/**
 * The filters of the document list's navigation: each names its category, the rows of the entry
 * table it shows, and the sort it starts with. A resource id of 0 means the filter has none.
 */
public enum DriveEntriesFilter implements EntriesFilter {
    /**
     * The first argument is the category that callers switch on; the second is the key that getKey
     * and getDisplayName both return.
     */
    MY_DRIVE(EntriesFilterCategory.MY_DRIVE, "myDrive", R.string.navigation_items_builder_my_drive, SortKind.LAST_MODIFIED),
    SHARED_WITH_ME(EntriesFilterCategory.SHARED_WITH_ME, "sharedWithMe", R.string.shared_with_me, SortKind.SHARED_WITH_ME_DATE),
    /**
     * The filter's name differs from its category (RECENT) and from its key ("recent").
     */
    OPENED_BY_ME(EntriesFilterCategory.RECENT, "recent", R.string.navigation_items_builder_recent, SortKind.RECENCY),
    STARRED(EntriesFilterCategory.STARRED, "starred", R.string.navigation_items_builder_starred, SortKind.LAST_MODIFIED),
    /**
     * Entries pinned to the device; the category is OFFLINE and the key is "offline".
     */
    PINNED(EntriesFilterCategory.OFFLINE, "offline", R.string.navigation_items_builder_offline, SortKind.LAST_MODIFIED),
    GOOGLE_PLUS_PHOTOS(EntriesFilterCategory.GOOGLE_PLUS_PHOTOS, "photos", R.string.navigation_items_builder_photos, SortKind.CREATION_TIME),
    DEVICES(EntriesFilterCategory.DEVICES, "devices", R.string.navigation_items_builder_computers, SortKind.FOLDERS_THEN_TITLE),
    TEAM_DRIVES(EntriesFilterCategory.TEAM_DRIVES, "teamDrives", R.string.navigation_items_builder_team_drives, SortKind.FOLDERS_THEN_TITLE),
    TRASH(EntriesFilterCategory.TRASH, "trash", R.string.menu_trash, SortKind.LAST_MODIFIED),
    /**
     * Listed last, but buildWhereClause also uses its condition for any constant that has no case
     * of its own.
     */
    ALL_ITEMS(EntriesFilterCategory.ALL_ITEMS, "allItems", R.string.drive_entries_filter_all_items, SortKind.LAST_MODIFIED);

    /**
     * The sorts every filter offers besides its own.
     */
    private static final SortKind[] COMMON_SORTS = {
        SortKind.LAST_MODIFIED, SortKind.MODIFIED_BY_ME_DATE, SortKind.OPENED_BY_ME_DATE,
        SortKind.FOLDERS_THEN_TITLE, SortKind.QUOTA_USED};

    /**
     * Returned by getCategory.
     */
    private final EntriesFilterCategory category;
    private final String key;
    /**
     * Returned by both getSummaryResId and getOrder.
     */
    private final int titleResId;
    /**
     * Put first by getChildFilters and returned alone by getEntryFilter.
     */
    private final SortKind defaultSort;

    DriveEntriesFilter(EntriesFilterCategory category, String key, int titleResId, SortKind defaultSort) {
        this.category = category;
        this.key = key;
        this.titleResId = titleResId;
        this.defaultSort = defaultSort;
    }

    @Override
    public EntriesFilterCategory getCategory() {
        return category;
    }

    /**
     * Each sort offered is paired with the FOLDERS_FIRST grouping and no other grouping.
     */
    private static SortKindGroup foldersFirst(SortKind sortKind) {
        return new SortKindGroup(sortKind, ImmutableSet.of(SortGrouping.FOLDERS_FIRST));
    }

    /**
     * The filter's starting sort is its default sort, with folders first.
     */
    @Override
    public SortKindGroup getEntryFilter(FeatureChecker featureChecker) {
        return foldersFirst(defaultSort);
    }

    /**
     * Lists the filter's default sort first and then each common sort in array order, skipping any
     * that equals the default so none appears twice. OPENED_BY_ME (RECENCY) gets six choices,
     * while MY_DRIVE (LAST_MODIFIED) gets five: LAST_MODIFIED, MODIFIED_BY_ME_DATE,
     * OPENED_BY_ME_DATE, FOLDERS_THEN_TITLE and QUOTA_USED.
     */
    @Override
    public ImmutableList<SortKindGroup> getChildFilters(FeatureChecker featureChecker) {
        ImmutableList.Builder<SortKindGroup> builder = ImmutableList.builder();
        builder.add(foldersFirst(defaultSort));
        for (SortKind sortKind : COMMON_SORTS) {
            if (sortKind != defaultSort) {
                builder.add(foldersFirst(sortKind));
            }
        }
        return builder.build();
    }

    /**
     * Resolves an entry-table field to its versioned column, whose definition supplies the SQL
     * column name.
     */
    private static VersionedField field(EntryTable.Field field) {
        return field.get();
    }

    /**
     * Attached to every filter except TRASH and TEAM_DRIVES, so that trashed entries appear only
     * under TRASH.
     */
    private static SqlWhereClause notTrashed() {
        return field(EntryTable.Field.TRASHED).whereBoolean(false);
    }

    /**
     * Matches rows where the column holds any value. The condition has no bound arguments; the
     * cast picks the constructor overload that takes a single String.
     */
    private static SqlWhereClause isSet(EntryTable.Field field) {
        VersionedField versionedField = field(field);
        // Runs before the column name is read, so that a field not present in the current schema
        // is caught here and not while the SQL is being built.
        versionedField.checkPresent();
        return new SqlWhereClause(versionedField.definition.name + " IS NOT NULL", (String) null);
    }

    /** The entries that the account's root folder (resource id "root") holds: My Drive's. */
    private static SqlWhereClause inRootFolder(AccountRef accountRef) {
        // Three nested subqueries work from the inside out. They find the account's entry with
        // resource id "root", then that entry's collection row, then every entry the contains-id
        // table links to that collection.
        String entryId = EntryTable.INSTANCE.getIdColumnName();
        // The two bound arguments follow placeholder order: first the account's SQL id as a
        // string, then "root".
        return new SqlWhereClause(entryId + " IN (SELECT " + ContainsIdTable.Field.ENTRY_ID.get().definition.name
                + " FROM " + ContainsIdTable.INSTANCE.getTableName() + " WHERE "
                + ContainsIdTable.Field.COLLECTION_ID.get().definition.name + " IN (SELECT "
                + CollectionTable.INSTANCE.getIdColumnName() + " FROM " + CollectionTable.INSTANCE.getTableName()
                + " WHERE " + CollectionTable.Field.ENTRY_ID.get().definition.name + " IN (SELECT " + entryId
                + " FROM " + EntryTable.INSTANCE.getTableName() + " WHERE "
                + field(EntryTable.Field.ACCOUNT_ID).definition.name + "=? AND "
                + field(EntryTable.Field.RESOURCE_ID).definition.name + "=?)))",
                java.util.Arrays.asList(Long.toString(accountRef.sqlId), "root"));
    }

    /**
     * The rows of the entry table this filter shows for the account.
     */
    @Override
    public SqlWhereClause buildWhereClause(AccountRef accountRef, FeatureChecker featureChecker) {
        // Every case except TEAM_DRIVES starts from this account condition and ANDs the filter's
        // own conditions onto it.
        SqlWhereClause account = field(EntryTable.Field.ACCOUNT_ID).whereEqualsLong(accountRef.sqlId);
        SqlWhereClause.Join and = SqlWhereClause.Join.AND;
        // SHARED_WITH_ME and OPENED_BY_ME match rows where a timestamp is set, while STARRED,
        // PINNED and DEVICES match a true boolean flag.
        switch (this) {
            case SHARED_WITH_ME:
                return and.join(account, isSet(EntryTable.Field.SHARED_WITH_ME_TIME), notTrashed());
            case OPENED_BY_ME:
                return and.join(account, isSet(EntryTable.Field.LAST_OPENED_TIME), notTrashed());
            case STARRED:
                return and.join(account, field(EntryTable.Field.STARRED).whereBoolean(true), notTrashed());
            case PINNED:
                return and.join(account, field(EntryTable.Field.PINNED).whereBoolean(true), notTrashed());
            case GOOGLE_PLUS_PHOTOS:
                return and.join(account,
                        field(EntryTable.Field.PLUS_MEDIA_ATTRIBUTE).whereEqualsLong(PlusMediaAttribute.PLUS_MEDIA_ITEM.sqlValue),
                        notTrashed());
            case DEVICES:
                return and.join(account, field(EntryTable.Field.IS_MACHINE_ROOT).whereBoolean(true), notTrashed());
            case TEAM_DRIVES:
                // Shared drives are listed from their own table, not from entry rows.
                return SqlWhereClause.FALSE_CLAUSE;
            // The only case that drops notTrashed(), because it asks for the opposite.
            case TRASH:
                return and.join(account, field(EntryTable.Field.TRASHED).whereBoolean(true));
            case MY_DRIVE:
                return and.join(account, inRootFolder(accountRef), notTrashed());
            // The account's entries that are not trashed, with no further condition.
            case ALL_ITEMS:
            default:
                return and.join(account, notTrashed());
        }
    }

    /**
     * A value of 0 means that no filter has an icon.
     */
    @Override
    public int getIconResId() {
        return 0;
    }

    /**
     * This is the raw key, not the localized title, so it matches getKey.
     */
    @Override
    public String getDisplayName() {
        return key;
    }

    /**
     * The localized title lives only here and in getOrder, as a resource id.
     */
    @Override
    public int getSummaryResId() {
        return titleResId;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * No filter caps how many entries it lists.
     */
    @Override
    public Integer compareEntries(FeatureChecker featureChecker, FlagStore flagStore, AccountId accountId) {
        // A null return means there is no limit.
        return null;
    }

      /** The filter's title (a string resource), which the list's path and the filter dialog show. */
    @Override
    public int getOrder() {
        // Returns the same value as getSummaryResId.
        return titleResId;
    }

    /**
     * No filter narrows the list by document type.
     */
    @Override
    public DocumentTypeFilter getDocumentTypeFilter() {
        return DocumentTypeFilter.ALL;
    }
}
