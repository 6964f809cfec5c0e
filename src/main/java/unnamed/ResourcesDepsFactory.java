/*
 * A Dagger factory that builds a new ResourcesDeps on each get call. It draws from four providers:
 * the Context, a FeatureChecker held as prefsProvider, a PriorityDocsSheetPresenter, and
 * SelectionActions.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class ResourcesDepsFactory implements Factory {
    private Provider<Context> contextProvider;
    private Provider<FeatureChecker> prefsProvider;
    private Provider<PriorityDocsSheetPresenter> presenterProvider;
    private Provider<SelectionActions> selectionActionsProvider;

    public ResourcesDepsFactory(Provider<Context> contextProvider, Provider<FeatureChecker> prefsProvider, Provider<PriorityDocsSheetPresenter> presenterProvider, Provider<SelectionActions> selectionActionsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.presenterProvider = presenterProvider;
        this.selectionActionsProvider = selectionActionsProvider;
    }

    @Override
    public final Object get() {
        // Each provider is called once per get, left to right in ResourcesDeps' constructor order.
        // Any sharing of instances between calls depends only on how the providers are scoped.
        return new ResourcesDeps(contextProvider.get(), prefsProvider.get(), presenterProvider.get(), selectionActionsProvider.get());
    }
}
