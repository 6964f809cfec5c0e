/*
 * Dagger factory that builds a new ArrangementPreferences from the provider's current key set on
 * every get call.
 */
package unnamed;

import dagger.internal.Factory;

import java.util.Set;

public final class ArrangementPreferencesFactory implements Factory {
    public ArrangementPreferencesFactory(Provider<Set<ArrangementModeKey>> setsProvider) {
        this.setsProvider = setsProvider;
    }

    @Override
    public final Object get() {
        return new ArrangementPreferences(this.setsProvider.get());
    }

    private Provider<Set<ArrangementModeKey>> setsProvider;
}
