package unnamed;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import dagger.MembersInjector;

/**
 * Fills the injected fields of an EditCommentFragment from one provider per field; each get() runs
 * on every injection.
 */
public final class EditCommentFragment_MembersInjector implements MembersInjector {

  private Provider2<DiscussionSyncer> discussionControllerProvider;

  private Provider2<Optional<SharingHelper>> sharingProvider;

  private Provider2<CachedImageLoader> cachedImageLoaderProvider;

  private Provider2<DiscussionStateController> stateControllerProvider;

  private Provider2<DiscussionModel> discussionModelProvider;

  private Provider2<DiscussionModelBridge> modelBridgeProvider;

  private Provider2<EntryHelper> entryHelperProvider;

  private Provider2<ContactPhotoLoader> contactPhotoLoaderProvider;

  private Provider2<Observables.MultiObservers> multiObserversProvider;

  private Provider2<ModelPair> modelPairProvider;

  private Provider2<DiscussionAccessChecker> accessCheckerProvider;

  private Provider2<DiscussionLayoutHelper> layoutHelperProvider;

  private Provider2<Boolean> mentionsEnabledProvider;

  private Provider2<AclFixerManager> aclFixerManagerProvider;

  private Provider2<DiscussionService> discussionServiceProvider;

  private Provider2<EditCommentDependencies> dependenciesProvider;

  private Provider2<DataProvider> dataProviderProvider;

  private Provider2<CachingContactInfoLoader> contactInfoLoaderProvider;

  public EditCommentFragment_MembersInjector(Provider2<DiscussionSyncer> discussionControllerProvider, Provider2<Optional<SharingHelper>> sharingProvider, Provider2<CachedImageLoader> cachedImageLoaderProvider, Provider2<DiscussionStateController> stateControllerProvider, Provider2<DiscussionModel> discussionModelProvider, Provider2<DiscussionModelBridge> modelBridgeProvider, Provider2<EntryHelper> entryHelperProvider, Provider2<ContactPhotoLoader> contactPhotoLoaderProvider, Provider2<Observables.MultiObservers> multiObserversProvider, Provider2<ModelPair> modelPairProvider, Provider2<DiscussionAccessChecker> accessCheckerProvider, Provider2<DiscussionLayoutHelper> layoutHelperProvider, Provider2<Boolean> mentionsEnabledProvider, Provider2<AclFixerManager> aclFixerManagerProvider, Provider2<DiscussionService> discussionServiceProvider, Provider2<EditCommentDependencies> dependenciesProvider, Provider2<DataProvider> dataProviderProvider, Provider2<CachingContactInfoLoader> contactInfoLoaderProvider) {
    this.discussionControllerProvider = discussionControllerProvider;
    this.sharingProvider = sharingProvider;
    this.cachedImageLoaderProvider = cachedImageLoaderProvider;
    this.stateControllerProvider = stateControllerProvider;
    this.discussionModelProvider = discussionModelProvider;
    this.modelBridgeProvider = modelBridgeProvider;
    this.entryHelperProvider = entryHelperProvider;
    this.contactPhotoLoaderProvider = contactPhotoLoaderProvider;
    this.multiObserversProvider = multiObserversProvider;
    this.modelPairProvider = modelPairProvider;
    this.accessCheckerProvider = accessCheckerProvider;
    this.layoutHelperProvider = layoutHelperProvider;
    this.mentionsEnabledProvider = mentionsEnabledProvider;
    this.aclFixerManagerProvider = aclFixerManagerProvider;
    this.discussionServiceProvider = discussionServiceProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.dataProviderProvider = dataProviderProvider;
    this.contactInfoLoaderProvider = contactInfoLoaderProvider;
  }

  @Override
  public final void injectMembers(Object instance) {
    EditCommentFragment fragment =
        (EditCommentFragment) instance;
    // The null check comes after the cast; a null instance reaches it because casting null does
    // not throw.
    if (fragment == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    fragment.discussionController = this.discussionControllerProvider.get();
    fragment.discussionsProvider = this.sharingProvider.get();
    fragment.dataController = this.cachedImageLoaderProvider.get();
    // The state controller provider is read twice, for listController and for presenter2. Whether
    // both fields get the same object depends on that provider.
    fragment.listController = this.stateControllerProvider.get();
    fragment.discussionModel = this.discussionModelProvider.get();
    fragment.presenter = this.modelBridgeProvider.get();
    fragment.settings = this.entryHelperProvider.get();
    fragment.actionLogger = this.contactPhotoLoaderProvider.get();
    fragment.presenter2 = this.stateControllerProvider.get();
    fragment.factory = this.multiObserversProvider.get();
    fragment.clientLogger = this.modelPairProvider.get();
    fragment.accountHelper = this.accessCheckerProvider.get();
    fragment.featureFlags = this.layoutHelperProvider.get();
    fragment.mentionsEnabled = this.mentionsEnabledProvider.get();
    fragment.commentSaver = this.aclFixerManagerProvider.get();
    fragment.discussionManager = this.discussionServiceProvider.get();
    fragment.contactsProvider = this.dependenciesProvider.get();
    fragment.permissionRequester = this.dataProviderProvider.get();
    fragment.aclEmailResolver = this.contactInfoLoaderProvider.get();
  }
}
