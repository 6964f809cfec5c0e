/*
 * Single-method callback that receives an AppInstalledDialogFragment through onDialogReady.
 */
package unnamed;

import com.google.android.apps.docs.appinstalled.AppInstalledDialogFragment;

public interface AppInstalledDialogCallback {

  void onDialogReady(AppInstalledDialogFragment dialog);
}
