/*
 * Click handler that starts the system privacy settings screen from the activity. The outer Intent
 * copies the inner one, which carries only the action, so the result is the same intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.docs.drive.backup.ManageBackupActivity;

public final class PrivacySettingsOnClickListener implements View.OnClickListener {
    private ManageBackupActivity activity;

    public PrivacySettingsOnClickListener(ManageBackupActivity manageBackupActivity) {
        this.activity = manageBackupActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(new Intent("android.settings.PRIVACY_SETTINGS")));
    }
}
