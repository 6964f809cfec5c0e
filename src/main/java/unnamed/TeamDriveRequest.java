package unnamed;

/**
 * Cursor that also exposes the auth and the team drive.
 */
public interface TeamDriveRequest extends ListenableEntryCursor, EntryAccessor {
  AccountRef getAuth();
  TeamDriveResult getTeamDrive();

  /** Cursor moves and checks of the team drive rows. */
  boolean hasEntry();

  boolean isAfterLast();

  boolean isClosed();

  int getPosition();

  boolean isLast();

  boolean moveToNext();

  Object getAccessor();
}
