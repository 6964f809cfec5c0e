/*
 * Lets the dependency graph supply fields to a DatabaseDumperDialogFragment.
 */
package unnamed;

import com.google.android.apps.docs.drive.dbdump.DatabaseDumperDialogFragment;

public interface DatabaseDumperDialogInjector {

  void inject(DatabaseDumperDialogFragment databaseDumperFragment1);
}
