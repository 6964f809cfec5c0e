package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.apps.docs.preferences.CommonPreferencesInstaller;

import java.io.File;

/** Task for clearing the local cache. */
public final class ClearCacheTask extends AsyncTask<Void, Void, Void> {
    
  private CommonPreferencesInstaller installer;
  private ProgressDialog progressDialog;
  
  ClearCacheTask(CommonPreferencesInstaller installer, ProgressDialog progressDialog) {
    super();
    this.installer = installer;
    this.progressDialog = progressDialog;
  }
  
    @Override
    protected Void doInBackground(Void... voids) {
      // The content stores clear their cache (pinned content stays) before the external cache is
      // wiped.
      installer.garbageCollector.stopCollecting();

      // Delete everything in the external cache directory.
      Context context = installer.preferenceScreen.getContext();
      File cacheDir = context.getExternalCacheDir();
      // getExternalCacheDir and listFiles can return null, for example without external storage;
      // then nothing is deleted.
      if (cacheDir != null) {
        File[] subDirs = cacheDir.listFiles();
        if (subDirs != null) {
          // Children are deleted, not the cache directory itself.
          for (File subDir: subDirs) {
            installer.deleteRecursively(subDir);
          }
        }
      }      
      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      installer.clearCachePreference.setSummary(R.string.clear_cache_preference_summary);
      installer.clearCachePreference.setEnabled(true);
      progressDialog.dismiss();
    }
}
