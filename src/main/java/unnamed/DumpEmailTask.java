/*
 * Runs the database dump off the main thread. On success it starts an ACTION_SEND intent with the
 * zip attached, addressed to the recipient read from the dumper's flag store.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

/**
 * Dumps the database into a zip file and offers to send it by e-mail.
 */
final class DumpEmailTask extends AsyncTask<File, Void, File> {
  private DatabaseDumper dumper;
  private Activity activity;

  DumpEmailTask(DatabaseDumper dumper, Activity activity, AccountId accountId) {
    this.dumper = dumper;
    this.activity = activity;
  }

  @Override
  protected final File doInBackground(File... params) {
    // Only the first parameter is used: the folder that receives the zip, which is named after the
    // folder itself; e.g. folder dbdump/abc yields dbdump/abc/abc.zip.
    File cacheFile = params[0];
    return dumper.dumpDatabases(cacheFile, activity);
  }

  @Override
  protected final void onPostExecute(File zipFile) {
    // A null result means dumpDatabases failed, so the user sees a short toast and no intent is
    // started.
    if (zipFile == null) {
      Toast.makeText(activity, "Failed to dump database", Toast.LENGTH_SHORT).show();
      return;
    }
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {
            DatabaseDumper.EMAIL_RECIPIENT.read(dumper.account)});
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Cakemix Error Report");
    sendIntent.putExtra(Intent.EXTRA_TEXT, "Reason for report: ");
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(zipFile));
    activity.startActivity(sendIntent);
  }
}
