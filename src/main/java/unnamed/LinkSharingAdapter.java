/*
 * Shows the link sharing card as one LinkSharingView, fed by workflow callbacks that hold the
 * current ACL and by a settable entry. onWorkflowChanged stores the ACL, rebinds any already bound
 * view and marks the card as having content; onError clears both. Header content is reported only
 * while an ACL is held and entryChecker.canStar accepts the entry. A click checks the updating
 * flag, a pending send, the ACL, the entry and the network, then opens a confirmation dialog when
 * the global option is in the restricted set, or a role picker dialog otherwise.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.sharing.LinkSharingConfirmationDialogHelper;
import com.google.android.apps.docs.sharing.LinkSharingRoleDialogFragment;
import com.google.android.apps.docs.sharing.LinkSharingView;
import com.google.android.apps.docs.sharing.SharingUtilities;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

/**
 * Adapter for the link sharing card.
 */
public final class LinkSharingAdapter extends SectionAdapterBase
    implements SharingWorkflowRegistry.SharingWorkflowObserver {

  /**
   * Observable that this card registers its listener with when a view is bound.
   */
  private LinkSharingManager linkSharingObservable;

  /**
   * The ACL shown on the card, or {@code null}.
   */
  public AclModel aclData = null;

  /**
   * The entry that we will be displaying, may sometimes be null.
   */
  public EntryFields entry = null;

  /**
   * While true, clicks on the card are ignored.
   */
  public boolean updating = false;

  /**
   * Set by a workflow update and cleared by an error; together with canStar it decides
   * hasHeaderContent.
   */
  private boolean hasAcl = false;
  public final ListenerRegistry sharingPolicy;
  public final Context context;
  public final PopupController toaster;
  public final LinkSharingConfirmationDialogHelper dialogHelper;
  public final Connectivity connectivity;
  public final FragmentManager2 fragmentManager;
  private DefaultEntryActionPolicy entryChecker;
  /**
   * Last bound view, null until the first bind; workflow updates rebind it and clicks read the
   * link text from it.
   */
  public LinkSharingView sharingView;
  public boolean linkUpdateInProgress;
  /**
   * Created once in the constructor, so the same listener object is added on each bind.
   */
  private LinkSharingManager.LinkSharingManagerListener sharingListener;

  /**
   * Passed through to bindSharingInfo on every bind and rebind.
   */
  public boolean showDetails = false;

  @Inject
  public LinkSharingAdapter(Context context, DefaultEntryActionPolicy entryChecker,
                            FragmentManager2 fragmentManager,
                            Connectivity connectivity,
                            LinkSharingConfirmationDialogHelper dialogHelper,
                            PopupController toaster,
                            ListenerRegistry sharingPolicy,
                            LinkSharingManager linkSharingObservable) {
    this.context = context;
    this.entryChecker = entryChecker;
    this.fragmentManager = fragmentManager;
    this.connectivity = connectivity;
    this.dialogHelper = dialogHelper;
    this.toaster = toaster;
    this.sharingPolicy = sharingPolicy;
    this.linkSharingObservable = linkSharingObservable;
    this.sharingListener = new LinkSharingManager.LinkSharingManagerListener(this);

    if (mObservable.hasObservers()) {
      throw new IllegalStateException("Cannot change whether this adapter has stable IDs "
                                      + "while the adapter has registered observers.");
    }
    // Runs while no observers can be registered yet, so the check above does not throw.
    mHasStableIds = true;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(
        (View) (LinkSharingView) LayoutInflater.from(context).inflate(2130968828, parent, false)) {};
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Keeps the view so later workflow changes and clicks can reach it.
    sharingView = (LinkSharingView) viewHolder.itemView;
    sharingView.bindSharingInfo(aclData, entry == null ? null : entry.getKind(), showDetails);
    // A new debounced listener replaces the previous one on each bind.
    sharingView.setOnClickListener(new LinkClickListener());

    linkSharingObservable.addListener(sharingListener);
  }

  @Override
  public final void onWorkflowChanged(AclModel m) {
    // A null ACL is rejected before any state is changed.
    if (m == null) {
      throw new NullPointerException();
    }
    aclData = m;
    Kind kind = entry == null ? null : entry.getKind();
    // Before the first bind there is no view; the stored ACL is used once a view is bound.
    if (sharingView != null) {
      sharingView.bindSharingInfo(m, kind, showDetails);
    }
    hasAcl = true;
    mObservable.notifyChanged();
  }

  @Override
  public final void onError(String error) {
    // Clearing both makes hasHeaderContent false and makes clicks return early until the next
    // workflow update.
    hasAcl = false;
    aclData = null;
    mObservable.notifyChanged();
  }

  @Override
  public final boolean hasHeaderContent() {
    // Both must hold: an ACL from a workflow update and canStar accepting the current entry.
    return hasAcl && entryChecker.canStar(entry);
  }

  /**
   * Opens the matching link sharing dialog when the card is clicked.
   */
  final class LinkClickListener extends DebouncedViewClickListener {

    @Override
    protected final void onDebouncedClick(View v) {
      if (updating) {
        return;
      }

      // Clicks are ignored while a send is pending or before any ACL has arrived.
      if (sharingPolicy.isSending() || aclData == null) {
        return;
      }

      if (entry == null) {
        return;
      }

      NetworkInfo activeNetwork = connectivity.connectivityManager.getActiveNetworkInfo();
      // No active network, or one that is not connected, shows a message instead of a dialog.
      boolean notWorking = activeNetwork == null || !activeNetwork.isConnected();
      if (notWorking) {
        toaster.setMessage(context.getResources().getString(2131887596));
        return;
      }

      // Restricted global options go through the confirmation dialog; every other option opens the
      // role picker.
      if (SharingUtilities.restrictedOptions.contains(aclData.getGlobalOption())) {
        LinkSharingConfirmationDialogHelper helper = dialogHelper;
        EntryFields currentEntry = entry;
        AclModel currentAcl = aclData;
        // When the helper's inner flag is off, the click does nothing in this branch.
        if (helper.helper.enabled) {
          LinkSharingConfirmationDialogHelper.LinkSharingConfirmationDialogFragment fragment =
              new LinkSharingConfirmationDialogHelper.LinkSharingConfirmationDialogFragment();
          Bundle args = new Bundle();
          args.putParcelable("dasherInfo", currentAcl.getDasherInfo());
          args.putInt("entryPlusAttr", currentEntry.getPlusMedia().sqlValue);
          args.putString("entryTitle", currentEntry.getFileName());
          args.putBoolean("isLinkSharing", true);
          args.putParcelable("resourceSpec", currentEntry.getResourceSpec());
          // True when the ACL has more than one type, e.g. two types give true and one gives
          // false.
          args.putBoolean("isShared", currentAcl.getAclTypes().size() > 1);
          // The same shortcut-target and not-encrypted rule the sharing card passes to its
          // confirmation dialog.
          args.putBoolean("isTeamDriveItem",
              currentEntry.getShortcutTarget() != null && !currentEntry.isEncrypted());
          ((Fragment) fragment).setArguments(args);
          FragmentManager2 manager = helper.host;
          // Each shown dialog is tagged with the static counter's value before it is incremented,
          // e.g. the first gets suffix 0 and the next suffix 1.
          int dialogNumber = LinkSharingConfirmationDialogHelper.creationCount;
          LinkSharingConfirmationDialogHelper.creationCount = dialogNumber + 1;
          ((DialogFragment) fragment).show(manager, "LinkSharingConfirmationDialogHelper" + dialogNumber);
        }
      } else {
        LinkSharingRoleDialogFragment dialog = new LinkSharingRoleDialogFragment();
        AclType.CombinedRole originalRole = aclData.getGlobalOption().combinedRole;
        // Reading the link text needs sharingView from an earlier bind.
        View view = ((LinearLayout) sharingView).findViewById(2131690261);
        entry.getKind();
        CharSequence linkText = ((TextView) view).getText();
        Bundle args = new Bundle();
        // The role is passed as its enum ordinal.
        args.putInt("original_role", originalRole.ordinal());
        args.putCharSequence("title", linkText);
        dialog.setArguments(args);
        fragmentManager.beginTransaction().add(dialog, null).getIndex();
      }
    }
  }
}
