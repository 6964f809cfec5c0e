package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.SimpleCriterion;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.syncadapter.DocsSyncAdapterService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system's sync of the account (the sync adapter's onPerformSync) brings in what changed on
 * the file store since the last change id: a new file, a renamed one and a trashed one, in the
 * database and on the list; a folder saved again keeps its children.
 */
@RunWith(RobolectricTestRunner.class)
public class MetadataSyncTest {
  /**
   * The type matches LaunchRun.ACCOUNT_TYPE, so this account is the one that start adds to the
   * AccountManager.
   */
  private static final Account ACCOUNT = new Account("someone@example.com", "com.google");
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;

  @After
  public void stop() {
    // run stays null when start threw, since start rethrows the app's failure before returning.
    if (run != null) {
      run.stop();
    }
  }

  /** Runs the sync adapter for the account on a thread of its own, as the system does. */
  static void systemSync(LaunchRun run) throws InterruptedException {
    // Building the service through Robolectric runs its onCreate, which sets syncAdapter.
    DocsSyncAdapterService sync = Robolectric.buildService(DocsSyncAdapterService.class).create().get();
    // The adapter is called directly with the list provider's authority; no provider client is
    // passed.
    Thread syncing = new Thread(() -> sync.syncAdapter.onPerformSync(
        ACCOUNT, new Bundle(), DocListProvider.authority, null, new SyncResult()));
    syncing.start();
    // The main looper is driven while the sync thread lives, so work the sync posts to it runs.
    // The loop repeats even when idle returns -1, until the thread ends.
    while (syncing.isAlive()) {
      run.idle();
    }
    // One more wait handles what the thread posted just before it ended.
    run.idle();
  }

  @Test
  public void syncBringsInAddedRenamedAndTrashedFiles() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), "notes".getBytes(StandardCharsets.UTF_8));
    Files.write(folder.newFile("old.txt").toPath(), "old".getBytes(StandardCharsets.UTF_8));
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    // seed adds children sorted by name, so notes.txt comes before old.txt; the test takes them at
    // positions 1 and 2 of the store's id list.
    List<String> ids = run.server.fileIds();
    String notesId = ids.get(1);
    String oldId = ids.get(2);
    // These changes come after the start has settled, so only the system sync can bring them in.
    String addedId = run.server.addFile("root", "added.txt", "text/plain", new byte[] {1}).getString("id");
    run.server.renameFile(notesId, "renamed.txt");
    run.server.trashFile(oldId);

    systemSync(run);

    EntryRepository<EntrySpec> entries = ((DocListActivity) run.screen()).resolverProvider.get();
    AccountId account = new AccountId(ACCOUNT.name);
    assertNotNull(entries.getEntryNew(new ResourceSpec(account, addedId)));
    assertEquals("renamed.txt", entries.getEntryNew(new ResourceSpec(account, notesId)).getFileName());
    assertTrue(entries.getEntryNew(new ResourceSpec(account, oldId)).isTrashedOrDeleted());
    // Only visible TextViews count, so the old names must be gone from the list, not just hidden.
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), shown.contains("added.txt") && shown.contains("renamed.txt"));
    assertFalse(shown.toString(), shown.contains("notes.txt") || shown.contains("old.txt"));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void fullSyncKeepsMyDriveListed() throws Exception {
    // Started with no account, so the app does no sync at launch; the user and the account are set
    // up below.
    run = LaunchRun.start(null);
    run.server.setUser(ACCOUNT.name);
    // An account with this many entries is synced in full each time (its feeds listed again).
    run.server.putClientFlag("maxEntriesForceFullSync", 1);
    run.server.addFile("root", "notes.txt", "text/plain", new byte[] {1});
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(AccountManager.get(app)).addAccount(ACCOUNT);
    // Each pass syncs and then adds a file: the syncs see one, then two, then three files.
    for (String title : new String[] {"added.txt", "later.txt"}) {
      systemSync(run);
      run.server.addFile("root", title, "text/plain", new byte[] {2});
    }
    systemSync(run);

    // My Drive's root (a placeholder: no feed lists it) still holds the files.
    DriveAppComponent component = (DriveAppComponent) ApplicationComponentHolder.instance.getSingletonComponent(app);
    EntrySpec root = component.graph.get(SearchStateLoader.class).getRootEntrySpec(new AccountId(ACCOUNT.name));
    assertNotNull(root);
    // 3 is notes.txt, added.txt and later.txt under the root.
    assertEquals(3, ((EntryRepository<EntrySpec>) component.graph.get(EntryRepository.class)).getChildEntries(root).size());
  }

  @Test
  public void aFileTrashedOnTheStoreIsCountedInTheTrash() throws Exception {
    Files.write(folder.newFile("old.txt").toPath(), "old".getBytes(StandardCharsets.UTF_8));
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    // The only seeded file, old.txt, is at position 1 of the store's id list.
    run.server.trashFile(run.server.fileIds().get(1));
    systemSync(run);
    DriveAppComponent component = (DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication());
    // Both criteria must match: this account's entries that are in the trash.
    assertEquals(1L, component.graph.get(SearchStateLoader.class).countEntries(new CriterionSetImpl(List.of(
        new AccountCriterion(new AccountId(ACCOUNT.name)), SimpleCriterion.criteriaByKind.get("inTrash")))));
  }
}
