/*
 * Tests offline pinning under Robolectric. Each test writes files into a TemporaryFolder, puts the
 * device on Wi-Fi with storage mounted, starts the app on them through LaunchRun, and uses
 * ItemActionsTest to drive the "Available offline" and "Remove from offline" row actions. Results
 * are read back from the app's own objects: the EntryRepository behind the list for pending state,
 * the ContentManager from the DriveAppComponent graph for local content state, the pin directory
 * for stored bytes, and entry counts for the isOffline criterion. holdLowPriorityWork and
 * releaseLowPriorityWork change the handler and ready state of the TaskScheduler singleton, so
 * they must be paired; stop() releases even when a test fails midway. Network changes go through
 * ConnectivityManager's shadow plus a CONNECTIVITY_ACTION broadcast, and waits are polling loops
 * that idle the run.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.SimpleCriterion;
import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.database.modelloader.SearchStateLoader;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.sync.content.ContentSyncJobService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Making a file available offline from its row's menu (a pin) downloads its content into the
 * content store, encrypted as the default setting says; the Offline view lists it; unpinning
 * from the menu releases it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePinTest {
  /**
   * Account whose name starts each run and for which every ResourceSpec and criterion is built.
   */
  private static final AccountId ACCOUNT = new AccountId("someone@example.com");
  /**
   * A fresh folder for each test, removed afterwards; its root is the store the run is seeded
   * from.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;

  @After
  public void stop() {
    // Restores the scheduler first, even after tests that never held it, because
    // TaskScheduler.INSTANCE is shared across tests. run is null when a test failed before
    // LaunchRun.start returned.
    releaseLowPriorityWork();
    if (run != null) {
      run.stop();
    }
  }

  /** A device on Wi-Fi with its storage mounted. */
  static void onWifi() {
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Makes a connected Wi-Fi network the active one, the case in which the pins here download at
    // once. Tests that need the download to wait replace it afterwards.
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
  }

  /**
   * Holds the app's low-priority work until {@link #releaseLowPriorityWork}: the app lets it run
   * 12 s after its launch, and its content store migration, once run, keeps new content (a pin's
   * too) in the new store's blobs, not the encrypted pin folder; held, the test's pin is one made
   * within those 12 s, however slow the machine.
   */
  private static void holdLowPriorityWork() {
    TaskScheduler scheduler = TaskScheduler.INSTANCE;
    // Removes any openRunnable already posted on the current handler, so a pending run cannot fire
    // after the handler is replaced.
    if (scheduler.mainHandler != null) {
      scheduler.mainHandler.removeCallbacks(scheduler.openRunnable);
    }
    // The replacement handler swallows openRunnable: sendMessageAtTime reports true, as if the
    // message were queued, without queuing it. Every other message is passed on as normal.
    scheduler.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper()) {
      @Override
      public boolean sendMessageAtTime(android.os.Message message, long uptimeMillis) {
        return message.getCallback() == scheduler.openRunnable || super.sendMessageAtTime(message, uptimeMillis);
      }
    };
    // Closing ready holds any work that waits on it until releaseLowPriorityWork opens it.
    scheduler.ready.close();
  }

  private static void releaseLowPriorityWork() {
    // A plain main-looper handler and an open ready restore the scheduler. The first test releases
    // here and again in stop(); both steps only set state, so repeating them changes nothing.
    TaskScheduler.INSTANCE.mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    TaskScheduler.INSTANCE.ready.open();
  }

  @Test
  public void pinStoresTheContentEncryptedAndTheOfflineViewListsIt() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
    Files.write(folder.newFile("other.txt").toPath(), "other".getBytes(StandardCharsets.UTF_8));
    onWifi();
    // The callback given to LaunchRun.start ignores its argument and holds the low-priority work.
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot(), started -> holdLowPriorityWork());
    DocListActivity screen = (DocListActivity) run.screen();
    EntryRepository<EntrySpec> entries = screen.resolverProvider.get();
    // fileIds().get(1) is taken to be notes.txt, which the assertion two lines below checks.
    ResourceSpec notesId = new ResourceSpec(ACCOUNT, run.server.fileIds().get(1));
    LegacyEntry notes = entries.getDocumentNew(notesId);
    assertEquals("notes.txt", notes.getFileName());

    // Pinning must leave the entry pending and, on Wi-Fi, its content UP_TO_DATE under a key for
    // its own MIME type.
    ItemActionsTest.act(run, "notes.txt", "Available offline");
    notes = entries.getDocumentNew(notesId);
    assertTrue(notes.isPending());
    DriveAppComponent component = (DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication());
    ContentManager content = component.graph.get(ContentManager.class);
    ContentKey key = new ContentKey(notes.getMimeType());
    assertEquals(ContentManager.LocalContentState.UP_TO_DATE, content.getLocalContentState(notes, key));
    // The fetched content is read to the end through the pipe's read descriptor and must equal the
    // server's bytes. Both handles close when the block ends.
    try (PipeHandle pipe = content.fetchContent(notes.getEntrySpec(), key).get();
        ParcelFileDescriptor.AutoCloseInputStream in =
            new ParcelFileDescriptor.AutoCloseInputStream(pipe.getReadFd())) {
      assertArrayEquals(run.server.content(notesId.resourceId), in.readAllBytes());
    }
    // The pinned file holds no plain text (the pin encryption setting is on by default).
    for (File stored : Files.walk(component.graph.get(NetworkMonitor.class).getPinDir().toPath())
        .map(java.nio.file.Path::toFile).filter(File::isFile).toArray(File[]::new)) {
      // ISO-8859-1 maps each byte to one char, so any bytes decode, and the ASCII text "some
      // notes" would show up unchanged if it were stored in plain text.
      assertFalse(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.ISO_8859_1).contains("some notes"));
    }
    // Released once the pin's stored bytes have been checked, before the Offline view opens.
    releaseLowPriorityWork();

    // The PINNED filter opens the doc list as the Offline view.
    Activity offline = Robolectric.buildActivity(DocListActivity.class, IntentFactory.createDocListIntent(
        RuntimeEnvironment.getApplication(), ACCOUNT, DriveEntriesFilter.PINNED, null)).setup().get();
    // Added to run.chain before idling and reading the shown texts, which must then include
    // notes.txt but not other.txt.
    run.chain.add(offline);
    run.idle();
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("notes.txt"));
    assertFalse(run.shownTexts().contains("other.txt"));

    // Unpinned from its row's menu in the Offline view.
    ItemActionsTest.act(run, "notes.txt", "Remove from offline");
    notes = entries.getDocumentNew(notesId);
    assertFalse(notes.isPending());
    // After unpinning, the entry is no longer pending and its local content is UNAVAILABLE.
    assertEquals(ContentManager.LocalContentState.UNAVAILABLE, content.getLocalContentState(notes, key));
  }

  @Test
  public void theOpenOfflineViewDropsAFileUnpinnedFromItsRow() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
    Files.write(folder.newFile("other.txt").toPath(), "other".getBytes(StandardCharsets.UTF_8));
    onWifi();
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    ItemActionsTest.act(run, "notes.txt", "Available offline");
    ItemActionsTest.act(run, "other.txt", "Available offline");
    // With both files pinned, the drawer's Offline item opens the view that lists them both.
    SettingsTest.drawerItem(run, "Offline");
    assertTrue(run.shownTexts().toString(), run.shownTexts().containsAll(java.util.List.of("notes.txt", "other.txt")));

    // Unpinned from its row while the Offline view is open, notes.txt must leave the view while
    // other.txt stays.
    ItemActionsTest.act(run, "notes.txt", "Remove from offline");
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("other.txt") && !run.shownTexts().contains("notes.txt"));
  }

  @Test
  public void resumeFromTheTransferNotificationDownloadsAWaitingPin() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
    onWifi();
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    DocListActivity screen = (DocListActivity) run.screen();
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // On mobile data, with sync over Wi-Fi only (the default), the download waits.
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    EntryRepository<EntrySpec> entries = screen.resolverProvider.get();
    ResourceSpec notesId = new ResourceSpec(ACCOUNT, run.server.fileIds().get(1));
    ItemActionsTest.act(run, "notes.txt", "Available offline");
    ContentManager content = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(app)).graph.get(ContentManager.class);
    // text/plain is the MIME type of notes.txt, which the key must match.
    ContentKey key = new ContentKey("text/plain");
    assertEquals(ContentManager.LocalContentState.UNAVAILABLE, content.getLocalContentState(entries.getDocumentNew(notesId), key));

    // The force-resume action goes straight to TransferNotificationActionReceiver by class, the
    // receiver behind the transfer notification's action.
    app.sendBroadcast(new Intent("com.google.android.apps.docs.receivers.UploadActionsReceiver.FORCE_RESUME_DOWNLOADS")
        .setClass(app, com.google.android.apps.docs.receivers.TransferNotificationActionReceiver.class));
    // Polls up to 100 times, 100 ms apart, idling the run each time, until the content is
    // UP_TO_DATE. If about 10 s is not enough, the assertion below fails.
    for (int i = 0; i < 100 && content.getLocalContentState(entries.getDocumentNew(notesId), key) != ContentManager.LocalContentState.UP_TO_DATE; i++) {
      Thread.sleep(100);
      run.idle();
    }
    assertEquals(ContentManager.LocalContentState.UP_TO_DATE, content.getLocalContentState(entries.getDocumentNew(notesId), key));
  }

  @Test
  public void aPinMadeOfflineWaitsForTheNetworkAndDownloadsWhenItIsBack() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
    onWifi();
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    DocListActivity screen = (DocListActivity) run.screen();
    Application app = RuntimeEnvironment.getApplication();
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The row's menu opened while connected; the network is gone when "Available offline" is
    // tapped.
    ((View) ItemActionsTest.find(screen.getWindow().getDecorView(), "notes.txt").getParent())
        .findViewById(R.id.more_actions_button).performClick();
    // Lets the menu finish opening while the device is still connected.
    ItemActionsTest.settle(run);
    // A null active network plus a connectivity broadcast tells the app the device is offline
    // before the tap.
    shadowOf(cm).setActiveNetworkInfo(null);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    ItemActionsTest.tap(run, "Available offline");
    EntryRepository<EntrySpec> entries = screen.resolverProvider.get();
    ResourceSpec notesId = new ResourceSpec(ACCOUNT, run.server.fileIds().get(1));
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Waits up to 50 rounds of 100 ms for the notification with id 2 to be posted.
    for (int i = 0; i < 50 && shadowOf(notifications).getNotification(2) == null; i++) {
      Thread.sleep(100);
      run.idle();
    }
    // The downloads notification says the file waits (for Wi-Fi: sync over Wi-Fi only is the default).
    assertEquals(app.getString(R.string.content_sync_notification_runnable_wifi_notification),
        shadowOf(notifications).getNotification(2).extras.getString(Notification.EXTRA_BIG_TEXT));
    ContentManager content = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(app)).graph.get(ContentManager.class);
    ContentKey key = new ContentKey("text/plain");
    // The waiting pin has no local content yet.
    assertEquals(ContentManager.LocalContentState.UNAVAILABLE, content.getLocalContentState(entries.getDocumentNew(notesId), key));

    // Wi-Fi is restored and announced by the broadcast before the job is run.
    onWifi();
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // The system runs the content sync job now that its network is there.
    assertEquals(1, SystemJobs.run(app, ContentSyncJobService.class));
    // Polls up to 50 rounds of 100 ms for the download to finish.
    for (int i = 0; i < 50 && content.getLocalContentState(entries.getDocumentNew(notesId), key) != ContentManager.LocalContentState.UP_TO_DATE; i++) {
      Thread.sleep(100);
      run.idle();
    }
    assertEquals(ContentManager.LocalContentState.UP_TO_DATE, content.getLocalContentState(entries.getDocumentNew(notesId), key));
  }

  @Test
  public void theOfflineCriterionListsThePinnedFile() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
    Files.write(folder.newFile("other.txt").toPath(), "other".getBytes(StandardCharsets.UTF_8));
    onWifi();
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    EntryRepository<EntrySpec> entries = ((DocListActivity) run.screen()).resolverProvider.get();
    ItemActionsTest.act(run, "notes.txt", "Available offline");
    // Only notes.txt is pinned, so the account and isOffline criteria together must match exactly
    // one entry; other.txt must not count.
    assertEquals(1, entries.countEntries(new CriterionSetImpl(java.util.List.of(
        new AccountCriterion(ACCOUNT), SimpleCriterion.criteriaByKind.get("isOffline"))), 10));
  }

  @Test
  public void theOfflineCountOfTheAccountIsItsPinnedFiles() throws Exception {
    Files.write(folder.newFile("notes.txt").toPath(), "some notes".getBytes(StandardCharsets.UTF_8));
    onWifi();
    run = LaunchRun.start(ACCOUNT.name, folder.getRoot());
    ItemActionsTest.act(run, "notes.txt", "Available offline");
    DriveAppComponent component = (DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication());
    // SearchStateLoader counts the same two criteria and must also give one, as a long.
    assertEquals(1L, component.graph.get(SearchStateLoader.class).countEntries(new CriterionSetImpl(
        java.util.List.of(new AccountCriterion(ACCOUNT), SimpleCriterion.criteriaByKind.get("isOffline")))));
  }
}
