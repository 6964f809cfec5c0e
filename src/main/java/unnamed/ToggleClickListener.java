/*
 * A dialog click handler that flips the pin-encryption preference. It enables the
 * streaming-decryption preference, when present, only if pin encryption ends up checked, then
 * queues a PreferencesReloadRunnable on the owner's executor.
 */
package unnamed;

import android.content.DialogInterface;

final class ToggleClickListener implements DialogInterface.OnClickListener {
    private CacheDialogProvider owner;

    ToggleClickListener(CacheDialogProvider provider) {
        owner = provider;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.owner.pinEncryptionPref.setChecked(!owner.owner.pinEncryptionPref.isChecked());
        if (owner.owner.streamingDecryptionPref != null) {
            owner.owner.streamingDecryptionPref.setEnabled(owner.owner.pinEncryptionPref.isChecked());
        }
        owner.owner.executor.submit(new PreferencesReloadRunnable(owner));
    }
}
