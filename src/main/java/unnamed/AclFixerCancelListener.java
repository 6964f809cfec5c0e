/*
 * Handles the dismissing button of the ACL fixer dialog: it takes the pending fix request stored
 * under this listener's title and runs its completion callback without applying any change.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;

public final class AclFixerCancelListener implements DialogInterface.OnClickListener {
    private DiscussionAclFixerDialogFragment fragment;
    private String title;

    public AclFixerCancelListener(DiscussionAclFixerDialogFragment discussionAclFixerDialogFragment, String title) {
        this.fragment = discussionAclFixerDialogFragment;
        this.title = title;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AclFixerManager aclFixerManager = this.fragment.controller;
        String fixKey = this.title;
        // remove both takes the request out of pendingFixes and returns it, so the request is no
        // longer pending once onFixed runs.
        aclFixerManager.pendingFixes.remove(fixKey).onFixed.run();
    }
}
