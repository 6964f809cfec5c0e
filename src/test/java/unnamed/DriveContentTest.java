/*
 * Starts the app against a test server holding Sub/notes.txt, waits until sync has stored the
 * file's entry, then drives the app's downloader and resumable uploader, both taken from the app's
 * component graph. Each test must call startWithNotes first, because it sets run, component and
 * entries, which the tests and endProcess then read. The download test compares the bytes read
 * through the returned handle's descriptor with the server's bytes. The upload test sends a
 * 600,000-character text as a new revision of the same file, then checks the server's content, id
 * and checksum against the target that resolve returns.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.syncadapter.ContentSyncDetailStatus;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A synced file's content moves between the app and the file store's stand-in through the app's
 * own downloader (as content sync fetches it) and its resumable uploader (a new revision, sent in
 * chunks).
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class DriveContentTest {
  private static final AccountId ACCOUNT = new AccountId("someone@example.com");

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;
  private DriveAppComponent component;
  private EntryRepository<EntrySpec> entries;

  /** A test class before this one may have left its process's object graph behind. */
  @BeforeClass
  public static void newProcess() {
    // Cleared so that startWithNotes reads the holder instance that this class's own launch sets.
    ApplicationComponentHolder.instance = null;
  }

  @After
  public void endProcess() {
    // Cleared after every test, not only the first one, so the next test in this class also starts
    // with no holder.
    ApplicationComponentHolder.instance = null;
    if (run != null) {
      // run stays null if startWithNotes failed before the launch, so stopping is skipped then.
      run.stop();
    }
  }

  /** Starts the app on My Drive holding Sub/notes.txt; returns the synced entry of notes.txt. */
  private LegacyEntry startWithNotes() throws Exception {
    folder.newFolder("Sub");
    Files.write(folder.newFile("Sub/notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    Application app = RuntimeEnvironment.getApplication();
    component = (DriveAppComponent) ApplicationComponentHolder.instance.getSingletonComponent(app);
    entries = component.graph.get(EntryRepository.class);
    // The code relies on the server's id order: index 2 is taken as notes.txt here, and index 1 as
    // its parent folder in the upload test.
    ResourceSpec notes = new ResourceSpec(ACCOUNT, run.server.fileIds().get(2));
    // Polls up to 100 times, idling the main looper and sleeping 50 ms each time (about 5 s in
    // all), until sync has saved the entry. If it never appears, the method returns null and the
    // test fails at its first use.
    for (int i = 0; i < 100 && entries.getDocumentNew(notes) == null; i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    return entries.getDocumentNew(notes);
  }

  @Test
  public void downloaderFetchesTheStoredContent() throws Exception {
    LegacyEntry notes = startWithNotes();
    DownloadController.DownloadHandle handle = component.graph.get(ContentDownloader.class).download(
        notes.getResourceSpec(), Kind.FILE, notes.getMimeType(), ContentKind.DEFAULT, new Callback(), null, false);
    // Blocks until the download ends; the descriptor is read only after that.
    handle.waitForFinish();
    byte[] content = new FileInputStream(handle.getDescriptor().getFileDescriptor()).readAllBytes();
    assertArrayEquals(run.server.content(notes.getResourceId()), content);
  }

  @Test
  public void uploaderSendsANewRevisionInChunks() throws Exception {
    LegacyEntry notes = startWithNotes();
    ItemToUpload.ItemToUploadDependencies deps = component.graph.get(ItemToUpload.ItemToUploadDependencies.class);
    // More than two of the uploader's 256 KiB chunks.
    String text = new String(new char[600_000]).replace('\0', 'x');
    // The text is 600,000 one-byte UTF-8 characters. With 262,144-byte chunks, that makes two full
    // chunks of 524,288 bytes and a third chunk of 75,712 bytes.
    ItemToUpload<EntrySpec> item = new ItemToUpload.ItemToUploadBuilder(deps.context.getContentResolver(),
        deps.fileUtilities, deps.mediaStoreUtilities, deps.tempFileStore).setText(text).build();
    // The item is addressed by hand: its entry, account, title and parent folder are set before
    // resolve reads them.
    item.entrySpec = notes.getEntrySpec();
    item.accountId = ACCOUNT;
    item.documentTitle = "notes.txt";
    item.collectionEntrySpec = entries.getEntryNew(new ResourceSpec(ACCOUNT, run.server.fileIds().get(1))).getEntrySpec();
    // resolve has finished the whole upload when it returns, since the server's content is checked
    // on the very next line.
    SyncTargetResolver.SyncTarget target = component.graph.get(ApiaryResumableUploader.class).resolve(item, new Callback());
    assertEquals(text, new String(run.server.content(notes.getResourceId()), StandardCharsets.UTF_8));
    // The finished upload answers with the stored file: its id and checksum.
    assertEquals(notes.getResourceId(), target.key);
    assertEquals(run.server.file(notes.getResourceId()).getString("md5Checksum"), target.label);
  }

  private static final class Callback implements ContentSyncListener {
    @Override public void onSyncStart() {}
    @Override public void onProgress(long bytesCompleted, long bytesTotal) {}
    @Override public void onError(ContentSyncDetailStatus status, Throwable error) {
      // Any error that the downloader or uploader reports becomes an AssertionError carrying the
      // status and the cause; the other callbacks ignore progress.
      throw new AssertionError(status.toString(), error);
    }
    @Override public void onComplete() {}
    @Override public void onCancel() {}
  }
}
