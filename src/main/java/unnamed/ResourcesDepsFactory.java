package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Builds a new ResourcesDeps on every get(), pulling each of the four dependencies from its
 * provider at that moment.
 */
public final class ResourcesDepsFactory implements Factory {
    private Provider2<Context> contextProvider;
    private Provider2<PreferenceStore> prefsProvider;
    private Provider2<PriorityDocsSheetPresenter> presenterProvider;
    private Provider2<SelectionActions> selectionActionsProvider;

    public ResourcesDepsFactory(Provider2<Context> contextProvider, Provider2<PreferenceStore> prefsProvider, Provider2<PriorityDocsSheetPresenter> presenterProvider, Provider2<SelectionActions> selectionActionsProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.presenterProvider = presenterProvider;
        this.selectionActionsProvider = selectionActionsProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match the ResourcesDeps constructor: context, preferences,
        // presenter, selection actions.
        return new ResourcesDeps(contextProvider.get(), prefsProvider.get(), presenterProvider.get(), selectionActionsProvider.get());
    }
}
