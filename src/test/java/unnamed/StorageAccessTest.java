/*
 * Tests that call the app's documents provider through ContentResolver and DocumentsContract on a
 * separate thread, and check the answers and the server's files. binder runs the call on its own
 * thread while the test thread keeps idling the app, so provider work posted to the main looper
 * can complete. start() seeds a temporary folder with a text file and an empty folder, puts the
 * device on wifi and launches the account with that folder. The browse test walks from the roots
 * to the account's root document, to the "My files" view and to its children, reads a file's
 * bytes, then creates, renames, moves and deletes documents and checks each change on the server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The storage provider as the system's file picker calls it (DocumentsContract, on a binder
 * thread): the account's root and views, My Drive's children, a document's bytes from the file
 * store; create, rename, move and delete (to the trash) reach the file store.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageAccessTest {
  private static final String AUTHORITY = "com.google.android.apps.docs.storage";
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;
  private ContentResolver resolver;

  @After
  public void stop() {
    if (run != null) {
      run.stop();
    }
  }

  /** Runs another app's call on a binder thread of the app's process, the main thread free. */
  static <T> T binder(LaunchRun run, Callable<T> call) throws Exception {
    // FutureTask carries the call's result, or its exception wrapped in ExecutionException, back
    // to the test thread.
    FutureTask<T> task = new FutureTask<>(call);
    new Thread(task, "Binder:caller").start();
    // The test thread idles the app until the call finishes, since the call may wait on work
    // posted to the main looper.
    while (!task.isDone()) {
      run.idle();
    }
    return task.get();
  }

  private <T> T binder(Callable<T> call) throws Exception {
    return binder(run, call);
  }

  private Cursor query(Uri uri) throws Exception {
    // The Bundle cast picks the query overload that takes query arguments.
    return binder(() -> resolver.query(uri, null, (android.os.Bundle) null, null));
  }

  private static Uri doc(String id) {
    return DocumentsContract.buildDocumentUri(AUTHORITY, id);
  }

  private void start() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
    folder.newFolder("Projects");
    OfflinePinTest.onWifi();
    run = LaunchRun.start("someone@example.com", folder.getRoot());
    resolver = RuntimeEnvironment.getApplication().getContentResolver();
  }

  @Test
  public void pickerBrowsesReadsAndChangesMyDrive() throws Exception {
    start();
    Cursor roots = query(DocumentsContract.buildRootsUri(AUTHORITY));
    // The first root's summary is the account name, and its document id is the account's root
    // document.
    assertTrue(roots.moveToFirst());
    assertEquals("someone@example.com", roots.getString(roots.getColumnIndexOrThrow("summary")));
    String rootDoc = roots.getString(roots.getColumnIndexOrThrow("document_id"));
    Cursor views = query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, rootDoc));
    assertTrue(views.moveToFirst());
    // The root document's first child is the "My files" view, whose children are the seeded files.
    assertEquals("My files", views.getString(views.getColumnIndexOrThrow("_display_name")));
    String myDrive = views.getString(views.getColumnIndexOrThrow("document_id"));

    Map<String, String> ids = new HashMap<>();
    Cursor files = query(DocumentsContract.buildChildDocumentsUri(AUTHORITY, myDrive));
    while (files.moveToNext()) {
      ids.put(files.getString(files.getColumnIndexOrThrow("_display_name")),
          files.getString(files.getColumnIndexOrThrow("document_id")));
    }
    // The map is the failure message; the two children are notes.txt and Projects.
    assertEquals(ids.toString(), 2, ids.size());
    byte[] bytes = binder(() -> {
      // The descriptor is read and closed on the caller thread, inside try-with-resources.
      try (ParcelFileDescriptor fd = resolver.openFileDescriptor(doc(ids.get("notes.txt")), "r")) {
        return new FileInputStream(fd.getFileDescriptor()).readAllBytes();
      }
    });
    assertEquals("some notes", new String(bytes, StandardCharsets.UTF_8));

    Uri projects = doc(ids.get("Projects"));
    // The server's own id for Projects is what the parent checks below compare against.
    String projectsId = run.server.fileIds().stream()
        .filter(id -> run.server.file(id).optString("title").equals("Projects")).findFirst().get();
    Uri created = binder(() -> DocumentsContract.createDocument(resolver, projects, "text/plain", "new.txt"));
    // The new file is the store's once its upload has ended.
    assertTrue(run.until(() -> run.server.fileIds().stream()
        .anyMatch(id -> run.server.file(id).optString("title").equals("new.txt"))));
    binder(() -> DocumentsContract.renameDocument(resolver, doc(ids.get("notes.txt")), "renamed.txt"));
    // moveDocument needs the source parent as well as the target: from "My files" to Projects.
    binder(() -> DocumentsContract.moveDocument(resolver, doc(ids.get("notes.txt")), doc(myDrive), projects));
    run.idle();
    // Deleting moves the file to the trash; it stays on the server with its trashed label set.
    binder(() -> DocumentsContract.deleteDocument(resolver, created));
    run.idle();
    Map<String, String> parentOf = new HashMap<>();
    for (String id : run.server.fileIds()) {
      JSONObject file = run.server.file(id);
      if (file.getString("title").equals("new.txt")) {
        assertTrue(file.getJSONObject("labels").getBoolean("trashed"));
      }
      // Only files with at least one parent are recorded, and only their first parent is taken.
      if (file.optJSONArray("parents") != null && file.getJSONArray("parents").length() > 0) {
        parentOf.put(file.getString("title"), file.getJSONArray("parents").getJSONObject(0).getString("id"));
      }
    }
    assertEquals(projectsId, parentOf.get("new.txt"));
    // The renamed file keeps the title given in the rename after its move into Projects.
    assertEquals(projectsId, parentOf.get("renamed.txt"));
  }

  @Test
  public void anUnknownDocumentIsNotFound() throws Exception {
    start();
    try {
      binder(() -> resolver.openFileDescriptor(doc("acc=1;doc=999"), "r"));
      // Reached only if opening did not throw.
      fail();
    } catch (ExecutionException e) {
      // The provider's FileNotFoundException comes back as the cause of the ExecutionException
      // from task.get.
      assertTrue(e.getCause().toString(), e.getCause() instanceof FileNotFoundException);
    }
  }
}
