/*
 * Dagger members injector for GcmJobService that fills the same two fields as the GcmIntentService
 * injector, parser and notificationService, each from its own provider on every call.
 */
package unnamed;

import com.google.android.apps.docs.notification.guns.GcmJobService;

import dagger.MembersInjector;

public final class GcmJobServiceMembersInjector implements MembersInjector<GcmJobService> {
  private Provider<NotificationParser> parserProvider;
  private Provider<NotificationController> notificationServiceProvider;

  public GcmJobServiceMembersInjector(
      Provider<NotificationParser> parserProvider,
      Provider<NotificationController> notificationServiceProvider) {
    this.parserProvider = parserProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public void injectMembers(GcmJobService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection; the two assignments do not depend on each other.
    instance.parser = parserProvider.get();
    instance.notificationService = notificationServiceProvider.get();
  }
}
