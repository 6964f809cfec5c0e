/*
 * Startup work for the flags logger: registers the logger as a flag-store listener, queues every
 * account whose flags were last logged longer ago than the refresh interval, and then asks the
 * logger to dump its flags.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class InitialSyncTask implements Runnable {
    private FlagsLogger.StartupListener owner;

    InitialSyncTask(FlagsLogger.StartupListener startupListener) {
        this.owner = startupListener;
    }

    @Override
    public final void run() {
        FlagsLogger flagsLogger = this.owner.owner;
        FlagStore flagStore = flagsLogger.settings;
        // Registration happens under the listeners list's own lock, so concurrent additions cannot
        // interleave.
        synchronized (flagStore.listeners) {
            flagStore.listeners.add(flagsLogger);
        }
        for (AccountId accountId : AccountIntents.getAccounts(flagsLogger.context)) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(flagsLogger.context);
            // An account with no saved time reads -1, so it is queued as soon as the updater
            // reading exceeds refreshIntervalMillis - 1. A logged account waits until a full
            // interval has passed since its saved reading.
            boolean now = flagsLogger.flagsUpdater.read() > defaultSharedPreferences.getLong(FlagsLogger.getLastLoggedKey(accountId), -1) + FlagsLogger.refreshIntervalMillis;
            if (now) {
                if (accountId == null) {
                    throw new NullPointerException();
                }
                flagsLogger.addAccount(new PresentOptional(accountId));
            }
        }
        flagsLogger.dumpFlags();
    }
}
