/*
 * Builds an UnstarAction from four providers, calling every provider's get() afresh on each get(),
 * so nothing is cached here and each call yields a new action. The constructor is private, so
 * create() is the only way to obtain the factory.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dependency-injection factory that makes a new action for each get().
 */
public final class UnstarAction_Factory implements Factory<UnstarAction> {
    private Provider<Context> contextProvider;
    private Provider<PopupController> bannerPresenterProvider;
    private Provider<DefaultEntryActionPolicy> entryActionPolicyProvider;
    private Provider<BatchOperationQueue> batchOperationQueueProvider;

    /**
     * Each provider is stored in the field for the dependency it supplies, and the parameters
     * arrive in the same order as UnstarAction's constructor arguments.
     */
    private UnstarAction_Factory(Provider<BatchOperationQueue> provider2, Provider<Context> provider3, Provider<DefaultEntryActionPolicy> provider4, Provider<PopupController> provider5) {
        batchOperationQueueProvider = provider2;
        contextProvider = provider3;
        entryActionPolicyProvider = provider4;
        bannerPresenterProvider = provider5;
    }

    @Override
    public final UnstarAction get() {
        // Providers are passed in constructor order: queue, context, policy, banner.
        return new UnstarAction(batchOperationQueueProvider.get(), contextProvider.get(), entryActionPolicyProvider.get(), bannerPresenterProvider.get());
    }

    public static Factory<UnstarAction> create(Provider<BatchOperationQueue> provider2, Provider<Context> provider3, Provider<DefaultEntryActionPolicy> provider4, Provider<PopupController> provider5) {
        return new UnstarAction_Factory(provider2, provider3, provider4, provider5);
    }
}
