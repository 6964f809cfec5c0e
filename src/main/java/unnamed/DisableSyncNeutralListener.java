/*
 * Opens the help page about syncing on mobile data. It reads a URL format from a flag, fills in
 * the device language, and asks the installer's syncPolicy to show it for the current account,
 * with product data marking it as not sent from an editor.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.preferences.CommonPreferencesInstaller;

import java.util.Locale;

final class DisableSyncNeutralListener implements DialogInterface.OnClickListener {
    
  private DisableSyncDialogFactory owner;

  DisableSyncNeutralListener(DisableSyncDialogFactory owner) {
    this.owner = owner;
  }
  
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
      String urlFormat =
          CommonPreferencesInstaller.HELP_SYNC_ON_MOBILE_DATA_URL.read(
              CommonPreferencesInstaller.getDialogFactory(owner.installer));
      // The default locale's language code, such as en, fills the format's placeholder.
      String url = String.format(urlFormat, Locale.getDefault().getLanguage());
      Bundle productData = new Bundle();
      productData.putString("SentFromEditor", "FALSE");
      owner.installer.syncPolicy.showHelp(owner.installer.activity, owner.installer.accountProvider.get(),
          "drive_mobile_data", Uri.parse(url), productData, false);
    }
}
