/*
 * Builds the notification components object from a controller and a registrar. Both providers are
 * asked for a value on every get call, so nothing is cached here.
 */
package unnamed;

import dagger.internal.Factory;

public final class NotificationHandlerFactory implements Factory {
    private Provider<NotificationController> controllerProvider;
    private Provider<NotificationRegistrar> registrarProvider;

    public NotificationHandlerFactory(final Provider<NotificationController> controllerProvider, final Provider<NotificationRegistrar> registrarProvider) {
        this.controllerProvider = controllerProvider;
        this.registrarProvider = registrarProvider;
    }

    @Override
    public final Object get() {
        return new NotificationComponents(this.controllerProvider.get(), this.registrarProvider.get());
    }
}
