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
import android.os.Looper;
import android.view.View;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.drive.filepicker.GetContentActivity;
import com.google.android.apps.docs.entrypicker.PickEntryDialogFragment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another app asks for a file (GET_CONTENT): the user picks one in the app's picker. */
@RunWith(RobolectricTestRunner.class)
public class PickFileTest {
  /**
   * Stays null until picker() has started a run; stopServer relies on that.
   */
  private LaunchRun run;
  private Screens screens;
  /** The screen that the calling app started, which answers it. */
  private Activity getContent;

  /**
   * If picker() fails before LaunchRun.start returns, run is still null and there is nothing to
   * stop.
   */
  @After
  public void stopServer() {
    if (run != null) {
      run.stop();
    }
  }

  /** The calling app's GET_CONTENT for files of the type (the type's filter as the extra the
   * code reads): the picker's dialog. */
  private AlertDialog picker(String type) throws Exception {
    // A fresh temporary folder on each call, so one test's files never show in another test's
    // list.
    File files = Files.createTempDirectory("drive").toFile();
    new File(files, "Receipts").mkdir();
    // These bytes are what thePickedFileIsReadThroughTheReturnedUri reads back through the
    // returned Uri.
    Files.write(new File(files, "todo.txt").toPath(), "call home".getBytes("UTF-8"));
    run = LaunchRun.start("someone@example.com", files);
    screens = new Screens(run);
    // The type goes both on the intent and in the "mimeTypes" extra. The class name is set because
    // Screens.open loads the activity from the intent's component name.
    getContent = screens.open(new Intent(Intent.ACTION_GET_CONTENT).setType(type)
        .addCategory(Intent.CATEGORY_OPENABLE).putExtra("mimeTypes", new String[] {type})
        .setClassName(run.screen(), GetContentActivity.class.getName()));
    // The GET_CONTENT screen must have started the picker's host; follow fails with an
    // AssertionError otherwise.
    HostActivity pick = (HostActivity) screens.follow();
    // Without this wait the dialog fragment may not be shown yet, and getDialog below would give
    // null.
    settle();
    return (AlertDialog) ((PickEntryDialogFragment) pick.getSupportFragmentManager()
        .findFragmentByTag("PickEntryActivity")).getDialog();
  }

  /**
   * Advances the main looper's clock by one second, so work posted with a delay of up to a second
   * runs, then lets the run go idle.
   */
  private void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
  }

  /** Taps the dialog's row of the entry with the title. */
  private void tap(AlertDialog dialog, String title) {
    ArrayList<View> found = new ArrayList<>();
    dialog.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
    // The first view whose text matches the title is taken; an empty list throws here.
    View row = found.get(0);
    // Climbs from the text view to the ancestor with id doc_list and clicks that, so the entry
    // must sit under such a view.
    while (row.getId() != R.id.doc_list) {
      row = (View) row.getParent();
    }
    row.performClick();
    settle();
  }

  /** The dialog's button pressed; the picker's answer goes back to GET_CONTENT's screen. */
  private void press(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    // Lets the picker answer and finish, because back() requires the top screen to be finishing;
    // back() then hands the picker's result to the GET_CONTENT screen.
    run.idle();
    screens.back();
    settle();
  }

  @Test
  public void thePickedFileIsReadThroughTheReturnedUri() throws Exception {
    AlertDialog dialog = picker("text/plain");
    tap(dialog, "todo.txt");
    // Tapping the file enables the positive button; compare the last test, where nothing can be
    // picked and the button stays disabled.
    assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    press(dialog, DialogInterface.BUTTON_POSITIVE);
    assertEquals(Activity.RESULT_OK, shadowOf(getContent).getResultCode());
    Uri uri = shadowOf(getContent).getResultIntent().getData();
    // The Uri is opened through the app's own content resolver; try-with-resources closes the
    // stream.
    try (InputStream in = getContent.getContentResolver().openInputStream(uri)) {
      assertEquals("call home", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }
  }

  @Test
  public void cancellingAnswersCanceled() throws Exception {
    // Pressing the negative button with nothing tapped must still make the GET_CONTENT screen
    // finish with RESULT_CANCELED.
    press(picker("text/plain"), DialogInterface.BUTTON_NEGATIVE);
    assertTrue(getContent.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(getContent).getResultCode());
  }

  @Test
  public void aTypeThatNoEntryHasListsNothingToPick() throws Exception {
    AlertDialog dialog = picker("image/png");
    ArrayList<View> found = new ArrayList<>();
    dialog.getWindow().getDecorView().findViewsWithText(found, "todo.txt", View.FIND_VIEWS_WITH_TEXT);
    assertTrue(found.isEmpty());
    // Folders are still listed, to look in.
    dialog.getWindow().getDecorView().findViewsWithText(found, "Receipts", View.FIND_VIEWS_WITH_TEXT);
    assertFalse(found.isEmpty());
    // Nothing is selected, so the positive button stays disabled.
    assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
  }
}
