package unnamed;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The database of the accounts' entries. Besides the base bookkeeping it hands out save sequence
 * numbers and records, per thread, the entries saved and deleted in the current transaction.
 */
public class AccountDatabase extends DatabaseInstance {

  /** Entries saved on this thread since the tracker was last cleared. */
  public static final class ModifiedEntryTracker {
    public final ThreadLocal<Set<AbstractDatabaseEntry>> modifiedEntries =
        new ThreadLocal<Set<AbstractDatabaseEntry>>() {
          @Override
          protected Set<AbstractDatabaseEntry> initialValue() {
            return new HashSet<>();
          }
        };
  }

  public final FeatureChecker featureChecker;
  public final ModifiedEntryTracker modifiedEntryTracker = new ModifiedEntryTracker();

  /** Entries deleted on this thread since last cleared. */
  public final ThreadLocal<Set<EntryFields>> persistedEntries =
      new ThreadLocal<Set<EntryFields>>() {
        @Override
        protected Set<EntryFields> initialValue() {
          return new HashSet<>();
        }
      };

  /** Starts at the current time, so numbers stay increasing across restarts. */
  private final AtomicLong sequenceNumber = new AtomicLong(System.currentTimeMillis());

  /** Told of the entries that each committed transaction saved and deleted. */
  private final Lazy<EntryListenerSet> entryListeners;

  public AccountDatabase(FlagStore flagStore, FeatureChecker featureChecker, ContentNotifier notifier,
      Lazy<EntryListenerSet> entryListeners) {
    super(flagStore, featureChecker, notifier);
    this.featureChecker = featureChecker;
    this.entryListeners = entryListeners;
  }

  /** Each call returns a number greater than every earlier one. */
  public final long getNextSequenceNumber() {
    return sequenceNumber.incrementAndGet();
  }

  /**
   * When this thread's outermost transaction ends, clears its records and, when it was committed,
   * tells the entry listeners of the entries it saved and deleted.
   */
  @Override
  public void onTransactionEnd(boolean successful) {
    List<AbstractDatabaseEntry> saved = new ArrayList<>(modifiedEntryTracker.modifiedEntries.get());
    List<EntryFields> deleted = new ArrayList<>(persistedEntries.get());
    modifiedEntryTracker.modifiedEntries.get().clear();
    persistedEntries.get().clear();
    if (!successful) {
      return;
    }
    for (AbstractDatabaseEntry entry : saved) {
      entryListeners.get().onEntryAdded((AbstractEntry) entry.getEntry());
    }
    for (EntryFields entry : deleted) {
      entryListeners.get().onEntryRemoved((AbstractEntry) entry);
    }
  }
}
