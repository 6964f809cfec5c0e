/*
 * Positive-button handler of the dialog shown when a link cannot be opened. It passes its activity
 * and resolver list to EmptyDevicesLayout.openAppDetails, which dismisses the dialog and opens app
 * settings.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

final class AppSettingsDialogListener implements DialogInterface.OnClickListener {
  private Activity activity;
  private List resolvers;

  AppSettingsDialogListener(Activity activity, List resolvers) {
    this.activity = activity;
    this.resolvers = resolvers;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activity activity = this.activity;
    List list = this.resolvers;
    EmptyDevicesLayout.openAppDetails(activity, list, dialog);
  }
}
