package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.apps.docs.billing.PaymentsActivity;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying storage from the settings screen: the store has no purchase for the user, so the payments
 * screen sends them to the storage page and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class StoragePurchaseTest {
  private LaunchRun run;

  @After
  public void endProcess() {
    ApplicationComponentHolder.instance = null;
    if (run != null) {
      run.stop();
    }
  }

  @Test
  public void buyStorageSendsAnUnpaidUserToTheStoragePage() throws Exception {
    run = LaunchRun.start("someone@example.com");
    Intent intent = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup().get();
    settings.onStorageClicked(null);
    Intent buy = shadowOf(settings).getNextStartedActivity();
    assertEquals("com.google.android.apps.docs.DRIVE_STORAGE", buy.getAction());

    PaymentsActivity payments = Robolectric.buildActivity(PaymentsActivity.class, buy).setup().get();
    run.idle();
    Intent page = shadowOf(payments).getNextStartedActivity();
    assertEquals("com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity", page.getComponent().getClassName());
    assertTrue(page.getData().toString(), page.getData().toString().startsWith("https://www.google.com/settings/storage"));
    assertEquals(Activity.RESULT_OK, shadowOf(payments).getResultCode());
    assertTrue(payments.isFinishing());
  }
}
