package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.service.chooser.ChooserTarget;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.drive.clipboard.SendTextToClipboardActivity;
import com.google.android.apps.docs.drive.directsharing.ChooserTargetService;
import com.google.android.apps.docs.drive.filepicker.PickFilesToUploadActivity;
import com.google.android.apps.docs.shareitem.UploadActivity;
import com.google.android.apps.docs.shareitem.UploadMenuActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Files shared into the app, picked in it, and the share sheet's targets: uploaded to the store. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
  private static final String ACCOUNT = "someone@example.com";

  private LaunchRun run;
  private Screens screens;

  @After
  public void endProcess() {
    if (run != null) {
      run.server.stop();
    }
  }

  /** Starts the app on a store that holds a folder "Receipts" and a file in My Drive. */
  private void start() throws Exception {
    Screens.device("android.permission.READ_EXTERNAL_STORAGE");
    File files = Files.createTempDirectory("drive").toFile();
    new File(files, "Receipts").mkdir();
    Files.write(new File(files, "todo.txt").toPath(), "call home".getBytes(StandardCharsets.UTF_8));
    run = LaunchRun.start(ACCOUNT, files);
    screens = new Screens(run);
  }

  /** A file another app shares, in the device's shared storage. */
  private static Uri sharedFile(String name, String text) throws Exception {
    File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return Uri.fromFile(file);
  }

  /** The upload menu's dialog, as shown. */
  private static AlertDialog uploadDialog() {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog instanceof AlertDialog && dialog.isShowing()) {
        return (AlertDialog) dialog;
      }
    }
    throw new AssertionError("no upload dialog");
  }

  /** The stored file of that title, or null. */
  private JSONObject stored(String title) throws Exception {
    for (String id : run.server.fileIds()) {
      if (title.equals(run.server.file(id).optString("title"))) {
        return run.server.file(id);
      }
    }
    return null;
  }

  private String content(JSONObject file) throws Exception {
    return new String(run.server.content(file.getString("id")), StandardCharsets.UTF_8);
  }

  /** Another app's share of one file, to the activity the user picks in the share sheet. */
  private static Intent send(Uri file, Class<?> target) {
    return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, file)
        .setClassName(RuntimeEnvironment.getApplication(), target.getName());
  }

  /** OK in the upload menu: the upload screen takes over. */
  private void confirmUpload() throws Exception {
    uploadDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    run.idle();
    screens.follow();
  }

  @Test
  public void aSharedFileIsUploadedUnderTheTitleTyped() throws Exception {
    start();
    screens.open(send(sharedFile("notes.txt", "milk, eggs"), UploadMenuActivity.class));
    EditText title = uploadDialog().findViewById(R.id.title_edit_text);
    assertEquals("notes.txt", title.getText().toString());
    title.setText("Shopping list");
    confirmUpload();
    JSONObject file = stored("Shopping list");
    assertEquals("root", file.getJSONArray("parents").getJSONObject(0).getString("id"));
    assertEquals("milk, eggs", content(file));
  }

  @Test
  public void aSharedFileIsUploadedIntoTheFolderPickedFromTheFolderLine() throws Exception {
    start();
    screens.open(send(sharedFile("receipt.txt", "12.50"), UploadMenuActivity.class));
    assertEquals("My files", ((TextView) uploadDialog().findViewById(R.id.title_view)).getText().toString());
    uploadDialog().findViewById(R.id.title_view).performClick();
    HostActivity pick = (HostActivity) screens.follow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
    AlertDialog picker = (AlertDialog) ((DialogFragment) pick.getSupportFragmentManager()
        .findFragmentByTag("PickEntryActivity")).getDialog();
    ArrayList<View> found = new ArrayList<>();
    picker.getWindow().getDecorView().findViewsWithText(found, "Receipts", View.FIND_VIEWS_WITH_TEXT);
    View row = found.get(0);
    while (!row.isClickable()) {
      row = (View) row.getParent();
    }
    row.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    screens.back();
    // The folder line names the folder picked, also once the dialog's screen is back in front.
    TextView line = uploadDialog().findViewById(R.id.title_view);
    assertEquals("Receipts", line.getText().toString());
    assertEquals("Folder: Receipts", line.getContentDescription().toString());
    confirmUpload();
    assertEquals(stored("Receipts").getString("id"),
        stored("receipt.txt").getJSONArray("parents").getJSONObject(0).getString("id"));
  }

  @Test
  public void twoSharedFilesAreUploadedTogether() throws Exception {
    start();
    ArrayList<Uri> files = new ArrayList<>();
    files.add(sharedFile("a.txt", "first"));
    files.add(sharedFile("b.txt", "second"));
    screens.open(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain")
        .putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
        .setClassName(RuntimeEnvironment.getApplication(), UploadMenuActivity.class.getName()));
    TextView names = uploadDialog().findViewById(R.id.file_names);
    assertEquals("a.txt\nb.txt\n", names.getText().toString());
    confirmUpload();
    assertEquals("first", content(stored("a.txt")));
    assertEquals("second", content(stored("b.txt")));
  }

  @Test
  public void aFilePickedFromTheUploadShortcutIsUploaded() throws Exception {
    start();
    // The launcher's upload shortcut; the app asks the system's picker for files (request 0).
    screens.open(new Intent("com.google.android.apps.docs.CreateNewDocument.UPLOAD_FILE")
        .setClassName(RuntimeEnvironment.getApplication(), PickFilesToUploadActivity.class.getName()));
    Intent picker = shadowOf(screens.top()).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    shadowOf(screens.top()).receiveResult(picker, Activity.RESULT_OK,
        new Intent().setData(sharedFile("photo-notes.txt", "picked")));
    run.idle();
    screens.follow();
    confirmUpload();
    assertEquals("picked", content(stored("photo-notes.txt")));
  }

  @Test
  public void theLastUploadFolderIsADirectShareTarget() throws Exception {
    start();
    screens.open(send(sharedFile("one.txt", "1"), UploadMenuActivity.class));
    confirmUpload();
    // Another app shares a file: the share sheet lists the activities that take it, and asks the
    // service that an activity's meta-data names for that activity's direct-share targets.
    Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_STREAM, sharedFile("two.txt", "2"));
    List<String> listed = new ArrayList<>();
    List<String> labels = new ArrayList<>();
    ActivityInfo asked = null;
    PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    for (ResolveInfo info
        : packageManager.queryIntentActivities(share, PackageManager.GET_META_DATA)) {
      listed.add(info.activityInfo.name);
      labels.add(info.loadLabel(packageManager).toString());
      if (info.activityInfo.metaData != null
          && info.activityInfo.metaData.containsKey(ChooserTargetService.META_DATA_NAME)) {
        asked = info.activityInfo;
      }
    }
    // Only screens that run without an account in the share's extras.
    assertEquals(List.of(SendTextToClipboardActivity.class.getName(),
        UploadMenuActivity.class.getName()), listed);
    // Each entry says what it does: apart from the other, and not just the app's name.
    assertNotEquals(labels.get(0), labels.get(1));
    assertFalse(labels.contains(RuntimeEnvironment.getApplication().getString(R.string.app_name)));
    android.service.chooser.ChooserTargetService service = Robolectric.buildService(Class.forName(
        asked.metaData.getString(ChooserTargetService.META_DATA_NAME))
        .asSubclass(android.service.chooser.ChooserTargetService.class)).create().get();
    List<ChooserTarget> targets = service.onGetChooserTargets(
        new ComponentName(asked.packageName, asked.name), new IntentFilter());
    assertEquals(1, targets.size());
    ChooserTarget target = targets.get(0);
    // The folder's name over the account's (My Drive's root is stored without its name so far).
    assertTrue(target.getTitle().toString().endsWith("\n" + ACCOUNT));
    assertEquals(UploadActivity.class.getName(), target.getComponentName().getClassName());
    // Sharing to the target uploads straight into the folder, without the menu.
    screens.open(share.setComponent(target.getComponentName()).putExtras(target.getIntentExtras()));
    assertEquals("2", content(stored("two.txt")));
  }

  @Test
  public void sharedTextGoesToTheClipboard() throws Exception {
    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "https://example.com/menu")
        .setClassName(RuntimeEnvironment.getApplication(), SendTextToClipboardActivity.class.getName());
    Activity activity = Robolectric.buildActivity(SendTextToClipboardActivity.class, send).setup().get();
    ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("https://example.com/menu", clipboard.getPrimaryClip().getItemAt(0).getText());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
  }

  @Test
  public void aShareThatCannotBeReadUploadsNothing() throws Exception {
    start();
    File missing = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "gone.txt");
    screens.open(send(Uri.fromFile(missing), UploadMenuActivity.class));
    // An empty title leaves nothing to upload under: OK is off until one is typed.
    EditText title = uploadDialog().findViewById(R.id.title_edit_text);
    title.setText("");
    assertFalse(uploadDialog().getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
    title.setText("gone.txt");
    confirmUpload();
    assertNull(stored("gone.txt"));
    Notification failed = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    assertEquals("1 file could not be uploaded", failed.extras.getString(Notification.EXTRA_TEXT));
  }

  @Test
  public void theNotificationShowsTheUploadAndItsEnd() throws Exception {
    start();
    screens.open(send(sharedFile("notes.txt", "milk, eggs"), UploadMenuActivity.class));
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    uploadDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    run.idle();
    // While the test holds the store, it answers nothing: the upload has started, not ended.
    Intent upload = shadowOf(screens.top()).getNextStartedActivity();
    synchronized (run.server) {
      Robolectric.buildActivity(UploadActivity.class, upload).setup();
      for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
      }
    }
    Notification uploading = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("Uploading 1 file", uploading.extras.getString(Notification.EXTRA_TITLE));
    assertTrue((uploading.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    run.idle();
    assertEquals("milk, eggs", content(stored("notes.txt")));
    Notification done = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("1 file uploaded", done.extras.getString(Notification.EXTRA_TITLE));
    assertEquals(0, done.flags & Notification.FLAG_ONGOING_EVENT);
  }

  @Test
  public void aSecondUploadIsShownAtItsStartNotAtTheEpoch() throws Exception {
    start();
    screens.open(send(sharedFile("notes.txt", "milk, eggs"), UploadMenuActivity.class));
    confirmUpload();
    assertEquals("milk, eggs", content(stored("notes.txt")));
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    assertEquals("1 file uploaded",
        shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    // A second share, once the first has ended: while the store answers nothing, it is under way.
    screens.open(send(sharedFile("plan.txt", "the plan"), UploadMenuActivity.class));
    uploadDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    run.idle();
    Intent upload = shadowOf(screens.top()).getNextStartedActivity();
    long started = System.currentTimeMillis();
    Notification uploading = null;
    synchronized (run.server) {
      Robolectric.buildActivity(UploadActivity.class, upload).setup();
      for (int i = 0; i < 200 && uploading == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        for (Notification posted : shadowOf(manager).getAllNotifications()) {
          // The first upload, ended, still counts in the title ("Uploading 2 files").
          if (String.valueOf(posted.extras.getString(Notification.EXTRA_TITLE)).startsWith("Uploading")) {
            uploading = posted;
          }
        }
      }
    }
    run.idle();
    assertTrue("no notification of the second upload", uploading != null);
    // Its time is the time it started, not the epoch (0) that the first upload's end left behind.
    assertTrue(String.valueOf(uploading.when), uploading.when >= started);
    assertEquals("the plan", content(stored("plan.txt")));
  }

  /** A share of several files that names none: each share screen says so and closes, with no crash. */
  @Test
  public void aShareOfSeveralFilesThatNamesNoneUploadsNothing() throws Exception {
    start();
    int stored = run.server.fileIds().size();
    // To the share sheet's entry, and to a direct-share target (it names the account).
    for (Class<?> target : List.of(UploadMenuActivity.class, UploadActivity.class)) {
      ShadowToast.reset();
      Activity shown = screens.open(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain")
          .putExtra("accountName", ACCOUNT)
          .setClassName(RuntimeEnvironment.getApplication(), target.getName()));
      assertTrue(shown.isFinishing());
      assertEquals("There is nothing to upload.", ShadowToast.getTextOfLatestToast());
      screens.back();
    }
    assertEquals(stored, run.server.fileIds().size());
  }
}
