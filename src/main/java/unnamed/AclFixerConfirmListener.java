/*
 * Applies the option and role chosen in the ACL fixer dialog to the pending fix request registered
 * under the title. When the chosen option lists no out-of-domain addresses, the fix is applied and
 * the completion callback runs at once. Otherwise a second dialog asks for confirmation, and its
 * positive button hands the request, option and role to FixOptionClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLAccessRole;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;

import java.util.List;

public final class AclFixerConfirmListener implements DialogInterface.OnClickListener {
    private DiscussionAclFixerDialogFragment fragment;
    private String title;

    public AclFixerConfirmListener(DiscussionAclFixerDialogFragment discussionAclFixerDialogFragment, String title) {
        this.fragment = discussionAclFixerDialogFragment;
        this.title = title;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The role comes from the spinner, and the option from the checked radio button id looked
        // up in optionsById.
        DriveACLAccessRole driveACLAccessRole = (DriveACLAccessRole) this.fragment.roleSpinner.getSelectedItem();
        DriveACLFixOption driveACLFixOption = this.fragment.optionsById.get(this.fragment.optionGroup.getCheckedRadioButtonId());
        AclFixerManager aclFixerManager = this.fragment.controller;
        String fixKey = this.title;
        // The request leaves pendingFixes before either branch, so it is no longer registered even
        // while the confirmation dialog is open.
        DiscussionAclFixerDialogFragment.AclFixRequest aclFixRequest = aclFixerManager.pendingFixes.remove(fixKey);
        List list = driveACLFixOption.outOfDomainEmailAddresses;
        if (list == null || list.isEmpty()) {
            aclFixRequest.fixAcl(driveACLFixOption, driveACLAccessRole);
            aclFixRequest.onFixed.run();
            return;
        }
        // Sharing outside the domain needs an extra confirmation
        String string;
        AlertDialog.Builder builder = new AlertDialog.Builder(aclFixRequest.activity).setTitle(2131886506);
        // A single address is inserted into the message itself; two or more give a message built
        // from the count, so three addresses pass the integer 3.
        if (list.size() == 1) {
            string = aclFixRequest.activity.getResources().getString(2131886508, new Object[]{list.get(0)});
        } else {
            string = aclFixRequest.activity.getResources().getString(2131886509, new Object[]{Integer.valueOf(list.size())});
        }
        builder.setMessage(string).setPositiveButton(17039370, new FixOptionClickListener(aclFixRequest, driveACLFixOption, driveACLAccessRole)).setNegativeButton(17039360, new CancelAclFixClickListener()).show();
    }
}
