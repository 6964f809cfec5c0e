/*
 * Background task that works out which sync corpus an entry belongs to. It takes exactly one
 * EntrySpec and loads that entry's fields from the repository. When the entry has a shortcut
 * target, it looks up an editor for that target under the task's account. The result is the
 * unknown corpus when the entry is missing, a TEAM_DRIVE corpus keyed by the editor's resource id
 * when an editor is found, and the subscribed corpus otherwise.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.docs.database.data.DatabaseTeamDriveEditor;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.SyncCorpus;

public class FetchSyncCorpusAsyncTask extends AsyncTask<EntrySpec, Void, SyncCorpus> {
  private TeamDriveSyncManager teamDriveEditorProvider;
  private EntryRepository entryStore;
  private AccountId account;

  public FetchSyncCorpusAsyncTask(AccountId nullableAccountId, EntryRepository entryStore, TeamDriveSyncManager teamDriveEditorProvider)
  {
    account = nullableAccountId;
    this.entryStore = entryStore;
    this.teamDriveEditorProvider = teamDriveEditorProvider;
  }

  @Override
  protected SyncCorpus doInBackground(EntrySpec... vararg)
  {
    boolean flag;
    EntrySpec entrySpec;
    EntryFields entryFields;
    DatabaseTeamDriveEditor databaseTeamDriveEditor;
    TeamDriveResult defaultTeamDriveResult;
    // Any other argument count, including none, throws IllegalArgumentException.
    if (vararg.length == 1) {
      flag = true;
    } else {
      flag = false;
    }
    if (!flag) {
      throw new IllegalArgumentException("Incorrect number of arguments to the task");
    }
    entrySpec = vararg[0];
    entryFields = entryStore.getEntryNew(entrySpec);
    if (entryFields == null) {
      // Logs only when the configured level is at most 6, the value of android.util.Log.ERROR.
      if (6 >= LogConfig.level) {
        Log.e("FetchSyncCorpusAsyncTask", "No entry exists for the provided entrySpec");
      }
      return SyncCorpus.unknownCorpus;
    } else if (entryFields.getShortcutTarget() == null) {
        String s = String.valueOf(entryFields.getShortcutTarget());
        if (s.length() != 0) {
          "Parent:".concat(s);
        } else {
          new String("Parent:");
        }
      return SyncCorpus.subscribedCorpus;
    } else {
      // The shortcut target is paired with the constructor's account in a ResourceSpec for the
      // lookup; when no editor is found, the subscribed corpus is returned.
      databaseTeamDriveEditor = teamDriveEditorProvider.findEditor(new ResourceSpec(account, entryFields.getShortcutTarget()));
      if(databaseTeamDriveEditor == null) {
          defaultTeamDriveResult = null;
      } else {
            defaultTeamDriveResult = new TeamDriveResult(databaseTeamDriveEditor);
      }
      if(defaultTeamDriveResult == null) {
        return SyncCorpus.subscribedCorpus;
      } else {
            return new SyncCorpus(SyncCorpus.CorpusType.TEAM_DRIVE, defaultTeamDriveResult.editor.resourceSpec.resourceId);
      }
    }
  }
}
