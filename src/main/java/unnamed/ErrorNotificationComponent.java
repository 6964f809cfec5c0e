/*
 * Injection entry point for the error notification activity, with a nested factory that builds the
 * component from an activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.error.ErrorNotificationActivity;

public interface ErrorNotificationComponent {

    void inject(ErrorNotificationActivity errorNotificationActivity);

    interface Factory2 {
        ErrorNotificationComponent createErrorNotificationComponent(Activity activity);
    }
}
