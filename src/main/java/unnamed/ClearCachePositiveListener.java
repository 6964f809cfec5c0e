/*
 * Handles OK on the clear-cache dialog by greying out the clear-cache preference and showing a
 * progress dialog on the installer's activity. It then starts a ClearCacheTask that is given both
 * the installer and that progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class ClearCachePositiveListener implements DialogInterface.OnClickListener {
    
  private ClearCacheDialogFactory owner;

  ClearCachePositiveListener(ClearCacheDialogFactory owner) {
    this.owner = owner;
  }
  
    @Override
    public void onClick(
        DialogInterface dialog, int buttonId) {
      // Disable the preference while the cache is being cleared to prevent erroneous touches.
      owner.installer.clearCachePreference.setEnabled(false);
      owner.installer.clearCachePreference.setSummary(R.string.clear_cache_progress_preference_summary);

      ProgressDialog progressDialog = new ProgressDialog(owner.installer.activity, 0);
      progressDialog.setMessage(
          owner.installer.activity.getString(R.string.clear_cache_progress_preference_summary));
      progressDialog.show();
      // ClearCacheTask restores the preference summary, re-enables it and dismisses this progress
      // dialog in onPostExecute.
      new ClearCacheTask(owner.installer, progressDialog).execute();
    }
}
