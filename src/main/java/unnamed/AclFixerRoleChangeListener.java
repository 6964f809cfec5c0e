/*
 * Keeps one role spinner directly below whichever fix option is checked in the radio group, and
 * fills it with the roles that option allows. The spinner is inflated on the first change and
 * moved on later ones, and its adapter is rebuilt on each change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLAccessRole;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;

import java.util.ArrayList;
import java.util.List;

public final class AclFixerRoleChangeListener implements RadioGroup.OnCheckedChangeListener {
    private DiscussionAclFixerDialogFragment fragment;

    public AclFixerRoleChangeListener(DiscussionAclFixerDialogFragment discussionAclFixerDialogFragment) {
        this.fragment = discussionAclFixerDialogFragment;
    }

    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (this.fragment.roleSpinner == null) {
            DiscussionAclFixerDialogFragment discussionAclFixerDialogFragment = this.fragment;
            // Inflated in the dialog's theme (the group's), not the hosting activity's.
            discussionAclFixerDialogFragment.roleSpinner = (Spinner) LayoutInflater.from(group.getContext()).inflate(2130968703, null);
        } else {
            // A view can have only one parent, so the spinner is detached here before it is added
            // again at its new position.
            group.removeView(this.fragment.roleSpinner);
        }
        // Only commenter and writer roles are offered
        List<DriveACLAccessRole> roles = new ArrayList(this.fragment.optionsById.get(checkedId).allowedRoles);
        // retainAll keeps the order of allowedRoles and drops everything except commenter and
        // writer; an option allowing neither leaves the spinner empty.
        roles.retainAll(ImmutableSet.construct(2, DriveACLAccessRole.COMMENTER, DriveACLAccessRole.WRITER));
        ArrayAdapter accessRoleAdapter = new DiscussionAclFixerDialogFragment.AccessRoleAdapter(group.getContext(), roles);
        accessRoleAdapter.setDropDownViewResource(2130968704);
        this.fragment.roleSpinner.setAdapter(accessRoleAdapter);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(-1, -2);
        // The spinner goes at the checked button's index plus one, so a button at index 2 puts it
        // at 3; its width fills the group and its height wraps its content.
        group.addView(this.fragment.roleSpinner, 1 + this.fragment.buttonIndexById.get(checkedId).intValue(), layoutParams);
    }
}
