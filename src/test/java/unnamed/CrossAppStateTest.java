/*
 * Checks the pinned state in both directions. First it pins one seeded file through the list's
 * analytics logger and queries the app's own pinned-state provider as the app's own uid, then as a
 * foreign uid. Next it installs a fake editor package with a receiver and a provider, and sends
 * the two state broadcasts. Before each broadcast it changes EditorStateProvider's static fields
 * to control what the app reads back. The order matters: the signature and uid setup must come
 * before the first query, and the static fields must be set before each broadcast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.statesyncer.CrossAppStateRow;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

/**
 * The pinned state shared with the editor apps: the state provider answers a trusted caller with
 * the pinned documents (and an untrusted one with nothing); an editor app's broadcasts make the
 * app read the editor's pinned state and pin or unpin the documents so.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossAppStateTest {
  /**
   * Used as the editor's package name and as the prefix of its receiver class and provider
   * authority.
   */
  private static final String EDITOR = "com.example.editor";
  /**
   * The rule deletes the seeded files after each test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;

  @After
  public void stop() {
    if (run != null) {
      run.stop();
    }
  }

  @Test
  public void providerAndReceiversShareThePinnedState() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), new byte[] {1});
    Files.write(folder.newFile("report.txt").toPath(), new byte[] {2});
    run = LaunchRun.start("someone@example.com", folder.getRoot());
    Application app = RuntimeEnvironment.getApplication();
    DocListActivity screen = (DocListActivity) run.screen();
    EntryRepository<EntrySpec> entries = screen.resolverProvider.get();
    // Index 1 is taken as notes and index 2 as report, which depends on the order in which the
    // server lists the seeded files.
    ResourceSpec notes = new ResourceSpec(new AccountId("someone@example.com"), run.server.fileIds().get(1));
    ResourceSpec report = new ResourceSpec(notes.accountId, run.server.fileIds().get(2));
    // Only notes is pinned here; report stays unpinned until the editor's broadcast.
    screen.analyticsLogger.get().setPinned(entries.getDocumentNew(notes), true);
    // Lets the pin be stored before the provider is queried.
    run.idle();

    // The installed app is signed, and runs under its own uid.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
        new android.content.pm.Signature[] {new android.content.pm.Signature("a1b2c3")};
    // Maps the test process's uid to the app's package, so the provider's caller check sees the
    // app itself as the caller.
    shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
    Uri pinned = Uri.parse("content://com.google.android.apps.docs.statesyncer/pinnedState");
    try (Cursor cursor = app.getContentResolver().query(pinned, null, null, null, null)) {
      // Exactly one row comes back, the one for notes, because nothing else is pinned yet.
      assertTrue(cursor.moveToFirst());
      assertEquals(notes.resourceId, cursor.getString(cursor.getColumnIndexOrThrow("resourceId")));
      assertEquals(1, cursor.getCount());
    }
    installEditor(app);
    // 4242 is the editor's uid, and its signature differs from the app's, so the query returns
    // null instead of a cursor.
    ShadowBinder.setCallingUid(4242);
    assertNull(app.getContentResolver().query(pinned, null, null, null, null));
    // Restores the real calling uid, so later calls act as the app again.
    ShadowBinder.reset();

    // The editor pins the report, and says so.
    EditorStateProvider.resourceId = report.resourceId;
    EditorStateProvider.pinned = true;
    // setPackage limits the broadcast to the app's own receivers.
    app.sendBroadcast(new Intent("com.google.android.apps.docs.statesyncer.DOCUMENT_PIN_STATE_CHANGED")
        .setPackage(app.getPackageName()));
    run.idle();
    // The report now reads as pending, after the app has taken the editor's pinned state.
    assertTrue(entries.getDocumentNew(report).isPending());
    // The editor unpins it; its content status broadcast has the app read the state again.
    EditorStateProvider.pinned = false;
    // The extra names the editor whose provider the app reads again.
    app.sendBroadcast(new Intent("com.google.android.apps.docs.statesyncer.PINNED_DOCUMENT_CONTENT_STATUS_CHANGED")
        .setPackage(app.getPackageName()).putExtra("PACKAGE_NAME_EXTRA", EDITOR));
    run.idle();
    // Pending is cleared once the editor reports the report as unpinned.
    assertTrue(!entries.getDocumentNew(report).isPending());
  }

  /** Installs an editor app: its pin-change receiver and its state provider (uid 4242). */
  private static void installEditor(Application app) {
    // The editor is registered as its own package, under uid 4242.
    PackageInfo editor = new PackageInfo();
    editor.packageName = EDITOR;
    editor.applicationInfo = new android.content.pm.ApplicationInfo();
    editor.applicationInfo.packageName = EDITOR;
    editor.applicationInfo.uid = 4242;
    editor.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0e1d70")};
    shadowOf(app.getPackageManager()).installPackage(editor);
    shadowOf(app.getPackageManager()).setPackagesForUid(4242, EDITOR);
    // The receiver is registered with an intent filter for the pin-change action, so package
    // queries for that action find the editor.
    ComponentName receiver = new ComponentName(EDITOR, EDITOR + ".PinReceiver");
    ActivityInfo receiverInfo = new ActivityInfo();
    receiverInfo.packageName = EDITOR;
    receiverInfo.name = receiver.getClassName();
    receiverInfo.applicationInfo = editor.applicationInfo;
    shadowOf(app.getPackageManager()).addOrUpdateReceiver(receiverInfo);
    shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver,
        new IntentFilter("com.google.android.apps.docs.statesyncer.DOCUMENT_PIN_STATE_CHANGED"));
    ProviderInfo provider = new ProviderInfo();
    // The authority is the package name followed by .statesyncer, and the app's queries go to this
    // address.
    provider.authority = EDITOR + ".statesyncer";
    provider.packageName = EDITOR;
    provider.name = EditorStateProvider.class.getName();
    provider.applicationInfo = editor.applicationInfo;
    shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
    // Creating the provider with this info attaches it under that authority, so the content
    // resolver sends queries to it.
    Robolectric.buildContentProvider(EditorStateProvider.class).create(provider);
  }

  /** The editor app's state provider: version 3, and the pinned state of one document. */
  public static final class EditorStateProvider extends ContentProvider {
    /**
     * These fields are static because the provider instance is built by the test framework, so the
     * test can only reach them this way; they keep their values across tests.
     */
    static String resourceId;
    static boolean pinned;

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      // A path ending in providerVersion returns the version; any other path returns the one state
      // row.
      if (uri.getPath().endsWith("providerVersion")) {
        MatrixCursor version = new MatrixCursor(new String[] {"currentVersion"});
        version.addRow(new Object[] {3});
        return version;
      }
      // The values must follow the column order of CrossAppStateRow.columnNames; twelve are given.
      MatrixCursor rows = new MatrixCursor(CrossAppStateRow.columnNames);
      long now = System.currentTimeMillis();
      // The boolean is stored as 1 or 0, and both timestamps are set to the same current time.
      rows.addRow(new Object[] {1, resourceId, "someone@example.com", null, "text/plain", null,
          pinned ? 1 : 0, now, now, null, null, 0});
      return rows;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    /**
     * Writes are no-ops because the app only reads from the editor's provider.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }
}
