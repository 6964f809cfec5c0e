/*
 * Background task that records the device backup account on the activity and returns the app
 * backup list for it. The account name from the stats client becomes backupAccountId. A null
 * account leaves the earlier value in place, and a null name sets it to null.
 */
package unnamed;

import android.accounts.Account;

import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadBackupStatsCallable implements Callable {
    private ManageBackupActivity activity;

    public LoadBackupStatsCallable(ManageBackupActivity manageBackupActivity) {
        this.activity = manageBackupActivity;
    }

    @Override
    public final Object call() {
        AccountId accountId;
        Account account = this.activity.backupController.statsClient.getBackupAccount();
        if (account != null) {
            ManageBackupActivity manageBackupActivity2 = this.activity;
            String str = account.name;
            if (str == null) {
                accountId = null;
            } else {
                accountId = new AccountId(str);
            }
            manageBackupActivity2.backupAccountId = accountId;
        }
        List list;
        // Backup stats are only listed for the account that owns the device backup
        if (this.activity.accountId.equals(this.activity.backupAccountId)) {
            list = this.activity.backupController.getApplicationBackups();
        } else {
            list = Collections.emptyList();
        }
        return list;
    }
}
