/*
 * Runs a link-sharing role change once the entry for the given ResourceSpec has loaded. It marks
 * every listener of the manager busy and starts a rotating spinner in each listener's view. It
 * then passes the update request built by the manager's SharingLinkBuilder, together with a new
 * LinkSharingUpdateListener, to MainThreadUtils.execute.
 */
package unnamed;

import android.widget.LinearLayout;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sharing.LinkSharingView;
import com.google.android.apps.docs.view.RoundImageView;

/** Task for setting link sharing */
final class LinkSharingUpdateTask extends EntryAsyncTask {
  private AclType.CombinedRole oldRole;
  private AclType.CombinedRole newRole;
  private LinkSharingManagerImpl manager;

  LinkSharingUpdateTask(LinkSharingManagerImpl manager, ResourceSpec resourceSpec,
      AclType.CombinedRole oldRole, AclType.CombinedRole newRole) {
    super(resourceSpec);
    this.manager = manager;
    this.oldRole = oldRole;
    this.newRole = newRole;
  }

  @Override
  public final void onEntryLoaded(EntryFields entry) {
    LinkSharingManagerImpl m = manager;
    AclType.CombinedRole previousRole = oldRole;
    AclType.CombinedRole role = newRole;
    // Mark every listener as busy and start its progress animation
    for (LinkSharingManager.LinkSharingManagerListener li : m.listeners) {
      li.host.linkUpdateInProgress = true;
      LinkSharingView view = li.host.sharingView;
      // A new animation object is made for each view and kept in spinnerAnimation, which
      // LinkSharingUpdateListener later uses to stop it.
      view.spinnerAnimation = LinkSharingView.createRotateAnimation();
      ((RoundImageView) ((LinearLayout) view).findViewById(2131690258)).startAnimation(view.spinnerAnimation);
    }
    // The listener takes the new role before the old one, the reverse of this task's constructor.
    MainThreadUtils.execute(m.sharingHelper.buildUpdateRequest(entry, role),
        new LinkSharingUpdateListener(m, role, previousRole, entry));
  }
}
