/*
 * Coordinates adding collaborators and saving ACL changes for the entry held in SharingPresenter
 * state. It computes the role choices for each sharing mode and opens the add-collaborator dialog
 * after checking connectivity, entry and policy. It also starts a SharingRequestTask to save an
 * AclModel. The sending flag is set by sendAclUpdate and cleared by SharingUploadCallback. Results
 * reach the registered ConfirmListeners, and each error sent through notifyError also runs every
 * ConfirmCallback via notifyFinished. Named listeners live in a separate string-keyed map.
 */
package unnamed;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.network.AccountMetadataEntry;
import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;
import com.google.android.apps.docs.sharing.SharingUtilities;
import com.google.android.apps.docs.sharing.option.SharingTDMemberOption;
import com.google.android.apps.docs.sharing.option.SharingTDVisitorOption;
import com.google.android.apps.docs.sharing.option.SharingVisitorOption;
import com.google.android.apps.docs.sharing.theming.SharingMode;
import com.google.android.libraries.docs.device.Connectivity;
import com.google.api.services.drive.model.About;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

public final class SharingController implements ConfirmDialogController, ListenerRegistry {
    @Inject
    public AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> taskRunner;
    @Inject
    public Context context;
    @Inject
    public EntryRepository<EntrySpec> entryStore;
    @Inject
    public AccountAboutContentReader metadataStore;
    @Inject
    public FragmentManager2 fragmentManager;
    @Inject
    public DefaultEntryActionPolicy sharingPolicy;
    @Inject
    public SharingPresenter sharingState;
    /**
     * Its enabled flag is the last gate in showAddCollaboratorDialog before the dialog is shown.
     */
    @Inject
    public FragmentTransactionSafeWatcher featureFlags;
    @Inject
    public EntryHelper messageHandler;
    @Inject
    public Connectivity connectivity;
    @Inject
    public RoleTextProvider roleText;
    @Inject
    public Clock clock;
    /**
     * Callbacks run by notifyFinished; since this is a set, adding the same callback twice stores
     * it once.
     */
    private Set<ConfirmDialogController.ConfirmCallback> finishListeners = new HashSet<>();
    /**
     * A copy-on-write set: iteration in notifyError or SharingUploadCallback works on a snapshot,
     * so a listener may add or remove listeners during its callback.
     */
    public final Set<ConfirmDialogController.ConfirmListener> listeners;
    private Map<String, ListenerRegistry.Listener> namedListeners;
    /**
     * True from sendAclUpdate until SharingUploadCallback clears it. PollingFinishRunnable reads
     * it through isSending to delay finishing the activity.
     */
    public boolean sending;
    /**
     * One callback instance, created in the constructor and registered with the presenter state on
     * each send.
     */
    private SharingWorkflowManager.SharingWorkflowListener uploadCallback;

    @Inject
    SharingController() {
        this.listeners = new CopyOnWriteArraySet<>();
        this.namedListeners = new HashMap<>();
        this.sending = false;
        this.uploadCallback = new SharingUploadCallback(this);
    }

    @Override
    public final ImmutableList<RoleOptions> getRoleOptions(SharingMode sharingMode) {
        Kind kind = null;
        if (sharingMode.isTeamDriveMemberMode()) {
            return SharingTDMemberOption.ALL;
        }
        if (sharingMode.isTeamDriveVisitorMode()) {
            EntryFields sharedEntry = this.entryStore.getEntry(this.sharingState.getState().entrySpec);
            if (sharedEntry != null) {
                kind = sharedEntry.getKind();
            }
            return SharingTDVisitorOption.enabledOptionsFor(kind);
        }
        return buildVisitorOptions(true);
    }

    /**
     * Checks run in order: connectivity, an entrySpec in the presenter state, then
     * sharingPolicy.canStar on the given entry. Only the first failure is reported, as a toast
     * plus notifyError. If all checks pass but featureFlags.enabled is false, the method returns
     * without notifying anyone.
     */
    @Override
    public final void showAddCollaboratorDialog(EntryFields entryFields, String addresses, AclType.CombinedRole combinedRole, TeamDriveResult teamDriveResult) {
        NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
        // Offline means either no active network or one that is not connected.
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (!connected) {
            String offlineMessage = this.context.getString(2131887596);
            EntryHelper messageHandler = this.messageHandler;
            // 81: bottom gravity, centered horizontally
            messageHandler.handler.sendMessage(messageHandler.handler.obtainMessage(0, new ToastSpec(offlineMessage, 81)));
            notifyError(offlineMessage);
        }
        if (connected) {
            boolean hasEntry = true;
            if (this.sharingState.getState().entrySpec == null) {
                String noEntryMessage = this.context.getString(2131887580);
                EntryHelper messageHandler = this.messageHandler;
                messageHandler.handler.sendMessage(messageHandler.handler.obtainMessage(0, new ToastSpec(noEntryMessage, 81)));
                notifyError(noEntryMessage);
                hasEntry = false;
            }
            if (hasEntry) {
                if (!this.sharingPolicy.canStar(entryFields)) {
                    String notAllowedMessage = this.context.getString(2131887578);
                    EntryHelper messageHandler = this.messageHandler;
                    messageHandler.handler.sendMessage(messageHandler.handler.obtainMessage(0, new ToastSpec(notAllowedMessage, 81)));
                    notifyError(notAllowedMessage);
                } else if (this.featureFlags.enabled) {
                    // Only non-null arguments go into the bundle, while itemName is always set
                    // from the entry.
                    Bundle bundle = new Bundle();
                    if (addresses != null) {
                        bundle.putString("contactAddresses", addresses);
                    }
                    if (combinedRole != null) {
                        bundle.putSerializable("role", combinedRole);
                    }
                    // A supplied teamDriveResult wins. Otherwise an entry accepted by
                    // SharingUtilities.canShare gets an empty TeamDriveSnapshot. Both cases set
                    // MANAGE_TD_VISITORS; if neither applies, no team drive info or mode is added.
                    if (teamDriveResult != null) {
                        bundle.putSerializable("teamDriveInfo", new TeamDriveSnapshot(teamDriveResult));
                        bundle.putSerializable("mode", SharingMode.MANAGE_TD_VISITORS);
                    } else if (SharingUtilities.canShare(entryFields)) {
                        bundle.putSerializable("teamDriveInfo", new TeamDriveSnapshot());
                        bundle.putSerializable("mode", SharingMode.MANAGE_TD_VISITORS);
                    }
                    bundle.putString("itemName", entryFields.getFileName());
                    AddCollaboratorTextDialogFragment.show(this.fragmentManager, bundle);
                }
            }
        }
    }

    @Override
    public final void addConfirmCallback(ConfirmDialogController.ConfirmCallback confirmCallback) {
        // Null is rejected here so notifyFinished never meets a null callback.
        if (confirmCallback == null) {
            throw new NullPointerException();
        }
        this.finishListeners.add(confirmCallback);
    }

    @Override
    public final void addConfirmListener(ConfirmDialogController.ConfirmListener confirmListener) {
        // Null is rejected here so notifyError and onSaveFinished never call a null listener.
        if (confirmListener == null) {
            throw new NullPointerException();
        }
        this.listeners.add(confirmListener);
    }

    @Override
    public final void sendAclUpdate(AclModel aclModel, List list) {
        boolean z = true;
        this.sending = z;
        long startTime = this.clock.read();
        SharingPresenter sharingPresenter = this.sharingState;
        SharingWorkflowManager.SharingWorkflowListener sharingWorkflowListener = this.uploadCallback;
        sharingPresenter.getState().sharingListeners.add(sharingWorkflowListener);
        AsyncTaskRunner taskRunner = this.taskRunner;
        SharingRequestTask sharingRequestTask = new SharingRequestTask(this, this.sharingState.getState().entrySpec, list, aclModel, startTime);
        // The second execute argument starts true and becomes false only when accessibility touch
        // exploration is enabled.
        if (AccessibilityUtils.isTouchExplorationEnabled(taskRunner.context)) {
            z = false;
        }
        taskRunner.execute(sharingRequestTask, z);
    }

    @Override
    public final void putListener(String str, ListenerRegistry.Listener listener) {
        // Replaces any listener already stored under the same key; getListener returns null for
        // unknown keys.
        this.namedListeners.put(str, listener);
    }

    @Override
    public final boolean isSending() {
        return this.sending;
    }

    @Override
    public final boolean hasRoleChanged(String str) {
        AclModel aclModel = this.sharingState.getState().aclData;
        if (aclModel != null && this.sharingState.getState().loaded) {
            AclMember findMember = aclModel.findMember(str);
            return (findMember == null || !findMember.permission.roleChanged) ? false : true;
        }
        return false;
    }

    @Override
    public final ListenerRegistry.Listener getListener(String str) {
        return this.namedListeners.get(str);
    }

    @Override
    public final ImmutableList<RoleOptions> getLimitedRoleOptions(SharingMode sharingMode) {
        Kind kind = null;
        if (sharingMode.isTeamDriveMemberMode()) {
            return SharingTDMemberOption.ASSIGNABLE;
        }
        if (sharingMode.isTeamDriveVisitorMode()) {
            EntryFields sharedEntry = this.entryStore.getEntry(this.sharingState.getState().entrySpec);
            if (sharedEntry != null) {
                kind = sharedEntry.getKind();
            }
            return SharingTDVisitorOption.enabledOptionsWithoutRemoveFor(kind);
        }
        return buildVisitorOptions(false);
    }

    @Override
    public final void notifyFinished() {
        for (ConfirmDialogController.ConfirmCallback confirmCallback : this.finishListeners) {
            confirmCallback.onFinished();
        }
    }

    @Override
    public final void removeConfirmCallback(ConfirmDialogController.ConfirmCallback confirmCallback) {
        if (confirmCallback == null) {
            throw new NullPointerException();
        }
        this.finishListeners.remove(confirmCallback);
    }

    @Override
    public final void removeConfirmListener(ConfirmDialogController.ConfirmListener confirmListener) {
        if (confirmListener == null) {
            throw new NullPointerException();
        }
        this.listeners.remove(confirmListener);
    }

    @Override
    public final void removeListener(String str) {
        this.namedListeners.remove(str);
    }

    @Override
    public final boolean isAclLoaded() {
        return this.sharingState.getState().loaded;
    }

    /**
     * Listeners all get onError first, then every ConfirmCallback gets onFinished.
     */
    public final void notifyError(String str) {
        for (ConfirmDialogController.ConfirmListener confirmListener : this.listeners) {
            confirmListener.onError(str);
        }
        notifyFinished();
    }

    /**
     * Returns an empty list unless both ACL data and an entrySpec exist. If the entry cannot be
     * loaded, roles is empty and kind is null.
     */
    private final ImmutableList<RoleOptions> buildVisitorOptions(boolean full) {
        if (this.sharingState.getState().aclData != null && this.sharingState.getState().entrySpec != null) {
            // The account whose metadata is read comes from the ACL's resource spec, not from the
            // entry.
            ResourceSpec spec = this.sharingState.getState().aclData.getResourceSpec();
            EntryFields entryFields = this.entryStore.getEntry(this.sharingState.getState().entrySpec);
            AccountMetadataWithDate accountMetadata = this.metadataStore.getAccountMetadata(spec.accountId);
            Set roles;
            if (entryFields != null) {
                AccountMetadataEntry metadataEntry = accountMetadata.accountMetadata;
                Kind entryKind = entryFields.getKind();
                // Stays the result when no exact, '*' or matching entry exists.
                ArrayList emptyRoleSets = new ArrayList<>();
                String kindString = entryKind.kindString;
                Iterator iterator = metadataEntry.about.additionalRoleInfo.iterator();
                // Role sets for the exact kind win over a matching kind, which wins over the "*" entry.
                List roleSets = emptyRoleSets;
                List matchingRoleSets = null;
                List exactRoleSets;
                // An exact match ends the loop at once. '*' and wildcard matches are remembered
                // until the list ends, later ones overwriting earlier. For example, with a '*'
                // entry and then a wildcard match, but no exact entry, the wildcard's role sets
                // are used. With a null kindString, only '*' can apply.
                while (true) {
                    if (!iterator.hasNext()) {
                        exactRoleSets = matchingRoleSets;
                        break;
                    }
                    About.AdditionalRoleInfo info = (About.AdditionalRoleInfo) iterator.next();
                    String type = info.type;
                    if (type.equals(kindString)) {
                        exactRoleSets = info.roleSets;
                        break;
                    }
                    if (type.equals("*")) {
                        roleSets = info.roleSets;
                        continue;
                    }
                    if (kindString != null && AccountMetadataEntry.matchesWildcard(type, kindString)) {
                        matchingRoleSets = info.roleSets;
                    }
                }
                if (exactRoleSets != null) {
                    roleSets = exactRoleSets;
                }
                roles = AccountMetadataEntry.toCombinedRoles(roleSets);
            } else {
                roles = EmptyImmutableSet.INSTANCE;
            }
            Kind kind = null;
            if (entryFields != null) {
                kind = entryFields.getKind();
            }
            // full is inverted here: getRoleOptions passes false and getLimitedRoleOptions passes
            // true.
            return SharingVisitorOption.availableOptionsFor(roles, kind, !full);
        }
        return RegularImmutableList.EMPTY;
    }
}
