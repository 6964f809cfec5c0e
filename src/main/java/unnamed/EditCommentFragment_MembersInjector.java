/*
 * Dagger members injector for the edit comment fragment. It keeps eighteen providers passed in at
 * construction and, on each injectMembers call, reads them and writes the results into the
 * fragment's fields. Nothing is cached here, so each call asks every provider again. Whether the
 * fragment receives fresh or shared objects depends on how each provider is scoped.
 */
package unnamed;

import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import dagger.MembersInjector;

public final class EditCommentFragment_MembersInjector implements MembersInjector {

  /**
   * Providers are stored rather than their values, so no dependency is resolved until injection
   * time.
   */
  private Provider<DiscussionSyncer> discussionControllerProvider;

  private Provider<Optional<FilterSet>> sharingProvider;

  private Provider<CachedImageLoader> cachedImageLoaderProvider;

  private Provider<DiscussionStateController> stateControllerProvider;

  private Provider<DiscussionModel> discussionModelProvider;

  private Provider<DiscussionModelBridge> modelBridgeProvider;

  private Provider<EntryHelper> entryHelperProvider;

  private Provider<ContactPhotoLoader> contactPhotoLoaderProvider;

  private Provider<Observables.MultiObservers> multiObserversProvider;

  private Provider<ModelPair> modelPairProvider;

  private Provider<DiscussionAccessChecker> accessCheckerProvider;

  private Provider<DiscussionViewHelper> layoutHelperProvider;

  private Provider<Boolean> mentionsEnabledProvider;

  private Provider<AclFixerManager> aclFixerManagerProvider;

  private Provider<DiscussionService> discussionServiceProvider;

  private Provider<EditCommentDependencies> dependenciesProvider;

  private Provider<DataProvider> dataProviderProvider;

  private Provider<CachingContactInfoLoader> contactInfoLoaderProvider;

  /**
   * Only stores the providers and calls none of them. Constructing the injector therefore does not
   * require any dependency to be available yet.
   */
  public EditCommentFragment_MembersInjector(Provider<DiscussionSyncer> discussionControllerProvider, Provider<Optional<FilterSet>> sharingProvider, Provider<CachedImageLoader> cachedImageLoaderProvider, Provider<DiscussionStateController> stateControllerProvider, Provider<DiscussionModel> discussionModelProvider, Provider<DiscussionModelBridge> modelBridgeProvider, Provider<EntryHelper> entryHelperProvider, Provider<ContactPhotoLoader> contactPhotoLoaderProvider, Provider<Observables.MultiObservers> multiObserversProvider, Provider<ModelPair> modelPairProvider, Provider<DiscussionAccessChecker> accessCheckerProvider, Provider<DiscussionViewHelper> layoutHelperProvider, Provider<Boolean> mentionsEnabledProvider, Provider<AclFixerManager> aclFixerManagerProvider, Provider<DiscussionService> discussionServiceProvider, Provider<EditCommentDependencies> dependenciesProvider, Provider<DataProvider> dataProviderProvider, Provider<CachingContactInfoLoader> contactInfoLoaderProvider) {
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

  /**
   * The raw MembersInjector signature takes an Object. The cast below throws ClassCastException
   * for any type other than EditCommentFragment.
   */
  @Override
  public final void injectMembers(Object instance) {
    EditCommentFragment fragment =
        (EditCommentFragment) instance;
    // Casting null succeeds, so this explicit check is the point where a null instance is
    // rejected, with a NullPointerException carrying a message.
    if (fragment == null) {
      throw new NullPointerException(
          "Cannot inject members into a null reference");
    }
    // Fields are assigned in a fixed order with one get() per field. If a provider throws, the
    // fields already assigned keep their new values and the later ones stay as they were.
    fragment.discussionController = this.discussionControllerProvider.get();
    fragment.discussionsProvider = this.sharingProvider.get();
    // Targets are matched by position in this method, not by name. For example, the cached image
    // loader provider fills dataController, and the contact photo loader provider below fills
    // actionLogger. Trace each assignment rather than relying on names.
    fragment.dataController = this.cachedImageLoaderProvider.get();
    // The state controller provider is read twice, for listController and for coordinator. Whether
    // both fields get the same object depends on that provider.
    fragment.listController = this.stateControllerProvider.get();
    fragment.discussionModel = this.discussionModelProvider.get();
    fragment.presenter = this.modelBridgeProvider.get();
    fragment.settings = this.entryHelperProvider.get();
    fragment.actionLogger = this.contactPhotoLoaderProvider.get();
    fragment.coordinator = this.stateControllerProvider.get();
    fragment.factory = this.multiObserversProvider.get();
    fragment.clientLogger = this.modelPairProvider.get();
    fragment.accountHelper = this.accessCheckerProvider.get();
    fragment.featureFlags = this.layoutHelperProvider.get();
    // The provider's Boolean is stored exactly as returned.
    fragment.mentionsEnabled = this.mentionsEnabledProvider.get();
    fragment.aclFixerManager = this.aclFixerManagerProvider.get();
    fragment.discussionManager = this.discussionServiceProvider.get();
    fragment.dependencies = this.dependenciesProvider.get();
    fragment.permissionRequester = this.dataProviderProvider.get();
    // Final assignment. Adding a dependency takes a constructor parameter, a field and one more
    // line here, all three kept in step.
    fragment.aclEmailResolver = this.contactInfoLoaderProvider.get();
  }
}
