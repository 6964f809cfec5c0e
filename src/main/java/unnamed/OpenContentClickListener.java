package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.google.android.apps.docs.drive.carbon.BackupContentType;
import com.google.android.apps.docs.drive.carbon.MessageDialogFragment;
import com.google.android.apps.docs.tracker.Tracker;

/**
 * Launches the first app installed on the device that opens information for a
 * particular type of backed up content, or its help URL if none is installed.
 *
 */
public final class OpenContentClickListener implements DialogInterface.OnClickListener {
  /**
   * The fragment supplies the flags, host activity and tracker at click time, so it must already
   * be injected and attached.
   */
  private MessageDialogFragment fragment;

  private BackupContentType contentType;

  public OpenContentClickListener(MessageDialogFragment fragment, BackupContentType contentType) {
    this.fragment = fragment;
    this.contentType = contentType;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    FlagStore flags = fragment.helpCardController;
    // Content types without a help resource, or an uninjected fragment, are rejected outright.
    if (contentType.helpResId == 0 || flags == null) {
      throw new IllegalArgumentException();
    }
    Intent intent = null;
    // Get the list of apps and find the first available.
    for (String targetApp : contentType.helpPackages.read(flags)) {
      Fragment hostFragment = fragment;
      // A detached fragment gives a null activity here and throws NullPointerException.
      Activity hostActivity = hostFragment.mHost == null ? null : (HostActivity) hostFragment.mHost.activity;
      intent = hostActivity.getPackageManager().getLaunchIntentForPackage(targetApp);
      if (intent != null) {
        break;
      }
    }
    if (intent == null) {
      // No available apps, use the provided content URL.
      if (contentType.helpResId == 0) {
        throw new IllegalArgumentException();
      }
      String helpUrl = contentType.helpUrl;
      if (helpUrl == null) {
        throw new NullPointerException();
      }
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(helpUrl));
    }
    // Start the activity.
    ((Fragment) fragment).startActivity(intent);
    // Log the interaction.
    UiEventTracker activityTracker = fragment.analytics;
    // Logs the content type's request code and icon id under the fixed event code 2626.
    TrackerEvent event =
        new ImpressionDescriptor(null, 2626, contentType.requestCode, null)
            .buildEvent(null, contentType.iconResId);
    activityTracker.tracker.trackEventWithParams(
        new TrackerSession(activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI),
        event);
  }
}
