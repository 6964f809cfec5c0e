/*
 * Dagger members injector that fills the notificationHandler field of a
 * DownloadNotificationIntentService from a provider. Passing null throws a NullPointerException
 * with a message, and an object of any other type fails the cast.
 */
package unnamed;

import com.google.android.apps.docs.download.DownloadNotificationIntentService;

import dagger.MembersInjector;

public final class DownloadNotificationIntentService_MembersInjector
  implements MembersInjector
{
  private Provider<DownloadNotificationHandler> handlerProvider;
  
  public DownloadNotificationIntentService_MembersInjector(Provider<DownloadNotificationHandler> handlerProvider)
  {
    this.handlerProvider = handlerProvider;
  }
  
  @Override
  public final void injectMembers(Object instance)
  {
    DownloadNotificationIntentService service = (DownloadNotificationIntentService)instance;
    if (service == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    service.notificationHandler = handlerProvider.get();
  }
}
