/*
 * On OK, unchecks the sync-over-Wi-Fi preference and shuts down the installer's data provider;
 * nothing happens when that preference is null.
 */
package unnamed;

import android.content.DialogInterface;

final class DisableSyncPositiveListener implements DialogInterface.OnClickListener {
    
  private DisableSyncDialogFactory owner;
  DisableSyncPositiveListener(DisableSyncDialogFactory owner) {
    this.owner = owner;
  }
  
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      // The shutdown is skipped along with the uncheck when there is no preference.
      if (owner.installer.syncOverWifiPreference != null) {
        owner.installer.syncOverWifiPreference.setChecked(false);
        owner.installer.dataProvider.get().shutdown();
      }
    }
}
