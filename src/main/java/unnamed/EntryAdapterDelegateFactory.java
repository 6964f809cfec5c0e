/*
 * Builds EntryCardAdapterDelegate instances by combining injected providers with arguments that
 * the caller of create supplies per call. The constructor stores twelve providers after rejecting
 * any null one. create pulls a value from each provider, null-checks it, and passes the values and
 * its own arguments positionally into the delegate's constructor. A failed check throws a
 * NullPointerException that names the argument index, so the message points at the missing
 * provider or parameter.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;

import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;

import javax.inject.Inject;

public final class EntryAdapterDelegateFactory {
    /**
     * Providers are stored instead of values, so each create call receives whatever the bindings
     * supply at that moment.
     */
    private Provider<Context> contextProvider;
    private Provider<DocListEntrySyncState> syncStateProvider;
    private Provider<KindNameMatcher> stateCheckerProvider;
    private Provider<EntryListItemFactory> detailsFactoryProvider;
    private Provider<SharedWithMeChecker> offlineCheckerProvider;
    private Provider<DocEntryHighlighter> highlighterProvider;
    private Provider<FeatureChecker> featureCheckerProvider;
    private Provider<FolderColorResolver> preferencesProvider;
    private Provider<UnifiedActionsHandler> actionsHandlerProvider;
    private Provider<SelectionItemProvider> selectionSettingsProvider;
    private Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionDependenciesProvider;
    private Provider<ThumbnailImageHolder.ThumbnailViewCreator> viewFieldsFactoryProvider;

    /**
     * Each provider is checked here with indices 1 to 12 matching its parameter position, so a
     * missing binding fails when the factory is built rather than on the first create.
     */
    @Inject
    public EntryAdapterDelegateFactory(Provider<Context> contextProvider, Provider<DocListEntrySyncState> syncStateProvider, Provider<KindNameMatcher> stateCheckerProvider, Provider<EntryListItemFactory> detailsFactoryProvider, Provider<SharedWithMeChecker> offlineCheckerProvider, Provider<DocEntryHighlighter> highlighterProvider, Provider<FeatureChecker> featureCheckerProvider, Provider<FolderColorResolver> preferencesProvider, Provider<UnifiedActionsHandler> actionsHandlerProvider, Provider<SelectionItemProvider> selectionSettingsProvider, Provider<SelectionViewState.ViewHolder.ItemDependencies> selectionDependenciesProvider, Provider<ThumbnailImageHolder.ThumbnailViewCreator> viewFieldsFactoryProvider) {
        this.contextProvider = checkNotNull(contextProvider, 1);
        this.syncStateProvider = checkNotNull(syncStateProvider, 2);
        this.stateCheckerProvider = checkNotNull(stateCheckerProvider, 3);
        this.detailsFactoryProvider = checkNotNull(detailsFactoryProvider, 4);
        this.offlineCheckerProvider = checkNotNull(offlineCheckerProvider, 5);
        this.highlighterProvider = checkNotNull(highlighterProvider, 6);
        this.featureCheckerProvider = checkNotNull(featureCheckerProvider, 7);
        this.preferencesProvider = checkNotNull(preferencesProvider, 8);
        this.actionsHandlerProvider = checkNotNull(actionsHandlerProvider, 9);
        this.selectionSettingsProvider = checkNotNull(selectionSettingsProvider, 10);
        this.selectionDependenciesProvider = checkNotNull(selectionDependenciesProvider, 11);
        this.viewFieldsFactoryProvider = checkNotNull(viewFieldsFactoryProvider, 12);
    }

    /**
     * The indices run over a single numbering of 24 positions: providers 1 to 12, then the
     * caller's arguments from 13, so index 14 means grouper. contextMenuFragment (13), isTrash
     * (20) and longClickListener2 (24) are not checked. The delegate tolerates a null fragment or
     * long click listener by skipping those listeners in createHolder.
     */
    public final EntryCardAdapterDelegate create(Fragment contextMenuFragment, Grouper grouper, SortSelection sortSelection, AvailabilityPolicy availabilityPolicy, EntriesFilter filterCategory, DocListViewModeQuerier viewModeQuerier, RelativeDateFormatter relativeDateFormatter, boolean isTrash, ThumbnailFetchSpecFactory thumbnailSpecProvider, SelectionViewState render, OnClickListener clickListener, OnLongClickListener longClickListener2) {
        // Each provider value is checked right after get, so a provider returning null fails here
        // with its own index rather than later inside the delegate.
        Context context = checkNotNull(this.contextProvider.get(), 1);
        DocListEntrySyncState syncState = checkNotNull(this.syncStateProvider.get(), 2);
        KindNameMatcher stateChecker = checkNotNull(this.stateCheckerProvider.get(), 3);
        EntryListItemFactory detailsFactory = checkNotNull(this.detailsFactoryProvider.get(), 4);
        SharedWithMeChecker offlineChecker = checkNotNull(this.offlineCheckerProvider.get(), 5);
        DocEntryHighlighter highlighter = checkNotNull(this.highlighterProvider.get(), 6);
        FeatureChecker featureChecker = checkNotNull(this.featureCheckerProvider.get(), 7);
        FolderColorResolver folderColorResolver = checkNotNull(this.preferencesProvider.get(), 8);
        checkNotNull(this.actionsHandlerProvider.get(), 9);
        return new EntryCardAdapterDelegate(context, syncState, stateChecker, detailsFactory, offlineChecker, highlighter, featureChecker, folderColorResolver, checkNotNull(this.selectionSettingsProvider.get(), 10), checkNotNull(this.selectionDependenciesProvider.get(), 11), checkNotNull(this.viewFieldsFactoryProvider.get(), 12), contextMenuFragment, checkNotNull(grouper, 14), checkNotNull(sortSelection, 15), checkNotNull(availabilityPolicy, 16), checkNotNull(filterCategory, 17), checkNotNull(viewModeQuerier, 18), checkNotNull(relativeDateFormatter, 19), isTrash, checkNotNull(thumbnailSpecProvider, 21), checkNotNull(render, 22), checkNotNull(clickListener, 23), longClickListener2);
    }

    /**
     * Returns its argument unchanged so the check can sit inline inside expressions such as the
     * constructor call in create.
     */
    private static <T> T checkNotNull(T argument, int index) {
        if (argument == null) {
            // The 93 is only an initial StringBuilder capacity; the builder grows if the message
            // with the index is longer.
            throw new NullPointerException(new StringBuilder(93).append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ").append(index).toString());
        }
        return argument;
    }
}
