/*
 * Opens the system privacy settings screen on click, using the context captured at construction.
 * CarbonBackupHelpCard sets it when the account equals the previous one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Click listener for opening the device's privacy settings page.
 */
final class OpenPrivacySettingsAltListener implements View.OnClickListener {

  private Context context;

  OpenPrivacySettingsAltListener(Context context) {
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    context.startActivity(new Intent("android.settings.PRIVACY_SETTINGS"));
  }
}
