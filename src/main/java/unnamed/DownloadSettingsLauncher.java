/*
 * Presenter callback for the downloads activity: confirming does nothing, while cancelling opens
 * the system settings page for the downloads provider package.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.download.EnqueueDownloadsActivity;

public final class DownloadSettingsLauncher implements PresenterCallback {

  public DownloadSettingsLauncher(EnqueueDownloadsActivity activity) {
    this.activity = activity;
  }

  private EnqueueDownloadsActivity activity;

  @Override
  public final void onConfirm() {
  }

  @Override
  public final void onCancel() {
    EnqueueDownloadsActivity enqueueDownloadsActivity = this.activity;
    try {
      // Tries the app-details page for the system downloads provider first; if no activity handles
      // that intent, control falls through to the general application list.
      Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.android.providers.downloads"));
      enqueueDownloadsActivity.startActivity(intent);
      return;
    }
    catch (ActivityNotFoundException activityNotFoundException) {
    }
    Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
    enqueueDownloadsActivity.startActivity(intent);
  }
  
}
