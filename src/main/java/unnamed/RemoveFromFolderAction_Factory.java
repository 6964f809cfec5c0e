package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dependency-injection factory that makes a new action for each get().
 */
public final class RemoveFromFolderAction_Factory implements Factory<RemoveFromFolderAction> {
    private Provider2<Context> contextProvider;
    private Provider2<PopupController> bannerPresenterProvider;
    private Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider2<BatchOperationQueue> batchOperationQueueProvider;

    private RemoveFromFolderAction_Factory(Provider2<BatchOperationQueue> provider2, Provider2<Context> provider3, Provider2<DefaultEntryActionPolicy> provider4, Provider2<PopupController> provider5) {
        batchOperationQueueProvider = provider2;
        contextProvider = provider3;
        entryActionPolicyProvider = provider4;
        bannerPresenterProvider = provider5;
    }

    @Override
    public final RemoveFromFolderAction get() {
        // Providers are passed in constructor order: queue, context, policy, banner.
        return new RemoveFromFolderAction(batchOperationQueueProvider.get(), contextProvider.get(), entryActionPolicyProvider.get(), bannerPresenterProvider.get());
    }

    public static Factory<RemoveFromFolderAction> create(Provider2<BatchOperationQueue> provider2, Provider2<Context> provider3, Provider2<DefaultEntryActionPolicy> provider4, Provider2<PopupController> provider5) {
        return new RemoveFromFolderAction_Factory(provider2, provider3, provider4, provider5);
    }
}
