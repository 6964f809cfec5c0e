/*
 * Loads a team drive record for a resource spec in the background and hands it back. run takes a
 * TeamDriveSyncManager and returns a TeamDriveResult or null; onResult then calls onLoaded or
 * onEmpty, unless the linked activity has been destroyed. Loading checks the local store first
 * and, on a miss or when skipCache is set, fetches the entry through the repository and looks
 * again.
 */
package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.io.IOException;
import java.text.ParseException;

public abstract class TeamDriveAsyncTask extends AsyncCallback {
  private Destroyable activity;
  private EntryFetcher repository;
  private ResourceSpec resourceSpec;
  private EntryDatabase authenticator;
  /**
   * When true the local lookup is skipped and the entry is always fetched first.
   */
  private boolean skipCache;


  public TeamDriveAsyncTask(ResourceSpec spec, EntryDatabase authenticator, EntryFetcher repository) {
    this(spec, authenticator, repository, null);
  }

  public TeamDriveAsyncTask(ResourceSpec spec,  EntryDatabase authenticator, EntryFetcher repository,
      Destroyable activity) {
    this(spec, authenticator, repository, activity, false);
  }

  public TeamDriveAsyncTask(ResourceSpec spec,  EntryDatabase authenticator, EntryFetcher repository,
                            Destroyable activity, boolean skipCache) {
    super('\0');
    if (spec == null) throw new NullPointerException();
    this.resourceSpec = spec;
    this.authenticator = authenticator;
    this.repository = repository;
    this.activity = activity;
    this.skipCache = skipCache;
  }

  /**
   * Returns null on any authentication, I/O, account or parse failure, and also when the fetch
   * succeeds but the store still has no editor; onResult turns every null into onEmpty.
   */
  private final TeamDriveResult loadTeamDrive(TeamDriveSyncManager manager) {
    TeamDriveResult result;
    if (!skipCache) {
      DatabaseTeamDriveEditor teamDriveDb = manager.findEditor(resourceSpec);
      result = teamDriveDb == null ? null : new TeamDriveResult(teamDriveDb);
      if (result != null) {
        return result;
      }
    }
    AccountRef ref;
    try {
      ref = authenticator.getEntryByResource(resourceSpec.accountId);
      repository.fetch(ref, resourceSpec.resourceId);
    } catch (AuthenticatorException  e) {
      return null;
    } catch (IOException | AccountException | ParseException e) {
      return null;
    }
    DatabaseTeamDriveEditor teamDriveDb = manager.findEditor(resourceSpec);
    result = teamDriveDb == null ? null : new TeamDriveResult(teamDriveDb);
    return result;
  }

  protected abstract void onLoaded(TeamDriveResult result);

  protected void onEmpty() {}

  /**
   * Casts its argument, so the caller must pass a TeamDriveSyncManager.
   */
  @Override
  public final Object run(Object source) {
    return loadTeamDrive((TeamDriveSyncManager) source);
  }

  @Override
  public final void onResult(Object source) {
    TeamDriveResult result = (TeamDriveResult) source;
    // A result that arrives after the activity is destroyed is dropped without calling either
    // hook.
    if (activity != null && activity.isDestroyed()) {
      return;
    }
    if (result == null) {
      onEmpty();
    } else {
      onLoaded(result);
    }
  }

  @Override
  public String toString() {
    return String.format("%s[%s]", "TeamDriveAsyncTask", resourceSpec);
  }
}
