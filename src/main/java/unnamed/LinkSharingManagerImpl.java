/*
 * Changes a document's link-sharing role and keeps the listeners informed. The constructor reads
 * the clipboard service and four message strings once. changeRole saves the current ACL data as
 * pending and starts a LinkSharingUpdateTask through the task runner. That task and its
 * LinkSharingUpdateListener then read this object's public fields to send the update, copy the
 * link, show a message and stop the listeners' spinners.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

/**
 * Implementation of {@link LinkSharingManager}.
 *
 */

public final class LinkSharingManagerImpl implements LinkSharingManager {

  public final SelectedEntryTracker accountAccessor;
  public final SharingLinkBuilder sharingHelper;
  public final PopupController messageDisplayer;
  private AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> taskRunner;
  public final FolderLinkFormatter linkUrlBuilder;
  public final SharingPresenter linkSharingState;
  /**
   * The set is backed by a WeakHashMap, so each listener is held only weakly and drops out once
   * nothing else references it. Adding an equal listener twice keeps one entry.
   */
  public final Set<LinkSharingManagerListener> listeners = Collections.newSetFromMap(
      new WeakHashMap<LinkSharingManagerListener, Boolean>());
  public final ClipboardManager clipboardManager;
  public final String linkShareMessage;
  public final String defaultMessage;
  public final String restrictedMessage;
  public final String genericErrorMessage;
  public final Context context;

  @Inject
  LinkSharingManagerImpl(Activity context,
                         SelectedEntryTracker accountAccessor, SharingLinkBuilder sharingHelper,
                         PopupController messageDisplayer, AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> taskRunner, FolderLinkFormatter linkUrlBuilder,
                         SharingPresenter linkSharingState) {
    this.accountAccessor = accountAccessor;
    this.sharingHelper = sharingHelper;
    this.messageDisplayer = messageDisplayer;
    this.taskRunner = taskRunner;
    this.linkUrlBuilder = linkUrlBuilder;
    this.linkSharingState = linkSharingState;
    this.context = context;
    // The clipboard service and the message strings are looked up once here, so later resource
    // changes are not seen by this object.
    this.clipboardManager = (ClipboardManager) context.getSystemService(
        Context.CLIPBOARD_SERVICE);
    this.genericErrorMessage = context.getResources().getString(
        R.string.generic_error_dialog_message);
    this.linkShareMessage = context.getResources().getString(R.string.link_share_id_message);
    this.defaultMessage = context.getResources().getString(
        R.string.link_restricted_by_default_message);
    this.restrictedMessage = context.getResources().getString(R.string.link_share_off_message);
  }

  @Override
  public final void changeRole(AclType.CombinedRole oldValue, AclType.CombinedRole newValue) {
    // Nothing happens when the new role equals the old one or no ACL data has been loaded yet. In
    // that case no task runs and no spinner starts.
    if(!newValue.equals(oldValue) && linkSharingState.getState().aclData != null) {
      // The current model is saved as pendingAclData before the update task starts, so the prior
      // state stays available while the update runs.
      linkSharingState.getState().pendingAclData = linkSharingState.getState().aclData;
      ResourceSpec resourceSpec = linkSharingState.getState().aclData.getResourceSpec();
      // The second argument is true unless touch exploration is on for the runner's context.
      taskRunner.execute(new LinkSharingUpdateTask(this, resourceSpec, oldValue, newValue),
          !AccessibilityUtils.isTouchExplorationEnabled(taskRunner.context));
    }
  }

  @Override
  public final void addListener(LinkSharingManagerListener linkUpdateListener) {
    listeners.add(linkUpdateListener);
  }
}
