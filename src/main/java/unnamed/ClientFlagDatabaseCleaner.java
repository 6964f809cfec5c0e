/*
 * A cleanup task that deletes the ClientFlag.db database through the injected context;
 * deleteDatabase returns false if the file is absent.
 */
package unnamed;

import android.content.Context;

import javax.inject.Inject;

/**
 * Deletes the ClientFlag database file.
 */
public final class ClientFlagDatabaseCleaner implements CleanupTask {

  private Context context;

  @Inject
  public ClientFlagDatabaseCleaner(Context context) {
    this.context = context;
  }

  @Override
  public void execute() {
    this.context.deleteDatabase("ClientFlag.db");
  }
}
