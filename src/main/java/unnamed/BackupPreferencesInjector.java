/*
 * Dagger factory that builds a new BackupPreferences from the account provider on each get. It
 * then runs the members injector on that object, so any injected fields are set before it is
 * returned.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BackupPreferencesInjector implements Factory {
    private MembersInjector<BackupPreferences> injector;
    private Provider<AccountId> accountSupplier;

    public BackupPreferencesInjector(MembersInjector<BackupPreferences> membersInjector, Provider<AccountId> provider) {
        this.injector = membersInjector;
        this.accountSupplier = provider;
    }

    @Override
    public final Object get() {
        MembersInjector<BackupPreferences> membersInjector = this.injector;
        BackupPreferences backupPreferences = new BackupPreferences(this.accountSupplier);
        membersInjector.injectMembers(backupPreferences);
        return backupPreferences;
    }
}
