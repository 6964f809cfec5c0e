package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Click listener that opens the device's privacy settings page.
 */
final class OpenPrivacySettingsListener implements View.OnClickListener {
  private Context context;

  OpenPrivacySettingsListener(Context context) {
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    // Opens the device's system privacy settings screen.
    context.startActivity(new Intent("android.settings.PRIVACY_SETTINGS"));
  }
}
