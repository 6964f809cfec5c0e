/*
 * Performs field injection on an already constructed DocListRecyclerLayout: each injectMembers
 * call asks every provider for a value and writes the results into the layout's fields. Until this
 * runs, those fields hold their defaults, so the layout cannot rely on them earlier. Providers are
 * queried again on every injection, so a provider that returns new instances gives each injected
 * layout its own. The assignments in injectMembers, not the field names, show which provider feeds
 * which layout field. For example, autoFactoryProvider fills delegateFactory and
 * recyclerLayoutProvider fills syncMoreNotifier.
 */
package unnamed;

import com.google.android.apps.docs.doclist.empty.DocListEmptyViewProvider;
import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.entry.EntrySpec;

import dagger.MembersInjector;

public final class DocListRecyclerLayoutMembersInjector implements MembersInjector {
    /**
     * Supplies the DocListLayoutAutoFactory that the layout stores as delegateFactory.
     */
    private Provider<DocListLayoutAutoFactory> autoFactoryProvider;
    private Provider<DocListEmptyViewProvider> emptyViewProvider;
    private Provider<FolderThemeViewHeader> folderThemeHeaderProvider;
    private Provider<SortSelectionSheetPresenter.SortSelectionListener> listenerProvider;
    private Provider<DocListRecyclerPresenterFactory> headerBinderProvider;
    private Provider<FolderDropController> adapterProvider;
    private Provider<SelectionModelHolder> contextProvider;
    private Provider<DocListHelpCardController> scrollListenerProvider;
    private Provider<EntryRepository<EntrySpec>> entrySpecCacheProvider;
    private Provider<ContextEventBus> sectionIndexerProvider;
    private Provider<FeatureChecker> accessibilityProvider;
    private Provider<SyncMoreManager> recyclerLayoutProvider;
    /**
     * Supplies the Optional that becomes the layout's optionalSection.
     */
    private Provider<Optional<SectionedAccessor<Object>>> optionalItemsProvider;
    private Provider<Clock> selectionSourceProvider;
    private Provider<EntryActionHandler> eventLoggerProvider;

    /**
     * Stores the providers as given, without null checks; a null provider fails with
     * NullPointerException only when injectMembers calls get on it. Callers must pass the
     * providers in this parameter order, which differs from the field declaration order.
     */
    public DocListRecyclerLayoutMembersInjector(final Provider<Optional<SectionedAccessor<Object>>> optionalItemsProvider, final Provider<Clock> selectionSourceProvider, final Provider<DocListRecyclerPresenterFactory> headerBinderProvider, final Provider<DocListLayoutAutoFactory> autoFactoryProvider, final Provider<FolderDropController> adapterProvider, final Provider<DocListEmptyViewProvider> emptyViewProvider, final Provider<EntryRepository<EntrySpec>> entrySpecCacheProvider, final Provider<SelectionModelHolder> contextProvider, final Provider<FolderThemeViewHeader> folderThemeHeaderProvider, final Provider<DocListHelpCardController> scrollListenerProvider, final Provider<SortSelectionSheetPresenter.SortSelectionListener> listenerProvider, final Provider<SyncMoreManager> recyclerLayoutProvider, final Provider<EntryActionHandler> eventLoggerProvider, final Provider<FeatureChecker> accessibilityProvider, final Provider<ContextEventBus> sectionIndexerProvider) {
        super();
        this.optionalItemsProvider = optionalItemsProvider;
        this.selectionSourceProvider = selectionSourceProvider;
        this.headerBinderProvider = headerBinderProvider;
        this.autoFactoryProvider = autoFactoryProvider;
        this.adapterProvider = adapterProvider;
        this.emptyViewProvider = emptyViewProvider;
        this.entrySpecCacheProvider = entrySpecCacheProvider;
        this.contextProvider = contextProvider;
        this.folderThemeHeaderProvider = folderThemeHeaderProvider;
        this.scrollListenerProvider = scrollListenerProvider;
        this.listenerProvider = listenerProvider;
        this.recyclerLayoutProvider = recyclerLayoutProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.accessibilityProvider = accessibilityProvider;
        this.sectionIndexerProvider = sectionIndexerProvider;
    }

    @Override
    public final void injectMembers(final Object o) {
        // A null target is rejected before any provider is queried, so no provider work happens
        // for it.
        if (o == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // An object that is not a DocListRecyclerLayout fails this cast with ClassCastException,
        // also before any provider is queried.
        final DocListRecyclerLayout docListRecyclerLayout = (DocListRecyclerLayout)o;
        // Fields are filled one at a time in this order. If a provider throws, the fields before
        // it are already set and the ones after it keep their previous values.
        docListRecyclerLayout.optionalSection = this.optionalItemsProvider.get();
        docListRecyclerLayout.clock = this.selectionSourceProvider.get();
        docListRecyclerLayout.presenterFactory = this.headerBinderProvider.get();
        // The layout receives the DocListLayoutAutoFactory itself, whose own providers stay
        // unresolved until the layout reads them.
        docListRecyclerLayout.delegateFactory = this.autoFactoryProvider.get();
        docListRecyclerLayout.folderDropController = this.adapterProvider.get();
        docListRecyclerLayout.emptyViewProvider = this.emptyViewProvider.get();
        docListRecyclerLayout.entryStore = this.entrySpecCacheProvider.get();
        docListRecyclerLayout.selectionHelper = this.contextProvider.get();
        docListRecyclerLayout.folderThemeViewHeader = this.folderThemeHeaderProvider.get();
        docListRecyclerLayout.helpCardController = this.scrollListenerProvider.get();
        docListRecyclerLayout.sortSelectionListener = this.listenerProvider.get();
        docListRecyclerLayout.syncMoreNotifier = this.recyclerLayoutProvider.get();
        this.eventLoggerProvider.get();
        docListRecyclerLayout.featureChecker = this.accessibilityProvider.get();
        // The event bus is written last, so code observing the layout sees it only after every
        // other injected field is set.
        docListRecyclerLayout.eventBus = this.sectionIndexerProvider.get();
    }
}
