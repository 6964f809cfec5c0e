/*
 * Hosts a dialog fragment that reads entry details from its arguments when created. It then
 * dismisses any confirmation dialog left under its derived tag, registers itself with a listener
 * registry under a fixed key, and asks ConfirmSharingDialogManager to show the confirmation. The
 * registry calls back with a confirmed, cancelled or confirmed-without-arguments result, and a
 * resultReceived flag, kept across recreation, lets only the first confirmation act. A
 * confirmation either raises link access from no access to reader or runs a ConfirmSharingTask for
 * the resource, then dismisses. The outer helper only holds an injected fragment manager and
 * watcher.
 */
package com.google.android.apps.docs.sharing;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.DasherInfo;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.PlusMediaAttribute;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.libraries.docs.inject.app.DaggerDialogFragment;

import java.util.List;

import javax.inject.Inject;

import unnamed.AnalyticsLogger;
import unnamed.AsyncTaskException;
import unnamed.AsyncTaskRunner;
import unnamed.EntryRepository;
import unnamed.ComponentUtils;
import unnamed.ConfirmSharingDialogManager;
import unnamed.ConfirmSharingTask;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.AccessibilityUtils;
import unnamed.FragmentManager2;
import unnamed.HostActivity;
import unnamed.LinkSharingManager;
import unnamed.ListenerRegistry;
import unnamed.RegularImmutableList;
import unnamed.SharingDialogVisitor;

/**
 * Helps to show a dialog which confirms a user they want to share a link.
 */
public final class LinkSharingConfirmationDialogHelper {

  public static class LinkSharingConfirmationDialogFragment
      extends DaggerDialogFragment implements ListenerRegistry.Listener {

    @Inject
    public AnalyticsLogger aclPresenter;
    @Inject
    public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> accessController;
    @Inject
    public ConfirmSharingDialogManager linkSharingController;
    @Inject
    public ListenerRegistry resultRegistry;
    @Inject
    public LinkSharingManager aclChanger;

    private ResourceSpec resourceSpec;

    private PlusMediaAttribute mediaAttribute;

    /**
     * Chooses the path onSharingConfirmed takes: a role change when true, the async confirm task
     * when false.
     */
    private boolean isLinkSharing;
    /**
     * Set by whichever result arrives first; it is written to the saved state so a recreated
     * fragment keeps ignoring later confirmations.
     */
    private boolean resultReceived = false;

    @Override
    protected final void inject(Activity activity) {
      ComponentUtils.getComponent(SharingDialogVisitor.class, activity)
          .visit(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Extract the necessary information from the incoming arguments.
      Bundle arguments = getArguments();
      mediaAttribute = PlusMediaAttribute.fromValue(arguments.getInt("entryPlusAttr"));
      isLinkSharing = arguments.getBoolean("isLinkSharing");
      resourceSpec = arguments.getParcelable("resourceSpec");
      DasherInfo dasherInfo = arguments.getParcelable("dasherInfo");
      String entryTitle = arguments.getString("entryTitle");
      boolean isShared = arguments.getBoolean("isShared");
      boolean isTeamDriveItem = arguments.getBoolean("isTeamDriveItem");

      // Only a restored state can make this true; a fresh creation always starts with false.
      resultReceived = savedInstanceState != null
          && savedInstanceState.getBoolean("resultReceived", false);

      // On redraw, ensure none of the dialogs are still up.
      HostActivity hostActivity;
      if (this.mHost == null) {
        hostActivity = null;
      } else {
        hostActivity = (HostActivity) this.mHost.activity;
      }
      // The tag is this fragment's tag plus a fixed suffix, so a dialog from an earlier instance
      // of this fragment is found and dismissed before a new one is started.
      DialogFragment oldDialog =
        (DialogFragment) ((FragmentManager2) hostActivity.fragments.host.fragmentManager)
            .findFragmentByTag(getDialogTag());
      if (oldDialog != null) {
        oldDialog.dismiss();
      }
      // Ensure that we get results from the dialog when it finishes.
      resultRegistry.putListener("LinkSharingConfirmationDialogFragment", this /* listener */);

      // An empty list and fixed null/false values are passed for the other options; only the
      // title, media attribute, dasher info, isShared and isTeamDriveItem vary with the arguments.
      linkSharingController.startConfirmSharing(getDialogTag(), "LinkSharingConfirmationDialogFragment",
          entryTitle, mediaAttribute, dasherInfo, (List) RegularImmutableList.EMPTY, null, null, false, false,
          isShared, false, isTeamDriveItem);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean("resultReceived", resultReceived);
    }

    @Override
    public final void onSharingConfirmed(Bundle arguments) {
      // Lets the role change or task run at most once, even if a confirmation arrives again after
      // a result or after recreation with a saved true flag.
      if (!resultReceived) {
        resultReceived = true;

        if (isLinkSharing) {
          // Link-sharing path: moves link access from no access to reader.
          aclChanger.changeRole(AclType.CombinedRole.NOACCESS, AclType.CombinedRole.READER);
        } else {
          // Non-link path: the task runs through the async runner, and the second argument is true
          // only when touch exploration is off.
          accessController.execute(new ConfirmSharingTask(this, resourceSpec),
              !AccessibilityUtils.isTouchExplorationEnabled(accessController.context));
        }

        // Dismiss the dialog.
        dismiss();
      }
    }

    @Override
    public final void onDestroy() {
      // Remove the listener.
      resultRegistry.removeListener("LinkSharingConfirmationDialogFragment");
      super.onDestroy();
    }

    @Override
    public final void onSharingCancelled() {
      // A cancel also counts as a result, so any later confirmation for this instance is ignored.
      resultReceived = true;
      dismiss();
    }

    @Override
    public final void onSharingConfirmedWithoutArguments() {
      resultReceived = true;
      dismiss();
    }

    /**
     * Example: a fragment tagged "link" gives "linkconfirmSharingDialog", and a null tag gives
     * "nullconfirmSharingDialog" through String.valueOf; the suffix is non-empty, so the concat
     * branch is always taken.
     */
    private final String getDialogTag() {
      String f = String.valueOf(this.mTag);
      String valueOf = String.valueOf("confirmSharingDialog");
      return valueOf.length() != 0 ? f.concat(valueOf) : new String(f);
    }
  }

  public final FragmentManager2 host;
  public final FragmentTransactionSafeWatcher helper;

  public static int creationCount = 0;

  @Inject
  public LinkSharingConfirmationDialogHelper(FragmentManager2 fragmentManager, FragmentTransactionSafeWatcher docListProvider2) {
    host = fragmentManager;
    helper = docListProvider2;
  }
}
