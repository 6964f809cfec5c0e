/*
 * Builds the confirmation dialog that DrivePreferencesInstaller.setup registers: a title and
 * message about streaming decryption, a negative button with no listener, and a confirm button
 * whose ToggleClickListener gets this provider and through owner reaches the installer.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

final class CacheDialogProvider extends BaseDialogFactory
{
    public final DrivePreferencesInstaller owner;

    CacheDialogProvider(final DrivePreferencesInstaller installer) {
        super();
        this.owner = installer;
    }

    @Override
    public final Dialog createDialog(final Context context) {
        return (new DialogBuilder(context).setTitle(R.string.toggle_streaming_decryption_title)).setMessage(R.string.toggle_streaming_decryption_summary).setNegativeButton(17039360, null).setPositiveButton(R.string.toggle_streaming_decryption_button_confirm, new ToggleClickListener(this)).create();
    }
}
