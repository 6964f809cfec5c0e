package unnamed;

import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;
import com.google.android.apps.docs.notification.impl.NotificationPreferencesActivity;

/**
 * Injects the notification screens: the list of notifications and their settings.
 */
public interface NotificationActivityInjector {
    void inject(NotificationHomeActivity activity);

    void inject(NotificationPreferencesActivity activity);
}
