/*
 * Injection factory that creates a new MinVersionCheckPolicy on each get call from the flag store
 * its provider supplies.
 */
package unnamed;

import dagger.internal.Factory;

public final class MinVersionCheckPolicyFactory implements Factory {
    private Provider<FlagStore> flagsProvider;

    public MinVersionCheckPolicyFactory(Provider<FlagStore> flagsProvider) {
        this.flagsProvider = flagsProvider;
    }

    @Override
    public final Object get() {
        return new MinVersionCheckPolicy(this.flagsProvider.get());
    }
}
