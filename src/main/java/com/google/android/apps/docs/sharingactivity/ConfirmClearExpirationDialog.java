/*
 * Confirmation step in the sharing flow that applies when the parameters carry a positive
 * expiration date and a role other than NOACCESS. ClearExpirationDialogFactory gives the step
 * ordinal 1, checks the parameters through hasExpirationToClear, and creates the fragment. The
 * fragment repeats that check in onCreate and, when it fails, dismisses itself and advances the
 * flow with true. Otherwise onCreateDialog builds a confirmation dialog from four strings of the
 * host activity.
 */
package com.google.android.apps.docs.sharingactivity;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;

import javax.inject.Inject;

import unnamed.ConfirmSharingDialogManager;
import unnamed.HostActivity;

public class ConfirmClearExpirationDialog extends ConfirmSharingDialogFragment {

    public static final class ClearExpirationDialogFactory extends ConfirmSharingDialogManager.ConfirmStep {
        @Inject
        public ClearExpirationDialogFactory() {
        }

        @Override
        public final boolean prepare(Bundle params) {
            return ConfirmClearExpirationDialog.hasExpirationToClear(params);
        }

        @Override
        public final int getOrdinal() {
            // Returns 1, while the cross-domain step in this package returns 2.
            return 1;
        }

        @Override
        public final ConfirmSharingDialogFragment createFragment() {
            return new ConfirmClearExpirationDialog();
        }
    }

    /**
     * Example: date 0 gives false; date 5 with role NOACCESS gives false; date 5 with a null role
     * gives true, because equals is called on the constant and a null role is not NOACCESS.
     */
    static boolean hasExpirationToClear(Bundle params) {
        // getLong returns 0 when the key is missing, which fails the date > 0 test.
        Long expirationDate = Long.valueOf(params.getLong("confirmSharing_expirationDate"));
        AclType.CombinedRole role = (AclType.CombinedRole) params.getSerializable("confirmSharing_Role");
        if (expirationDate != null && expirationDate.longValue() > 0 && !AclType.CombinedRole.NOACCESS.equals(role)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the arguments do not qualify, the step is skipped, and the flow continues with the
        // same arguments and true.
        if (!hasExpirationToClear(getArguments())) {
            dismiss();
            this.dialogResultCallback.advance(getArguments(), true);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle params) {
        HostActivity hostActivity;
        HostActivity hostActivity2;
        HostActivity hostActivity3;
        // Each lookup goes through the host activity, so the fragment must be attached when the
        // dialog is built.
        if (this.mHost == null) {
            hostActivity = null;
        } else {
            hostActivity = (HostActivity) this.mHost.activity;
        }
        String string = hostActivity.getString(2131886498);
        if (this.mHost == null) {
            hostActivity2 = null;
        } else {
            hostActivity2 = (HostActivity) this.mHost.activity;
        }
        String string2 = hostActivity2.getString(2131886500);
        if (this.mHost == null) {
            hostActivity3 = null;
        } else {
            hostActivity3 = (HostActivity) this.mHost.activity;
        }
        String string3 = hostActivity3.getString(2131886499);
        HostActivity hostActivity4 = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        return createConfirmationDialog(string, string2, string3, hostActivity4.getString(17039360));
    }
}
