package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity;
import com.google.android.apps.docs.drive.capture.DocScannerActivity;
import com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity;
import com.google.android.apps.docs.entry.EntrySpec;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The doc list's "+" button: a new folder or online document, made on the file store. */
@RunWith(RobolectricTestRunner.class)
public class CreateNewTest {
  private LaunchRun run;
  private Screens screens;

  @After
  public void stopServer() {
    if (run != null) {
      run.stop();
    }
  }

  /**
   * The list of a synced My Drive (the app opened again after its first sync: the "+" learns the
   * folder shown when the list resumes), its "+" tapped: the create menu.
   */
  private Activity createMenu() throws Exception {
    return createMenu(null);
  }

  /** The same in the folder with the title (its row tapped first). */
  private Activity createMenu(String folder) throws Exception {
    File files = Files.createTempDirectory("drive").toFile();
    Files.write(new File(files, "todo.txt").toPath(), "call home".getBytes("UTF-8"));
    new File(files, "Receipts").mkdir();
    run = LaunchRun.start("someone@example.com", files);
    screens = new Screens(run);
    View fab = screens.open(run.screen().getIntent()).findViewById(R.id.fab);
    if (folder != null) {
      ArrayList<View> found = new ArrayList<>();
      screens.top().getWindow().getDecorView().findViewsWithText(found, folder, View.FIND_VIEWS_WITH_TEXT);
      View row = found.get(0);
      while (!row.isClickable()) {
        row = (View) row.getParent();
      }
      row.performClick();
      run.idle();
    }
    assertEquals(View.VISIBLE, fab.getVisibility());
    screens.click(R.id.fab);
    return screens.follow();
  }

  /** The folder that a screen was started into, by its title. */
  private String folderOf(Activity screen) {
    EntrySpec spec = screen.getIntent().getParcelableExtra("collectionEntrySpec");
    return ((DocListActivity) run.screen()).resolverProvider.get().getEntryNew(spec).getFileName();
  }

  /** The title dialog of the create screen that the menu item opens. */
  private AlertDialog titleDialog(int item) throws Exception {
    screens.click(item);
    screens.follow();
    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private void confirm(AlertDialog dialog, String title) {
    ((EditText) dialog.findViewById(R.id.doc_title_edit_text)).setText(title);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
  }

  /** The stored file with the title, as the file store holds it. */
  private JSONObject stored(String title) {
    for (String id : run.server.fileIds()) {
      if (title.equals(run.server.file(id).optString("title"))) {
        return run.server.file(id);
      }
    }
    throw new AssertionError(title + " not stored");
  }

  @Test
  public void newFolderIsMadeInMyDriveAndListed() throws Exception {
    createMenu();
    AlertDialog dialog = titleDialog(R.id.create_new_folder);
    assertEquals("Untitled folder",
        ((EditText) dialog.findViewById(R.id.doc_title_edit_text)).getText().toString());
    confirm(dialog, "Taxes");
    JSONObject folder = stored("Taxes");
    assertEquals("application/vnd.google-apps.folder", folder.getString("mimeType"));
    assertEquals("root", folder.getJSONArray("parents").getJSONObject(0).getString("id"));
    screens.back();
    screens.back();
    // The list, opened again, lists it (the shown list does not reload when an entry is added).
    screens.open(run.screen().getIntent());
    assertTrue(screens.texts().toString(), screens.texts().contains("Taxes"));
  }

  @Test
  public void newOnlineDocumentIsMadeAndOpened() throws Exception {
    createMenu();
    confirm(titleDialog(R.id.create_new_document), "Minutes");
    assertEquals("application/vnd.google-apps.document", stored("Minutes").getString("mimeType"));
    screens.back();
    Activity list = screens.back();
    // Without the editor app, the new document goes to the document opener, as a tapped one does.
    Intent open = shadowOf(list).getNextStartedActivity();
    assertEquals(DocumentOpenerActivity.class.getName(), open.getComponent().getClassName());
    EntrySpec spec = open.getParcelableExtra("entrySpec.v2");
    assertEquals("Minutes",
        ((DocListActivity) list).resolverProvider.get().getEntryNew(spec).getFileName());
  }

  @Test
  public void aFolderNeedsAName() throws Exception {
    createMenu();
    AlertDialog dialog = titleDialog(R.id.create_new_folder);
    EditText name = dialog.findViewById(R.id.doc_title_edit_text);
    name.setText("   ");
    assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    name.setText("Receipts");
    assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
  }

  @Test
  public void uploadAsksTheSystemPickerForFilesForTheFolder() throws Exception {
    Screens.device("android.permission.READ_EXTERNAL_STORAGE");
    createMenu("Receipts");
    screens.click(R.id.create_new_upload);
    Activity upload = screens.follow();
    assertEquals(PickFilesToUploadActivity.class, upload.getClass());
    assertEquals("Receipts", folderOf(upload));
    Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    // The picker's answer, a file of the device's, goes to the upload menu and into the folder.
    File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "bill.txt");
    Files.write(picked.toPath(), "42 EUR".getBytes("UTF-8"));
    shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    run.idle();
    screens.follow();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    screens.follow();
    JSONObject file = stored("bill.txt");
    assertEquals(stored("Receipts").getString("id"),
        file.getJSONArray("parents").getJSONObject(0).getString("id"));
    assertEquals("42 EUR", new String(run.server.content(file.getString("id")), "UTF-8"));
  }

  @Test
  public void scanOpensTheScannerForTheFolder() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature("android.hardware.camera", true);
    createMenu("Receipts");
    screens.click(R.id.create_new_scan);
    Activity scanner = screens.follow();
    assertEquals(DocScannerActivity.class, scanner.getClass());
    assertEquals("Receipts", folderOf(scanner));
  }
}
