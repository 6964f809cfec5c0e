package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import com.google.android.apps.docs.appindexing.AppIndexingJobService;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.sync.syncadapter.DocsSyncAdapterService;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.internal.Thing;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With app indexing on (a client flag), the system's sync of a new account and then Play
 * services' request to update the index run the indexing job, which gives the account's files to
 * the on-device index.
 */
@RunWith(RobolectricTestRunner.class)
public class AppIndexingTest {
  private static final Account ACCOUNT = new Account("someone@example.com", "com.google");

  @Test
  public void updateIndexGivesTheAccountsFilesToTheIndex() throws Exception {
    LaunchRun run = LaunchRun.start(null);
    run.server.setUser(ACCOUNT.name);
    run.server.putClientFlag("appindexing.enabled", true);
    run.server.addFile("root", "Trip plan.txt", "text/plain", "Day 1".getBytes(StandardCharsets.UTF_8));
    run.server.addFile("root", "Budget.csv", "text/csv", "a,b".getBytes(StandardCharsets.UTF_8));
    Context app = RuntimeEnvironment.getApplication();
    shadowOf(AccountManager.get(app)).addAccount(ACCOUNT);
    // The system syncs the new account on a thread of the sync adapter's.
    DocsSyncAdapterService sync = Robolectric.buildService(DocsSyncAdapterService.class).create().get();
    Thread syncing = new Thread(() -> sync.syncAdapter.onPerformSync(
        ACCOUNT, new Bundle(), DocListProvider.authority, null, new SyncResult()));
    syncing.start();
    while (syncing.isAlive()) {
      run.idle();
    }

    app.sendBroadcast(new Intent("com.google.firebase.appindexing.UPDATE_INDEX")
        .setPackage(app.getPackageName()));
    run.idle();
    assertEquals(1, SystemJobs.run(app, AppIndexingJobService.class));
    run.idle();
    Set<String> names = new TreeSet<>();
    for (Indexable item : FirebaseAppIndex.getInstance().getItems().values()) {
      Thing thing = (Thing) item;
      assertEquals(ACCOUNT.name, thing.metadata.accountEmail);
      names.add(thing.properties.getStringArray("name")[0]);
    }
    // My Drive's root folder is indexed as well, without a name.
    assertEquals("[, Budget.csv, Trip plan.txt]", names.toString());
    run.stop();
  }
}
