/*
 * Fills the accountService, searchQueryProvider and clock fields of an OnlineSearchFragment from
 * three providers. It takes a new value from each provider on every injection, so repeated
 * injection can replace values set earlier.
 */
package unnamed;

import com.google.android.apps.docs.fragment.OnlineSearchFragment;

import dagger.MembersInjector;

public final class OnlineSearchFragmentMembersInjector implements MembersInjector {
    private Provider<EntryDatabase> entryDatabaseProvider;
    private Provider<EntryStoreQuery> sourceHolderProvider;
    private Provider<Clock> clockProvider;

    public OnlineSearchFragmentMembersInjector(Provider<EntryDatabase> entryDatabaseProvider, Provider<EntryStoreQuery> sourceHolderProvider, Provider<Clock> clockProvider) {
        this.entryDatabaseProvider = entryDatabaseProvider;
        this.sourceHolderProvider = sourceHolderProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final void injectMembers(Object target) {
        OnlineSearchFragment instance = (OnlineSearchFragment) target;
        // A null target fails with NullPointerException before any provider is read. A target of
        // any other type has already failed at the cast with ClassCastException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field names differ from the provider names: accountService takes the EntryDatabase
        // and searchQueryProvider takes the query from sourceHolderProvider.
        instance.accountService = this.entryDatabaseProvider.get();
        instance.searchQueryProvider = this.sourceHolderProvider.get();
        instance.clock = this.clockProvider.get();
    }
}
