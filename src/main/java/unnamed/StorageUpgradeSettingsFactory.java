/*
 * Creates a new StorageUpgradeSettings from the provided flag store on each get().
 */
package unnamed;

import dagger.internal.Factory;

public final class StorageUpgradeSettingsFactory implements Factory<StorageUpgradeSettings> {
    private Provider<FlagStore> settingsProvider;

    public StorageUpgradeSettingsFactory(Provider<FlagStore> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public StorageUpgradeSettings get() {
        return new StorageUpgradeSettings(settingsProvider.get());
    }
}
