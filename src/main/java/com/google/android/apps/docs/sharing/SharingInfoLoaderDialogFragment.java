/*
 * Shows a progress dialog while sharing information for one entry loads, then either hands the
 * loaded model to an async task picked by the requested sharing action, or shows an error toast
 * and closes. The static launch methods pack the entry spec, the action, and optional contact
 * addresses and role into arguments. They then replace any instance already registered under the
 * fixed tag. onCreate reads those arguments, restores the saved State, and starts loading only
 * from NOT_STARTED. The session-cached LoadListener receives the presenter's results and reaches
 * the fragment through its fragment field, which onResume sets and onDestroy clears.
 */
package com.google.android.apps.docs.sharing;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.libraries.docs.device.Connectivity;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AclModel;
import unnamed.AsyncCallback;
import unnamed.AsyncTaskException;
import unnamed.AsyncTaskRunner;
import unnamed.ComponentUtils;
import unnamed.ConfirmDialogController;
import unnamed.Destroyable;
import unnamed.FragmentTransactionSafeWatcher;
import unnamed.EntryDatabase;
import unnamed.EntryFetcher;
import unnamed.EntryHelper;
import unnamed.EntryLoadContext;
import unnamed.FragmentManager2;
import unnamed.Provider;
import unnamed.SelectedEntryTracker;
import unnamed.SessionCache;
import unnamed.SharingDialogVisitor;
import unnamed.SharingInfoCallback;
import unnamed.SharingInfoLoadCallback;
import unnamed.SharingPresenter;
import unnamed.SharingWorkflowRegistry;
import unnamed.TeamDriveSyncManager;
import unnamed.ToastSpec;

public class SharingInfoLoaderDialogFragment extends BaseDialogFragment implements Destroyable {
    @Inject
    public Activity activity;
    /**
     * Optional role supplied only through launchAddPeople; onCreate reads it back as null when the
     * launcher passed none.
     */
    public AclType.CombinedRole role;
    /**
     * Lifecycle marker saved across recreation; LoadListener callbacks act only while it is
     * LOADING_STARTED, so setting DISMISSED makes late results and errors do nothing.
     */
    public State state;
    @Inject
    public Provider<LoadListener> loadListener = null;
    @Inject
    public SharingPresenter sharingInfoLoader = null;
    @Inject
    public ConfirmDialogController loadingIndicator = null;
    @Inject
    public SelectedEntryTracker entryHolder = null;
    @Inject
    public EntryHelper messageHandler = null;
    @Inject
    public EntryDatabase dataFactory = null;
    @Inject
    public Connectivity connectivity = null;
    @Inject
    public FragmentTransactionSafeWatcher dismissController = null;
    @Inject
    public AsyncTaskRunner<EntryLoadContext, AsyncTaskException> addPeopleRunner = null;
    @Inject
    public AsyncTaskRunner<TeamDriveSyncManager, AsyncTaskException> membersRunner = null;
    @Inject
    public EntryFetcher aclHelper = null;
    public EntrySpec entrySpec;
    public String contactAddresses;
    public SharingAction sharingAction;
    /**
     * Obtained from SessionCache per activity, so a load started by an earlier instance of this
     * fragment still reports to the one recreated after it.
     */
    private LoadListener listener = null;

    public enum SharingAction {
        ADD_PEOPLE,
        ADD_MEMBERS,
        MANAGE_MEMBERS
    }

    enum State {
        NOT_STARTED,
        LOADING_STARTED,
        DISMISSED
    }

    public SharingInfoLoaderDialogFragment() {
    }

    /**
     * Same as launchAddPeople with no contact addresses and no role.
     */
    public static void launch(FragmentManager2 fm, EntrySpec entrySpec) {
        launchAddPeople(fm, entrySpec, null, null);
    }

    /**
     * Throws NullPointerException for a null manager or entry spec before writing to fragmentArgs;
     * fragmentArgs itself must be non-null.
     */
    private static void launchWithArgs(FragmentManager2 fm, EntrySpec entrySpec, Bundle fragmentArgs) {
        if (fm == null) {
            throw new NullPointerException();
        }
        if (entrySpec == null) {
            throw new NullPointerException();
        }
        fragmentArgs.putParcelable("entrySpec", entrySpec);
        // Replace any loader dialog that is still attached.
        SharingInfoLoaderDialogFragment fragment = (SharingInfoLoaderDialogFragment) fm.findFragmentByTag("SharingInfoLoaderDialogFragment");
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit();
        }
        SharingInfoLoaderDialogFragment fragment2 = new SharingInfoLoaderDialogFragment();
        fragment2.setArguments(fragmentArgs);
        // The back stack name and the show tag match the tag searched above, so the next launch
        // finds and removes this instance.
        fragment2.show(fm.beginTransaction().addToBackStack("SharingInfoLoaderDialogFragment"), "SharingInfoLoaderDialogFragment");
    }

    public static void launchAddPeople(FragmentManager2 fm, EntrySpec entrySpec, String contactAddresses, AclType.CombinedRole role) {
        SharingAction sharingAction = SharingAction.ADD_PEOPLE;
        Bundle args = new Bundle();
        args.putSerializable("sharingAction", sharingAction);
        // Null addresses and role are left out of the bundle rather than stored as null; onCreate
        // then reads them back as null.
        if (contactAddresses != null) {
            args.putString("contactAddresses", contactAddresses);
        }
        if (role != null) {
            args.putSerializable("role", role);
        }
        launchWithArgs(fm, entrySpec, args);
    }

    public static void launchAddMembers(FragmentManager2 fm, EntrySpec entrySpec) {
        SharingAction sharingAction = SharingAction.ADD_MEMBERS;
        Bundle args = new Bundle();
        args.putSerializable("sharingAction", sharingAction);
        launchWithArgs(fm, entrySpec, args);
    }

    public static void launchManageMembers(FragmentManager2 fm, EntrySpec entrySpec) {
        SharingAction sharingAction = SharingAction.MANAGE_MEMBERS;
        Bundle args = new Bundle();
        args.putSerializable("sharingAction", sharingAction);
        launchWithArgs(fm, entrySpec, args);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog only carries the checking-permissions message; the load itself is started in
        // onCreate.
        ProgressDialog progressDialog = new ProgressDialog(this.activity, 0);
        progressDialog.setMessage(this.activity.getString(R.string.sharing_checking_permissions));
        progressDialog.show();
        return progressDialog;
    }

    @Override
    public final void dismiss() {
        // The state is recorded even when the real dismissal is skipped, so a restored fragment
        // sees DISMISSED in onCreate and closes again.
        this.state = State.DISMISSED;
        FragmentTransactionSafeWatcher docListProvider2 = this.dismissController;
        if (docListProvider2.enabled) {
            super.dismiss();
        }
    }

    @Override
    protected final void inject(Activity activity) {
        ComponentUtils.getComponent(SharingDialogVisitor.class, activity).visit(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.entrySpec = (EntrySpec) args.getParcelable("entrySpec");
        this.sharingAction = (SharingAction) args.getSerializable("sharingAction");
        this.contactAddresses = args.getString("contactAddresses");
        this.role = (AclType.CombinedRole) args.get("role");
        // Without an entry spec there is nothing to load, so the dialog closes before any state or
        // listener is set up.
        if (this.entrySpec == null) {
            dismiss();
            return;
        }
        // A first creation starts at NOT_STARTED; a recreation resumes whatever state was saved by
        // onSaveInstanceState.
        this.state = savedInstanceState == null ? State.NOT_STARTED : (State) savedInstanceState.getSerializable("state");
        this.listener = SessionCache.getOrCreate(this.activity, LoadListener.class, this.loadListener);
        // Only NOT_STARTED triggers a load, so recreating the dialog mid-load does not issue a
        // second request; the cached listener delivers the pending result instead.
        if (State.NOT_STARTED.equals(this.state)) {
            this.state = State.LOADING_STARTED;
            LoadListener listener = this.listener;
            this.sharingInfoLoader.setListener(listener);
            // The second argument is the negation of componentState.restarted.
            this.sharingInfoLoader.loadEntry(this.entrySpec, !super.componentState.restarted);
        } else if (State.DISMISSED.equals(this.state)) {
            // A fragment restored after it was dismissed closes again immediately.
            dismiss();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("state", this.state);
    }

    @Override
    public final void onResume() {
        super.onResume();
        LoadListener listener = this.listener;
        SharingWorkflowRegistry registry = this.sharingInfoLoader;
        if (this == null) {
            throw new NullPointerException();
        }
        // Attaches this instance so the listener's callbacks can reach it until onDestroy detaches
        // it.
        listener.fragment = this;
        registry.removeObserver(listener);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Cancelling by back press or an outside touch marks the fragment DISMISSED, so a result
        // that arrives later is ignored.
        this.state = State.DISMISSED;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LoadListener listener = this.listener;
        SharingWorkflowRegistry registry = this.sharingInfoLoader;
        // Detaching makes callbacks that arrive while no fragment exists return early instead of
        // touching a destroyed fragment.
        listener.fragment = null;
        registry.clearObservers(listener);
    }

    /**
     * Bridges presenter results to whichever fragment instance is currently attached; with none
     * attached, results are dropped.
     */
    public static class LoadListener implements SharingWorkflowRegistry.SharingWorkflowObserver {
        public SharingInfoLoaderDialogFragment fragment;

        @Inject
        public LoadListener() {
        }

        @Override
        public final void onWorkflowChanged(AclModel aclModel) {
            if (aclModel == null) {
                throw new NullPointerException();
            }
            if (this.fragment == null) {
                return;
            }
            SharingInfoLoaderDialogFragment fragment = this.fragment;
            if (aclModel == null) {
                throw new NullPointerException();
            }
            // Results are acted on only during loading; after a dismissal or cancel, the
            // presenter's callback does nothing.
            if (State.LOADING_STARTED.equals(fragment.state)) {
                AsyncTaskRunner runner;
                AsyncCallback callback;
                boolean cacheResult;
                // ADD_PEOPLE runs SharingInfoLoadCallback on addPeopleRunner without caching. The
                // other two actions run SharingInfoCallback for the model's resource spec on
                // membersRunner, caching unless touch exploration is on. For example, ADD_MEMBERS
                // with touch exploration off calls membersRunner.execute(callback, true).
                if (SharingAction.ADD_PEOPLE.equals(fragment.sharingAction)) {
                    AsyncTaskRunner runner2 = fragment.addPeopleRunner;
                    callback = new SharingInfoLoadCallback(fragment, fragment.entrySpec, fragment);
                    runner = runner2;
                    cacheResult = false;
                } else {
                    AsyncTaskRunner runner3 = fragment.membersRunner;
                    AsyncCallback callback2 = new SharingInfoCallback(fragment, aclModel.getResourceSpec(), fragment.dataFactory, fragment.aclHelper);
                    boolean isTouchExplorationEnabled2 = AccessibilityUtils.isTouchExplorationEnabled(runner3.context);
                    runner = runner3;
                    callback = callback2;
                    cacheResult = !isTouchExplorationEnabled2;
                }
                runner.execute(callback, cacheResult);
            }
        }

        @Override
        public final void onError(String error) {
            if (this.fragment == null) {
                return;
            }
            SharingInfoLoaderDialogFragment fragment = this.fragment;
            // Errors are shown only while loading and when the loading indicator is not sending;
            // otherwise they are ignored.
            if (State.LOADING_STARTED.equals(fragment.state) && !fragment.loadingIndicator.isSending()) {
                // Without a message from the server, pick one from the connection and restriction state.
                if (error == null) {
                    // With no active network, the no-connection message is used. When connected, a
                    // restricted entry gets the general loading message, and a null or
                    // unrestricted entry gets the unrestricted message.
                    NetworkInfo activeNetworkInfo = fragment.connectivity.connectivityManager.getActiveNetworkInfo();
                    boolean isNetworkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                    int i = R.string.sharing_error_loading_message;
                    if (isNetworkConnected) {
                        if (fragment.entryHolder.entry == null || !fragment.entryHolder.entry.isRestricted()) {
                            i = R.string.sharing_error_loading_unrestricted_message;
                        }
                        error = fragment.activity.getString(i);
                    } else {
                        error = fragment.activity.getString(R.string.sharing_error_loading_no_connection_message);
                    }
                }
                // Finishes the indicator, posts the toast through the helper's handler as message
                // 0, then dismisses; dismissing sets DISMISSED, so a second error is ignored.
                fragment.loadingIndicator.notifyFinished();
                EntryHelper entryHelper = fragment.messageHandler;
                entryHelper.handler.sendMessage(entryHelper.handler.obtainMessage(0, new ToastSpec(error, 81)));
                fragment.dismiss();
            }
        }
    }
}
