/*
 * Declares one inject overload for each of five backup Activities and for MessageDialogFragment,
 * so one component object can fill the dependencies of every backup screen. Java picks the
 * overload from the argument's static type, so callers must pass the concrete class.
 */
package unnamed;

import com.google.android.apps.docs.drive.carbon.BackupAppListActivity;
import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;
import com.google.android.apps.docs.drive.carbon.DeleteBackupEntityActivity;
import com.google.android.apps.docs.drive.carbon.MessageDialogFragment;
import com.google.android.apps.docs.drive.carbon.TurnOffBackupEntityActivity;

/**
 * Inject dependencies on backup Activities and Fragments.
 *
 */
public interface BackupActivityInjector {
  void inject(BackupAppListActivity activity);

  void inject(BackupContentListActivity activity);

  void inject(BackupEntityListActivity activity);

  void inject(DeleteBackupEntityActivity activity);

  void inject(TurnOffBackupEntityActivity activity);

  void inject(MessageDialogFragment dialog);
}
