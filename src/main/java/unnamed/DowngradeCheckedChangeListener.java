/*
 * Keeps the access-downgrade dialog's positive button enabled only while the checkbox is checked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.apps.docs.sharing.ConfirmAccessDowngrade;

public final class DowngradeCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private ConfirmAccessDowngrade downgrade;

    public DowngradeCheckedChangeListener(ConfirmAccessDowngrade downgrade) {
        this.downgrade = downgrade;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Before the alert dialog exists, a checkbox change has no effect.
        if (this.downgrade.alertDialog != null) {
            this.downgrade.alertDialog.getButton(-1).setEnabled(isChecked);
        }
    }
}
