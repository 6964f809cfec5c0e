package unnamed;

import dagger.internal.Factory;

/**
 * Pairs the controller and the registrar into a new NotificationComponents on each get().
 */
public final class NotificationHandlerFactory implements Factory {
    private Provider2<NotificationController> controllerProvider;
    private Provider2<NotificationRegistrar> registrarProvider;

    public NotificationHandlerFactory(final Provider2<NotificationController> controllerProvider, final Provider2<NotificationRegistrar> registrarProvider) {
        this.controllerProvider = controllerProvider;
        this.registrarProvider = registrarProvider;
    }

    @Override
    public final Object get() {
        return new NotificationComponents(this.controllerProvider.get(), this.registrarProvider.get());
    }
}
