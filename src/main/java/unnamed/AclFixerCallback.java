/*
 * Handles the result of a Drive ACL request tied to one ACL fix request. A failure is logged
 * together with its error type and exception, while a success reloads the selected entry's sharing
 * data through the AclFixerManager that owns the request.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixer;

public final class AclFixerCallback implements DriveACLFixer.ResultCallback {
  private DiscussionAclFixerDialogFragment.AclFixRequest fixer;

  public AclFixerCallback(DiscussionAclFixerDialogFragment.AclFixRequest aclFixRequest) {
    this.fixer = aclFixRequest;
  }

  @Override
  public final void onFailure(Object obj, Exception exc) {
    // The error object must be an ACLErrorType; any other type makes this cast throw
    // ClassCastException.
    String valueOf = String.valueOf((DriveACLFixer.ACLErrorType) obj);
    String valueOf2 = String.valueOf(valueOf);
    String concat = valueOf2.length() != 0 ? "Error while trying to check mentioned user ACLs: ".concat(valueOf2) : new String("Error while trying to check mentioned user ACLs: ");
    // Logs only when LogConfig.level is 6 or lower.
    if (6 >= LogConfig.level) {
      Log.e("DiscussionAclFixerManager", concat, exc);
    }
  }

  @Override
  public final void onSuccess(Object obj) {
    AclFixerManager aclFixerManager = this.fixer.controller;
    EntryFields entryFields = aclFixerManager.documentHolder.entry;
    // Nothing is reloaded when no entry is selected.
    if (entryFields != null) {
      aclFixerManager.sharingSettings.loadEntry(entryFields.getEntrySpec(), false);
    }
  }
}
