/*
 * Presents the sharing workflow for one activity. It keeps no ACL data itself. Loaded ACLs,
 * errors, listeners and pending saves all live in a SharingState fetched lazily through
 * SessionCache.getOrCreate for the activity. loadEntry and refresh run an EntrySyncCallback that
 * checks the entry and starts the ACL load, and setWorkflow turns a model into role text and saves
 * it. Lifecycle callbacks add and remove the save-result callback and toggle the loading flag it
 * reads.
 */
package unnamed;

import android.app.Activity;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sharing.theming.SharingMode;
import com.google.android.libraries.docs.device.Connectivity;
import unnamed.MoreExecutors;

import java.util.Iterator;

import javax.inject.Inject;

public final class SharingPresenter implements SharingWorkflowManager, SharingWorkflowRegistry, LifecycleListener.CreateListener, LifecycleListener.DestroyListener, LifecycleListener.StartListener, LifecycleListener.StopListener {
    public final Activity activity;
    public final PopupController aclLoader;
    public final FragmentTransactionSafeWatcher aclSyncer;
    private Connectivity connectivity;
    public final EntryHelper uiHandler;
    /**
     * True between start and stop. SharingSaveCallback dismisses its UI only while this flag is
     * set.
     */
    public boolean loading = false;
    /**
     * Registered as a sharing listener in onCreate and removed in onDestroy.
     */
    private SharingCallbackBase loadCallback = new SharingSaveCallback(this);
    public final AsyncTaskRunner entryOperations;
    public final FeatureChecker tracker;
    private SharingState state = null;
    private Provider<SharingState> stateProvider;

    @Inject
    public SharingPresenter(Activity activity, Connectivity connectivity, EntryHelper entryHelper, AsyncTaskRunner<EntryRepository<EntrySpec>, AsyncTaskException> asyncTaskRunner, FeatureChecker featureChecker, FragmentTransactionSafeWatcher docListProvider2, LifecycleHost lifecycleHost, PopupController popupController, Provider<SharingState> stateProvider) {
        this.activity = activity;
        this.connectivity = connectivity;
        this.uiHandler = entryHelper;
        this.entryOperations = asyncTaskRunner;
        this.tracker = featureChecker;
        this.aclSyncer = docListProvider2;
        this.aclLoader = popupController;
        this.stateProvider = stateProvider;
        // Registering here lets the create, start, stop and destroy callbacks drive the flag and
        // the listener set.
        lifecycleHost.addListener(this);
        this.loading = true;
        this.loadCallback.attach(this.activity, null);
    }

    /**
     * Builds the bundle for MANAGE_TD_MEMBERS mode: the snapshot under teamDriveInfo, the mode
     * under mode, and the snapshot's name under itemName.
     */
    public static Bundle newArguments(TeamDriveSnapshot teamDriveSnapshot) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("teamDriveInfo", teamDriveSnapshot);
        bundle.putSerializable("mode", SharingMode.MANAGE_TD_MEMBERS);
        bundle.putString("itemName", teamDriveSnapshot.name);
        return bundle;
    }

    /**
     * Looked up on first use and cached in the field; later calls reuse it.
     */
    public final SharingState getState() {
        if (this.state == null) {
            this.state = SessionCache.getOrCreate(this.activity, SharingState.class, this.stateProvider);
        }
        SharingState sharingState = this.state;
        String valueOf = String.valueOf(sharingState);
        new StringBuilder(valueOf.length() + 16).append("PersistentState ").append(valueOf);
        return this.state;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Adds the save-result callback to the state's weakly held sharing listeners.
        getState().sharingListeners.add(this.loadCallback);
    }

    /** Forgets the entry and the ACLs loaded for it, so the next load starts afresh. */
    public final void reset() {
        SharingState state = getState();
        state.entrySpec = null;
        state.etag = null;
        state.errorMessage = null;
        state.aclData = null;
        state.loaded = false;
    }

    /**
     * Does nothing unless aclSyncer is enabled. A reset happens when it is forced or when the spec
     * differs from the current one: a null current spec and a new spec X differ, while two equal
     * specs do not. A reset records the new spec and drops the etag, error and ACLs, so the sync
     * that follows starts from an unloaded state.
     */
    public final void loadEntry(EntrySpec entrySpec, boolean forceReset) {
        boolean runInBackground = true;
        if (this.aclSyncer.enabled) {
            boolean reset = forceReset;
            if (!forceReset) {
                EntrySpec current = getState().entrySpec;
                reset = current != entrySpec && (current == null || !current.equals(entrySpec));
            }
            if (reset) {
                SharingState state = getState();
                state.entrySpec = entrySpec;
                state.etag = null;
                SharingState cleared = getState();
                cleared.errorMessage = null;
                cleared.aclData = null;
                cleared.loaded = false;
            }
            SharingState state2 = getState();
            AsyncTaskRunner asyncTaskRunner = this.entryOperations;
            // With no entry to load, observers get an error with a null message.
            if (state2.entrySpec == null) {
                state2.setError(null);
                return;
            }
            EntrySyncCallback entrySyncCallback = new EntrySyncCallback(state2, state2.entrySpec);
            // With touch exploration on, the sync runs with runInBackground set to false.
            if (AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context)) {
                runInBackground = false;
            }
            asyncTaskRunner.execute(entrySyncCallback, runInBackground);
        }
    }

    @Override
    public final void setListener(SharingWorkflowManager.SharingWorkflowListener sharingWorkflowListener) {
        getState().sharingListeners.add(sharingWorkflowListener);
    }

    @Override
    public final void setListener(SharingWorkflowRegistry.SharingWorkflowObserver sharingWorkflowObserver) {
        getState().aclListeners.add(sharingWorkflowObserver);
    }

    @Override
    public final void setWorkflow(AclModel aclModel) {
        // A null model only sets a popup title from a resource string; nothing is saved.
        if (aclModel == null) {
            this.aclLoader.setTitle(this.activity.getString(2131887579));
            return;
        }
        SharingState state = getState();
        RoleTextProvider roleTextProvider = state.aclHelper;
        String etag = state.etag;
        ListenableFuture<String> roleText;
        if (aclModel != null) {
            // Role text comes from the ACL types when the model has any, fetched with the account
            // id and etag. Otherwise the role is described directly. The check below rejects a
            // model that has both types and an enabled member, or neither.
            boolean hasAclTypes = !aclModel.getAclTypes().isEmpty();
            Predicate<AclMember> filter = RoleTextProvider.enabledFilter;
            Iterator iterator = aclModel.getMembers().iterator();
            if (filter == null) {
                throw new NullPointerException(String.valueOf("predicate"));
            }
            // Linear search for the first member that passes the filter; index ends at -1 when
            // none does.
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (filter.apply((AclMember) iterator.next())) {
                    break;
                }
                index++;
            }
            boolean hasMatch = index != -1;
            // Exactly one of the two must hold.
            if (hasMatch == hasAclTypes) {
                throw new IllegalArgumentException();
            }
            if (hasAclTypes) {
                roleText = roleTextProvider.fetchRoleText(aclModel.getResourceSpec().accountId, etag, aclModel.getAclTypes());
            } else {
                roleText = Futures.immediateFuture(roleTextProvider.describeRole(aclModel));
            }
        } else {
            roleText = Futures.immediateFuture(roleTextProvider.resources.getString(2131887582));
        }
        // AddPermissionCallback then saves the model, with the role text as its message.
        Futures.addCallback(roleText, new AddPermissionCallback(state, aclModel), MoreExecutors.DirectExecutor.INSTANCE);
    }

    /**
     * All three arguments must be non-null. str reaches listeners as the success message, str2
     * becomes SaveAclCallback's account id, and j is the start time, where -1 turns timing off.
     */
    public final void saveAcl(AclModel aclModel, String str, String str2, long j) {
        if (aclModel == null) {
            throw new NullPointerException();
        }
        if (str == null) {
            throw new NullPointerException();
        }
        if (str2 == null) {
            throw new NullPointerException();
        }
        getState().saveAcl(aclModel, str, str2, j);
    }

    public final void setAclFlag(boolean z) {
        // Only a pending change on the loaded ACL is touched. SharingSaveCallback shows such a
        // change only when it is visible.
        if (getState().aclData != null && getState().aclData.getPendingChange() != null) {
            getState().aclData.getPendingChange().visible = z;
        }
    }

    @Override
    public final void removeObserver(SharingWorkflowRegistry.SharingWorkflowObserver sharingWorkflowObserver) {
        SharingState state = getState();
        state.aclListeners.add(sharingWorkflowObserver);
        if (state.loaded) {
            if (state.aclData != null) {
                sharingWorkflowObserver.onWorkflowChanged(state.aclData);
            } else {
                sharingWorkflowObserver.onError(state.errorMessage);
            }
        }
    }

    /**
     * Returns true when an active network is connected. Otherwise it queues a toast message and
     * returns false, which also covers the case of no active network at all.
     */
    public final boolean checkNetwork() {
        NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        String string = this.activity.getString(2131887596);
        EntryHelper entryHelper = this.uiHandler;
        entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(string, 81)));
        return false;
    }

    @Override
    public final void onStart() {
        this.loading = true;
        this.loadCallback.attach(this.activity, null);
    }

    @Override
    public final void clearObservers(SharingWorkflowRegistry.SharingWorkflowObserver sharingWorkflowObserver) {
        getState().aclListeners.remove(sharingWorkflowObserver);
    }

    @Override
    public final void onStop() {
        this.loading = false;
    }

    @Override
    public final void onDestroy() {
        getState().sharingListeners.remove(this.loadCallback);
    }

    /**
     * Runs the same sync as loadEntry for the current spec, without the aclSyncer check or any
     * reset.
     */
    public final void refresh() {
        SharingState state = getState();
        AsyncTaskRunner asyncTaskRunner = this.entryOperations;
        if (state.entrySpec == null) {
            state.setError(null);
            return;
        }
        EntrySyncCallback entrySyncCallback = new EntrySyncCallback(state, state.entrySpec);
        boolean runInBackground = false;
        if (!AccessibilityUtils.isTouchExplorationEnabled(asyncTaskRunner.context)) {
            runInBackground = true;
        }
        asyncTaskRunner.execute(entrySyncCallback, runInBackground);
    }

    @Override
    public final AclModel getWorkflow() {
        return getState().aclData;
    }

    @Override
    public final AclModel getWorkflowCopy() {
        // Returns the model most recently handed to saveAcl, not the loaded one.
        return getState().pendingAclData;
    }
}
