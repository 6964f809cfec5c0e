package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

/**
 * Changes to entries made on the user's behalf: each is applied to the stored entry and queued as
 * an operation for the server; the outcome reaches the callback (0 success, other values failure).
 *
 * @param <S> the kind of entry spec the operations take
 */
public interface EntryOperations<S extends EntrySpec> {

  /** Applies the changes to the stored entry in one transaction. */
  void applyChanges(S entry, EntryChanges entryChanges);

  /** Restores the trashed entry. */
  void refreshEntry(S spec, OperationCallback callback);

  /**
   * Claims the entry's content for upload when the predicate accepts the entry, and hands the entry
   * to the hook; returns whether the content was claimed.
   */
  boolean uploadContent(S spec, TimedFlag timedFlag, Predicate<LegacyEntry> fileClaimPredicate,
      EntryConsumers.Consumer<LegacyEntry> uploadHook);

  S copy();

  void moveEntry(S spec, S newParent, OperationCallback callback);

  /** Records that the entry was viewed now. */
  void markViewed(S spec);

  void renameEntry(S spec, String newTitle, OperationCallback callback);

  /** Moves the entry to the trash (or deletes it, where removals delete at once). */
  void removeEntry(S spec, OperationCallback callback);

  /** Adds the entry to the collections {@code addedSpecs} and takes it out of {@code removedSpecs}. */
  void updateParents(S entry, ImmutableSet<EntrySpec> addedSpecs,
      ImmutableSet<EntrySpec> removedSpecs, OperationCallback callback);

  void setDescription(S spec, String newDescription, OperationCallback callback);

  void setStorageSize(S spec, Long storageSize);

  void setStarred(S spec, boolean newValue, OperationCallback callback);
}
