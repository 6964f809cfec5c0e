/*
 * Decides whether users mentioned in a discussion need their access fixed on the selected Drive
 * document before a follow-up action runs. A listener registered with the sharing presenter keeps
 * globalOption and the lowercased set of commenter or writer emails current. checkAndFixAcl
 * filters mentions against that set, skips the check whenever it cannot or need not run, and
 * otherwise shows a progress dialog and starts a permission check for the commenter role. The
 * DriveACLFixer is created on the first qualifying call and then reused.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLAccessRole;
import com.google.android.libraries.picker.aclfixer.api.drive.DriveACLFixer;
import com.google.android.libraries.picker.auth.common.OAuthScope;
import com.google.api.services.drive.model.CheckPermissionsRequest;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public final class AclFixerManager {
  /**
   * Link-wide sharing option from the latest ACL update; starts null.
   */
  public AclType.GlobalOption globalOption;
  /**
   * Lowercased emails with comment or write access, replaced as a whole by AclStateListener on
   * each ACL change; starts empty, so every mention counts as unshared until ACL data arrives.
   */
  public HashSet<String> allowedEmails = new HashSet<>();
  public final Map<String, DiscussionAclFixerDialogFragment.AclFixRequest> pendingFixes = new HashMap<>();
  private Connectivity connectivity;
  public final SharingPresenter sharingSettings;
  public final FragmentTransactionSafeWatcher sessionHolder;
  public final SelectedEntryTracker documentHolder;
  private DefaultEntryActionPolicy permissionChecker;
  private Optional<AccountId> accountSupplier;
  private SyncAccountTracker accountManager;
  public DriveACLFixer aclFixer;
  /**
   * Set after the first account lookup whether or not it found an account, so a failed lookup is
   * never retried and aclFixer then stays null.
   */
  private boolean accountResolved = false;
  /**
   * Created before the constructor body runs, so the constructor can register it with the sharing
   * state.
   */
  private SharingWorkflowRegistry.SharingWorkflowObserver sharingListener = new AclStateListener(this);

  @Inject
  public AclFixerManager(Optional<AccountId> optional, SyncAccountTracker syncAccountTracker,
      Connectivity connectivity, SharingPresenter sharingPresenter,
      SelectedEntryTracker selectedEntryTracker,
      DefaultEntryActionPolicy defaultEntryActionPolicy,
      FragmentTransactionSafeWatcher docListProvider) {
    this.accountSupplier = optional;
    this.accountManager = syncAccountTracker;
    this.connectivity = connectivity;
    this.sharingSettings = sharingPresenter;
    this.documentHolder = selectedEntryTracker;
    this.permissionChecker = defaultEntryActionPolicy;
    this.sessionHolder = docListProvider;
    SharingWorkflowRegistry.SharingWorkflowObserver sharingWorkflowObserver = this.sharingListener;
    SharingState state2 = sharingPresenter.getState();
    // The listener is registered first and already-loaded ACL data is then replayed at once, so a
    // manager built after the sharing state loaded still gets globalOption and allowedEmails
    // without waiting for the next change.
    state2.aclListeners.add(sharingWorkflowObserver);
    if (state2.loaded) {
      AclModel aclModel = state2.aclData;
      if (aclModel != null) {
        sharingWorkflowObserver.onWorkflowChanged(aclModel);
      }
    }
  }

  private boolean isNetworkConnected() {
    NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
    // No active network counts as offline.
    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
  }

  /**
   * Runs runnable directly when no check is needed or possible; otherwise passes it, together with
   * the progress dialog, activity and unshared emails, to the CheckCallback that receives the
   * check result.
   */
  public final void checkAndFixAcl(HostActivity hostActivity, ImmutableSet<String> mentionedEmails, Runnable runnable) {
    // Only the mentioned users that cannot already comment or edit need checking
    ImmutableSet.Builder builder = new ImmutableSet.Builder();
    UnmodifiableIterator it = mentionedEmails.iterator();
    while (it.hasNext()) {
      String email = (String) it.next();
      // The lookup is case-insensitive because allowedEmails holds lowercased addresses; a
      // mixed-case mention of a commenter is skipped, and unshared emails keep their original
      // casing in the request.
      if (!this.allowedEmails.contains(email.toLowerCase())) {
        builder.add(email);
      }
    }
    ImmutableSet<String> unsharedEmails = builder.build();
    AclType.GlobalOption globalOption2 = this.globalOption;
    // Anyone or link-wide comment or edit access already covers every mentioned user, so no
    // individual fix is needed.
    boolean anyoneCanAccess = AclType.GlobalOption.ANYONE_CAN_EDIT == globalOption2
        || AclType.GlobalOption.ANYONE_CAN_COMMENT == globalOption2
        || AclType.GlobalOption.ANYONE_WITH_LINK_CAN_COMMENT == globalOption2
        || AclType.GlobalOption.ANYONE_WITH_LINK_CAN_EDIT == globalOption2;
    // Skips the check with no account, nothing unshared, no network, broad access, no selected
    // entry or resource ID, or when the user may not share the entry.
    if (!this.accountSupplier.isPresent() || unsharedEmails.isEmpty() || !isNetworkConnected() || anyoneCanAccess || this.documentHolder.entry == null || this.documentHolder.entry.getResourceId() == null || !this.permissionChecker.canShare(this.documentHolder.entry)) {
      runnable.run();
      return;
    }
    if (!this.accountResolved) {
      Account resolvedAccount = this.accountManager.findAccount(this.accountSupplier.get());
      if (resolvedAccount != null) {
        this.aclFixer = new DriveACLFixer(hostActivity, resolvedAccount);
      }
      this.accountResolved = true;
    }
    if (this.aclFixer == null) {
      runnable.run();
      return;
    }
    // The dialog is shown before the request starts and is handed to the CheckCallback below.
    ProgressDialog progressDialog = new ProgressDialog(hostActivity);
    progressDialog.setMessage(((Activity) hostActivity).getResources().getText(2131886525));
    progressDialog.show();
    DriveACLFixer driveACLFixer = this.aclFixer;
    // One file ID: the selected entry's resource ID, already known to be non-null from the checks
    // above.
    Object[] ids = ArrayUtils2.checkElementsNotNull(new Object[]{this.documentHolder.entry.getResourceId()}, 1);
    int length = ids.length;
    List fileIds;
    if (length == 0) {
      fileIds = RegularImmutableList.EMPTY;
    } else {
      fileIds = new RegularImmutableList<>(ids, length);
    }
    List recipients = unsharedEmails.asList();
    DriveACLFixer.CheckCallback checkCallback = new DriveACLFixer.CheckCallback(this, progressDialog, runnable, hostActivity, unsharedEmails);
    if (fileIds.isEmpty()) {
      checkCallback.onFailure(DriveACLFixer.ACLErrorType.INVALID_DRIVE_IDS, null);
      return;
    }
    if (recipients.isEmpty()) {
      checkCallback.onFailure(DriveACLFixer.ACLErrorType.INVALID_EMAIL_RECIPIENTS, null);
      return;
    }
    // Asks whether each unshared recipient holds the commenter role on the file.
    CheckPermissionsRequest checkPermissionsRequest = new CheckPermissionsRequest();
    checkPermissionsRequest.recipientEmailAddresses = recipients;
    checkPermissionsRequest.fileIds = fileIds;
    checkPermissionsRequest.role = DriveACLAccessRole.COMMENTER.apiValue;
    DriveService driveService = driveACLFixer.componentBuilder.getFixer();
    Context context = driveACLFixer.activity;
    Account account = driveACLFixer.account;
    DriveService.Callback checkPermissionsCallback = new CheckPermissionsCallback(driveACLFixer, checkCallback);
    DriveRequestQueue driveRequestQueue = driveService.requestQueue;
    NetworkInfo networkInfo = null;
    // Connectivity is checked again through the context's system service; when offline the
    // permissions callback gets error code 3 and no task is started.
    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
    if (connectivityManager != null) {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    }
    if (!(networkInfo != null && networkInfo.isConnected())) {
      checkPermissionsCallback.onError(3, null);
      return;
    }
    AccessCheckTask accessCheckTask = new AccessCheckTask(context);
    OAuthScope oAuthScope = OAuthScope.DRIVE;
    CheckPermissionsCall checkPermissionsCall = new CheckPermissionsCall(driveService, checkPermissionsRequest, checkPermissionsCallback);
    // The check runs as a CheckTask authorized for the resolved account with the Drive OAuth
    // scope.
    AccessCheckTask.CheckTask checkTask = accessCheckTask.new CheckTask(account, account.name, oAuthScope, checkPermissionsCall);
    checkTask.execute(new Void[0]);
  }
}
