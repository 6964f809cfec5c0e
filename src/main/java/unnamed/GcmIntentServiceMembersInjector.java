/*
 * Dagger members injector for GcmIntentService: after a null check it sets parser and
 * notificationService from their providers, calling get() on each once per injection.
 */
package unnamed;

import com.google.android.apps.docs.notification.guns.GcmIntentService;

import dagger.MembersInjector;

public final class GcmIntentServiceMembersInjector implements MembersInjector<GcmIntentService> {
  private Provider<NotificationParser> parserProvider;
  private Provider<NotificationController> notificationServiceProvider;

  public GcmIntentServiceMembersInjector(
      Provider<NotificationParser> parserProvider,
      Provider<NotificationController> notificationServiceProvider) {
    this.parserProvider = parserProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public void injectMembers(GcmIntentService instance) {
    // Checked first so a null instance fails with a clear message rather than at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parser = parserProvider.get();
    instance.notificationService = notificationServiceProvider.get();
  }
}
