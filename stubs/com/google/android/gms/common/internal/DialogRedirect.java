// Stand-in for Play services' DialogRedirect, the error dialog's button listener: starts the resolution intent for a result.
package com.google.android.gms.common.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

public final class DialogRedirect implements DialogInterface.OnClickListener {
  private final Intent intent;
  private final Activity activity;
  private final int requestCode;

  public DialogRedirect(Intent intent, Activity activity, int requestCode) {
    this.intent = intent;
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    try {
      if (intent != null && activity != null) {
        activity.startActivityForResult(intent, requestCode);
      }
    } catch (ActivityNotFoundException e) {
      Log.e("DialogRedirect", "Failed to start resolution intent", e);
    } finally {
      dialog.dismiss();
    }
  }
}
