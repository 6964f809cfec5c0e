/*
 * Enumerates the database's tables. Each constant wraps the singleton instance of one table class
 * and returns it through get. The constants marked deprecated still keep their table objects, so
 * code that walks every constant reaches them as well. Ordinal values and the iteration order of
 * values() follow the declaration order, so inserting or reordering constants changes both.
 */
package com.google.android.apps.docs.database.table;

import unnamed.Supplier;
import unnamed.TitledItemBase;

public enum TableSupplier implements Supplier {
    ACCOUNT(AccountTable.INSTANCE),
    ACCOUNT_METADATA(AccountMetadataTable.INSTANCE),
    DOCUMENT_CONTENT(DocumentContentTable.INSTANCE),
    ENTRY(EntryTable.INSTANCE),
    COLLECTION(CollectionTable.INSTANCE),
    DOCUMENT(DocumentTable.INSTANCE),
    CONTAINS_ID(ContainsIdTable.INSTANCE),
    APP_CACHE(AppCacheTable.INSTANCE),
    CACHE_LIST(CacheListTable.INSTANCE),
    @Deprecated
    __LEGACY_TABLE_ACL(AclTable.INSTANCE),
    OCM_URI_TO_CONTENT(OcmUriToContentTable.INSTANCE),
    PENDING_OPERATION(PendingOperationTable.INSTANCE),
    CACHED_SEARCH(CachedSearchTable.INSTANCE),
    CACHED_SEARCH_RESULT(CachedSearchResultTable.INSTANCE),
    CACHED_SEARCH_SUGGESTION(CachedSearchSuggestionTable.INSTANCE),
    PARTIAL_FEED(PartialFeedTable.INSTANCE),
    @Deprecated
    __LEGACY_TABLE_GOKART_PARTIAL_FEED(GokartPartialFeedTable.INSTANCE),
    SYNC_REQUEST(SyncRequestTable.INSTANCE),
    SYNC_REQUEST_JOURNAL_ENTRY(SyncRequestJournalEntryTable.INSTANCE),
    UNIQUE_ID(UniqueIdTable.INSTANCE),
    @Deprecated
    __LEGACY_TABLE_EXPOSED_CONTENT(ExposedContentTable.INSTANCE),
    @Deprecated
    __LEGACY_TABLE_JOBSET(JobsetTable.INSTANCE),
    MANIFEST(ManifestTable.INSTANCE),
    APP_METADATA(AppMetadataTable.INSTANCE),
    @Deprecated
    __LEGACY_TABLE_LOCAL_FILE_ENTRY(LocalFileEntryTable.INSTANCE),
    NOTIFICATION_LIST(NotificationListTable.INSTANCE),
    ENTRY_PROPERTIES(EntryPropertiesTable.INSTANCE),
    TEAM_DRIVE(TeamDriveTable.INSTANCE);
    /**
     * This field is never reassigned after construction, so get returns the same table object on
     * every call.
     */
    private TitledItemBase table;

    TableSupplier(TitledItemBase table) {
        this.table = table;
    }

    @Override
    public final Object get() {
        return this.table;
    }
}
