/*
 * Confirmation step for sharing with addresses outside the Dasher domain. CrossDomainDialogFactory
 * gives the step ordinal 2 and creates the fragment, and its prepare returns false for any
 * parameters. onCreate reads DasherInfo and the contact addresses from the arguments, collects the
 * addresses whose domain differs, and formats a message that names the single outside address or
 * gives their count. It then dismisses the fragment and advances the flow with true.
 * onCreateDialog needs the message built in onCreate, and inject takes its dependencies from the
 * host activity's SharingActivityComponent.
 */
package com.google.android.apps.docs.sharingactivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.google.android.apps.docs.acl.DasherInfo;
import com.google.android.apps.docs.sharing.ConfirmSharingDialogFragment;
import com.google.android.apps.docs.sharing.SharingUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.ComponentUtils;
import unnamed.ConfirmSharingDialogManager;
import unnamed.HostActivity;
import unnamed.SharingActivityComponent;

public class ConfirmCrossDomainSharingDialogFragment extends ConfirmSharingDialogFragment {
    /**
     * Set only in onCreate; while it is null, onCreateDialog throws NullPointerException.
     */
    private String dialogMessage;

    public static final class CrossDomainDialogFactory extends ConfirmSharingDialogManager.ConfirmStep {
        @Inject
        public CrossDomainDialogFactory() {
        }

        @Override
        public final boolean prepare(Bundle params) {
            return false;
        }

        @Override
        public final int getOrdinal() {
            return 2;
        }

        @Override
        public final ConfirmSharingDialogFragment createFragment() {
            return new ConfirmCrossDomainSharingDialogFragment();
        }
    }

    @Override
    public final void inject(Activity activity) {
        // The host activity must supply a SharingActivityComponent.
        ComponentUtils.getComponent(SharingActivityComponent.class, activity).injectConfirmCrossDomainSharingDialogFragment(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        DasherInfo dasherInfo = (DasherInfo) arguments.getParcelable("confirmSharing_dasherInfo");
        String[] contactAddressesArray = arguments.getStringArray("confirmSharing_contactAddresses");
        List<String> contactAddresses;
        // A missing array counts as no addresses; the count is then 0 and the plural message is
        // used with 0.
        if (contactAddressesArray == null) {
            contactAddresses = Collections.emptyList();
        } else {
            contactAddresses = Arrays.asList(contactAddressesArray);
        }
        // Collect the addresses that lie outside the Dasher domain.
        List<String> arrayList = new ArrayList<>();
        for (String address : contactAddresses) {
            String extractDomain = SharingUtilities.getDomainFromAccountName(address);
            boolean sameDomain;
            // For a non-Dasher account every address counts as same-domain, so nothing is
            // collected.
            if (!dasherInfo.isDasher) {
                sameDomain = true;
            } else {
                // Case-insensitive, so a domain "X" matches a dasherInfo domain "x".
                sameDomain = extractDomain.equalsIgnoreCase(dasherInfo.domainName);
            }
            if (!sameDomain) {
                arrayList.add(address);
            }
        }
        // Example: domain x with addresses in x, y and z collects two, so the count message gets
        // 2; with only y outside, the single-address message gets that address.
        if (arrayList.size() == 1) {
            this.dialogMessage = String.format(getResources().getString(2131886508), new Object[]{arrayList.get(0)});
        } else {
            this.dialogMessage = String.format(getResources().getString(2131886509), new Object[]{Integer.valueOf(arrayList.size())});
        }
        // The step ends here: the fragment dismisses itself and passes its arguments with true to
        // the callback.
        dismiss();
        this.dialogResultCallback.advance(getArguments(), true);
    }

    @Override
    public final Dialog onCreateDialog(Bundle params) {
        if (this.dialogMessage == null) {
            throw new NullPointerException();
        }
        // Title and both button labels come from the host activity, so this requires an attached
        // fragment.
        HostActivity hostActivity = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        String titleText = hostActivity.getString(2131886506);
        String messageText = this.dialogMessage;
        HostActivity hostActivity2 = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        String okLabel = hostActivity2.getString(17039370);
        HostActivity hostActivity3 = this.mHost == null ? null : (HostActivity) this.mHost.activity;
        return createConfirmationDialog(titleText, messageText, okLabel, hostActivity3.getString(17039360));
    }
}
