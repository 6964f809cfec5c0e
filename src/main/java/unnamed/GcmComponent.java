/*
 * Injects the members of the three push-notification entry points, one overload per class.
 */
package unnamed;

import com.google.android.apps.docs.notification.guns.GcmBroadcastReceiver;
import com.google.android.apps.docs.notification.guns.GcmIntentService;
import com.google.android.apps.docs.notification.guns.GcmJobService;

/**
 * Injects the components that receive pushed notifications.
 */
public interface GcmComponent {
    /**
     * Java picks an overload by the argument's static type, so each class needs a method of its
     * own.
     */
    void inject(GcmBroadcastReceiver receiver);

    void inject(GcmIntentService service);

    void inject(GcmJobService service);
}
