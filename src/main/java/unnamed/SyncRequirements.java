package unnamed;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;

import javax.inject.Inject;

/**
 * What the content sync requires of an entry before and after its content is synced: metadata
 * that the account's last full sync has seen (see {@link RequirementFilter}), and a local copy of
 * its default content that is up to date.
 */
public final class SyncRequirements {

  public final EntryRepository<EntrySpec> entryStore;
  private final EntryDatabase accountStore;
  private final OfflineChecker offlineChecker;

  @Inject
  public SyncRequirements(EntryRepository<EntrySpec> entryStore, EntryDatabase accountStore,
      OfflineChecker offlineChecker) {
    this.entryStore = entryStore;
    this.accountStore = accountStore;
    this.offlineChecker = offlineChecker;
  }

  /**
   * The sequence number below which the metadata of the entry's account counts as stale: the
   * changestamp of the account's last full sync.
   */
  public long staleBelow(EntryFields entry) {
    return accountStore.getEntryByResourceKey(entry.getEntryAccountId()).lastSyncChangestamp;
  }

  /** True when the entry's default content is stored locally and is the latest version. */
  public boolean isSatisfiedBy(LegacyEntry entry) {
    return offlineChecker.getLocalContentState(entry, ContentKind.DEFAULT).upToDate;
  }

  /** True when the entry's default content must still be downloaded. */
  public boolean needsSync(LegacyEntry entry) {
    return !isSatisfiedBy(entry);
  }
}
