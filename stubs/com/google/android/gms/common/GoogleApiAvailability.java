// Stand-in for Play services' GoogleApiAvailability: its error dialog, a plain dialog offering the resolution, if any.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class GoogleApiAvailability {

  private GoogleApiAvailability() {}

  /** A dialog telling the user the services are unavailable (code given), with the listener's fix. */
  public static Dialog getErrorDialog(Activity activity, int availability, DialogInterface.OnClickListener onFix,
      DialogInterface.OnCancelListener onCancel) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setMessage("Services unavailable (" + availability + ")");
    if (onCancel != null) {
      builder.setOnCancelListener(onCancel);
    }
    if (onFix != null) {
      builder.setPositiveButton(android.R.string.ok, onFix);
    }
    return builder.create();
  }
}
