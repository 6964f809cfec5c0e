package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.apps.docs.drive.dbdump.DatabaseDumperDialogFragment;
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
  private LaunchRun run;
  private TestFragmentActivity host;

  @After
  public void endProcess() {
    ApplicationComponentHolder.instance = null;
    if (run != null) {
      run.stop();
    }
  }

  /** Starts the app, opens the fragment test host and gives it the database dump dialog. */
  private DatabaseDumperDialogFragment dumpDialogInTestHost() throws Exception {
    run = LaunchRun.start("someone@example.com");
    Intent intent = new Intent(run.screen(), TestFragmentActivity.class).putExtra("accountName", "someone@example.com");
    host = Robolectric.buildActivity(TestFragmentActivity.class, intent).setup().get();
    DatabaseDumperDialogFragment dialog =
        DatabaseDumperDialogFragment.newInstance(host.fragments.host.fragmentManager, new AccountId("someone@example.com"));
    SettingsTest.settle();
    return dialog;
  }

  @Test
  public void testHostShowsTheFragmentItIsGiven() throws Exception {
    DatabaseDumperDialogFragment dialog = dumpDialogInTestHost();
    assertTrue(dialog.isResumed());
    assertTrue(dialog.getDialog().isShowing());
    assertNotNull(dialog.dumper);
  }

  @Test
  public void databaseDumpZipsTheDatabaseFilesForSending() throws Exception {
    // A device's database keeps its write-ahead log beside it (Android's compatibility WAL).
    ShadowSQLiteConnection.setDefaultJournalMode("WAL");
    DatabaseDumperDialogFragment dialog = dumpDialogInTestHost();
    ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    SettingsTest.settle();
    run.idle();

    Intent send = shadowOf(host).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    File zip = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    List<String> entries = new ArrayList<>();
    try (ZipFile file = new ZipFile(zip)) {
      file.stream().forEach(entry -> entries.add(entry.getName()));
    }
    assertEquals(java.util.Arrays.asList("DocList.db", "DocList.db-shm", "DocList.db-wal"), entries);
  }
}
