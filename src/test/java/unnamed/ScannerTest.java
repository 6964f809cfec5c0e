package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.bionics.scanner.EditorActivity;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;
import com.google.android.apps.docs.shortcut.CreateDocumentScanShortcutActivity;
import java.time.Duration;
import java.util.ArrayList;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.Preference;
import android.view.KeyEvent;
import android.widget.ListView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.drive.capture.DocScannerActivity;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** Paper scanned with the camera ends as a PDF in the file store, one page a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest {
  private static final String ACCOUNT = "someone@example.com";

  private LaunchRun run;
  private Screens screens;

  /** A device with a camera whose pictures are the two photos of paper. */
  @Before
  public void device() {
    Screens.device("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature("android.hardware.camera", true);
    System.setProperty(FileCamera.FRAMES, new File("src/test/resources/scans/paper1.jpg")
        .getAbsolutePath() + "," + new File("src/test/resources/scans/paper2.jpg").getAbsolutePath());
  }

  @After
  public void endProcess() {
    System.clearProperty(FileCamera.FRAMES);
    run.server.stop();
  }

  private void start() throws Exception {
    File files = Files.createTempDirectory("drive").toFile();
    new File(files, "Receipts").mkdir();
    run = LaunchRun.start(ACCOUNT, files);
    screens = new Screens(run);
  }

  /** Takes a picture and opens the editor on it. */
  private void takePicture() throws Exception {
    screens.click(R.id.ds_shutter_button);
    screens.follow();
  }

  private static AlertDialog shownDialog() {
    AlertDialog shown = null;
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof AlertDialog && dialog.isShowing()) {
        shown = (AlertDialog) dialog;
      }
    }
    return shown;
  }

  /** The stored PDFs' bytes. */
  private String storedPdf() throws Exception {
    for (String id : run.server.fileIds()) {
      JSONObject file = run.server.file(id);
      if ("application/pdf".equals(file.optString("mimeType"))) {
        return new String(run.server.content(id), StandardCharsets.ISO_8859_1);
      }
    }
    throw new AssertionError("no PDF stored");
  }

  private static int count(String regex, String text) {
    int n = 0;
    for (Matcher m = Pattern.compile(regex).matcher(text); m.find(); n++) {}
    return n;
  }

  /** The scan button of the home-screen widget (DocScannerTarget) opens the scanner. */
  private void openScanner() throws Exception {
    Intent scan = DocScannerActivity.createIntent(RuntimeEnvironment.getApplication(),
        new AccountId(ACCOUNT));
    screens.open(scan);
    screens.follow(); // its capture screen
  }

  @Test
  public void twoScannedPagesAreUploadedAsOnePdf() throws Exception {
    start();
    openScanner();
    takePicture();
    screens.click(R.id.ds_add_button);
    screens.back();
    takePicture();
    screens.click(R.id.ds_finish_button);
    screens.back(); // the capture screen passes the PDF on
    screens.back(); // the scanner hands it to the upload menu
    screens.follow();
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof AlertDialog && dialog.isShowing()) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      }
    }
    run.idle();
    screens.follow();
    String pdf = storedPdf();
    assertTrue(pdf.startsWith("%PDF-"));
    assertEquals(2, count("/Type/Page/", pdf));
    // Each page is a whole photo (the stand-in rectifier keeps the frame).
    assertEquals(2, count("/Subtype/Image/Width 320/Height 240", pdf));
  }

  /**
   * A touch on the shutter that the system cancels (the notification shade pulled over it) leaves
   * no button held: a click then takes the picture, as TalkBack's or a keyboard's does.
   */
  @Test
  public void aClickAfterACancelledShutterTouchTakesThePicture() throws Exception {
    start();
    openScanner();
    View shutter = screens.top().findViewById(R.id.ds_shutter_button);
    shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    shutter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1, 1, 0));
    run.idle();
    takePicture();
    assertEquals(EditorActivity.class, screens.top().getClass());
  }

  /** A reader finds each object of a scan's PDF where its cross-reference entry (20 bytes) says. */
  @Test
  public void aScannedPdfsCrossReferenceEntriesLeadToTheirObjects() throws Exception {
    start();
    openScanner();
    takePicture();
    screens.click(R.id.ds_finish_button);
    screens.back();
    screens.back();
    screens.follow();
    shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    run.idle();
    screens.follow();
    String pdf = storedPdf();
    Matcher start = Pattern.compile("startxref\n(\\d+)\n").matcher(pdf);
    assertTrue(start.find());
    Matcher head = Pattern.compile("xref\n0 (\\d+)\n").matcher(pdf);
    assertTrue(head.region(Integer.parseInt(start.group(1)), pdf.length()).lookingAt());
    // Each entry is a 10-digit offset, a 5-digit generation, n or f and a two-byte line end.
    int entries = head.end();
    assertEquals("0000000000 65535 f\r\n", pdf.substring(entries, entries + 20));
    for (int i = 1; i < Integer.parseInt(head.group(1)); i++) {
      String entry = pdf.substring(entries + 20 * i, entries + 20 * i + 20);
      assertTrue(entry, entry.matches("\\d{10} 00000 n\r\n")
          && pdf.startsWith(i + " 0 obj", Integer.parseInt(entry.substring(0, 10))));
    }
  }

  /** Recreated during corner editing, the editor still shows the corners; Done ends the edit. */
  @Test
  public void cornerEditingGoesOnInAnEditorRecreatedFromItsSavedState() throws Exception {
    start();
    openScanner();
    takePicture();
    Activity editor = screens.top();
    shadowOf(editor).clickMenuItem(R.id.ds_menu_edit_page);
    run.idle();
    // The system keeps the editor's saved state as a parcel, as when it destroys the editor in the
    // background, and makes a new editor from it when the user returns.
    Bundle state = new Bundle();
    ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(editor, state);
    Parcel parcel = Parcel.obtain();
    state.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    Activity again = Robolectric.buildActivity(EditorActivity.class, editor.getIntent())
        .setup(Bundle.CREATOR.createFromParcel(parcel)).get();
    run.idle();
    assertTrue(again.findViewById(R.id.ds_quad_editor).isShown());
    again.findViewById(R.id.ds_finish_button).performClick();
    run.idle();
    assertTrue(again.findViewById(R.id.ds_document_editor).isShown());
  }

  /** Picks the option of the setting in the settings screen's list and its dialog. */
  private void choose(String setting, String option) {
    ListView settings = screens.top().findViewById(android.R.id.list);
    int i = 0;
    while (!setting.equals(((Preference) settings.getItemAtPosition(i)).getTitle().toString())) {
      i++;
    }
    settings.performItemClick(settings.getChildAt(i), i, i);
    run.idle();
    ListView options = shownDialog().getListView();
    int j = 0;
    while (!option.equals(options.getItemAtPosition(j).toString())) {
      j++;
    }
    options.performItemClick(options.getChildAt(j), j, j);
    run.idle();
  }

  @Test
  public void thePaperSizeChosenInTheSettingsIsThePdfs() throws Exception {
    start();
    openScanner();
    takePicture();
    shadowOf(screens.top()).clickMenuItem(R.id.ds_menu_settings);
    screens.follow();
    assertTrue(screens.texts().containsAll(Arrays.asList(
        "Image enhancement", "Image quality", "Paper size", "Paper orientation")));
    choose("Paper size", "A4");
    pressBack();
    screens.back();
    screens.click(R.id.ds_finish_button);
    screens.back();
    screens.back();
    screens.follow();
    shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    run.idle();
    screens.follow();
    // A4 turned for the landscape photo, in points.
    assertEquals(1, count("/MediaBox\\[0 0 842 595\\]", storedPdf()));
  }

  @Test
  public void withoutTheCameraPermissionNothingIsCaptured() throws Exception {
    start();
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
    screens.open(DocScannerActivity.createIntent(RuntimeEnvironment.getApplication(),
        new AccountId(ACCOUNT)));
    // The system is asked for the permission; the scanner closes without opening the camera.
    assertTrue(screens.top().isFinishing());
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
        shadowOf(screens.top()).getNextStartedActivity().getAction());
    assertNull(shadowOf(screens.top()).getNextStartedActivity());
  }

  @Test
  public void aCancelledScanUploadsNothing() throws Exception {
    start();
    int stored = run.server.fileIds().size();
    openScanner();
    takePicture();
    // Back from the editor returns to the camera; back there, confirmed, drops the pages.
    pressBack();
    screens.back();
    pressBack();
    shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    run.idle();
    screens.back();
    // The scanner closes without opening the upload menu.
    assertTrue(screens.top().isFinishing());
    for (Intent started; (started = shadowOf(screens.top()).getNextStartedActivity()) != null; ) {
      assertNotEquals(UploadMenuActivity.class.getName(), started.getComponent().getClassName());
    }
    assertEquals(stored, run.server.fileIds().size());
  }

  @Test
  public void theScanShortcutNamesItsFolderAndScansIntoIt() throws Exception {
    start();
    // The launcher asks for a shortcut: the folder picker, where the user picks Receipts.
    Activity create = screens.open(new Intent(Intent.ACTION_CREATE_SHORTCUT).setClassName(
        RuntimeEnvironment.getApplication(), CreateDocumentScanShortcutActivity.class.getName()));
    HostActivity picker = (HostActivity) screens.follow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
    AlertDialog dialog = (AlertDialog) ((PickEntryDialogFragment) picker.getSupportFragmentManager()
        .findFragmentByTag("PickEntryActivity")).getDialog();
    ArrayList<View> found = new ArrayList<>();
    dialog.getWindow().getDecorView().findViewsWithText(found, "Receipts", View.FIND_VIEWS_WITH_TEXT);
    View row = found.get(0);
    while (row.getId() != R.id.doc_list) {
      row = (View) row.getParent();
    }
    row.performClick();
    run.idle();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    screens.back();
    Intent result = shadowOf(create).getResultIntent();
    assertEquals("Receipts", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    // The launcher starts the shortcut's intent: the scanner, into that folder.
    screens.open(result.<Intent>getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
    Activity scanner = screens.follow();
    assertEquals(DocScannerActivity.class, scanner.getClass());
    EntrySpec folder = scanner.getIntent().getParcelableExtra("collectionEntrySpec");
    assertEquals("Receipts", ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(scanner.getApplication())).graph.get(EntryRepository.class)
        .getEntryNew(folder).getFileName());
  }

  private void pressBack() {
    screens.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    screens.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    run.idle();
  }
}
