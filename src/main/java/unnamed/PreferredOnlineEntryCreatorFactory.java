/*
 * Resolves both optional creators on every get(), lets GenoaModule.provideOnlineEntryCreator pick
 * one, and rejects a null pick.
 */
package unnamed;

import com.google.android.apps.docs.network.OnlineEntryCreator;

import dagger.internal.Factory;

public final class PreferredOnlineEntryCreatorFactory implements Factory {
    /**
     * Passed as the normal creator, while creatorProviderB is passed as the save-as-copy creator
     * and wins whenever it is present. For example, with B empty and A present, A's creator is
     * returned.
     */
    private Provider<Optional<OnlineEntryCreator>> creatorProviderA;
    private Provider<Optional<OnlineEntryCreator>> creatorProviderB;

    public PreferredOnlineEntryCreatorFactory(Provider creatorProviderA, Provider creatorProviderB) {
        this.creatorProviderA = creatorProviderA;
        this.creatorProviderB = creatorProviderB;
    }

    @Override
    public final Object get() {
        OnlineEntryCreator normalCreatorProvider = GenoaModule.provideOnlineEntryCreator(this.creatorProviderA.get(), this.creatorProviderB.get());
        if (normalCreatorProvider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return normalCreatorProvider;
    }
}
