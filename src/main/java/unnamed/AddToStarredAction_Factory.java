package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dependency-injection factory that makes a new action on each get().
 */
public final class AddToStarredAction_Factory implements Factory<AddToStarredAction> {
    private Provider2<Context> contextProvider;
    private Provider2<PopupController> bannerPresenterProvider;
    private Provider2<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider2<BatchOperationQueue> batchOperationQueueProvider;

    private AddToStarredAction_Factory(Provider2<BatchOperationQueue> provider2, Provider2<Context> provider3, Provider2<DefaultEntryActionPolicy> provider4, Provider2<PopupController> provider5) {
        batchOperationQueueProvider = provider2;
        contextProvider = provider3;
        entryActionPolicyProvider = provider4;
        bannerPresenterProvider = provider5;
    }

    @Override
    public final AddToStarredAction get() {
        // Argument order must match the constructor: queue, context, policy, banner.
        return new AddToStarredAction(batchOperationQueueProvider.get(), contextProvider.get(), entryActionPolicyProvider.get(), bannerPresenterProvider.get());
    }

    public static Factory<AddToStarredAction> create(Provider2<BatchOperationQueue> provider2, Provider2<Context> provider3, Provider2<DefaultEntryActionPolicy> provider4, Provider2<PopupController> provider5) {
        return new AddToStarredAction_Factory(provider2, provider3, provider4, provider5);
    }
}
