/*
 * Injection component that combines several component and injector interfaces and adds injection
 * methods for two notification intent services.
 */
package unnamed;

import com.google.android.apps.docs.notification.impl.NotificationDisablePromptIntentService;
import com.google.android.apps.docs.notification.impl.NotificationIntentService;

public interface NotificationComponent extends EntryActionHandler, SearchComponent,
    ReceiverComponent, InitializersProvider, BroadcastReceiverInjector, PromotionInjector {
  /**
   * Injects dependencies to NotificationIntentService.
   *
   * @param notificationIntentService the service to inject dependencies into
   */
  void injectIntentService(NotificationIntentService notificationIntentService);

  /**
   * Injects dependencies into the disable-prompt intent service, as injectIntentService does for
   * NotificationIntentService.
   */
  void injectDisablePromptService(NotificationDisablePromptIntentService disableService);
}
