/*
 * Runs one install request through the installer screen and checks each step. A signed-in launch
 * run is started, the installer screen is built from its own createIntent, and the intent that the
 * installer starts is captured and handed to the AppStore double. A successful result is then
 * played back into the installer. The teardown clears the shared component holder and stops the
 * run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Installing a companion editor app, as the promotion launcher asks for it: the install request
 * goes to the app store, and once the store has installed the app the screen says so and ends.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanionAppInstallTest {
  /**
   * Set by the test so the teardown can stop it; it stays null if the test fails before the run
   * starts, which is why endProcess checks for null.
   */
  private LaunchRun run;

  @After
  public void endProcess() {
    // The holder is static, so clearing it makes the next test's launch build a new component
    // graph.
    ApplicationComponentHolder.instance = null;
    if (run != null) {
      run.stop();
    }
  }

  @Test
  public void installRequestReachesTheStoreAndTheScreenEndsOnceInstalled() throws Exception {
    // The account given here is the one the request must carry as authAccount.
    run = LaunchRun.start("someone@example.com");
    AppStore store = new AppStore(run.screen());
    String docs = AppPackageInfo.DOCS.packageName;
    Intent intent = PhoneskyApplicationInstallerActivity.createIntent(run.screen(), docs, null, false);
    PhoneskyApplicationInstallerActivity installer =
        Robolectric.buildActivity(PhoneskyApplicationInstallerActivity.class, intent).setup().get();

    // The installer starts this request during setup; it is checked here and later passed back to
    // receiveResult, which matches it to the waiting request.
    Intent request = shadowOf(installer).getNextStartedActivity();
    store.receive(request);
    assertEquals("com.android.vending.billing.PURCHASE", request.getAction());
    assertEquals("someone@example.com", request.getStringExtra("authAccount"));
    // The store records the install before the OK result arrives, so the installer sees the app as
    // installed when it handles the result.
    store.install(request);
    shadowOf(installer).receiveResult(request, Activity.RESULT_OK, null);
    // Runs the queued main-thread work, so the finish and the toast happen before the asserts.
    run.idle();

    assertEquals(docs, store.requests.get(0).getStringExtra("full_docid"));
    assertTrue(installer.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(installer).getResultCode());
    assertEquals(installer.getString(R.string.installation_completed_message), ShadowToast.getTextOfLatestToast());
  }
}
