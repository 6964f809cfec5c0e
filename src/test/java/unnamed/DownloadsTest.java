/*
 * Drives downloads from the user's action to the saved file. The app starts with two seeded text
 * files, and a row menu or the selection bar starts EnqueueDownloadsActivity, whose requests land
 * in SystemDownloads. The tests run those requests and then check the files in the public
 * Downloads folder and the notifications that were posted. SystemDownloads is installed before
 * each run starts, and the other cases cover a local data URI, a full-storage failure with its
 * Retry action and permission prompt, retries aimed at one file, and a document's PDF file name.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.service.notification.StatusBarNotification;

import com.google.android.apps.docs.download.DownloadActivity;
import com.google.android.apps.docs.download.DownloadNotificationIntentService;
import com.google.android.apps.docs.download.DownloadRetryActivity;
import com.google.android.apps.docs.download.EnqueueDownloadsActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Downloads, from the app's start with two seeded files, through the device's download manager
 * (SystemDownloads) against the file store's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
  private static final String ACCOUNT = "someone@example.com";
  /**
   * The storage permission each test grants or denies; DownloadRetryActivity asks for it when it
   * is missing.
   */
  private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

  private LaunchRun run;
  private Application app;

  @Before
  public void start() throws Exception {
    // The seed folder's two files are what the app run starts with, so the tests can download them
    // by name and compare their contents.
    File seed = Files.createTempDirectory("seed").toFile();
    Files.write(new File(seed, "notes.txt").toPath(), "hello notes".getBytes(StandardCharsets.UTF_8));
    Files.write(new File(seed, "plan.txt").toPath(), "the plan".getBytes(StandardCharsets.UTF_8));
    app = RuntimeEnvironment.getApplication();
    SystemDownloads.install(app);
    run = LaunchRun.start(ACCOUNT, seed);
  }

  @After
  public void stop() {
    run.stop();
  }

  /**
   * Copies the active notifications into a list the tests can index and compare; the order is
   * whatever the notification manager returns.
   */
  private List<StatusBarNotification> posted() {
    List<StatusBarNotification> list = new ArrayList<>();
    for (StatusBarNotification n : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
      list.add(n);
    }
    return list;
  }

  @Test
  public void dataUriIsCopiedToDownloads() throws Exception {
    shadowOf(app).grantPermissions(STORAGE);
    File source = new File(Files.createTempDirectory("data").toFile(), "report.txt");
    Files.write(source.toPath(), "the report".getBytes(StandardCharsets.UTF_8));
    Intent intent = new Intent(app, DownloadActivity.class).setDataAndType(Uri.fromFile(source), "text/plain");
    DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
    // DownloadActivity finishes once the copy is done; the loop waits up to 50 rounds of 100 ms,
    // draining the main looper each round so its posted work runs.
    for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.txt");
    assertArrayEquals("the report".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(copy.toPath()));
    // Even a local data URI yields a download-manager entry, marked successful and pointing at the
    // copied file.
    SystemDownloads.Download listed = SystemDownloads.downloads().get(0);
    assertEquals(DownloadManager.STATUS_SUCCESSFUL, listed.status);
    assertEquals(Uri.fromFile(copy).toString(), listed.localUri);
  }

  /** The user downloads the files: one from its row's menu, several from the selection bar. */
  private EnqueueDownloadsActivity download(String file, String... others) throws Exception {
    // One file uses the row menu's Download and several use the selection bar, and both paths must
    // start the same EnqueueDownloadsActivity.
    if (others.length == 0) {
      ItemActionsTest.act(run, file, "Download");
    } else {
      ItemActionsTest.selectFiles(run, file, others);
      ItemActionsTest.selectionBar(run, "Download");
    }
    run.idle();
    // The action only sends an intent; the test builds the activity from it, and the second idle
    // lets its enqueue work finish.
    Intent enqueue = shadowOf(run.screen()).getNextStartedActivity();
    assertEquals(EnqueueDownloadsActivity.class.getName(), enqueue.getComponent().getClassName());
    EnqueueDownloadsActivity screen = Robolectric.buildActivity(EnqueueDownloadsActivity.class, enqueue).setup().get();
    run.idle();
    return screen;
  }

  @Test
  public void twoFilesAreDownloadedAndNotified() throws Exception {
    shadowOf(app).grantPermissions(STORAGE);
    download("notes.txt", "plan.txt");
    List<SystemDownloads.Download> requests = SystemDownloads.downloads();
    assertEquals(2, requests.size());
    for (SystemDownloads.Download request : requests) {
      // Each request must target the test server and carry a bearer token header.
      assertTrue(request.uri, request.uri.startsWith(run.server.rootUrl()));
      assertTrue(request.headers.toString(), request.headers.toString().contains("Bearer token-"));
    }
    // runAll returns how many downloads it ran, here both.
    assertEquals(2, SystemDownloads.runAll());
    run.idle();
    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    assertEquals("hello notes", new String(Files.readAllBytes(new File(downloads, "notes.txt").toPath()), StandardCharsets.UTF_8));
    assertEquals("the plan", new String(Files.readAllBytes(new File(downloads, "plan.txt").toPath()), StandardCharsets.UTF_8));
    Notification done = posted().get(0).getNotification();
    // One notification covers both files: its title names one and ends "and 1 more" for the other.
    assertTrue(done.extras.getString(Notification.EXTRA_TITLE).endsWith("and 1 more"));
    // A tap on the system's own download notification shows the downloads.
    app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED).setPackage(app.getPackageName()));
    ShadowLooper.idleMainLooper();
    assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(app).getNextStartedActivity().getAction());
  }

  @Test
  public void aFailedDownloadIsNotifiedAndRetried() throws Exception {
    shadowOf(app).grantPermissions(STORAGE);
    download("notes.txt");
    // With storageFull set, the run fails the download for lack of space, and the failure
    // notification text below shows this.
    SystemDownloads.storageFull = true;
    SystemDownloads.runAll(false);
    // The completion as the receiver hands it on below Android O (from O on it handles it itself).
    SystemJobs.startService(new Intent(app, DownloadNotificationIntentService.class)
        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, SystemDownloads.downloads().get(0).id));
    Notification failed = posted().get(0).getNotification();
    assertEquals("Download failed", failed.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Not enough space on the device", failed.extras.getString(Notification.EXTRA_TEXT));
    // The Retry action's pending intent holds the intent that opens DownloadRetryActivity; it is
    // saved so the same intent can be replayed twice.
    Intent retry = shadowOf(failed.actions[0].actionIntent).getSavedIntent();
    SystemDownloads.storageFull = false;
    // Without the permission the retry screen only asks for it and finishes; once the permission
    // is granted, the second launch re-enqueues the file.
    shadowOf(app).denyPermissions(STORAGE);
    DownloadRetryActivity asking = Robolectric.buildActivity(DownloadRetryActivity.class, retry).setup().get();
    assertEquals(STORAGE, shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
    assertTrue(asking.isFinishing());
    shadowOf(app).grantPermissions(STORAGE);
    Robolectric.buildActivity(DownloadRetryActivity.class, retry).setup();
    run.idle();
    List<SystemDownloads.Download> requests = SystemDownloads.downloads();
    // After the retry there is still a single request, and it is pending again.
    assertEquals(1, requests.size());
    assertEquals(DownloadManager.STATUS_PENDING, requests.get(0).status);
    assertEquals(1, SystemDownloads.runAll());
    run.idle();
    // The retried request keeps the file's title and media type.
    assertEquals("notes.txt", requests.get(0).title);
    assertEquals("text/plain", requests.get(0).mediaType);
    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    assertEquals("hello notes", new String(Files.readAllBytes(new File(downloads, "notes.txt").toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void eachFailedDownloadsRetryRetriesItsOwnFile() throws Exception {
    shadowOf(app).grantPermissions(STORAGE);
    SystemDownloads.storageFull = true;
    StatusBarNotification failed = null;
    // Each pass downloads one file into full storage and fails it; the notification that was
    // absent before the pass belongs to that file, so after the loop failed holds plan.txt's.
    for (String file : new String[] {"notes.txt", "plan.txt"}) {
      List<StatusBarNotification> before = posted();
      download(file);
      SystemDownloads.runAll(false);
      List<SystemDownloads.Download> requests = SystemDownloads.downloads();
      SystemJobs.startService(new Intent(app, DownloadNotificationIntentService.class)
          .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, requests.get(requests.size() - 1).id));
      for (StatusBarNotification n : posted()) {
        if (before.stream().noneMatch(b -> b.getId() == n.getId())) {
          failed = n;
        }
      }
    }
    // Each file keeps its own failure notification, so neither replaces the other.
    assertEquals(2, posted().size());
    // The user taps Retry on the second file's notification.
    SystemDownloads.storageFull = false;
    Intent retry = shadowOf(failed.getNotification().actions[0].actionIntent).getSavedIntent();
    Robolectric.buildActivity(DownloadRetryActivity.class, retry).setup();
    run.idle();
    List<SystemDownloads.Download> requests = SystemDownloads.downloads();
    assertEquals(2, requests.size());
    // Only the file whose Retry was tapped is downloaded again.
    List<String> pending = new ArrayList<>();
    for (SystemDownloads.Download request : requests) {
      if (request.status == DownloadManager.STATUS_PENDING) {
        pending.add(request.title);
      }
    }
    // Only plan.txt is pending, so the Retry intent carried its own download and not notes.txt's.
    assertEquals(List.of("plan.txt"), pending);
  }

  @Test
  public void aDocumentIsSavedAsPdfUnderItsTitleWithDashesForPercentSigns() throws Exception {
    shadowOf(app).grantPermissions(STORAGE);
    // The document is added after start, so a sync must run before its row can be acted on.
    run.server.addFile("root", "Q3%Plan", "application/vnd.google-apps.document", "the plan".getBytes(StandardCharsets.UTF_8));
    MetadataSyncTest.systemSync(run);
    download("Q3%Plan");
    // A document is saved as its PDF export with each % in the title turned into a dash, so
    // "Q3%Plan" becomes "Q3-Plan.pdf".
    assertEquals("Q3-Plan.pdf", SystemDownloads.downloads().get(0).title);
  }
}
