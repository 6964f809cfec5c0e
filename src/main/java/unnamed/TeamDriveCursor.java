/*
 * Exposes a database cursor of team drive rows as a TeamDriveRequest. Cursor movement and position
 * queries go straight to the cursor, while completion state and listeners go to a
 * TeamDriveObserver. getTeamDrive builds its result from the row the cursor currently points at,
 * so callers move the cursor first, and close releases the observer before the cursor.
 */
package unnamed;

import android.database.Cursor;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;

/** A simple egress point for teamdrive results.*/
public final class TeamDriveCursor implements TeamDriveRequest {

  private TeamDriveSyncManager cursorSource;
  private AccountRef entryId;
  private Cursor cursor;
  private TeamDriveObserver observer;

  public TeamDriveCursor(TeamDriveSyncManager cursorSource, AccountRef entryId,
      Cursor cursor, TeamDriveObserver observer) {
    // cursorSource and cursor are required; entryId and observer are stored as given.
    if (cursorSource == null) {
      throw new NullPointerException();
    }
    this.cursorSource = cursorSource;
    this.entryId = entryId;
    if (cursor == null) {
      throw new NullPointerException();
    }
    this.cursor = cursor;
    this.observer = observer;
  }

  @Override
  public final TeamDriveResult getTeamDrive() {
    // Returns null when the cursor is before the first row or after the last one, for example a
    // fresh cursor at position -1 or one that moveToNext has carried past the end.
    return cursor.isAfterLast() || cursor.isBeforeFirst() ? null
        : new TeamDriveResult(
            DatabaseTeamDriveEditor.fromCursor(cursorSource.database, entryId, cursor));
  }

  @Override
  public final boolean hasEntry() {
    // Moves the cursor to the first row as a side effect; false means the cursor has no rows.
    return cursor.moveToFirst();
  }

  @Override
  public final boolean isAfterLast() {
    return cursor.isAfterLast();
  }

  @Override
  public final boolean isClosed() {
    return cursor.isClosed();
  }

  @Override
  public final boolean isDone() {
    return observer.isDone();
  }

  @Override
  public final int getPosition() {
    return cursor.getPosition();
  }

  @Override
  public final int getCount() {
    return cursor.getCount();
  }

  @Override
  public final boolean isLast() {
    return cursor.isLast();
  }

  @Override
  public final boolean moveToNext() {
    return cursor.moveToNext();
  }

  @Override
  public final void addListener(ListenableEntryCursor.DoneListener listener) {
    // Listeners are kept on the observer, so anything else sharing that observer sees them too.
    observer.listeners.add(listener);
  }

  @Override
  public final Object getAccessor() {
    return this;
  }

  @Override
  public final void moveToPosition(int index) {
    cursor.moveToPosition(index);
  }

  @Override
  public final void close() {
    observer.close();
    cursor.close();
  }

  @Override
  public final void removeListener(ListenableEntryCursor.DoneListener listener) {
    observer.listeners.remove(listener);
  }

  @Override
  public final AccountRef getAuth() {
    return entryId;
  }

}
