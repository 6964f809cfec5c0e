/*
 * Robolectric tests that launch the app for one account, reach the settings screen through the doc
 * list drawer's settings item, and then work its rows, dialogs and switches. Each result is read
 * back from the app's singleton component graph, from a reader such as QuickAccessUtil, or from
 * the server over HTTP. drawerItem returns the Intent the drawer tap started, and the tests build
 * DocsPreferencesActivity from it. click finds a Preference's position in the list and clicks that
 * row. settle moves the main looper's clock on so delayed dialog work runs. Each test keeps its
 * LaunchRun in run so the @After method can stop it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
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
  /**
   * Set by each test once LaunchRun.start returns; it stays null if start threw, which endProcess
   * checks.
   */
  private LaunchRun run;

  @After
  public void endProcess() {
    // Drops the static component holder whose graph the tests read; it is cleared even when no run
    // was started.
    ApplicationComponentHolder.instance = null;
    if (run != null) {
      run.stop();
    }
  }

  /** Clicks a row of the preference list, as a tap on it does. */
  static void click(PreferenceActivity activity, Preference preference) {
    // The root adapter flattens the screen, category headers included, so its item index is the
    // ListView position that performItemClick expects.
    ListAdapter rows = activity.getPreferenceScreen().getRootAdapter();
    for (int i = 0; i < rows.getCount(); i++) {
      // Identity comparison works because the adapter's items are the Preference objects
      // themselves.
      if (rows.getItem(i) == preference) {
        activity.getListView().performItemClick(null, i, rows.getItemId(i));
        return;
      }
    }
    // A preference with no row on this screen fails the test here instead of clicking nothing.
    throw new AssertionError("No row for " + preference.getKey());
  }

  /** Lets the main looper's clock run on, so a shown dialog's window is laid out and attached. */
  static void settle() {
    // idleFor runs every task posted to the paused main looper with a delay of up to one second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  /** Opens the doc list's drawer and taps its item of that text; returns what the tap started. */
  static Intent drawerItem(LaunchRun run, String text) {
    ((com.google.android.apps.docs.app.DocListActivity) run.screen()).drawerController.openDrawer();
    // Lets the opened drawer lay out its list before the list is searched.
    run.idle();
    java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
    android.view.View decor = run.screen().getWindow().getDecorView();
    // firstList takes the first RecyclerView found depth-first under the navigation container as
    // the drawer's item list.
    android.support.v7.widget.RecyclerView items = firstList(decor.findViewById(R.id.navigation_container));
    // The drawer's list shows what fits on the screen: scroll on until the item is laid out.
    for (int position = 0; found.isEmpty() && position < items.getAdapter().getItemCount(); position++) {
      items.scrollToPosition(position);
      run.idle();
      // Matches any view whose text contains the given text, ignoring case, and appends to found;
      // the loop stops at the first position where a match has appeared.
      decor.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
    }
    // If no row ever matched, get(0) throws IndexOutOfBoundsException and the test fails.
    android.view.View row = found.get(0);
    // The matched view is the label; the tap goes to its nearest clickable ancestor, the row.
    while (!row.isClickable()) {
      row = (android.view.View) row.getParent();
    }
    row.performClick();
    // The drawer closes first; the item acts once it is closed.
    settle();
    run.idle();
    // getNextStartedActivity hands over the started Intent and removes it, returning null if the
    // tap started nothing.
    return shadowOf(run.screen()).getNextStartedActivity();
  }

  /**
   * Depth-first in child order; it returns null when no RecyclerView is below the view, including
   * when the view itself is null.
   */
  private static android.support.v7.widget.RecyclerView firstList(android.view.View view) {
    if (view instanceof android.support.v7.widget.RecyclerView) {
      return (android.support.v7.widget.RecyclerView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        android.support.v7.widget.RecyclerView list = firstList(((android.view.ViewGroup) view).getChildAt(i));
        if (list != null) {
          return list;
        }
      }
    }
    return null;
  }

  @Test
  public void settingsKeepTheirChangesForTheirReaders() throws Exception {
    run = LaunchRun.start("someone@example.com");
    Intent intent = drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    ActivityController<DocsPreferencesActivity> controller =
        Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup();
    DocsPreferencesActivity settings = controller.get();
    PreferenceScreen screen = settings.getPreferenceScreen();
    // The storage row's title is the quota format filled with "0 B" used of "15 GB".
    assertEquals(settings.getString(R.string.storage_quota_format, "0 B", "15 GB"),
        screen.findPreference("storage_add").getTitle());

    ListPreference cacheSize = (ListPreference) screen.findPreference("shared_preferences.cache_size");
    click(settings, cacheSize);
    settle();
    // The item is chosen by the index of the value "50" in the list's entry values, so the test
    // does not rely on the entry labels.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(cacheSize.findIndexOfValue("50"));
    settle();
    // The encryption switch asks for confirmation; the positive button accepts the change.
    click(settings, screen.findPreference("enable_pin_encryption"));
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    controller.pause();

    BindingGraph graph = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication())).graph;
    // The cache size picked in the dialog, 50, is what NetworkMonitor reports as its quota in
    // megabytes.
    assertEquals(50, graph.get(NetworkMonitor.class).getCacheQuota().megabytes);
    // With encryption changed through the dialog, the secure file manager gives no pin key.
    assertNull(graph.get(SecureFileManager.class).createPinKey());
  }

  @Test
  public void settingsToolbarSaysWhatTheScreenIs() throws Exception {
    run = LaunchRun.start("someone@example.com");
    String item = run.screen().getString(R.string.navigation_items_builder_settings);
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class,
        drawerItem(run, item)).setup().get();
    android.widget.Toolbar toolbar = (android.widget.Toolbar) settings.getWindow().getDecorView()
        .findViewById(android.content.res.Resources.getSystem().getIdentifier("action_bar", "id", "android"));
    // The title is compared to the same string as the drawer item's text that opened the screen.
    assertEquals(item, String.valueOf(toolbar.getTitle()));
  }

  /** A request to the file store's stand-in, as a client of its API makes it; returns the body. */
  private String api(String method, String path, String json) throws Exception {
    java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
        new java.net.URL(run.server.rootUrl() + "drive/v2internal/" + path).openConnection();
    connection.setRequestMethod(method);
    if (json != null) {
      // A body is sent only when json is given; GET requests pass null.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      connection.getOutputStream().write(json.getBytes("UTF-8"));
    }
    // getInputStream throws IOException on an error status, so a failed request fails the test.
    return new String(connection.getInputStream().readAllBytes(), "UTF-8");
  }

  @Test
  public void photosAndQuickAccessSwitchesReachWhatReadsThem() throws Exception {
    AccountId account = new AccountId("someone@example.com");
    // The two client flags are put on the server in the start callback, before the app launches
    // and reads them.
    run = LaunchRun.start(account.name, null, start -> start.server
        .putClientFlag("psyncho_whitelisted_v3", true)
        .putClientFlag("apps_predict.carousel_predictions", true));
    // The setting is turned off on the server first, so the switch opens unchecked and the click
    // below turns it on.
    api("POST", "settings", "{\"key\": \"ShowInMyDrive\", \"value\": \"false\"}");
    Intent intent = drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup().get();
    run.idle();
    PreferenceScreen screen = settings.getPreferenceScreen();

    click(settings, screen.findPreference("auto_add"));
    run.idle();
    assertTrue(((SwitchPreference) screen.findPreference("auto_add")).isChecked());
    // The switch's new state reaches the server: the setting now reads "true".
    assertTrue(api("GET", "settings/ShowInMyDrive", null).contains("\"true\""));

    Context app = RuntimeEnvironment.getApplication();
    FeatureChecker features = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(app)).graph.get(FeatureChecker.class);
    // The carousel reads as enabled before the click and disabled straight after it, with no idle
    // in between, so the change is seen synchronously.
    assertTrue(QuickAccessUtil.provideCarouselEnabled(app, features, account));
    click(settings, screen.findPreference("apps_predict.carousel.enabled"));
    assertFalse(QuickAccessUtil.provideCarouselEnabled(app, features, account));
  }
}
