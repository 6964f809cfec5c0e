/*
 * Creates and queries team drives through the Drive API for one account. createTeamDrive sends an
 * insert request on a client from driveFactory, syncs the new drive through entryUpdater, then
 * looks it up through teamDriveEditorFactory and returns its local entry spec. isTeamDriveTrashed
 * lists a drive's trashed items. Checked failures from the network, authentication and account
 * layers come out wrapped in TeamDrivesOperationException.
 */
package com.google.android.apps.docs.teamdrive.model;

import android.accounts.AuthenticatorException;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.entry.DatabaseEntrySpec;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.TeamDrive;

import java.io.IOException;
import java.text.ParseException;
import java.util.UUID;

import javax.inject.Inject;

import unnamed.AccountId;
import unnamed.AccountRef;
import unnamed.AccountException;
import unnamed.DriveFactory;
import unnamed.EntryDatabase;
import unnamed.EntryFetcher;
import unnamed.TeamDriveResult;
import unnamed.TeamDriveSyncManager;

public final class TeamDriveActionWrapper {

  public final DriveFactory driveFactory;
  public final EntryDatabase requestExecutor;
  public final EntryFetcher entryUpdater;
  public final TeamDriveSyncManager teamDriveEditorFactory;

  @Inject
  public TeamDriveActionWrapper(DriveFactory driveFactory, EntryDatabase requestExecutor,
      EntryFetcher entryUpdater, TeamDriveSyncManager teamDriveEditorFactory) {
    this.driveFactory = driveFactory;
    this.requestExecutor = requestExecutor;
    this.entryUpdater = entryUpdater;
    this.teamDriveEditorFactory = teamDriveEditorFactory;
  }

  public EntrySpec createTeamDrive(AccountId accountId, String name)
      throws TeamDrivesOperationException {
    try {
      // A null account, or a null or empty name, fails before any request is sent.
      if (accountId == null) {
        throw new NullPointerException();
      }
      if (TextUtils.isEmpty(name)) {
        throw new IllegalArgumentException();
      }
      // A fresh random request id is made on each call, so each call goes out as a separate
      // creation request.
      String requestId = UUID.randomUUID().toString();
      TeamDrive teamDrive = new TeamDrive();
      teamDrive.setName(name);
      Drive.Teamdrives teamdrives =
          driveFactory.createDrive(accountId).drive.teamdrives();
      Drive.Teamdrives.Insert insert = teamdrives.insert(requestId, teamDrive);
      insert.setReason("503");
      insert.setSyncType(2);
      insert.setOpenDrive(false);
      insert.setMutationPrecondition(false);
      insert.setErrorRecovery(false);
      // The server-assigned id of the created drive, paired with the account, identifies the drive
      // from here on.
      ResourceSpec teamDriveResourceSpec = new ResourceSpec(accountId,
          insert.execute().getId());
      // The sync runs before the lookup so the newly created drive can be present locally; if
      // findEditor still returns null, the call fails with TeamDrivesOperationException.
      AccountRef accountRef = requestExecutor.getEntryByResource(teamDriveResourceSpec.accountId);
      entryUpdater.syncTeamDrive(accountRef, teamDriveResourceSpec.resourceId);
      DatabaseTeamDriveEditor editor =
          teamDriveEditorFactory.findEditor(teamDriveResourceSpec);
      TeamDriveResult teamDriveResult;
      if (editor == null) {
        throw new TeamDrivesOperationException(
            new IllegalStateException("Team drive not found locally after creation"));
      } else {
        teamDriveResult = new TeamDriveResult(editor);
      }
      // An editor was found above, so teamDriveResult is set here.
      return teamDriveResult.editor.entrySpec;
    } catch (IOException | AuthenticatorException | AccountException | ParseException e) {
      // The wrapped exception is thrown from inside sneakyThrow, so the outer throw is never
      // reached.
      throw sneakyThrow(new TeamDrivesOperationException(e));
    }
  }

  public boolean isTeamDriveTrashed(ResourceSpec resourceSpec)
      throws TeamDrivesOperationException {
    int trashedFiles;
    try {
      AccountId accountId = resourceSpec.accountId;
      Drive.Files.List list = driveFactory.createDrive(accountId).listFiles();
      // The search stays within one team drive and asks for at most one item and only its id,
      // since the caller needs only to know whether any trashed item exists.
      list.setCorpora("teamDrive");
      list.setMaxResults(1);
      Drive.Files.List request = (Drive.Files.List) list.setFields("items/id");
      request.setTeamDriveId(resourceSpec.resourceId);
      request.setIncludeTeamDriveItems(true);
      request.setQ(String.format("trashed=%s", "true"));
      trashedFiles = request.execute().getItems().size();
    } catch (AuthenticatorException | IOException | AccountException e) {
      throw new TeamDrivesOperationException(e);
    }
    // True when the single allowed result came back, false when the list is empty.
    return trashedFiles == 1;
  }

  // Throws the given exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static class TeamDrivesOperationException extends Exception {
    @Keep
    public TeamDrivesOperationException(Throwable throwable) {
      super(throwable);
    }
  }
}
