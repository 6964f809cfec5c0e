/*
 * Asks the user to confirm deleting a team drive, then runs the delete on a loader and keeps the
 * dialog open with a status shown until the result arrives. onCreate reads the spec, name and
 * trashed-items flag from the arguments and builds the loader key, whose hash is the loader id.
 * onConfirmed hides both buttons and starts the loader, and DeleteTeamDriveLoader sends the Drive
 * teamdrives delete request and then marks the drive deleted in the local database. onLoadFinished
 * reports the Boolean result through the notifier, moves away from the deleted drive on success,
 * dismisses the dialog and destroys the loader.
 */
package com.google.android.apps.docs.entry.impl.dialogs;

import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.android.apps.docs.app.model.navigation.ChildrenOfCollectionCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.doclist.dialogs.AbstractDeleteOperationFragment;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.teamdrive.model.TeamDriveActionWrapper;
import com.google.api.services.drive.Drive;

import dagger.Lazy;

import java.io.IOException;
import java.util.Iterator;

import javax.inject.Inject;

import unnamed.AccountException;
import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.ResultCachingTaskLoader;
import unnamed.DialogComponent;
import unnamed.DriveFactory;
import unnamed.HostActivity;
import unnamed.Loader2;
import unnamed.LoaderManager;
import unnamed.NavigationPathHolder;
import unnamed.DocListController;
import unnamed.PopupController;
import unnamed.SyncTrigger;
import unnamed.ComponentUtils;

public class DeleteTeamDriveDialogFragment extends AbstractDeleteOperationFragment implements LoaderManager.LoaderCallbacks {
    /**
     * Set in onCreate as "delete_td_" plus the resource id, so resource id "abc" gives key
     * "delete_td_abc"; its hashCode is the loader id in every loader-manager call.
     */
    private String loaderKey;
    /**
     * Cached in showKeyboardIfNeeded and read in onConfirmed, which therefore needs
     * showKeyboardIfNeeded to have run first.
     */
    private Button positiveButton;
    private String successMessage;
    private String failureMessage;
    @Inject
    public TeamDriveActionWrapper teamDriveActionWrapper;
    private ResourceSpec teamDriveSpec;
    @Inject
    public Lazy<PopupController> notifier;
    @Inject
    public Lazy<DocListController> teamDriveRemover;
    @Inject
    public Lazy<NavigationPathHolder> criterionSetProvider;
    private Button negativeButton;
    /**
     * Chooses which body text onCreateDialog builds; only the trashed variant is formatted with
     * the team drive name.
     */
    private boolean hasTrashedItems;
    private String teamDriveName;
    @Inject
    public Lazy<SyncTrigger> navigator;

    /**
     * The three values are stored under the keys onCreate reads back, so they are restored if the
     * fragment is recreated.
     */
    public static DeleteTeamDriveDialogFragment newInstance(final ResourceSpec resourceSpec, final String teamDriveName, final boolean hasTrashedItems) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("teamDriveResourceSpec", resourceSpec);
        arguments.putString("teamDriveName", teamDriveName);
        arguments.putBoolean("hasTrashedItems", hasTrashedItems);
        final DeleteTeamDriveDialogFragment deleteTeamDriveDialogFragment = new DeleteTeamDriveDialogFragment();
        deleteTeamDriveDialogFragment.setArguments(arguments);
        return deleteTeamDriveDialogFragment;
    }

    @Override
    public final void performOperation() {
    }

    @Override
    public final Dialog onCreateDialog(final Bundle bundle) {
        final Dialog onCreateDialog = super.onCreateDialog(bundle);
        // Both messages are resolved here and kept in fields because onLoadFinished posts one of
        // them later; the success text includes the team drive name.
        this.successMessage = this.getResources().getString(2131887701, new Object[] { this.teamDriveName });
        this.failureMessage = this.getResources().getString(2131886393);
        String string;
        if (this.hasTrashedItems) {
            string = this.getResources().getString(2131886513, new Object[] { this.teamDriveName });
        }
        else {
            string = this.getResources().getString(2131886512);
        }
        this.setupDeleteDialog(onCreateDialog, 2131886492, string);
        return onCreateDialog;
    }

    @Override
    public final void showKeyboardIfNeeded(final AlertDialog alertDialog) {
        super.showKeyboardIfNeeded(alertDialog);
        // -1 and -2 are AlertDialog.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        this.positiveButton = alertDialog.getButton(-1);
        this.negativeButton = alertDialog.getButton(-2);
        // A loader still registered under the key means a delete is running, for example after the
        // dialog was rebuilt, so the in-progress state from onConfirmed is restored instead of
        // showing the buttons again.
        if (this.getLoaderManager().getLoader(this.loaderKey.hashCode()) != null) {
            this.setStatus(1, null);
            this.positiveButton.setVisibility(View.GONE);
            this.negativeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onLoadFinished(final Loader2 loader, final Object o) {
        // The UI work runs only while the fragment has a host and is added; the loader is
        // destroyed either way.
        final boolean b = this.mHost != null && this.mAdded;
        if (b) {
            // The loader's Boolean is unboxed: true after the server delete and the local update
            // both finished, false when the request failed.
            if ((boolean)o) {
                final CriterionSet criterionSet = this.criterionSetProvider.get().getCriterionSet();
                if (criterionSet != null) {
                    boolean b2 = false;
                    // Looks for a ChildrenOfCollectionCriterion in the current criterion set; if
                    // one is found, navigateUp is called on teamDriveRemover, otherwise
                    // triggerSync on navigator. A null criterion set skips both and only posts the
                    // message.
                    final Iterator<Criterion> iterator = criterionSet.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next() instanceof ChildrenOfCollectionCriterion) {
                            b2 = true;
                            break;
                        }
                    }
                    if (b2) {
                        this.teamDriveRemover.get().navigateUp();
                    }
                    else {
                        this.navigator.get().triggerSync();
                    }
                }
                this.notifier.get().setTitle(this.successMessage);
            }
            else {
                this.notifier.get().setTitle(this.failureMessage);
            }
            // dismissAllowingStateLoss lets the dialog close even when the result arrives after
            // the host's state was saved.
            this.dismissAllowingStateLoss();
        }
        // Once destroyed, the loader is no longer found by the check in showKeyboardIfNeeded.
        this.getLoaderManager().destroyLoader(this.loaderKey.hashCode());
    }

    @Override
    public final void inject(final Activity activity) {
        ComponentUtils.getComponent(DialogComponent.class, activity).inject(this);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle arguments = this.getArguments();
        this.teamDriveSpec = (ResourceSpec)arguments.getParcelable("teamDriveResourceSpec");
        this.teamDriveName = arguments.getString("teamDriveName");
        this.hasTrashedItems = arguments.getBoolean("hasTrashedItems");
        this.loaderKey = String.format("delete_td_%s", this.teamDriveSpec.resourceId);
    }

    @Override
    public final Loader2<Boolean> onCreateLoader(final Bundle bundle) {
        // The host activity is null when the fragment is detached; the loader's own checks cover
        // only the spec and the action wrapper.
        final HostActivity hostActivity = (this.mHost == null) ? null : ((HostActivity)this.mHost.activity);
        return new DeleteTeamDriveLoader(hostActivity, this.teamDriveSpec, this.teamDriveActionWrapper);
    }

    @Override
    public final void onLoaderReset() {
    }

    @Override
    public final void onConfirmed() {
        // Hiding both buttons keeps a second confirmation from being started while the delete
        // runs; showKeyboardIfNeeded restores this same state.
        this.setStatus(1, null);
        this.positiveButton.setVisibility(View.GONE);
        this.negativeButton.setVisibility(View.GONE);
        // The bundle is null because onCreateLoader takes everything it needs from fields.
        this.getLoaderManager().initLoader(this.loaderKey.hashCode(), null, this);
    }

    /**
     * Returns the result of the team drive delete from loadInBackground as a Boolean: true on
     * success, false when the request fails.
     */
    static final class DeleteTeamDriveLoader extends ResultCachingTaskLoader
    {
        private ResourceSpec resourceSpec;
        private TeamDriveActionWrapper actionWrapper;

        public DeleteTeamDriveLoader(final Context context, final ResourceSpec resourceSpec, final TeamDriveActionWrapper actionWrapper) {
            super(context);
            if (resourceSpec == null) {
                throw new NullPointerException();
            }
            this.resourceSpec = resourceSpec;
            if (actionWrapper == null) {
                throw new NullPointerException();
            }
            this.actionWrapper = actionWrapper;
        }

        /**
         * The spec, account id and resource id are checked again: a null throws
         * NullPointerException and a null or empty resource id throws IllegalArgumentException.
         * Neither is caught here, so both leave loadInBackground; only
         * TeamDrivesOperationException is turned into false.
         */
        private final Boolean performDelete() {
            final TeamDriveActionWrapper actionWrapper = this.actionWrapper;
            final ResourceSpec resourceSpec = this.resourceSpec;
            try {
                final DriveFactory requestHelper = actionWrapper.driveFactory;
                if (resourceSpec == null) {
                    throw new NullPointerException();
                }
                final AccountId accountId = resourceSpec.accountId;
                final String teamDriveId = resourceSpec.resourceId;
                if (accountId == null) {
                    throw new NullPointerException();
                }
                if (TextUtils.isEmpty(teamDriveId)) {
                    throw new IllegalArgumentException();
                }
                // Request failures are reported as TeamDrivesOperationException.
                try {
                    final Drive.Teamdrives teamdrives = requestHelper.createDrive(accountId).drive.teamdrives();
                    final Drive.Teamdrives.Delete delete = teamdrives.delete(teamDriveId);
                    delete.reason = "506";
                    delete.syncType = 2;
                    delete.openDrive = false;
                    delete.mutationPrecondition = false;
                    delete.errorRecovery = false;
                    delete.execute();
                }
                catch (IOException ex) {
                    throw new TeamDriveActionWrapper.TeamDrivesOperationException(ex);
                }
                catch (AuthenticatorException ex) {
                    throw new TeamDriveActionWrapper.TeamDrivesOperationException(ex);
                }
                catch (AccountException ex) {
                    throw new TeamDriveActionWrapper.TeamDrivesOperationException(ex);
                }
                // Mark the team drive as deleted in the local database.
                final AccountRef account = actionWrapper.requestExecutor.getEntryByResource(resourceSpec.accountId);
                actionWrapper.teamDriveEditorFactory.invalidateTeamDrive(account, resourceSpec.resourceId, DatabaseTeamDriveEditor.InvalidationState.DELETED);
                // invalidateTeamDrive records the DELETED state and processInvalidatedEditors then
                // runs for the same account; true is returned only after both.
                actionWrapper.teamDriveEditorFactory.processInvalidatedEditors(account);
                return true;
            }
            catch (TeamDriveActionWrapper.TeamDrivesOperationException ex) {
                return false;
            }
        }

        @Override
        public final Object loadInBackground() {
            return this.performDelete();
        }
    }
}
