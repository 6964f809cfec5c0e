/*
 * Injects nine dependencies into an AllDiscussionsFragment, one provider per fragment field. The
 * providers are captured at construction, and each is queried once per injectMembers call, in
 * constructor order, with its result assigned directly to one fragment field.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.all.AllDiscussionsFragment;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import dagger.MembersInjector;

public final class AllDiscussionsFragmentInjector implements MembersInjector {
  private Provider<DiscussionSyncer> presenterProvider;
  private Provider<Optional<FilterSet>> aclSupplierProvider;
  private Provider<CachedImageLoader> trackerProvider;
  private Provider<DiscussionStateController> storageProvider;
  private Provider<DiscussionModel> modelProvider;
  private Provider<DiscussionModelBridge> progressProvider;
  private Provider<EntryHelper> errorHandlerProvider;
  private Provider<DiscussionNavigator> filterStateProvider;
  private Provider<AllDiscussionsPresenter> handlerProvider;

  /**
   * Parameters come in the same order in which injectMembers assigns them; keep the two in step
   * when adding a dependency.
   */
  public AllDiscussionsFragmentInjector(Provider<DiscussionSyncer> discussionSyncerProvider, Provider<Optional<FilterSet>> optionalProvider, Provider<CachedImageLoader> cachedImageLoaderProvider, Provider<DiscussionStateController> discussionStateControllerProvider, Provider<DiscussionModel> discussionModelProvider, Provider<DiscussionModelBridge> discussionModelBridgeProvider, Provider<EntryHelper> provider, Provider<DiscussionNavigator> discussionNavigatorProvider, Provider<AllDiscussionsPresenter> allDiscussionsPresenterProvider) {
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
    // A null target throws NullPointerException before any provider is queried.
    if (allDiscussionsFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field names on both sides differ from the types they carry, so the pairing here decides
    // where each value lands; for example, the DiscussionSyncer goes into discussionController.
    allDiscussionsFragment.discussionController = this.presenterProvider.get();
    // discussionsProvider receives the Optional FilterSet that DiscussionComparator reads to
    // decide which suggestion threads count as stale.
    allDiscussionsFragment.discussionsProvider = this.aclSupplierProvider.get();
    allDiscussionsFragment.dataController = this.trackerProvider.get();
    allDiscussionsFragment.listController = this.storageProvider.get();
    allDiscussionsFragment.discussionModel = this.modelProvider.get();
    allDiscussionsFragment.presenter = this.progressProvider.get();
    allDiscussionsFragment.settings = this.errorHandlerProvider.get();
    allDiscussionsFragment.listLoader = this.filterStateProvider.get();
    // AllDiscussionsPresenter from handlerProvider ends up in handlerFactory, the last of the nine
    // assignments.
    allDiscussionsFragment.handlerFactory = this.handlerProvider.get();
  }
}
