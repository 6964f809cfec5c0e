/*
 * Returns the DiscussionSyncer from its provider unchanged, throwing NullPointerException with the
 * provides-method message when the provider yields null, so consumers never receive null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ControllerProvidesFactory implements Factory {
    private Provider<DiscussionSyncer> controllerProvider;

    public ControllerProvidesFactory(Provider<DiscussionSyncer> controllerProvider) {
        this.controllerProvider = controllerProvider;
    }

    @Override
    public final Object get() {
        DiscussionSyncer controller = this.controllerProvider.get();
        if (controller == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return controller;
    }
}
