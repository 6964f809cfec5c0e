/*
 * Dagger factory that builds a RemoveFromStarredAction from four providers, constructing a new
 * action on each get() call.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class RemoveFromStarredAction_Factory implements Factory<RemoveFromStarredAction> {
    private Provider<Context> contextProvider;
    private Provider<PopupController> bannerPresenterProvider;
    private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider<BatchOperationQueue> batchOperationQueueProvider;

    /**
     * The constructor is private, so callers go through create. Each provider is kept for the
     * matching parameter of the action's constructor.
     */
    private RemoveFromStarredAction_Factory(Provider<BatchOperationQueue> provider2, Provider<Context> provider3, Provider<DefaultEntryActionPolicy> provider4, Provider<PopupController> provider5) {
        batchOperationQueueProvider = provider2;
        contextProvider = provider3;
        entryActionPolicyProvider = provider4;
        bannerPresenterProvider = provider5;
    }

    @Override
    public final RemoveFromStarredAction get() {
        // Each call invokes every provider once, in the order queue, context, policy, banner
        // presenter.
        return new RemoveFromStarredAction(batchOperationQueueProvider.get(), contextProvider.get(), entryActionPolicyProvider.get(), bannerPresenterProvider.get());
    }

    /**
     * Only stores the providers in a new factory; none of them is called until get().
     */
    public static Factory<RemoveFromStarredAction> create(Provider<BatchOperationQueue> provider2, Provider<Context> provider3, Provider<DefaultEntryActionPolicy> provider4, Provider<PopupController> provider5) {
        return new RemoveFromStarredAction_Factory(provider2, provider3, provider4, provider5);
    }
}
