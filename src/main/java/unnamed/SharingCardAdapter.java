/*
 * Lists the ACL's invitees through the shared member list adapter and appends one footer row while
 * showFooter is set. Member rows come first and keep their positions; when shown, the footer is
 * the last row with view type 1. A workflow update refreshes editability from canStar, reloads the
 * members and, for a non-null ACL, hides the footer; an error, unless a send is pending, shows the
 * footer with a message and makes the list read-only. Both callbacks return early while enabled is
 * false.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.libraries.docs.device.Connectivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Sharing card that lists the members of the entry's ACL followed by an optional footer.
 */
public final class SharingCardAdapter extends AbstractSharingAdapter implements
        SharingMemberListAdapter.SharingActionListener, ListenerRegistry.Listener,
        SharingWorkflowRegistry.SharingWorkflowObserver {

  /**
   * For testing the network connection.
   */
  private Connectivity connectivity;

  /**
   * Decides whether the member list can be edited for the entry.
   */
  private DefaultEntryActionPolicy entryChecker;

  /**
   * For generating our footer view.
   */
  private LayoutInflater inflater;

  /**
   * Registry this card registers itself with under its tag.
   */
  private ListenerRegistry sharingPolicy;

  /**
   * Used for loading resources.
   */
  private Resources resources;

  /**
   * Whether the bottom spacer should be shown.
   */
  private boolean showFooter = true;

  /**
   * The text displayed in the bottom spacer, if it is shown.
   */
  private String footerText = null;

  @Inject
  public SharingCardAdapter(Activity activity,
      Connectivity connectivity,
      SaveStateNotifier saveStateNotifier,
      DefaultEntryActionPolicy entryChecker,
      ListenerRegistry sharingPolicy,
      SharingPresenter aclController,
      UiEventTracker eventBus,
      ConfirmSharingDialogManager sharingHelper,
      SharingMemberListAdapter aclAdapter) {
    // The base constructor already loads the current ACL through updateAcl before this class's
    // fields are set; updateAcl here only touches inherited state, so that early call is safe to
    // make.
    super("SharingCard", saveStateNotifier, aclController, eventBus,
        sharingHelper, aclAdapter, activity);

    this.connectivity = connectivity;
    this.entryChecker = entryChecker;
    this.inflater = LayoutInflater.from(activity);
    this.sharingPolicy = sharingPolicy;
    this.resources = activity.getResources();

    // Registered under the same tag passed to the base class.
    this.sharingPolicy.putListener("SharingCard", this);

    recyclerView.setNestedScrollingEnabled(false);
  }

  @Override
  public final int getItemCount() {
    if (isVisible()) {
      // e.g. three members with the footer shown give four rows; with it hidden, three.
      return (showFooter ? 1 : 0) + aclAdapter.getItemCount();
    } else {
      return 0;
    }
  }

  @Override
  public final long getItemId(int position) {
    boolean validPosition = true;
    if (!((position >= 0) && (position < getItemCount()))) {
      validPosition = false;
    }
    if (!validPosition) {
      throw new IllegalArgumentException();
    }
    // The footer row gets id 0 and member ids are shifted by one, so a member with id 0 does not
    // share the footer's id.
    if (getItemViewType(position) == 1) {
      return 0;
    }
    // Members come first, so the position is passed to the member adapter unchanged.
    return 1 + aclAdapter.getItemId(position);
  }

  @Override
  public final int getViewTypeCount() {
    return 2;
  }

  @Override
  public final int getItemViewType(int position) {
    boolean validPosition = true;
    if (!((position >= 0) && (position < getItemCount()))) {
      validPosition = false;
    }
    if (!validPosition) {
      throw new IllegalArgumentException();
    }
    // With the footer shown the last index is the footer, e.g. four rows make position 3 type 1.
    return showFooter && (position == -1 + getItemCount()) ? 1 : 0;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 0 rows use the member adapter's inflater and holder class so its binding code can be
    // reused; any other type gets the footer layout.
    return viewType == 0
        ? new SharingMemberListAdapter.MemberViewHolder(
            aclAdapter.inflater.inflate(2130968962, parent, false))
        : new RecyclerView.ViewHolder(inflater.inflate(2130968693, parent, false)) {};
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    if (viewType == 0) {
      aclAdapter.onBindViewHolder((SharingMemberListAdapter.MemberViewHolder) holder, position);
    } else if (viewType == 1) {
      int spacerVisible = View.VISIBLE;
      int textVisible = View.GONE;
      // A footer text replaces the spacer; without one only the spacer is shown.
      if (footerText != null) {
        ((TextView) holder.itemView.findViewById(2131689965)).setText(footerText);
        textVisible = View.VISIBLE;
        spacerVisible = View.GONE;
      }
      holder.itemView.findViewById(2131689841).setVisibility(spacerVisible);
      holder.itemView.findViewById(2131689965).setVisibility(textVisible);
    }
  }

  @Override
  public final void onWorkflowChanged(AclModel m) {
    if (!enabled) {
      return;
    }
    SharingMemberListAdapter adapter = aclAdapter;
    // Editability is recomputed from canStar on every workflow update, undoing the read-only state
    // set by onError.
    adapter.isEditable = entryChecker.canStar(entry);
    adapter.mObservable.notifyChanged();
    updateAcl(m);
    // A null ACL still empties the list through updateAcl but leaves the footer and the stored ACL
    // unchanged.
    if (m != null) {
      this.aclData = m;
      showFooter = false;
      footerText = null;
    }
    mObservable.notifyChanged();
  }

  @Override
  public final void onError(String error) {
    if (!enabled) {
      return;
    }
    // While a send is pending the footer and editability stay as they are, but observers are still
    // notified.
    if (!sharingPolicy.isSending()) {
      if (error != null) {
        footerText = error;
      } else {
        Resources r = resources;
        NetworkInfo activeNetwork = connectivity.connectivityManager.getActiveNetworkInfo();
        // With no message given, one of two strings is chosen by whether the active network is
        // connected.
        footerText = r.getString(activeNetwork != null
            && activeNetwork.isConnected() ? 2131886802 : 2131887581);
      }
      showFooter = true;
      SharingMemberListAdapter adapter = aclAdapter;
      adapter.isEditable = false;
      adapter.mObservable.notifyChanged();
    }
    mObservable.notifyChanged();
  }

  protected final void updateAcl(AclModel m) {
    List members;
    if (m == null) {
      // A null ACL yields an empty list, clearing the member rows.
      members = RegularImmutableList.EMPTY;
    } else {
      members = m.getInvitees();
    }
    setAclEntries(members);
  }
}
