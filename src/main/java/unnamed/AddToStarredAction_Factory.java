/*
 * Dagger factory that builds an AddToStarredAction from four providers, constructing a new action
 * on every get() call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class AddToStarredAction_Factory implements Factory<AddToStarredAction> {
    private Provider<Context> contextProvider;
    private Provider<PopupController> bannerPresenterProvider;
    private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider<BatchOperationQueue> batchOperationQueueProvider;

    /**
     * The constructor is private, so callers go through create. Each provider is kept for the
     * matching parameter of the action's constructor.
     */
    private AddToStarredAction_Factory(Provider<BatchOperationQueue> provider2, Provider<Context> provider3, Provider<DefaultEntryActionPolicy> provider4, Provider<PopupController> provider5) {
        batchOperationQueueProvider = provider2;
        contextProvider = provider3;
        entryActionPolicyProvider = provider4;
        bannerPresenterProvider = provider5;
    }

    @Override
    public final AddToStarredAction get() {
        // Each call invokes every provider once, in constructor order: queue, context, policy,
        // banner presenter.
        return new AddToStarredAction(batchOperationQueueProvider.get(), contextProvider.get(), entryActionPolicyProvider.get(), bannerPresenterProvider.get());
    }

    /**
     * Only wraps the providers in a new factory; none of them is called until get().
     */
    public static Factory<AddToStarredAction> create(Provider<BatchOperationQueue> provider2, Provider<Context> provider3, Provider<DefaultEntryActionPolicy> provider4, Provider<PopupController> provider5) {
        return new AddToStarredAction_Factory(provider2, provider3, provider4, provider5);
    }
}
