/*
 * Wraps a team drive editor and reads its team drive id; a negative stored id is computed from
 * teamDriveIdSource and cached in the editor, and with no source 0 is returned.
 */
package unnamed;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;

public final class TeamDriveResult {
  public final DatabaseTeamDriveEditor editor;

  public TeamDriveResult(DatabaseTeamDriveEditor editor) {
    this.editor = editor;
  }

  public final int getTeamDriveId() {
    DatabaseTeamDriveEditor teamDrive = this.editor;
    if (teamDrive.teamDriveId >= 0) {
      return teamDrive.teamDriveId;
    } else if (teamDrive.teamDriveIdSource != null) {
      teamDrive.teamDriveId = DatabaseTeamDriveEditor.computeTeamDriveId(teamDrive.teamDriveIdSource);
      return teamDrive.teamDriveId;
    } else {
      return 0;
    }
  }
}
