package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.NewMainProxyActivity;
import com.google.android.apps.docs.error.ErrorNotificationActivity;
import com.google.android.gms.feedback.FeedbackOptions;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * After a crash the error screen (as the crash handler starts it) reports the crash to the
 * feedback service, and "send report" sends it again with the user's consent; a build older than
 * the deployed one offers the store's page instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
  @Test
  public void sendReportGoesToFeedback() throws Exception {
    LaunchRun run = signedIn("DRIVE_SILENT_FEEDBACK", true);
    int before = FeedbackSender.sent().size();
    AlertDialog dialog = crashDialog();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    List<FeedbackOptions> sent = FeedbackSender.sent();
    // One report when the screen opens, one more for "send report".
    assertEquals(before + 2, sent.size());
    FeedbackOptions report = sent.get(sent.size() - 1);
    assertEquals("java.lang.IllegalStateException", report.d.crashInfo.exceptionClassName);
    assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".SILENT_CRASH", report.e);
    run.stop();
  }

  @Test
  public void outdatedBuildOffersUpgrade() throws Exception {
    LaunchRun run = signedIn("latestFullyDeployedAppVersion", Integer.MAX_VALUE);
    crashDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=" + RuntimeEnvironment.getApplication().getPackageName(),
        store.getDataString());
    run.stop();
  }

  /** The start, an account signed in after the welcome pages, its first sync with the flag. */
  private static LaunchRun signedIn(String flag, Object value) throws Exception {
    LaunchRun run = LaunchRun.start(null);
    run.server.setUser("someone@example.com");
    run.server.putClientFlag(flag, value);
    run.screen().findViewById(R.id.skip_button).performClick();
    run.idle();
    Activity proxy = Robolectric.buildActivity(NewMainProxyActivity.class,
        shadowOf(run.screen()).getNextStartedActivity()).setup().get();
    shadowOf(AccountManager.get(proxy)).addAccount(new Account("someone@example.com", "com.google"));
    run.idle();
    run.chain.add(Robolectric.buildActivity(DocListActivity.class,
        shadowOf(proxy).getNextStartedActivity()).setup().get());
    run.idle();
    return run;
  }

  /** A thread of the app crashes: the error screen, as the crash handler (CrashReportHandler) starts it. */
  private static AlertDialog crashDialog() throws Exception {
    Thread thread = new Thread(() -> {
      throw new IllegalStateException("list broke");
    });
    thread.start();
    thread.join();
    Intent crash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ErrorNotificationActivity.class.getName(), crash.getComponent().getClassName());
    Robolectric.buildActivity(ErrorNotificationActivity.class, crash).setup();
    ShadowLooper.idleMainLooper();
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }
}
