package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.apps.docs.appindexing.AppIndexingJobService;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.internal.Thing;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * With app indexing on, a file that a later sync of the account brings in reaches the on-device
 * index by itself: the sync's saved entries go to the app's entry listeners, whose indexing job
 * then indexes them.
 */
@RunWith(RobolectricTestRunner.class)
public class IncrementalIndexingTest {
  private static final Account ACCOUNT = new Account("someone@example.com", "com.google");

  @Test
  public void aSyncedNewFileIsIndexed() throws Exception {
    LaunchRun run = LaunchRun.start(null);
    run.server.setUser(ACCOUNT.name);
    run.server.putClientFlag("appindexing.enabled", true);
    Context app = RuntimeEnvironment.getApplication();
    shadowOf(AccountManager.get(app)).addAccount(ACCOUNT);
    MetadataSyncTest.systemSync(run);
    SystemJobs.run(app, AppIndexingJobService.class);
    run.server.addFile("root", "Trip plan.txt", "text/plain", new byte[] {1});

    MetadataSyncTest.systemSync(run);
    SystemJobs.run(app, AppIndexingJobService.class);
    run.idle();

    Set<String> names = new TreeSet<>();
    for (Indexable item : FirebaseAppIndex.getInstance().getItems().values()) {
      names.add(((Thing) item).properties.getStringArray("name")[0]);
    }
    assertTrue(names.toString(), names.contains("Trip plan.txt"));
    run.stop();
  }
}
