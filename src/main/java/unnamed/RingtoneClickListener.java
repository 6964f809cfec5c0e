package unnamed;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.Preference;
import android.provider.Settings;

/**
 * Opens the system ringtone picker for the notification sound; the pick comes back to the
 * controller's onActivityResult under request code 1.
 */
final class RingtoneClickListener implements Preference.OnPreferenceClickListener {
    private NotificationPreferenceController controller;

    RingtoneClickListener(NotificationPreferenceController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        String current = NotificationPreferenceController.getRingtoneUri(
                controller.userPrefsFactory, controller.accountProvider.get(), controller.flagValues);
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Settings.System.DEFAULT_NOTIFICATION_URI);
        // A null current ringtone means silence, which the picker shows as checked.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current != null ? Uri.parse(current) : null);
        controller.activity.startActivityForResult(intent, 1);
        return true;
    }
}
