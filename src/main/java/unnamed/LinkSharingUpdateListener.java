/*
 * Handles the outcome of the update request that LinkSharingUpdateTask sends. On success, it
 * refreshes the sharing state, notifies the selected-entry tracker, and chooses a message from how
 * the role moved into or out of LINK_SHARING_ROLES, copying the link when sharing was just turned
 * on. On failure, it shows an error message and logs. Both paths stop the spinner of every
 * listener still marked busy.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.sharing.LinkSharingView;
import com.google.android.apps.docs.sharing.SharingUtilities;

/**
 * Receives the result of a link sharing update.
 **/
final class LinkSharingUpdateListener implements FutureCallback {
  private AclType.CombinedRole newRole;
  private AclType.CombinedRole oldRole;
  private EntryFields entry;
  private LinkSharingManagerImpl manager;

  LinkSharingUpdateListener(LinkSharingManagerImpl manager, AclType.CombinedRole newRole,
      AclType.CombinedRole oldRole, EntryFields entry) {
    this.manager = manager;
    this.newRole = newRole;
    this.oldRole = oldRole;
    this.entry = entry;
  }

  @Override
  public final void onSuccess(Object result) {
    LinkSharingManagerImpl m = manager;
    EntryFields entry = this.entry;
    AclType.CombinedRole newRole = this.newRole;
    AclType.CombinedRole oldRole = this.oldRole;
    m.linkSharingState.refresh();
    m.accountAccessor.notifyListenersRefreshed();
    // Example: an old role outside LINK_SHARING_ROLES and a new role inside means sharing was just
    // turned on, so the link is copied and linkShareMessage is shown. The reverse shows
    // restrictedMessage. Both roles inside, or both outside, fall to defaultMessage.
    if (LinkSharingManager.LINK_SHARING_ROLES.contains(newRole)
        && !LinkSharingManager.LINK_SHARING_ROLES.contains(oldRole)) {
      // Copy the link to the clipboard
      String resourceId = m.linkUrlBuilder.buildSendLinkUrl(entry);
      Uri uri = Uri.parse(resourceId);
      // The clip is labelled with the file name and offers the URI as both text and URI under
      // text/uri-list and text/plain.
      ClipData clip =
          new ClipData(entry.getFileName(), new String[]{"text/uri-list", "text/plain"}, new ClipData.Item(
              uri.toString(), null, uri));
      m.clipboardManager.setPrimaryClip(clip);
      m.messageDisplayer.setMessage(m.linkShareMessage);
    } else if (!LinkSharingManager.LINK_SHARING_ROLES.contains(newRole)
        && LinkSharingManager.LINK_SHARING_ROLES.contains(oldRole)) {
      m.messageDisplayer.setMessage(m.restrictedMessage);
    } else {
      m.messageDisplayer.setMessage(m.defaultMessage);
    }
    // Stop the progress animations
    for (LinkSharingManager.LinkSharingManagerListener li : m.listeners) {
      // Only listeners still marked busy are reset. A repeat count of zero stops the rotation from
      // repeating further.
      if (li.host.linkUpdateInProgress) {
        li.host.linkUpdateInProgress = false;
        LinkSharingView view = li.host.sharingView;
        if (view.spinnerAnimation != null) {
          view.spinnerAnimation.setRepeatCount(0);
        }
      }
    }
  }

  @Override
  public final void onFailure(Throwable t) {
    LinkSharingManagerImpl m = manager;
    String errorMessage =
        SharingUtilities.getErrorMessage(t, m.context, m.genericErrorMessage);
    m.messageDisplayer.setMessage(errorMessage);
    // 6 is the value of Log.ERROR, so the stack trace is logged only when LogConfig.level is at
    // most that.
    if (6 >= LogConfig.level) {
      Log.e("LinkSharingManagerImpl", "Error updating link sharing", t);
    }
    for (LinkSharingManager.LinkSharingManagerListener li : m.listeners) {
      if (li.host.linkUpdateInProgress) {
        li.host.linkUpdateInProgress = false;
        LinkSharingView view = li.host.sharingView;
        if (view.spinnerAnimation != null) {
          view.spinnerAnimation.setRepeatCount(0);
        }
      }
    }
  }
}
