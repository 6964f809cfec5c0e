package unnamed;

import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsFragment;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import dagger.MembersInjector;

/**
 * Fills the fields of AllDiscussionsFragment from nine providers; each call gets fresh values,
 * with no caching here.
 */
public final class AllDiscussionsFragmentInjector implements MembersInjector {
  private Provider2<DiscussionSyncer> presenterProvider;
  private Provider2<Optional<FilterSet>> aclSupplierProvider;
  private Provider2<CachedImageLoader> trackerProvider;
  private Provider2<DiscussionStateController> storageProvider;
  private Provider2<DiscussionModel> modelProvider;
  private Provider2<DiscussionModelBridge> progressProvider;
  private Provider2<EntryHelper> errorHandlerProvider;
  private Provider2<DiscussionNavigator> filterStateProvider;
  private Provider2<AllDiscussionsPresenter> handlerProvider;

  public AllDiscussionsFragmentInjector(Provider2<DiscussionSyncer> discussionSyncerProvider, Provider2<Optional<FilterSet>> optionalProvider, Provider2<CachedImageLoader> cachedImageLoaderProvider, Provider2<DiscussionStateController> discussionStateControllerProvider, Provider2<DiscussionModel> discussionModelProvider, Provider2<DiscussionModelBridge> discussionModelBridgeProvider, Provider2<EntryHelper> provider, Provider2<DiscussionNavigator> discussionNavigatorProvider, Provider2<AllDiscussionsPresenter> allDiscussionsPresenterProvider) {
    this.presenterProvider = discussionSyncerProvider;
    this.aclSupplierProvider = optionalProvider;
    this.trackerProvider = cachedImageLoaderProvider;
    this.storageProvider = discussionStateControllerProvider;
    this.modelProvider = discussionModelProvider;
    this.progressProvider = discussionModelBridgeProvider;
    this.errorHandlerProvider = provider;
    this.filterStateProvider = discussionNavigatorProvider;
    this.handlerProvider = allDiscussionsPresenterProvider;
  }

  @Override
  public final void injectMembers(Object obj) {
    AllDiscussionsFragment allDiscussionsFragment = (AllDiscussionsFragment) obj;
    // The cast comes first, so only a null argument reaches this check; an argument of another
    // type fails earlier with ClassCastException.
    if (allDiscussionsFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    allDiscussionsFragment.discussionController = this.presenterProvider.get();
    // The optional filter set stored here is the one DiscussionComparator reads; it can be absent,
    // and then no suggestion is marked stale.
    allDiscussionsFragment.discussionsProvider = this.aclSupplierProvider.get();
    allDiscussionsFragment.dataController = this.trackerProvider.get();
    allDiscussionsFragment.listController = this.storageProvider.get();
    allDiscussionsFragment.discussionModel = this.modelProvider.get();
    allDiscussionsFragment.presenter = this.progressProvider.get();
    allDiscussionsFragment.settings = this.errorHandlerProvider.get();
    allDiscussionsFragment.discussionContext = this.filterStateProvider.get();
    allDiscussionsFragment.modelListener = this.handlerProvider.get();
  }
}
