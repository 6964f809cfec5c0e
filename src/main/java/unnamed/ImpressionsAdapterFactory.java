/*
 * Dagger factory that builds a new ImpressionsAdapter for each get() call, from the queueing
 * tracker and context providers, and then passes it to a members injector.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ImpressionsAdapterFactory implements Factory<ImpressionsAdapter> {
    private MembersInjector<ImpressionsAdapter> adapterMembersInjector;
    private Provider<QueueingTracker> loader;
    private Provider<Context> context;

    public ImpressionsAdapterFactory(MembersInjector<ImpressionsAdapter> membersInjector, Provider<QueueingTracker> loaderProvider, Provider<Context> contextProvider) {
        this.adapterMembersInjector = membersInjector;
        this.loader = loaderProvider;
        this.context = contextProvider;
    }

    @Override
    public final ImpressionsAdapter get() {
        MembersInjector<ImpressionsAdapter> membersInjector = this.adapterMembersInjector;
        // Both providers are asked afresh on each call.
        ImpressionsAdapter adapter = new ImpressionsAdapter(this.loader.get(), this.context.get());
        // Members injection runs after construction; with the no-op injector used by the
        // impressions subcomponent this adds nothing.
        membersInjector.injectMembers(adapter);
        return adapter;
    }
}
