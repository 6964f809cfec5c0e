/*
 * Reopens the backup entity list for the help card's account: it finishes the card's current
 * activity, then starts a new BackupEntityListActivity with that account put into the intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;

/**
 * Click listener to restart a new {@link BackupEntityListActivity} with the current account.
 */
final class RestartBackupListListener implements View.OnClickListener {
  private Context context;
  private CarbonBackupHelpCard helpCard;

  RestartBackupListListener(CarbonBackupHelpCard helpCard, Context context) {
    this.helpCard = helpCard;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    ((Activity) helpCard.activity).finish();
    // finish() only schedules the old activity's end, so the same context can still start the new
    // one.
    Intent intent = new Intent(context, BackupEntityListActivity.class);
    AccountIntents.putAccount(intent, helpCard.account);
    context.startActivity(intent);
  }
}
