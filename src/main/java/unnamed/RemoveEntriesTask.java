package unnamed;

import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.util.Log;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.remove.RemoveEntriesActivity;
import com.google.android.apps.docs.entry.remove.RemoveEntriesFragment;

import java.io.IOException;
import java.text.ParseException;

/**
 * For a removal of entries of one team drive: refreshes that team drive from the server off the
 * main thread and reads its name, then asks for confirmation naming the team drive (whose members
 * all lose the entries).
 */
public final class RemoveEntriesTask
    extends AsyncCallback<EntryRepository<EntrySpec>, String, AsyncTaskException> {
  private Activity activity;
  private ResourceSpec teamDriveSpec;
  private EntryDatabase entryDatabase;
  private EntryFetcher entryFetcher;
  private RemoveEntriesActivity host;
  private EntrySpecSet entrySpecs;
  private boolean differentPermission;
  private int numFolders;

  public RemoveEntriesTask(Activity activity, ResourceSpec teamDriveSpec,
      EntryDatabase entryDatabase, EntryFetcher entryFetcher, RemoveEntriesActivity host,
      EntrySpecSet entrySpecs, boolean differentPermission, int numFolders) {
    this.activity = activity;
    this.teamDriveSpec = teamDriveSpec;
    this.entryDatabase = entryDatabase;
    this.entryFetcher = entryFetcher;
    this.host = host;
    this.entrySpecs = entrySpecs;
    this.differentPermission = differentPermission;
    this.numFolders = numFolders;
  }

  /** The team drive's name, from its root folder; null when it is not known here. */
  @Override
  public final String run(EntryRepository<EntrySpec> entryRepository) {
    AccountRef account = entryDatabase.getEntryByResource(teamDriveSpec.accountId);
    if (account != null) {
      try {
        entryFetcher.fetch(account, teamDriveSpec.resourceId);
      } catch (AuthenticatorException | IOException | AccountException | ParseException e) {
        // The stored copy of the team drive is used.
        if (5 >= LogConfig.level) {
          Log.w("RemoveEntriesTask", "Team drive not refreshed: " + e);
        }
      }
    }
    EntryFields root = entryRepository.getEntry(teamDriveSpec);
    return root == null ? null : root.getFileName();
  }

  @Override
  public final void onResult(String teamDriveName) {
    if (activity.isFinishing()) {
      return;
    }
    host.showFragment(RemoveEntriesFragment.newInstance(entrySpecs, host.removePermanently,
        differentPermission, teamDriveName, numFolders));
  }
}
