package unnamed;

import android.content.Context;

import com.google.android.apps.docs.tracker.Tracker;

import com.google.android.libraries.docs.time.Clocks;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logs the client flags: per account (FlagSyncTask: one snapshot event and one "flagLoaded" event
 * per flag name), when the account's flags change and, at startup, for each account whose last log
 * is older than the refresh interval (InitialSyncTask). An account queued twice is logged once.
 */
@Singleton
public final class FlagsLogger implements FlagsListener {
  /** Names of further flags to log one by one, set by the flags themselves (empty by default). */
  static final Flags.ValueFlag<List<String>> flagsSupplier =
      Flags.stringListFlag("flagsToLog", Collections.<String>emptyList()).asValueFlag();
  /** Flags that are always logged one by one (none besides those of the snapshot). */
  static final ImmutableSet<String> flagNames = ImmutableSet.of();
  /** How long a logged account waits before startup logs it again (GUESS: one day). */
  static final long refreshIntervalMillis = TimeUnit.DAYS.toMillis(1);

  public final Context context;
  public final FlagStore settings;
  public final Tracker tracker;
  /** The wall clock: the last log time is kept in the preferences across runs. */
  public final Clock flagsUpdater;
  /** Accounts queued and not logged yet (absent = the flags of no account). */
  public final Set<Optional<AccountId>> pendingAccounts =
      Collections.newSetFromMap(new ConcurrentHashMap<Optional<AccountId>, Boolean>());

  @Inject
  public FlagsLogger(Context context, FlagStore settings, Tracker tracker) {
    this.context = context;
    this.settings = settings;
    this.tracker = tracker;
    this.flagsUpdater = Clocks.WALL;
  }

  /** The preference that holds the time the account's flags were last logged. */
  static String getLastLoggedKey(AccountId accountId) {
    return "flagsLastLogged_" + (accountId == null ? "" : accountId.name);
  }

  /** Queues the account's flags for logging, unless they are queued already. */
  final void addAccount(Optional<AccountId> account) {
    if (pendingAccounts.add(account)) {
      TaskScheduler.INSTANCE.defaultExecutor.execute(new FlagSyncTask(this, account));
    }
  }

  /** Queues the flags that belong to no account. */
  final void dumpFlags() {
    addAccount(Optional.<AccountId>absent());
  }

  @Override
  public void onFlagsChanged(AccountId accountId) {
    addAccount(Optional.fromNullable(accountId));
  }

  /** Run once at startup: registers the logger for flag changes and queues the due accounts. */
  public static final class StartupListener implements Runnable {
    public final FlagsLogger owner;

    public StartupListener(FlagsLogger owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      TaskScheduler.INSTANCE.defaultExecutor.execute(new InitialSyncTask(this));
    }
  }
}
