/*
 * Dagger factory that builds a help-card list adapter from the provided context, manager and
 * empty-view adapter, then runs member injection on it before returning it.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HelpCardListAdapterFactory implements Factory {
    private MembersInjector<HelpCardListAdapter> membersInjector;
    private Provider<Context> contextProvider;
    private Provider<HelpCardManager> managerProvider;
    private Provider<DocListEmptyViewAdapter> itemSourceProvider;

    public HelpCardListAdapterFactory(MembersInjector<HelpCardListAdapter> membersInjector2, Provider<Context> provider2, Provider<HelpCardManager> provider22, Provider<DocListEmptyViewAdapter> provider23) {
        this.membersInjector = membersInjector2;
        this.contextProvider = provider2;
        this.managerProvider = provider22;
        this.itemSourceProvider = provider23;
    }

    @Override
    public final Object get() {
        MembersInjector membersInjector2 = this.membersInjector;
        // The constructor already registers the adapter with the manager, so it can receive card
        // changes before member injection runs.
        HelpCardListAdapter helpCardListAdapter = new HelpCardListAdapter(this.contextProvider.get(), this.managerProvider.get(), this.itemSourceProvider.get());
        membersInjector2.injectMembers(helpCardListAdapter);
        return helpCardListAdapter;
    }
}
