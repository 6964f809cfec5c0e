/*
 * Relays a nested intent stored in the activity's own launch intent, then closes the activity.
 */
package unnamed;

import android.content.Intent;

import com.google.android.apps.docs.trash.OpenTrashedFileDialogActivity;

/**
 * Starts the intent passed in the "openIntent" extra and finishes the activity.
 */
public final class StartOpenIntentRunnable implements Runnable {
  private OpenTrashedFileDialogActivity activity;

  public StartOpenIntentRunnable(OpenTrashedFileDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    final OpenTrashedFileDialogActivity activity = this.activity;
    // startActivity is called before finish, so the new activity is launched while this one is
    // still running.
    activity
        .startActivity((Intent) activity.getIntent().getParcelableExtra("openIntent"));
    activity.finish();
  }
}
