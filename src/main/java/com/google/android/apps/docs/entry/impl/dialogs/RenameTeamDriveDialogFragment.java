/*
 * Shows a rename dialog for a team drive and runs the rename on a loader, so a rename that is
 * already running is found again when the dialog is rebuilt. newInstance puts the resource spec
 * and the current title into the arguments, and onCreate reads them back and builds the loader key
 * from the resource id. onRename starts the loader with the new name. RenameTeamDriveLoader sends
 * a Teamdrives update through the Drive API client and then syncs the local entry, and it reports
 * the outcome as a (success, name) pair. onLoadFinished turns that pair into a spoken announcement
 * and a popup message, dismisses the dialog and destroys the loader. onCreate must run before
 * onCreateDialog, onRename or onLoadFinished, because all three read loaderKey.
 */
package com.google.android.apps.docs.entry.impl.dialogs;

import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.apps.docs.doclist.dialogs.BaseRenameDialogFragment;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.TeamDrive;

import java.io.IOException;
import java.text.ParseException;

import javax.inject.Inject;

import unnamed.AccessibilityUtils;
import unnamed.AccountException;
import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.ResultCachingTaskLoader;
import unnamed.ComponentUtils;
import unnamed.DialogComponent;
import unnamed.DriveFactory;
import unnamed.HostActivity;
import unnamed.Loader2;
import unnamed.LoaderManager;
import android.util.Pair;
import unnamed.PopupController;

public class RenameTeamDriveDialogFragment extends BaseRenameDialogFragment implements LoaderManager.LoaderCallbacks {

    @Inject
    public PopupController popupController;
    @Inject
    public TeamDriveActionWrapper teamDriveActionWrapper;
    private ResourceSpec teamDriveSpec;
    private String teamDriveTitle;
    /**
     * Has the form "<resourceId>_rename_operation", so resource id "abc" gives
     * "abc_rename_operation". Its hashCode is the loader id, which makes one rename loader per
     * team drive.
     */
    private String loaderKey;

    public RenameTeamDriveDialogFragment() {
    }

    /**
     * The keys "teamDriveId" and "title" must match the ones onCreate reads. Arguments survive the
     * fragment being recreated, but plain fields do not.
     */
    public static RenameTeamDriveDialogFragment newInstance(ResourceSpec resourceSpec, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("teamDriveId", resourceSpec);
        bundle.putString("title", title);
        RenameTeamDriveDialogFragment renameTeamDriveDialogFragment = new RenameTeamDriveDialogFragment();
        renameTeamDriveDialogFragment.setArguments(bundle);
        return renameTeamDriveDialogFragment;
    }

    /**
     * Left empty because the rename starts from onRename through the loader.
     */
    @Override
    public final void performOperation() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        // A rename that is still running shows the dialog in its in-progress state.
        if (getLoaderManager().getLoader(this.loaderKey.hashCode()) != null) {
            setStatus(1, (String) null);
        }
        return onCreateDialog;
    }

    @Override
    public final void onLoadFinished(Loader2 loader, Object result) {
        // The first value is true only when the update and the sync both finished without an
        // exception; the second is the name that was requested.
        Pair pair = (Pair) result;
        boolean added;
        // The loader can deliver after the fragment has left its host, so UI work is done only
        // while it is attached and added.
        if (this.mHost != null && this.mAdded) {
            added = true;
        } else {
            added = false;
        }
        if (added) {
            if ((Boolean) pair.first) {
                // The announcement needs a view to speak from; the popup message below is set even
                // when there is none.
                if (this.mView != null) {
                    Context context = this.mHost == null ? null : this.mHost.context;
                    Object[] objArr = new Object[1];
                    objArr[0] = pair.second;
                    // The requested name fills the single placeholder of the success text.
                    String message = context.getString(2131886206, objArr);
                    AccessibilityUtils.announceText(context, this.mView, message);
                }
                PopupController popupController = this.popupController;
                Object[] objArr2 = new Object[1];
                objArr2[0] = pair.second;
                popupController.setMessage(getResources().getString(2131887487, objArr2));
            } else {
                this.popupController.setMessage(getResources().getString(2131887486));
            }
            // The loader callback can arrive after the host has saved its state, and
            // dismissAllowingStateLoss does not throw in that case.
            dismissAllowingStateLoss();
        }
        // Runs even when detached, so a finished loader is not handed to the fragment again and a
        // later rename with the same key gets a new loader.
        getLoaderManager().destroyLoader(this.loaderKey.hashCode());
    }

    @Override
    public final void onRename(String newName) {
        Bundle bundle = new Bundle();
        bundle.putString("newName", newName);
        // initLoader reuses a loader that already exists under this id and ignores the new bundle,
        // so a second rename while one is still running does not start another.
        getLoaderManager().initLoader(this.loaderKey.hashCode(), bundle, this);
    }

    @Override
    public final void inject(Activity activity) {
        ComponentUtils.getComponent(DialogComponent.class, activity).inject(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.teamDriveSpec = (ResourceSpec) arguments.getParcelable("teamDriveId");
        this.teamDriveTitle = arguments.getString("title");
        Object[] objArr = new Object[1];
        objArr[0] = this.teamDriveSpec.resourceId;
        // Runs after the arguments are read, because the key needs teamDriveSpec.
        this.loaderKey = String.format("%s_rename_operation", objArr);
    }

    @Override
    public final Loader2<Pair<Boolean, String>> onCreateLoader(Bundle bundle) {
        HostActivity activity;
        if (this.mHost == null) {
            activity = null;
        } else {
            activity = (HostActivity) this.mHost.activity;
        }
        return new RenameTeamDriveLoader(activity, bundle.getString("newName"), this.teamDriveSpec, this.teamDriveActionWrapper);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final CharSequence getDefaultName() {
        return this.teamDriveTitle;
    }

    @Override
    public final int getTitleResId() {
        return 2131887484;
    }

    /**
     * Runs the rename off the main thread. The constructor rejects a null name, spec or action
     * wrapper with NullPointerException.
     */
    static final class RenameTeamDriveLoader extends ResultCachingTaskLoader {
        private String newName;
        private ResourceSpec resourceSpec;
        private TeamDriveActionWrapper teamDriveActionWrapper;

        public RenameTeamDriveLoader(Context context, String newName, ResourceSpec resourceSpec, TeamDriveActionWrapper teamDriveActionWrapper) {
            super(context);
            if (newName == null) {
                throw new NullPointerException();
            }
            this.newName = newName;
            if (resourceSpec == null) {
                throw new NullPointerException();
            }
            this.resourceSpec = resourceSpec;
            if (teamDriveActionWrapper == null) {
                throw new NullPointerException();
            }
            this.teamDriveActionWrapper = teamDriveActionWrapper;
        }

        @Override
        public final Object loadInBackground() {
            return performRename();
        }

        /**
         * Every failure wrapped in TeamDrivesOperationException becomes (false, name). An empty
         * name throws IllegalArgumentException, and none of the catch clauses here names that
         * type, so it leaves the method.
         */
        private final Pair<Boolean, String> performRename() {
            try {
                TeamDriveActionWrapper teamDriveActionWrapper = this.teamDriveActionWrapper;
                ResourceSpec resourceSpec = this.resourceSpec;
                String name = this.newName;
                try {
                    DriveFactory driveFactory = teamDriveActionWrapper.driveFactory;
                    if (TextUtils.isEmpty(name)) {
                        throw new IllegalArgumentException();
                    }
                    TeamDrive teamDrive = new TeamDrive();
                    teamDrive.setName(name);
                    if (resourceSpec == null) {
                        throw new NullPointerException();
                    }
                    AccountId accountId = resourceSpec.accountId;
                    String resourceId = resourceSpec.resourceId;
                    if (accountId == null) {
                        throw new NullPointerException();
                    }
                    teamDrive.setId(resourceId);
                    // The Drive client is built for the spec's account, so the update runs as that
                    // account.
                    Drive.Teamdrives teamdrives = driveFactory.createDrive(accountId).drive.new Teamdrives();
                    Drive.Teamdrives.Update update = teamdrives.update(resourceId, teamDrive);
                    // Request options sent along with the rename.
                    update.setReason("504");
                    update.setSyncType(2);
                    update.setOpenDrive(false);
                    update.setMutationPrecondition(false);
                    update.setErrorRecovery(false);
                    // If execute throws, the local sync below is skipped and the caller gets the
                    // failure pair.
                    update.execute();
                    // The local team drive entry is refreshed only after the server accepted the
                    // new name.
                    AccountRef account = teamDriveActionWrapper.requestExecutor.getEntryByResource(resourceSpec.accountId);
                    teamDriveActionWrapper.entryUpdater.syncTeamDrive(account, resourceSpec.resourceId);
                } catch (IOException e) {
                    // IOException, AuthenticatorException, AccountException and ParseException are
                    // all wrapped in one type, which the outer catch turns into a failure result.
                    throw new TeamDriveActionWrapper.TeamDrivesOperationException(e);
                } catch (AuthenticatorException e) {
                    throw new TeamDriveActionWrapper.TeamDrivesOperationException(e);
                } catch (AccountException | ParseException e) {
                    throw new TeamDriveActionWrapper.TeamDrivesOperationException(e);
                }
                return new Pair<>(true, this.newName);
            } catch (TeamDriveActionWrapper.TeamDrivesOperationException e) {
                return new Pair<>(false, this.newName);
            }
        }
    }
}
