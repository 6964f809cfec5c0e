package unnamed;

import com.google.android.apps.docs.notification.guns.GiveAccessIntentService;
import com.google.android.apps.docs.notification.guns.StorageIntentService;

/**
 * Injection entry points of the notification action services (reached through the accounts
 * component, like GcmComponent and NotificationComponent).
 */
public interface ServiceComponent {
  void inject(GiveAccessIntentService service);

  void inject(StorageIntentService service);
}
