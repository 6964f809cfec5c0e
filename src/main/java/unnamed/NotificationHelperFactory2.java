package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory; each get() call returns a new NotificationModule.
 */
public final class NotificationHelperFactory2 implements Factory {
  public static final NotificationHelperFactory2 INSTANCE = new NotificationHelperFactory2();

  @Override
  public final Object get() {
    return new NotificationModule();
  }
}
