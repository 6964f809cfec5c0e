/*
 * Dagger factory that, on each get, builds a new ContentSyncRecordStore.Dependencies around the
 * reader its provider supplies at that moment.
 */
package unnamed;

import dagger.internal.Factory;

public final class ExtensionIndexFactory implements Factory {
    private Provider<AccountAboutContentReader> entryProvider;

    public ExtensionIndexFactory(Provider<AccountAboutContentReader> provider) {
        this.entryProvider = provider;
    }

    @Override
    public final Object get() {
        return new ContentSyncRecordStore.Dependencies(this.entryProvider.get());
    }
}
