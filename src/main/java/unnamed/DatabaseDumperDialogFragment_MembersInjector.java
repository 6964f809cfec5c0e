/*
 * Injects a DatabaseDumperDialogFragment: a DialogController into the base dialog field and a
 * DatabaseDumper into dumper. Each is resolved once per call from providers passed to the
 * constructor, and a null target throws NullPointerException first.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.drive.dbdump.DatabaseDumperDialogFragment;

import dagger.MembersInjector;

public final class DatabaseDumperDialogFragment_MembersInjector implements MembersInjector {
    private Provider<DialogController> eventBusProvider;
    private Provider<FeatureChecker> tasksProvider;
    private Provider<DatabaseDumper> dumperProvider;

    public DatabaseDumperDialogFragment_MembersInjector(Provider<DialogController> eventBusProvider, Provider<FeatureChecker> tasksProvider, Provider<DatabaseDumper> dumperProvider) {
        this.eventBusProvider = eventBusProvider;
        this.tasksProvider = tasksProvider;
        this.dumperProvider = dumperProvider;
    }

    @Override
    public final void injectMembers(Object obj) {
        DatabaseDumperDialogFragment databaseDumperDialogFragment = (DatabaseDumperDialogFragment) obj;
        if (databaseDumperDialogFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The cast checks that the value is a DialogController.
        DialogController accountSession = this.eventBusProvider.get();
        this.tasksProvider.get();
        ((BaseDialogFragment) databaseDumperDialogFragment).dialogInjector = accountSession;
        // DumperConfirmClickListener later reads this dumper when the user confirms, so it must be
        // set before the dialog's buttons can be clicked.
        databaseDumperDialogFragment.dumper = this.dumperProvider.get();
    }
}
