package unnamed;

import android.content.SyncResult;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.ResourceSpec;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * What a metadata sync writes through: the stores that the feed processors save entries, team
 * drives and the account's change state to, and the date parser that checks how far a feed has
 * reached. {@link #withAccount} gives the processors for one account.
 */
@Singleton
public final class SyncOptions {

  public final EntryDatabase docListDatabase;
  public final EntrySaver entryChangeSaver;
  public final TeamDriveSyncManager teamDriveStore;
  public final FlagStore flags;
  public final SearchStateLoader searchStateLoader;
  /** Reads the updated date of feed entries (UpdatedDateMonitorProcessor). */
  public final DocEntryConverter updatedDateTolerance;

  @Inject
  public SyncOptions(EntryDatabase docListDatabase, EntrySaver entryChangeSaver,
      TeamDriveSyncManager teamDriveStore, FlagStore flags, SearchStateLoader searchStateLoader,
      DocEntryConverter updatedDateTolerance) {
    this.docListDatabase = docListDatabase;
    this.entryChangeSaver = entryChangeSaver;
    this.teamDriveStore = teamDriveStore;
    this.flags = flags;
    this.searchStateLoader = searchStateLoader;
    this.updatedDateTolerance = updatedDateTolerance;
  }

  public ForAccount withAccount(AccountRef account) {
    return new ForAccount(account);
  }

  /** The feed processors of one account. */
  public final class ForAccount {
    private final AccountRef account;

    ForAccount(AccountRef account) {
      if (account == null) {
        throw new NullPointerException();
      }
      this.account = account;
    }

    /** A handler for the account's own changes (not a team drive's). */
    public FeedProcessor.FeedProcessorListener createEntryHandler(SyncResult syncResult,
        boolean isFullSync) {
      return createEntryHandler(syncResult, isFullSync, null);
    }

    /**
     * A handler that saves file entries (ChangeProcessor) and team drive changes
     * (EntryUpdateProcessor), and records the largest change id seen for the account, or for the
     * team drive {@code teamDriveSpec} when it is given.
     */
    public FeedProcessor.FeedProcessorListener createEntryHandler(SyncResult syncResult,
        boolean isFullSync, ResourceSpec teamDriveSpec) {
      FeedProcessor.FeedProcessorListener entryProcessor = new ChangeProcessor(account, syncResult,
          docListDatabase, entryChangeSaver, Boolean.valueOf(isFullSync));
      FeedProcessor.FeedProcessorListener changeProcessor = new EntryUpdateProcessor(account,
          syncResult, docListDatabase, teamDriveStore, flags, searchStateLoader);
      return new ChangeFeedProcessor(docListDatabase, teamDriveStore, account, entryProcessor,
          changeProcessor, teamDriveSpec);
    }
  }
}
