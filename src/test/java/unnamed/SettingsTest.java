package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.widget.ListAdapter;

import com.google.android.apps.docs.preferences.DocsPreferencesActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The settings screen, opened for the account as the doc list opens it: the storage row shows the
 * file store stand-in's quota, and a changed cache size and offline-file encryption are kept where
 * the code that uses them reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
  private LaunchRun run;

  @After
  public void endProcess() {
    ApplicationComponentHolder.instance = null;
    if (run != null) {
      run.stop();
    }
  }

  /** Clicks a row of the preference list, as a tap on it does. */
  static void click(PreferenceActivity activity, Preference preference) {
    ListAdapter rows = activity.getPreferenceScreen().getRootAdapter();
    for (int i = 0; i < rows.getCount(); i++) {
      if (rows.getItem(i) == preference) {
        activity.getListView().performItemClick(null, i, rows.getItemId(i));
        return;
      }
    }
    throw new AssertionError("No row for " + preference.getKey());
  }

  /** Lets the main looper's clock run on, so a shown dialog's window is laid out and attached. */
  static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void settingsKeepTheirChangesForTheirReaders() throws Exception {
    run = LaunchRun.start("someone@example.com");
    Intent intent = new Intent(run.screen(), DocsPreferencesActivity.class);
    AccountIntents.putAccount(intent, new AccountId("someone@example.com"));
    ActivityController<DocsPreferencesActivity> controller =
        Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup();
    DocsPreferencesActivity settings = controller.get();
    PreferenceScreen screen = settings.getPreferenceScreen();
    assertEquals(settings.getString(R.string.storage_quota_format, "0 B", "15 GB"),
        screen.findPreference("storage_add").getTitle());

    ListPreference cacheSize = (ListPreference) screen.findPreference("shared_preferences.cache_size");
    click(settings, cacheSize);
    settle();
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(cacheSize.findIndexOfValue("50"));
    settle();
    click(settings, screen.findPreference("enable_pin_encryption"));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    controller.pause();

    BindingGraph graph = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication())).graph;
    assertEquals(50, graph.get(NetworkMonitor.class).getCacheQuota().megabytes);
    assertNull(graph.get(SecureFileManager.class).createPinKey());
  }
}
