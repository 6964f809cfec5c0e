/*
 * Fills eleven fields of an existing PagerDiscussionFragment from eleven providers, one provider
 * per field. Each injectMembers call asks every provider for a value, so whether fragments share
 * instances depends on the providers. Several field names do not match their provider names, and
 * the assignments in injectMembers are the authority. For example, textProvider fills
 * dataController and actionBarProvider fills presenter.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;
import com.google.android.apps.docs.discussion.ui.pager.PagerDiscussionFragment;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import dagger.MembersInjector;

public final class PagerFragmentInjector
implements MembersInjector
{
    private Provider<DiscussionSyncer> presenterProvider;
    private Provider<Optional<FilterSet>> discussionHolderProvider;
    private Provider<CachedImageLoader> textProvider;
    private Provider<DiscussionStateController> editorProvider;
    private Provider<DiscussionModel> discussionModelProvider;
    private Provider<DiscussionModelBridge> actionBarProvider;
    private Provider<EntryHelper> streamProvider;
    private Provider<DiscussionNavigator> selectionProvider;
    /**
     * Same type as presenterProvider but a separate provider; its value goes to discussionOptions,
     * while the first one's goes to discussionController.
     */
    private Provider<DiscussionSyncer> secondPresenterProvider;
    private Provider<ObserverRegistry<EditCommentHandler.Callback>> handlerProvider;
    private Provider<DiscussionHelper> adapterProvider;

    /**
     * Two arguments share the DiscussionSyncer type, so swapping them still compiles but feeds the
     * wrong fields.
     */
    public PagerFragmentInjector(Provider<DiscussionSyncer> presenterProvider, Provider<Optional<FilterSet>> discussionHolderProvider, Provider<CachedImageLoader> textProvider, Provider<DiscussionStateController> editorProvider, Provider<DiscussionModel> discussionModelProvider, Provider<DiscussionModelBridge> actionBarProvider, Provider<EntryHelper> streamProvider, Provider<DiscussionNavigator> selectionProvider, Provider<DiscussionSyncer> secondPresenterProvider, Provider<ObserverRegistry<EditCommentHandler.Callback>> handlerProvider, Provider<DiscussionHelper> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.discussionHolderProvider = discussionHolderProvider;
        this.textProvider = textProvider;
        this.editorProvider = editorProvider;
        this.discussionModelProvider = discussionModelProvider;
        this.actionBarProvider = actionBarProvider;
        this.streamProvider = streamProvider;
        this.selectionProvider = selectionProvider;
        this.secondPresenterProvider = secondPresenterProvider;
        this.handlerProvider = handlerProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public final void injectMembers(Object object) {
        PagerDiscussionFragment pagerDiscussionFragment = (PagerDiscussionFragment) object;
        // A null fragment is rejected before any provider is called.
        if (pagerDiscussionFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in a fixed order, each from its own provider. If a provider throws, the
        // fields before it stay set and those after it keep their old values.
        pagerDiscussionFragment.discussionController = presenterProvider.get();
        // Receives an Optional, which DetachListener checks with isPresent before use.
        pagerDiscussionFragment.discussionsProvider = discussionHolderProvider.get();
        pagerDiscussionFragment.dataController = textProvider.get();
        pagerDiscussionFragment.listController = editorProvider.get();
        pagerDiscussionFragment.discussionModel = discussionModelProvider.get();
        pagerDiscussionFragment.presenter = actionBarProvider.get();
        pagerDiscussionFragment.settings = streamProvider.get();
        pagerDiscussionFragment.optionsStore = selectionProvider.get();
        pagerDiscussionFragment.discussionOptions = secondPresenterProvider.get();
        pagerDiscussionFragment.editCommentListeners = handlerProvider.get();
        pagerDiscussionFragment.providerFactory = adapterProvider.get();
    }
}
