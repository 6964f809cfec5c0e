/*
 * Dagger factory that pulls the repository and action policy from their providers on each get()
 * and returns a new EntrySelection.Inputs holding them.
 */
package unnamed;

import com.google.android.apps.docs.entry.EntrySpec;

import dagger.internal.Factory;

public final class EntrySelectionInputsFactory implements Factory {

    private Provider<EntryRepository<EntrySpec>> entryRepositoryProvider;

    private Provider<DefaultEntryActionPolicy> policyProvider;

    public EntrySelectionInputsFactory(Provider<EntryRepository<EntrySpec>> provider2, Provider<DefaultEntryActionPolicy> provider22) {
        this.entryRepositoryProvider = provider2;
        this.policyProvider = provider22;
    }

    @Override
    public final Object get() {
        return new EntrySelection.Inputs(this.entryRepositoryProvider.get(), this.policyProvider.get());
    }
}
