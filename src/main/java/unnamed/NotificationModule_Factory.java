/*
 * Stateless factory whose shared INSTANCE builds a new NotificationModule on every get.
 */
package unnamed;

import dagger.internal.Factory;

public final class NotificationModule_Factory implements Factory {
  public static final NotificationModule_Factory INSTANCE = new NotificationModule_Factory();

  @Override
  public final Object get() {
    return new NotificationModule();
  }
}
