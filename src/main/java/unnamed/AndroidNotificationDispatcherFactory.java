/*
 * Supplies AndroidNotificationDispatcher for injection, building a new one on each get() from the
 * helper its provider returns.
 */
package unnamed;

import dagger.internal.Factory;

public final class AndroidNotificationDispatcherFactory implements Factory {
  private Provider<NotificationProxyHelper> helperProvider;

  public AndroidNotificationDispatcherFactory(Provider<NotificationProxyHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public final Object get() {
    return new AndroidNotificationDispatcher(this.helperProvider.get());
  }
}
