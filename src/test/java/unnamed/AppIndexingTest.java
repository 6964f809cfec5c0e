package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.firebase.appindexing.FirebaseAppIndex;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIndexingTest {
  @After
  public void endProcess() {
    ApplicationComponentHolder.instance = null;
  }

  @Test
  public void indexesTheAccountsFiles() throws Exception {
    LaunchRun run = LaunchRun.start(null);
    run.server.setUser("someone@example.com");
    run.server.putClientFlag("appindexing.enabled", true);
    run.server.addFile("root", "Trip plan.txt", "text/plain", "Day 1".getBytes(StandardCharsets.UTF_8));
    run.server.addFile("root", "Budget.csv", "text/csv", "a,b".getBytes(StandardCharsets.UTF_8));
    run.screen().findViewById(R.id.skip_button).performClick();
    run.idle();
    Activity proxy = Robolectric.buildActivity(NewMainProxyActivity.class,
        shadowOf(run.screen()).getNextStartedActivity()).setup().get();
    shadowOf(AccountManager.get(proxy)).addAccount(new Account("someone@example.com", "com.google"));
    run.idle();
    run.chain.add(Robolectric.buildActivity(DocListActivity.class,
        shadowOf(proxy).getNextStartedActivity()).setup().get());
    run.idle();
    Context app = RuntimeEnvironment.getApplication();
    System.out.println("INDEX0 " + FirebaseAppIndex.getInstance().getItems().keySet());
    // Play services asks the app to update its index.
    app.sendBroadcast(new Intent("com.google.firebase.appindexing.UPDATE_INDEX").setPackage(app.getPackageName()));
    run.idle();
    System.out.println("JOBS " + ((android.app.job.JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs());
    System.out.println("RAN " + SystemJobs.runAll(app));
    run.idle();
    System.out.println("RAN2 " + SystemJobs.runAll(app));
    run.idle();
    System.out.println("INDEX " + FirebaseAppIndex.getInstance().getItems());
    run.stop();
  }
}
