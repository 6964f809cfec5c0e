/*
 * Sharing card that shows a team drive's member list, passing rows, ids and binding to the shared
 * member list adapter. It registers itself under its tag in the listener registry and starts
 * hidden. When the access model changes, it either updates the list at once or first loads the
 * team drive entry in the background through TeamDriveMemberLoader. That loader sets
 * teamDriveEntry, recomputes editability and applies the model.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.apps.docs.sharing.SharingUtilities;

import java.util.List;

import javax.inject.Inject;

public final class TeamDriveMemberCard extends AbstractSharingAdapter implements SharingMemberListAdapter.SharingActionListener, ListenerRegistry.Listener, SharingWorkflowRegistry.SharingWorkflowObserver, PersonCardAdapter.PersonCardListener {
    private DefaultEntryActionPolicy entryPermissions;
    private ListenerRegistry listenerRegistry;
    public TeamDriveResult teamDriveEntry;
    private TeamDriveFeatures teamDriveChecker;
    private TeamDriveFeatures flags;
    private AsyncTaskRunner taskRunner;
    private EntryFetcher entryFetcher;
    private EntryDatabase loader;

    @Inject
    public TeamDriveMemberCard(Activity activity, SaveStateNotifier saveStateNotifier, ListenerRegistry listenerRegistry, SharingPresenter sharingPresenter, UiEventTracker activityTracker, ConfirmSharingDialogManager confirmSharingDialogManager, SharingMemberListAdapter sharingMemberListAdapter, DefaultEntryActionPolicy entryPermissions, TeamDriveFeatures teamDriveChecker, TeamDriveFeatures flags, AsyncTaskRunner taskRunner, EntryFetcher entryFetcher, EntryDatabase loader) {
        super("TeamDriveMemberCard", saveStateNotifier, sharingPresenter, activityTracker, confirmSharingDialogManager, sharingMemberListAdapter, activity);
        this.listenerRegistry = listenerRegistry;
        this.entryPermissions = entryPermissions;
        this.teamDriveChecker = teamDriveChecker;
        this.flags = flags;
        this.taskRunner = taskRunner;
        this.entryFetcher = entryFetcher;
        this.loader = loader;
        this.listenerRegistry.putListener("TeamDriveMemberCard", this);
        this.visible = false;
    }

    @Override
    public final int getItemCount() {
        // A hidden card reports no rows, so getItemId rejects every position while it is hidden.
        return !isVisible() ? 0 : this.aclAdapter.getItemCount();
    }

    @Override
    public final long getItemId(int i) {
        if (i < 0 || i >= getItemCount()) {
            throw new IllegalArgumentException();
        }
        return this.aclAdapter.getItemId(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SharingMemberListAdapter.MemberViewHolder(this.aclAdapter.inflater.inflate(2130968962, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == 0) {
            this.aclAdapter.bindMemberRow((SharingMemberListAdapter.MemberViewHolder) holder, i);
        }
    }

    @Override
    public final void onWorkflowChanged(AclModel aclModel) {
        // Changes are ignored while the card is disabled, and the null check only applies when it
        // is enabled.
        if (this.enabled) {
            if (aclModel == null) {
                throw new NullPointerException();
            }
            // The background load is used only when the current user is listed and a team drive
            // entry is already known; otherwise the list updates at once.
            if (!this.aclAdapter.isCurrentUserListed() || this.teamDriveEntry == null) {
                refreshEditableState();
                updateAcl(aclModel);
                this.mObservable.notifyChanged();
                return;
            }
            // The second argument is false when touch exploration is on.
            this.taskRunner.execute(new TeamDriveMemberLoader(this, this.teamDriveEntry.editor.resourceSpec, this.loader, this.entryFetcher, aclModel), !AccessibilityUtils.isTouchExplorationEnabled(this.taskRunner.context));
        }
    }

    @Override
    public final void onError(String message) {
        // An error turns editing off in the list and redraws both the list and this card.
        this.aclAdapter.isEditable = false;
        this.aclAdapter.mObservable.notifyChanged();
        this.mObservable.notifyChanged();
    }

    @Override
    protected final void updateAcl(AclModel aclModel) {
        this.aclData = aclModel;
        List emptyList;
        // A null model shows an empty list.
        if (aclModel == null) {
            emptyList = RegularImmutableList.EMPTY;
        } else {
            emptyList = aclModel.getDisplayMembers();
        }
        setAclEntries(emptyList);
    }

    @Override
    public final boolean isVisible() {
        boolean markedOffline;
        boolean shown = true;
        if (this.visible) {
            if (this.entry == null || !Boolean.TRUE.equals(this.entry.getMarkedOffline())) {
                markedOffline = false;
            } else {
                markedOffline = true;
            }
            // Example: with visible set and the feature on, an entry that is neither offline nor
            // shareable is hidden; marking it offline shows it even without sharing rights.
            if (!this.flags.isFeatureEnabled(TeamDriveFeatures.sharingMemberListFeature) || (!markedOffline && !SharingUtilities.canShare(this.entry))) {
                shown = false;
            }
        } else {
            shown = false;
        }
        return shown;
    }

    public final void refreshEditableState() {
        boolean canManageMembers;
        // Managing members needs a known team drive entry, a team drive according to the checker,
        // and member mode. Otherwise editing depends on the entry's star permission.
        if (this.teamDriveEntry != null && this.teamDriveChecker.isTeamDrive(this.teamDriveEntry) && this.sharingMode.isTeamDriveMemberMode()) {
            canManageMembers = true;
        } else {
            canManageMembers = false;
        }
        SharingMemberListAdapter memberList = this.aclAdapter;
        memberList.isEditable = !canManageMembers ? this.entryPermissions.canStar(this.entry) : true;
        memberList.mObservable.notifyChanged();
    }

    @Override
    public final void onAction() {
        boolean toggled;
        if (!isVisible()) {
            toggled = true;
        } else {
            toggled = false;
        }
        // This negates isVisible, not the raw field. A card hidden only by the feature flag or by
        // sharing rights gets visible set to true and still stays hidden.
        this.visible = toggled;
        this.mObservable.notifyChanged();
    }
}
