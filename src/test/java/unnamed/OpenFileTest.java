package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening a file of the seeded store: from the list's open intent, from a web link, from another
 * app; preview and print.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
  private static final String ACCOUNT = "someone@example.com";
  private static final byte[] PDF = "%PDF-1.4\n%%EOF\n".getBytes();

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;
  /** The activities started by {@link #follow}, in order. */
  private final List<Activity> started = new ArrayList<>();

  @After
  public void stopServer() {
    if (run != null) {
      run.stop();
    }
  }

  private void start() throws Exception {
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    Files.write(new File(drive, "report.pdf").toPath(), PDF);
    run = LaunchRun.start(ACCOUNT, drive);
  }

  /**
   * Starts the app with no account, stores the file, and adds the account, which the system then
   * syncs (a store seeded by a folder holds no online documents).
   */
  private void startWith(String title, String mimeType, byte[] content) throws Exception {
    run = LaunchRun.start(null);
    run.server.setUser(ACCOUNT);
    run.server.addFile("root", title, mimeType, content);
    shadowOf(android.accounts.AccountManager.get(RuntimeEnvironment.getApplication()))
        .addAccount(new android.accounts.Account(ACCOUNT, "com.google"));
    com.google.android.apps.docs.sync.syncadapter.DocsSyncAdapterService sync = Robolectric
        .buildService(com.google.android.apps.docs.sync.syncadapter.DocsSyncAdapterService.class).create().get();
    Thread syncing = new Thread(() -> sync.syncAdapter.onPerformSync(new android.accounts.Account(ACCOUNT, "com.google"),
        new android.os.Bundle(), com.google.android.apps.docs.doclist.contentprovider.DocListProvider.authority, null, new android.content.SyncResult()));
    syncing.start();
    while (syncing.isAlive()) {
      run.idle();
    }
  }

  /** The synced entry of the stored file with the title. */
  @SuppressWarnings("unchecked")
  private LegacyEntry entry(String title) {
    Application app = RuntimeEnvironment.getApplication();
    DriveAppComponent component = (DriveAppComponent) ApplicationComponentHolder.instance.getSingletonComponent(app);
    EntryRepository<EntrySpec> entries = component.graph.get(EntryRepository.class);
    for (String id : run.server.fileIds()) {
      if (title.equals(run.server.file(id).optString("title"))) {
        return entries.getDocumentNew(new ResourceSpec(new AccountId(ACCOUNT), id));
      }
    }
    return null;
  }

  /** What the list sends when its row of the entry is tapped. */
  private Intent tapIntent(LegacyEntry entry) {
    return new IntentFactory(RuntimeEnvironment.getApplication()).createIntent(entry, null, 0, null, null, new AccountId(ACCOUNT));
  }

  /**
   * Starts the intent's activity and, in turn, each activity of the app that it starts; returns
   * the last intent started (one for another app, or the chooser), or null.
   */
  private Intent follow(Intent next) throws Exception {
    for (int hop = 0; next != null && hop < 8; hop++) {
      String name = next.getComponent() == null ? null : next.getComponent().getClassName();
      if (name == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
        return next;
      }
      Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
      started.add(activity);
      run.idle();
      next = shadowOf(activity).getNextStartedActivity();
    }
    return next;
  }

  /** Installs another app whose activity views files of the type. */
  private static void installViewer(String packageName, String mimeType) throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    ComponentName viewer = new ComponentName(packageName, packageName + ".ViewActivity");
    shadowOf(pm).addActivityIfNotPresent(viewer);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType(mimeType);
    shadowOf(pm).addIntentFilterForActivity(viewer, filter);
  }

  @Test
  public void tappedFileOpensInTheAppInstalledForItsType() throws Exception {
    start();
    installViewer("com.example.notepad", "text/plain");
    LegacyEntry notes = entry("notes.txt");
    Intent chooser = follow(tapIntent(notes));
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("text/plain", view.getType());
    assertEquals("com.example.notepad", RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(view, 0).activityInfo.packageName);
    byte[] shown = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes();
    assertArrayEquals(run.server.content(notes.getResourceId()), shown);
  }

  @Test
  public void tappedPdfGoesToTheBuiltInPdfViewer() throws Exception {
    start();
    Intent view = follow(tapIntent(entry("report.pdf"))).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("com.google.android.apps.viewer.PdfViewerActivity", RuntimeEnvironment.getApplication()
        .getPackageManager().resolveActivity(view, 0).activityInfo.name);
  }

  @Test
  public void onlineDocumentWithoutItsEditor() throws Exception {
    startWith("Plan", "application/vnd.google-apps.document", "Plan text".getBytes());
    LegacyEntry plan = entry("Plan");
    System.out.println("ENTRY " + plan + " " + (plan == null ? null : plan.getEntrySpec() + " " + plan.getKind() + " " + plan.getDownloadPath()));
    Intent out = follow(tapIntent(plan));
    System.out.println("OUT " + out + " " + (out == null ? null : out.getExtras()));
    System.out.println("STARTED " + started);
    System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void fileWhoseDownloadFailsShowsTheErrorDialog() throws Exception {
    // The store lists the file but refuses its content.
    startWith("broken.pdf", "application/pdf", null);
    follow(tapIntent(entry("broken.pdf")));
    android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(RuntimeEnvironment.getApplication().getString(
        com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError.CONNECTION_FAILURE.getMessageResId()),
        shadowOf(dialog).getMessage().toString());
  }
}
