package unnamed;

/**
 * Cursor that also exposes the auth and the team drive.
 */
public interface TeamDriveRequest extends ListenableEntryCursor {
  AccountRef getAuth();
  TeamDriveResult getTeamDrive();
}
