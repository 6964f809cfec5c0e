package unnamed;

import dagger.internal.Factory;

/**
 * Returns the syncer and throws if it is null, since the binding may not be null.
 */
public final class ControllerProvidesFactory implements Factory {
    private Provider2<DiscussionSyncer> controllerProvider;

    public ControllerProvidesFactory(Provider2<DiscussionSyncer> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public final Object get() {
        DiscussionSyncer controller = this.controllerProvider.get();
        if (controller == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return (DiscussionSyncer) controller;
    }
}
