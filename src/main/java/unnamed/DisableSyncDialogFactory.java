/*
 * Builds the dialog that asks to disable sync over mobile data. OK goes to
 * DisableSyncPositiveListener, the neutral button goes to DisableSyncNeutralListener and Cancel
 * only dismisses. Both listeners reach the shared installer through this factory's public
 * installer field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import com.google.android.apps.docs.preferences.CommonPreferencesInstaller;

/** {@link DialogFactory} for the "Disable sync" dialog. */
public final class DisableSyncDialogFactory implements DialogFactory {
    
public final CommonPreferencesInstaller installer;
  
  public DisableSyncDialogFactory(CommonPreferencesInstaller installer) {
    this.installer = installer;
  }

  @Override
  public Dialog createDialog(Context context) {
    // The dialog is built in the CakemixTheme_Dialog theme, layered over the given context.
    return new DialogBuilder(new ContextThemeWrapper(context, R.style.CakemixTheme_Dialog))
        .setTitle(R.string.preference_pause_db_sync_no_mobile_data_title)
        .setMessage(R.string.preference_pause_db_sync_no_mobile_data)
        .setPositiveButton(android.R.string.ok, new DisableSyncPositiveListener(this))
        .setNeutralButton(
            R.string.preference_pause_db_sync_no_mobile_data_change_button_label,
            new DisableSyncNeutralListener(this))
        .setNegativeButton(android.R.string.cancel, null)
        .create();
  }
}
