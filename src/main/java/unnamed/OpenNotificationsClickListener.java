/*
 * Opens NotificationPreferencesActivity for the account captured when the entry was built. The
 * account is passed in the intent through AccountIntents.putAccount, and the activity is started
 * for a result with request code 2. The controller's onActivityResult acts only on code 1, so it
 * ignores a result carrying this code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.preference.Preference;

import com.google.android.apps.docs.notification.impl.NotificationPreferencesActivity;

final class OpenNotificationsClickListener implements Preference.OnPreferenceClickListener {
    private AccountId account;
    private NotificationPreferenceController controller;

    OpenNotificationsClickListener(NotificationPreferenceController notificationPreferenceController, AccountId account) {
        this.controller = notificationPreferenceController;
        this.account = account;
    }

    public final boolean onPreferenceClick(Preference preference) {
        Activity activity = this.controller.activity;
        Activity preferencesActivity = this.controller.activity;
        AccountId accountId = this.account;
        Intent intent = new Intent(preferencesActivity, NotificationPreferencesActivity.class);
        AccountIntents.putAccount(intent, accountId);
        activity.startActivityForResult(intent, 2);
        // Returning true marks the click as handled.
        return true;
    }
}
