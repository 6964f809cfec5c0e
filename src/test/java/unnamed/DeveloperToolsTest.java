/*
 * Robolectric tests for the developer tools reached from settings and for the database dump
 * dialog. Each test launches the app through LaunchRun, either from a settings row
 * (developerToolFromSettings) or inside the fragment test host (dumpDialogInTestHost), then builds
 * the next activity from the intent the current screen started. The fields run and host carry the
 * launch and the host from a helper to the test and to endProcess. endProcess undoes the global
 * state a test leaves behind: the component holder, the version property and the running launch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.drive.dbdump.DatabaseDumperDialogFragment;
import com.google.android.apps.docs.drive.devflags.FlagActivity;
import com.google.android.apps.docs.drive.devflags.FlagEditingActivity;
import com.google.android.apps.docs.drive.devflags.OptionalFlagValue;
import com.google.android.apps.docs.drive.devimpressions.ImpressionsActivity;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;
import com.google.android.apps.docs.testing.TestFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSQLiteConnection;

/**
 * Developer tools: the fragment test host shows the fragment it is given, injected through the
 * host's component; the database dump zips the app's database files and offers them for sending.
 */
@RunWith(RobolectricTestRunner.class)
public class DeveloperToolsTest {
  /**
   * Set by both helpers; stays null in a test that fails before launching, which is why endProcess
   * checks it.
   */
  private LaunchRun run;
  /**
   * Kept so the dump test can read the send intent from the host's shadow.
   */
  private TestFragmentActivity host;

  @After
  public void endProcess() {
    // Cleared so a later test cannot get this test's component from the static holder.
    ApplicationComponentHolder.instance = null;
    // Undoes the property developerToolFromSettings sets.
    System.clearProperty("start.versionName");
    if (run != null) {
      run.stop();
    }
  }

  /** Starts the app, opens the fragment test host and gives it the database dump dialog. */
  private DatabaseDumperDialogFragment dumpDialogInTestHost() throws Exception {
    run = LaunchRun.start("someone@example.com");
    Intent intent = new Intent(run.screen(), TestFragmentActivity.class).putExtra("accountName", "someone@example.com");
    host = Robolectric.buildActivity(TestFragmentActivity.class, intent).setup().get();
    // The dialog is shown through the host's own fragment manager, so it is resumed with the host.
    DatabaseDumperDialogFragment dialog =
        DatabaseDumperDialogFragment.newInstance(host.fragments.host.fragmentManager, new AccountId("someone@example.com"));
    // Settled before returning so callers can assert on a dialog that is already resumed and
    // showing.
    SettingsTest.settle();
    return dialog;
  }

  /** Starts the given build, opens the settings screen and clicks its developer tool's row. */
  private Intent developerToolFromSettings(String versionName, String key) throws Exception {
    // Set before LaunchRun.start so the value is already in place when the app starts.
    System.setProperty("start.versionName", versionName);
    run = LaunchRun.start("someone@example.com");
    Intent intent = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup().get();
    SettingsTest.click(settings, settings.getPreferenceScreen().findPreference(key));
    // The shadow returns the intent of the tool activity the clicked row started; the callers
    // build that activity from it.
    return shadowOf(settings).getNextStartedActivity();
  }

  @Test
  public void flagEditedInADogfoodBuildIsWhatItsReaderSees() throws Exception {
    FlagActivity flags = Robolectric.buildActivity(FlagActivity.class,
        developerToolFromSettings("1.0d", "prefs_flags")).setup().get();
    run.idle();
    SettingsTest.settle();
    // The screen's search box, above the list.
    ((android.widget.SearchView) ((android.view.ViewGroup) flags.recyclerView.getParent()).getChildAt(0))
        .setQuery("reportAbuse", false);
    SettingsTest.settle();
    ((RecyclerView) flags.recyclerView).getChildAt(0).performClick();
    FlagEditingActivity editor = Robolectric.buildActivity(FlagEditingActivity.class,
        shadowOf(flags).getNextStartedActivity()).setup().get();
    assertEquals("reportAbuse", editor.flag.name);

    // The checker comes from the app's own graph, so it is the reader whose answer the override
    // must change.
    FeatureChecker features = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(editor.getApplication())).graph.get(FeatureChecker.class);
    // The baseline: enabled before the override, so the later assertFalse shows a change.
    assertTrue(features.isEnabled(CommonFeature.REPORT_ABUSE));
    clickButton(editor, "Override");
    SettingsTest.settle();
    AlertDialog override = (AlertDialog) ((DialogFragment) editor.fragments.host.fragmentManager
        .findFragmentByTag("OverrideDialogFragment")).getDialog();
    // Choices are picked by the enum's ordinal, so they must list in OptionalFlagValue order.
    shadowOf(override).clickOnItem(OptionalFlagValue.FALSE.ordinal());
    override.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SettingsTest.settle();
    assertFalse(features.isEnabled(CommonFeature.REPORT_ABUSE));
  }

  /** Clicks the button of that text in the activity's view tree. */
  private static void clickButton(android.app.Activity activity, String text) {
    ArrayList<android.view.View> found = new ArrayList<>();
    // Text matching can also return labels that are not buttons, so only the first Button found is
    // clicked.
    activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
    for (android.view.View view : found) {
      if (view instanceof android.widget.Button) {
        view.performClick();
        return;
      }
    }
    // Fails the test and names the text when no button matched.
    throw new AssertionError("no button " + text);
  }

  @Test
  public void impressionsOfADailyBuildAreListedNewestFirst() throws Exception {
    ImpressionsActivity impressions = Robolectric.buildActivity(ImpressionsActivity.class,
        developerToolFromSettings("1.0c", "prefs_impressions")).setup().get();
    List<Integer> shown = new ArrayList<>();
    for (ImpressionRow row : impressions.adapter.visibleItems) {
      shown.add(row.count);
    }
    List<Integer> logged = new ArrayList<>();
    // Each code other than -1 is put at the front, reversing the queue. Codes 5, -1, 7, 9 give [9,
    // 7, 5].
    for (EventStamp event : impressions.adapter.loader.queue) {
      if (event.code != -1) {
        logged.add(0, event.code);
      }
    }
    // At least two rows, so the assertion below tests an order and not a single value.
    assertTrue(shown.size() > 1);
    // Compares the tail of the reversed codes with the rows. With [9, 7, 5] and two rows, the rows
    // must be [7, 5].
    assertEquals(logged.subList(logged.size() - shown.size(), logged.size()), shown);
  }

  @Test
  public void testHostShowsTheFragmentItIsGiven() throws Exception {
    DatabaseDumperDialogFragment dialog = dumpDialogInTestHost();
    assertTrue(dialog.isResumed());
    assertTrue(dialog.getDialog().isShowing());
    // A non-null dumper shows the host injected the fragment.
    assertNotNull(dialog.dumper);
  }

  @Test
  public void databaseDumpZipsTheDatabaseFilesForSending() throws Exception {
    // A device's database keeps its write-ahead log beside it (Android's compatibility WAL).
    ShadowSQLiteConnection.setDefaultJournalMode("WAL");
    // WAL mode is set before launching, so the database is opened with its -shm and -wal files
    // beside it.
    DatabaseDumperDialogFragment dialog = dumpDialogInTestHost();
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SettingsTest.settle();
    // Settle first, then idle the run, so the zip work the click started finishes before the
    // intent is read.
    run.idle();

    Intent send = shadowOf(host).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // The zip is read from the file path of the EXTRA_STREAM Uri.
    File zip = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    List<String> entries = new ArrayList<>();
    // try-with-resources closes the zip even when reading fails.
    try (ZipFile file = new ZipFile(zip)) {
      file.stream().forEach(entry -> entries.add(entry.getName()));
    }
    // The list is compared exactly, so both the zip's entry order and the lack of any extra entry
    // are checked.
    assertEquals(java.util.Arrays.asList("DocList.db", "DocList.db-shm", "DocList.db-wal"), entries);
  }
}
