/*
 * Callable that runs the entity load. It first records the name of the backup account as the
 * activity's backupAccountId, then fetches the entities for currentAccountId and returns them as a
 * new list. It times both steps with an uptime clock. A BackupException from the repository
 * propagates out of call.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.apps.docs.drive.carbon.BackupEntityInfo;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;
import com.google.android.libraries.docs.time.Clocks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EntityLoader implements Callable {
  private BackupEntityListActivity activity;

  public EntityLoader(BackupEntityListActivity backupEntityListActivity) {
    this.activity = backupEntityListActivity;
  }

  private final List<BackupEntityInfo> loadEntities() throws BackupException {
    ElapsedTimer elapsedTimer = new ElapsedTimer(Clocks.UPTIME);
    Account account = this.activity.backupStatsLoader.statsClient.getBackupAccount();
    // When the stats client reports no account, backupAccountId keeps its previous value. An
    // account with a null name sets it to null.
    if (account != null) {
      BackupEntityListActivity backupEntityListActivity = this.activity;
      String name = account.name;
      AccountId accountId;
      if (name == null) {
        accountId = null;
      } else {
        accountId = new AccountId(name);
      }
      backupEntityListActivity.backupAccountId = accountId;
    }
    // Resetting startNanos after the first reading means the second measurement covers only the
    // entity fetch.
    long now = elapsedTimer.ticker.read();
    long elapsed = now - elapsedTimer.startNanos;
    elapsedTimer.startNanos = now;
    // Timing messages are built but never logged.
    new StringBuilder(58).append("Retrieved in ").append(elapsed).append(", getting backup entities");
    try {
      // The repository's result is copied into a new ArrayList, so the list handed to the activity
      // is separate from the one the repository returned.
      return new ArrayList<>(this.activity.entityRepository.getBackupEntities(this.activity.currentAccountId));
    } finally {
      // Runs even when the fetch throws, measuring from the reset start time.
      long total = elapsedTimer.ticker.read() - elapsedTimer.startNanos;
      new StringBuilder(49).append("Backup entities retrieved in ").append(total);
    }
  }

  @Override public final Object call() throws BackupException { return loadEntities(); }
}
