package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Click listener that opens the user settings page for this device.
 */
final class OpenUserSettingsListener implements View.OnClickListener {
  private Context context;

  OpenUserSettingsListener(Context context) {
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    // Opens the device's multi-user settings screen.
    context.startActivity(new Intent("android.settings.USER_SETTINGS"));
  }
}
