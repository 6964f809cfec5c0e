package com.google.android.apps.docs.entrypicker;

import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.bionics.scanner.docscanner.R;

/**
 * The top-level places the entry picker offers before a folder is chosen: each is listed through
 * its entries filter, saved in state under its key, and shown under its title.
 */
public enum TopCollection {
  MY_DRIVE("myDrive", DriveEntriesFilter.MY_DRIVE, R.string.saf_view_my_drive),
  TEAM_DRIVES("teamDrives", DriveEntriesFilter.TEAM_DRIVES, R.string.saf_view_team_drives),
  DEVICES("devices", DriveEntriesFilter.DEVICES, R.string.pick_entry_top_collection_devices),
  SHARED_WITH_ME("sharedWithMe", DriveEntriesFilter.SHARED_WITH_ME, R.string.shared_with_me),
  STARRED("starred", DriveEntriesFilter.STARRED, R.string.saf_view_starred),
  RECENT("recent", DriveEntriesFilter.OPENED_BY_ME, R.string.saf_view_recent);

  /** Offered when files may be picked, or when a whole filter may be picked. */
  public static final TopCollection[] defaultCollections =
      {MY_DRIVE, TEAM_DRIVES, SHARED_WITH_ME, STARRED, RECENT};

  /** Offered when only a folder may be picked: the places that hold folders one can add to. */
  public static final TopCollection[] extendedCollections = {MY_DRIVE, TEAM_DRIVES, DEVICES};

  public final String key;
  public final DriveEntriesFilter entriesFilter;
  public final int titleResId;

  /** Whether the collection can be listed: it has an entries filter to list it through. */
  public static boolean isAvailable(TopCollection collection) {
    return collection != null && collection.entriesFilter != null;
  }

  TopCollection(String key, DriveEntriesFilter entriesFilter, int titleResId) {
    this.key = key;
    this.entriesFilter = entriesFilter;
    this.titleResId = titleResId;
  }
}
