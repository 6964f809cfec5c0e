/*
 * Fills in the largest change id of a team drive record that lacks one, by asking the Drive
 * changes endpoint for just that field and saving it with new timestamps and the current search
 * state version. The record is checked before the network call and again inside a database
 * transaction. A value stored in the meantime is therefore not overwritten, and nothing is written
 * if the record has gone.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.util.Log;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.Drive;

import java.io.IOException;
import java.util.Date;

import javax.inject.Singleton;

public final class TeamDriveMetadataUpdater {
    public final DriveFactory driveApiFactory;
    public final DriveRequestExecutor changesFetcher;
    private TeamDriveSyncManager teamDriveEditorStore;
    private SearchStateLoader searchStateLoader;

    @Singleton
    public TeamDriveMetadataUpdater(TeamDriveSyncManager teamDriveEditorStore, SearchStateLoader searchStateLoader, DriveFactory driveApiFactory, DriveRequestExecutor changesFetcher) {
        this.teamDriveEditorStore = teamDriveEditorStore;
        this.searchStateLoader = searchStateLoader;
        this.driveApiFactory = driveApiFactory;
        this.changesFetcher = changesFetcher;
    }

    /**
     * Applies the same fixed request options to every changes list built by this class.
     */
    static void configureChangesList(Drive.Changes.List list) {
        list.reason = "304";
        list.syncType = 1;
        list.openDrive = false;
        list.mutationPrecondition = false;

        list.errorRecovery = false;
    }

    public final void updateLargestChangeId(AccountId accountId, String teamDriveId)
            throws IOException, AuthenticatorException, AccountException {
        TeamDriveSyncManager teamDriveSyncManager = this.teamDriveEditorStore;
        ResourceSpec resourceSpec = new ResourceSpec(accountId, teamDriveId);
        DatabaseTeamDriveEditor findEditor = teamDriveSyncManager.findEditor(resourceSpec);
        TeamDriveResult teamDriveResult = findEditor == null ? null : new TeamDriveResult(findEditor);
        TeamDriveResult existingResult = teamDriveResult;
        // Without a record, or when the id is already set, the method returns before making any
        // network call.
        if (existingResult != null && existingResult.editor.largestChangeId == null) {
            Drive.Changes.List changesList = this.driveApiFactory.createDrive(accountId).listChanges();
            changesList.includeTeamDriveItems = true;
            changesList.teamDriveId = teamDriveId;
            // Asking only for largestChangeId keeps the response to that single field.
            Drive.Changes.List list = (Drive.Changes.List) changesList.setFields("largestChangeId");
            configureChangesList(list);
            // Network or account errors thrown here reach the caller before anything is written.
            Long largestChangeId = this.changesFetcher.executeWithRetry(accountId, list).largestChangeId;
            // A null id is logged when LogConfig.level permits and nothing is saved, so a later
            // call asks again.
            if (largestChangeId == null) {
                if (6 >= LogConfig.level) {
                    Log.e("TeamDriveMetadataUpdater", "Server returned null largestChangeId");
                }
                return;
            }
            TeamDriveSyncManager editorStore = this.teamDriveEditorStore;
            DatabaseInstance databaseInstance = editorStore.database;
            // The record is looked up again inside the transaction because it may have changed or
            // been removed during the network call.
            databaseInstance.beginTransaction();
            try {
                TeamDriveSyncManager lookupStore = this.teamDriveEditorStore;
                ResourceSpec lookupSpec = new ResourceSpec(accountId, teamDriveId);
                DatabaseTeamDriveEditor editor = lookupStore.findEditor(lookupSpec);
                if (editor != null && editor.largestChangeId == null) {
                    // One timestamp is used for both update and sync time, so the two are always
                    // equal after this write.
                    long time = new Date().getTime();
                    editor.largestChangeId = largestChangeId;
                    editor.lastUpdateTime = time;
                    editor.lastSyncTime = time;
                    editor.searchStateVersion = this.searchStateLoader.getSearchStateVersion();
                    editor.save();
                    // Success is marked only on the path that saved; endTransaction in the finally
                    // block runs on every path, including when save throws.
                    databaseInstance.getDatabase().setTransactionSuccessful();
                    databaseInstance.threadState.get().transactionOpen = false;
                }
            } finally {
                databaseInstance.endTransaction();
            }
        }
    }
}
