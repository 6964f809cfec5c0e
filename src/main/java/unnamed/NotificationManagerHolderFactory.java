/*
 * Supplies NotificationManagerHolder for injection; each get() builds a new holder around the
 * NotificationManager its provider returns at that moment.
 */
package unnamed;

import android.app.NotificationManager;

import dagger.internal.Factory;

public final class NotificationManagerHolderFactory implements Factory {
  private Provider<NotificationManager> notificationManagerProvider;

  public NotificationManagerHolderFactory(Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public final Object get() {
    return new NotificationManagerHolder(this.notificationManagerProvider.get());
  }
}
