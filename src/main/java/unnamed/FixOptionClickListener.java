/*
 * Applies one chosen access fix when its dialog option is clicked: the request's fixAcl receives
 * the fix option and role captured at construction, and then its onFixed callback runs.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLAccessRole;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixOption;

final class FixOptionClickListener implements DialogInterface.OnClickListener {
  private DiscussionAclFixerDialogFragment.AclFixRequest handler;
  private DriveACLFixOption option;
  private DriveACLAccessRole role;

  /*package*/ FixOptionClickListener(DiscussionAclFixerDialogFragment.AclFixRequest aclFixRequest, DriveACLFixOption driveACLFixOption, DriveACLAccessRole driveACLAccessRole) {
    this.handler = aclFixRequest;
    this.option = driveACLFixOption;
    this.role = driveACLAccessRole;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
    // fixAcl is called before onFixed, so the follow-up starts only after the fix has been issued;
    // the button index is ignored.
    this.handler.fixAcl(this.option, this.role);
    this.handler.onFixed.run();
  }
}
