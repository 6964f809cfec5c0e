/*
 * Callable that loads the backup contents for the activity's account and entity through its
 * content loader. It returns the loader's result or throws BackupException. It reads the
 * activity's fields when it runs, not when it is created.
 */
package unnamed;

import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;

import java.util.concurrent.Callable;

public final class ContentListLoadTask implements Callable {
    private BackupContentListActivity activity;

    public ContentListLoadTask(BackupContentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() throws BackupException {
        BackupContentListActivity backupContentListActivity = this.activity;
        return backupContentListActivity.contentLoader.getBackupContent(backupContentListActivity.accountId, backupContentListActivity.entityInfo.entityId);
    }
}
