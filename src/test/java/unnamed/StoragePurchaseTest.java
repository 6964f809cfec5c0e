/*
 * Both tests go through a live LaunchRun and check outcomes by the intents the screens start and
 * by the server's own records. In the settings path, each screen is built by hand from the intent
 * the screen before it recorded, and it goes settings, then payments, then a web page. In the
 * warning path, the order matters: the device must be registered for pushes before the server
 * sends the warning, and the job service must run before the notification is read. Each test
 * stores its run in the field so the @After method can stop it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.docs.billing.PaymentsActivity;
import com.google.android.apps.docs.notification.guns.GcmJobService;
import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Buying storage from the settings screen: the store has no purchase for the user, so the payments
 * screen sends them to the storage page and closes. A store near full (by the quota the file store
 * reports) shows the server's storage warning; its Buy action opens the payments screen and clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class StoragePurchaseTest {
  /**
   * The account that the second test starts with, registers for pushes, sends the warning to and
   * reads the warning's state for.
   */
  private static final String ACCOUNT = "someone@example.com";
  private LaunchRun run;

  @After
  public void endProcess() {
    // The holder is static, so clearing it keeps a later test from finding the component built for
    // this run.
    ApplicationComponentHolder.instance = null;
    // Null when a test failed before LaunchRun.start returned.
    if (run != null) {
      run.stop();
    }
  }

  @Test
  public void buyStorageSendsAnUnpaidUserToTheStoragePage() throws Exception {
    run = LaunchRun.start("someone@example.com");
    // Robolectric records started intents without launching them, so the settings screen is built
    // from the intent the drawer entry produced.
    Intent intent = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup().get();
    // The click handler is called directly, with no view.
    settings.onStorageClicked(null);
    Intent buy = shadowOf(settings).getNextStartedActivity();
    assertEquals("com.google.android.apps.docs.DRIVE_STORAGE", buy.getAction());

    PaymentsActivity payments = Robolectric.buildActivity(PaymentsActivity.class, buy).setup().get();
    // Lets the payments screen's queued work finish, so its redirect has already been started when
    // it is read below.
    run.idle();
    Intent page = shadowOf(payments).getNextStartedActivity();
    assertEquals("com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity", page.getComponent().getClassName());
    assertTrue(page.getData().toString(), page.getData().toString().startsWith("https://www.google.com/settings/storage"));
    assertEquals(Activity.RESULT_OK, shadowOf(payments).getResultCode());
    assertTrue(payments.isFinishing());
  }

  @Test
  public void nearlyFullStorageWarnsAndBuyingSendsToPayments() throws Exception {
    // Seeds a 950-byte file; with the total of 1000 set below, usage is 950/1000 = 95%, the figure
    // the warning's text must show.
    File seed = Files.createTempDirectory("seed").toFile();
    Files.write(new File(seed, "big.bin").toPath(), new byte[950]);
    run = LaunchRun.start(ACCOUNT, seed, start -> start.server.setQuotaBytesTotal(1000)
        .putClientFlag("notification.storage", true));
    Application app = RuntimeEnvironment.getApplication();
    // The notification list registers the device for the account's pushes.
    Robolectric.buildActivity(NotificationHomeActivity.class, new Intent(app, NotificationHomeActivity.class)
        .putExtra("currentAccountId", ACCOUNT)).setup();
    // Polls at most 50 times at 100 ms each (about 5 seconds), idling the main looper so replies
    // posted back to it run. It stops at the first registration; if none comes, the test goes on
    // and the warning is not delivered.
    for (int i = 0; i < 50 && run.notifications.registrations(ACCOUNT).isEmpty(); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    // The server's warning is shown only where the app finds the store near full (95% used).
    String key = run.notifications.storageWarning(ACCOUNT, 1);
    ShadowLooper.idleMainLooper();
    // Runs the jobs scheduled for the job service; handling the push is what posts the
    // notification read next.
    SystemJobs.run(app, GcmJobService.class);
    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Takes index 0, which holds only while the warning is the sole active notification.
    Notification warning = manager.getActiveNotifications()[0].getNotification();
    assertEquals("950 B of 1000 B used (95%)", warning.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // Starts, as a service, the intent saved in the first action's pending intent, as tapping Buy
    // would.
    SystemJobs.startService(shadowOf(warning.actions[0].actionIntent).getSavedIntent());
    assertEquals("com.google.android.apps.docs.DRIVE_STORAGE", shadowOf(app).getNextStartedActivity().getAction());
    assertEquals(0, manager.getActiveNotifications().length);
    // The server's state for the warning key returned above must be 2 once the action has been
    // handled.
    assertEquals(2, run.notifications.state(ACCOUNT, key));
  }
}
