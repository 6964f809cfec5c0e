package unnamed;

import java.util.Set;

/** Interface to talk to the drive entry database. */
public interface EntryDatabase extends LifecycleCallbacks, DatabaseTransaction {

  /** Returns the {@link AccountRef} with the given id. */
  AccountRef getEntryById(long entryId);

  /** Returns the {@link AccountRef} for the given {@link AccountId}. */
  AccountRef getEntryByResource(AccountId accountId);

  /** Returns the set of known {@link AccountId}s. */
  Set<AccountId> getResourceSpecs();

  /** Inserts a {@link AccountRef} to the database. */
  void insertEntry(AccountRef entry);

  /** Returns a {@link DatabaseEntryRecord} based on its {@code resourceKey}. */
  DatabaseEntryRecord getEntryByResourceKey(AccountId resourceKey);

  /** Updates a {@link AccountRef} in the database. */
  void updateEntry(AccountRef entry);

  /**
   * Returns the feed response for the collection of the given entry.
   */
  FeedResponse getCollectionOf(AccountRef entry);
}
