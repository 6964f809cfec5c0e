package com.google.android.apps.docs.doclist.entryfilters;

/**
 * What a document-list filter shows. The remote query builder and the local matcher switch on
 * ordinal(), so the constants keep this order: my files, every item, chosen document types,
 * recently opened, shared with me, starred, kept on the device, trash, photos, device backups,
 * search results, a listing without a name of its own, shared drives.
 */
public enum EntriesFilterCategory {
    MY_DRIVE,
    ALL_ITEMS,
    ALL_DOCUMENTS,
    RECENT,
    SHARED_WITH_ME,
    STARRED,
    OFFLINE,
    TRASH,
    GOOGLE_PLUS_PHOTOS,
    DEVICES,
    SEARCH,
    /**
     * Ordinal 11: the remote query builder gives it a list type of its own; no caller names it.
     */
    OTHER,
    TEAM_DRIVES
}
