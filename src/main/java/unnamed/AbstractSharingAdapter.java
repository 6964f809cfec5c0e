package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;
import com.google.android.apps.docs.sharing.theming.SharingMode;
import com.google.android.apps.docs.tracker.Tracker;
import unnamed.Iterators;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Base adapter for a sharing card that shows the ACL member list in a RecyclerView.
 */
public abstract class AbstractSharingAdapter extends MergeableRecyclerAdapter
    implements SharingMemberListAdapter.SharingActionListener, ListenerRegistry.Listener,
    SharingWorkflowRegistry.SharingWorkflowObserver, DialogDismissCallbacks.DismissListener {
  /**
   * Holds the member list; it is inflated in the constructor and has the member list adapter set
   * as its adapter.
   */
  public RecyclerView recyclerView;

  /**
   * Tracker for user actions on this card.
   */
  private UiEventTracker eventBus;

  /**
   * The model for the ACL we are sharing.
   */
  public AclModel aclData;

  private SharingPresenter aclController;

  /**
   * Adapter for drawing rows of people on the sharing card.
   */
  public SharingMemberListAdapter aclAdapter;

  /**
   * Helper for showing dialogs around sharing confirmation.
   */
  private ConfirmSharingDialogManager sharingHelper;

  /**
   * Layout manager for the recycler view.
   */
  private LinearLayoutManager layoutManager;

  /**
   * Tag of this card, also used to build the tag of its confirmation dialog.
   */
  private String cardTag;

  /**
   * The current sharing mode for the member list.
   */
  public SharingMode sharingMode = SharingMode.MANAGE_VISITORS;

  /**
   * The card's backing entry object, or {@code null}.
   */
  public EntryFields entry = null;

  /**
   * Whether the adapter is enabled; cleared while the state is saved and set again on restore.
   */
  public boolean enabled = true;

  /**
   * Whether the adapter is visible.
   */
  public boolean visible = true;

  private AdapterStateCallbacks stateListener;

  /**
   * Wires this card to the presenter and the save-state notifier. The initial ACL is applied
   * before observers are added, so the first list comes from the presenter's current state and not
   * from a callback.
   */
  public AbstractSharingAdapter(String cardTag, SaveStateNotifier saveStateNotifier,
                                SharingPresenter aclController,
                                UiEventTracker eventBus,
                                ConfirmSharingDialogManager sharingHelper,
                                SharingMemberListAdapter aclAdapter, Activity activity) {
    this.cardTag = cardTag;
    this.aclAdapter = aclAdapter;
    this.sharingHelper = sharingHelper;
    this.aclController = aclController;
    this.eventBus = eventBus;
    this.stateListener = new AdapterStateListener(this);

    // Routes share-option and confirm results from the member rows back to this card.
    aclAdapter.listener = this;

    recyclerView = (RecyclerView) View.inflate(activity, 2130968915, null);
    recyclerView.setAdapter(aclAdapter);
    layoutManager = new LinearLayoutManager();
    layoutManager.setOrientation(1);
    recyclerView.setLayoutManager(layoutManager);

    // The presenter may have no ACL yet; subclasses must accept null here.
    updateAcl(aclController.getState().aclData);

    aclController.getState().aclListeners.add(this);
    saveStateNotifier.listeners.add(this.stateListener);

    // Stable IDs can only be switched on before any observer has been registered, so this must
    // stay in the constructor.
    if (mObservable.hasObservers()) {
      throw new IllegalStateException("Cannot change whether this adapter has stable IDs "
                                      + "while the adapter has registered observers.");
    }
    mHasStableIds = true;
  }

  protected abstract void updateAcl(AclModel acl);

  /**
   * Shows the confirmation dialog for the chosen sharing option.
   */
  @Override
  public final void onShareOptionChosen(AclType.CombinedRole role, ImmutableList<String> recipients,
                                        PageToken recipientPageToken,
                                        boolean emailNotificationRequired,
                                        boolean defaultCommentMessage, boolean disableDownload) {
    // Nothing is shown until an entry has been set.
    if (entry == null) {
      return;
    }
    // When offline, only notify a refresh so the list redraws; no dialog is shown.
    if (!aclController.checkNetwork()) {
      mObservable.notifyChanged();
      return;
    }
    // The dialog tag is the card tag followed by "confirmSharingDialog", for example
    // "SharingCardconfirmSharingDialog". The final flag is true only for items inside a team drive
    // that are not the drive root.
    sharingHelper.startConfirmSharing(
        String.valueOf(cardTag).concat(String.valueOf("confirmSharingDialog")),
        cardTag, entry.getFileName(), entry.getPlusMedia(), aclData.getDasherInfo(), recipients,
        recipientPageToken != null ? recipientPageToken.value : null, role,
        emailNotificationRequired, defaultCommentMessage, true,
        disableDownload, entry.getShortcutTarget() != null && !entry.isEncrypted()
    );
  }

  @Override
  public final void refreshAcl() {
    // Refresh first so that updateAcl reads the presenter's new state.
    aclController.refresh();
    updateAcl(aclController.getState().aclData);
    mObservable.notifyChanged();
  }

  /**
   * Sorts the members and hands them to the member list adapter.
   */
  protected final void setAclEntries(List<AclMember> members) {
    // Sorts with AclMemberOrdering. An input that already has a sorted form for the same
    // comparator is reused; any other input is copied into an array and sorted.
    SharingMemberListAdapter adapter = aclAdapter;
    Comparator comparator = AclEntryComparator.instance;
    if (comparator == null) {
      throw new NullPointerException();
    }
    ImmutableCollection sorted;
    if (!SortedIterables.hasSameComparator(comparator, members) || !(members instanceof ImmutableSortedSet) || (sorted = (ImmutableSortedSet) members).isPartialView()) {
      Collection collection;
      if (members instanceof Collection) {
        collection = (Collection) members;
      } else {
        Iterator iterator = members.iterator();
        collection = new ArrayList<>();
        Iterators.addAll(collection, iterator);
      }
      Object[] elements = collection.toArray();
      sorted = ImmutableSortedSet.construct(comparator, elements.length, elements);
    }
    adapter.setMembers(sorted.asList());
  }

  @Override
  public final void onSharingConfirmed(Bundle result) {
    // Rebuilds the role change from the dialog result: its one contact must be in the current ACL,
    // or findMember's result is dereferenced as missing.
    String contact = result.getStringArray("confirmSharing_contactAddresses")[0];
    AclType.CombinedRole role = (AclType.CombinedRole) result.getSerializable("confirmSharing_Role");
    AclModel acl = aclController.getState().aclData;
    // Bail out when no ACL is loaded, since there is nothing to apply the change to.
    if (acl == null) {
      return;
    }
    boolean downgradeMyself = result.getBoolean("confirmSharing_downgradeMyself");
    AclMember originalMember = acl.findMember(contact);
    boolean isTeamDriveItemChange = result.getBoolean("confirmSharing_isTeamDriveItem");
    // When downgrading oneself, the team drive flag is forced to true; otherwise it takes the
    // value from the result.
    RoleChange change = downgradeMyself
        ? new RoleChange(contact, originalMember.permission.aclType.combinedRole, role,
        false, true,
        RoleChange.canDowngrade(originalMember.permission, role, isTeamDriveItemChange))
        : new RoleChange(contact, originalMember.permission.aclType.combinedRole, role,
        false, isTeamDriveItemChange,
        RoleChange.canDowngrade(originalMember.permission, role, isTeamDriveItemChange));
    // The change is applied to the local model before it is pushed to the presenter; the chosen
    // role name is then logged.
    change.applyTo(acl);
    aclController.setWorkflow(acl);
    UiEventTracker activityTracker = eventBus;
    TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder(DocumentAclListDialogFragment.ACL_LIST_VIEW_EVENT);
    builder.label = role.name();
    TrackerEvent event = builder.build();
    activityTracker.tracker.trackEventWithParams(
        new TrackerSession(activityTracker.trackerProvider.get(), Tracker.TrackerSessionType.UI),
        event);
  }

  @Override
  public final void onSharingConfirmedWithoutArguments() {
    // The card's confirmation always carries the role change; without it there is nothing to
    // apply.
  }

  @Override
  public final void onSharingCancelled() {
  }

  @Override
  public final void onDismissed() {
    // Redraw after a dialog closes so the rows show the current state.
    mObservable.notifyChanged();
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  public boolean isVisible() {
    return this.visible;
  }
}
