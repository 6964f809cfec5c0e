/*
 * Builds a Drive Changes.List request from stored sync settings. The request starts at the given
 * change id and always includes deleted and subscribed items. For a team drive corpus it is
 * limited to that drive's id, and it throws IllegalStateException if the team drive flag is off.
 */
package unnamed;

import com.google.android.apps.docs.sync.SyncCorpus;
import com.google.api.services.drive.Drive;

/**
 * Builds a Changes.List request.
 */
final class ChangesListRequest extends GenoaRequestUriBuilder {

  private long startChangeId;
  private String spaces;
  private SyncCorpus corpus;
  private boolean teamDriveEnabled;

  ChangesListRequest(long startChangeId, String spaces, SyncCorpus corpus,
      boolean teamDriveEnabled) {
    this.startChangeId = startChangeId;
    this.spaces = spaces;
    this.corpus = corpus;
    this.teamDriveEnabled = teamDriveEnabled;
  }

  @Override
  public DriveRequest2 createRequest(DriveRequestFactory driveRequestFactory) {
    Drive.Changes.List list = driveRequestFactory.listChanges();
    list.startChangeId = startChangeId;
    list.spaces = spaces;
    list.includeDeleted = true;
    list.includeSubscribed = true;
    // corpus must be non-null, since corpus.type is read before any other check.
    if (SyncCorpus.CorpusType.TEAM_DRIVE.equals(corpus.type)) {
      if (!teamDriveEnabled) {
        throw new IllegalStateException();
      }
      list.teamDriveId = corpus.corpusId;
    }
    // includeTeamDriveItems is only written when the flag is on; otherwise this method leaves it
    // as listChanges() returned it.
    if (teamDriveEnabled) {
      list.includeTeamDriveItems = teamDriveEnabled;
    }
    return list;
  }
}
