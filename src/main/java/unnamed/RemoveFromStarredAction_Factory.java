package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dependency-injection factory; a fresh instance is built on each get().
 */
public final class RemoveFromStarredAction_Factory implements Factory<RemoveFromStarredAction> {
    private Provider2<Context> contextProvider;
    private Provider2<PopupController> bannerPresenterProvider;
    private Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider2<BatchOperationQueue> batchOperationQueueProvider;

    private RemoveFromStarredAction_Factory(Provider2<BatchOperationQueue> provider2, Provider2<Context> provider3, Provider2<DefaultEntryActionPolicy> provider4, Provider2<PopupController> provider5) {
        batchOperationQueueProvider = provider2;
        contextProvider = provider3;
        entryActionPolicyProvider = provider4;
        bannerPresenterProvider = provider5;
    }

    @Override
    public final RemoveFromStarredAction get() {
        // Providers are passed in constructor order: queue, context, policy, banner.
        return new RemoveFromStarredAction(batchOperationQueueProvider.get(), contextProvider.get(), entryActionPolicyProvider.get(), bannerPresenterProvider.get());
    }

    public static Factory<RemoveFromStarredAction> create(Provider2<BatchOperationQueue> provider2, Provider2<Context> provider3, Provider2<DefaultEntryActionPolicy> provider4, Provider2<PopupController> provider5) {
        return new RemoveFromStarredAction_Factory(provider2, provider3, provider4, provider5);
    }
}
