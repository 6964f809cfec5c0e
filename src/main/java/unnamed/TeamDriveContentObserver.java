/*
 * Forwards Android content-change callbacks to a TeamDriveObserver: each onChange, whether
 * self-caused or not, calls the owner's onDone on the handler the owner supplied.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/** A simple content observer for TeamDrive providers. */
final class TeamDriveContentObserver extends ContentObserver {

  private TeamDriveObserver owner;

  TeamDriveContentObserver(TeamDriveObserver owner, Handler handler) {
    super(handler);
    this.owner = owner;
  }

  @Override
  public final void onChange(boolean selfChange) {
    owner.onDone();
  }

}
