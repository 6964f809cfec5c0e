/*
 * Drives the app's notification features end to end under Robolectric. Each test starts the app on
 * one seeded file through LaunchRun, has the server share the file or report storage, runs the
 * GcmJobService work the push leaves through SystemJobs, and checks what NotificationManager shows
 * or what the server recorded. start() fills the run, server, app and fileId fields that every
 * test and helper reads, and stop() ends the run after each test. Most tests open the list with
 * openList before pushing, and pushedShareIsPosted checks that one push registration for the
 * account then exists. pushShare and postedShare turn a server share into the posted notification,
 * or null when nothing was posted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.preference.SwitchPreference;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.android.apps.docs.notification.NotificationId;
import com.google.android.apps.docs.notification.NotificationMetadata;
import com.google.android.apps.docs.notification.NotificationType;
import com.google.android.apps.docs.notification.PayloadMetadata;
import com.google.android.apps.docs.notification.SystemNotificationId;
import com.google.android.apps.docs.notification.guns.GcmIntentService;
import com.google.android.apps.docs.notification.guns.GcmJobService;
import com.google.android.apps.docs.notification.guns.StorageIntentService;
import com.google.android.apps.docs.notification.impl.ExportedNotificationHomeActivity;
import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;
import com.google.android.apps.docs.notification.impl.NotificationPreferencesActivity;

import java.io.File;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Notifications, from the app's start with one seeded file, against the notification server's
 * stand-in: pushed, listed, switched off, acted on.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
  /**
   * Account for the run, for the currentAccountId extra of every screen intent, and for every
   * server call.
   */
  private static final String ACCOUNT = "someone@example.com";

  private NotificationServer server;
  private LaunchRun run;
  private Application app;
  /**
   * Server id of the seeded notes.txt; start() sets it and each server.share passes it.
   */
  private String fileId;

  @Before
  public void start() throws Exception {
    // A fresh temporary folder with one file, notes.txt, is the store the run is seeded from;
    // pushedShareIsPosted expects that name in the notification text.
    File seed = Files.createTempDirectory("seed").toFile();
    Files.write(new File(seed, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    run = LaunchRun.start(ACCOUNT, seed);
    server = run.notifications;
    app = RuntimeEnvironment.getApplication();
    // Keeps the last id from fileIds() that is not "root". For ids [root, X] the loop leaves
    // fileId = X; if "root" were the only id, fileId would stay null.
    for (String id : run.server.fileIds()) {
      fileId = id.equals("root") ? fileId : id;
    }
  }

  @After
  public void stop() {
    // Ends the run that start() began, after every test, whether it passed or failed.
    run.stop();
  }

  /** The account's notification list, as the doc list's "Notifications" opens it; loaded. */
  private NotificationHomeActivity openList() throws Exception {
    // The list reads the account from the currentAccountId extra; setup() takes the activity
    // through create, start and resume.
    Intent intent = new Intent(app, NotificationHomeActivity.class).putExtra("currentAccountId", ACCOUNT);
    NotificationHomeActivity list = Robolectric.buildActivity(NotificationHomeActivity.class, intent).setup().get();
    // Polls up to 100 times, 100 ms apart (about 10 s), idling the main looper each time, until
    // the adapter holds an item. On timeout the list is still returned, and the caller's
    // assertions fail instead.
    for (int i = 0; i < 100 && list.adapter.getItemCount() == 0; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    return list;
  }

  private NotificationManager manager() {
    return (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
  }

  /** The posted share notification (the shares are folded into one), or null. */
  private StatusBarNotification postedShare() {
    // Returns the first active notification that has a content intent and no actions. The turn-off
    // offer in thirdDismissalOffersToTurnTheTypeOff carries an action, so it is never taken for a
    // share.
    for (StatusBarNotification posted : manager().getActiveNotifications()) {
      if (posted.getNotification().contentIntent != null && posted.getNotification().actions == null) {
        return posted;
      }
    }
    return null;
  }

  /** A share happens on the server; its push reaches the app, which runs the job it schedules. */
  private StatusBarNotification pushShare(String message) throws Exception {
    // The server records the share and sends its push, and idling the main looper lets the app
    // take it. SystemJobs.run must then report 1 for GcmJobService before postedShare looks for
    // the result; null means nothing was posted, which the muted cases expect.
    server.share(ACCOUNT, "friend@example.com", fileId, message);
    ShadowLooper.idleMainLooper();
    assertEquals(1, SystemJobs.run(app, GcmJobService.class));
    return postedShare();
  }

  @Test
  public void pushedShareIsPosted() throws Exception {
    openList();
    // Exactly one push registration must exist for the account before anything is shared.
    assertEquals(1, server.registrations(ACCOUNT).size());
    Notification share = pushShare("Have a look").getNotification();
    assertEquals("friend@example.com", share.extras.getString(Notification.EXTRA_TITLE));
    // The big text ends with the share's message.
    assertTrue(share.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().endsWith("Have a look"));
    // The text names the shared file.
    assertTrue(share.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("notes.txt"));
  }

  @Test
  public void listShowsTheServersNotificationsNewestFirst() throws Exception {
    // Both shares are on the server before the list opens, and no job is run, so the list gets
    // them from the server. The 5 ms pause keeps the two shares from having the same time.
    server.share(ACCOUNT, "friend@example.com", fileId, "first");
    Thread.sleep(5);
    server.share(ACCOUNT, "friend@example.com", fileId, "second");
    RecyclerView rows = openList().recyclerView;
    // RecyclerView makes its child views only when laid out. A 1080 by 4000 box gives room for
    // every row, and getChildCount counts only the rows laid out.
    rows.measure(0, 0);
    rows.layout(0, 0, 1080, 4000);
    List<String> descriptions = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView description = rows.getChildAt(i).findViewById(R.id.notification_card_description);
      // Rows without a description view, such as headings, give null and are skipped. The list
      // then holds only the two messages, newest first.
      if (description != null) {
        descriptions.add(description.getText().toString());
      }
    }
    assertEquals("[second, first]", descriptions.toString());
  }

  @Test
  public void notificationsSwitchedOffPostNothing() throws Exception {
    openList();
    Intent intent = new Intent(app, NotificationPreferencesActivity.class).putExtra("currentAccountId", ACCOUNT);
    NotificationPreferencesActivity settings =
        Robolectric.buildActivity(NotificationPreferencesActivity.class, intent).setup().get();
    // notification_settings is the switch for all notifications, and it must start on.
    SwitchPreference all = (SwitchPreference) settings.getPreferenceScreen().findPreference("notification_settings");
    assertTrue(all.isChecked());
    // Calls the switch's change listener directly with false. After that a share must post
    // nothing, so pushShare returns null.
    all.getOnPreferenceChangeListener().onPreferenceChange(all, false);
    assertNull(pushShare("muted"));
  }

  @Test
  public void tapOpensTheFileAndMarksItRead() throws Exception {
    openList();
    Notification share = pushShare("Have a look").getNotification();
    // The server's state for n1 reads 1 after the push and must read 2 after the tap.
    assertEquals(1, server.state(ACCOUNT, "n1"));
    // The saved intent of the content PendingIntent is what the notification sends on a tap;
    // SystemJobs.startService runs it as a service.
    SystemJobs.startService(shadowOf(share.contentIntent).getSavedIntent());
    // The tap must start the document opener with the OPEN method.
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals("com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity",
        opened.getComponent().getClassName());
    assertEquals("OPEN", String.valueOf(opened.getExtras().get("documentOpenMethod")));
    assertEquals(2, server.state(ACCOUNT, "n1"));
  }

  @Test
  public void thirdDismissalOffersToTurnTheTypeOff() throws Exception {
    openList();
    // Each round posts a new share and cancels it as a swipe would. It then sends the share's
    // delete intent, after which the server must report state 5 for that round's notification, n1,
    // n2 or n3.
    for (int i = 1; i <= 3; i++) {
      StatusBarNotification share = pushShare("share " + i);
      manager().cancel(share.getTag(), share.getId());
      SystemJobs.startService(shadowOf(share.getNotification().deleteIntent).getSavedIntent());
      assertEquals(5, server.state(ACCOUNT, "n" + i));
    }
    // After the third dismissal, the only active notification left is the offer to turn shares
    // off. Its first action is sent, and a later share must post nothing.
    StatusBarNotification[] prompt = manager().getActiveNotifications();
    assertEquals(1, prompt.length);
    Notification.Action turnOff = prompt[0].getNotification().actions[0];
    SystemJobs.startService(shadowOf(turnOff.actionIntent).getSavedIntent());
    assertNull(pushShare("after turning off"));
  }

  @Test
  public void exportedListAndSettingsServeOnlyCallersSignedLikeTheApp() throws Exception {
    server.share(ACCOUNT, "friend@example.com", fileId, "Have a look");
    // The app and the editor get the same signature and the stranger a different one. The exported
    // screens are expected to accept only a caller whose package carries the app's signature.
    android.content.pm.Signature key = new android.content.pm.Signature("0a0b0c");
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
        new android.content.pm.Signature[] {key};
    android.content.pm.PackageInfo editor = new android.content.pm.PackageInfo();
    editor.packageName = "com.google.android.apps.docs.editors.docs";
    editor.signatures = new android.content.pm.Signature[] {key};
    shadowOf(app.getPackageManager()).installPackage(editor);
    android.content.pm.PackageInfo stranger = new android.content.pm.PackageInfo();
    stranger.packageName = "com.example.stranger";
    stranger.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0d0e0f")};
    shadowOf(app.getPackageManager()).installPackage(stranger);
    Intent list = new Intent(app, ExportedNotificationHomeActivity.class).putExtra("currentAccountId", ACCOUNT);
    // Opened by the stranger, the exported list finishes during create. Opened by the editor, it
    // stays open and loads like the normal list, polled for up to about 10 s.
    assertTrue(openExported(list, stranger.packageName).isFinishing());
    ExportedNotificationHomeActivity shown = (ExportedNotificationHomeActivity) openExported(list, editor.packageName);
    for (int i = 0; i < 100 && shown.adapter.getItemCount() == 0; i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    assertFalse(shown.isFinishing());
    assertEquals(2, shown.adapter.getItemCount()); // the "New" heading and the share's card
    // The settings, as an editor app asks for them (the manifest's NOTIFICATION_SETTINGS action).
    Intent settings = new Intent("com.google.android.apps.docs.notification.NOTIFICATION_SETTINGS")
        .setPackage(app.getPackageName()).putExtra("currentAccountId", ACCOUNT);
    // The settings intent names only an action and the package. Resolving it finds the handling
    // activity, and setting its class gives openExported the explicit component that Class.forName
    // needs.
    android.content.pm.ActivityInfo handler = app.getPackageManager().resolveActivity(settings, 0).activityInfo;
    settings.setClassName(handler.packageName, handler.name);
    assertTrue(openExported(settings, stranger.packageName).isFinishing());
    NotificationPreferencesActivity prefs = (NotificationPreferencesActivity) openExported(settings, editor.packageName);
    assertNotNull(prefs.getPreferenceScreen().findPreference("notification_settings"));
  }

  private android.app.Activity openExported(Intent intent, String caller) throws Exception {
    // The intent must be explicit: getComponent() is null for an implicit one, and the class
    // lookup would then fail with an exception.
    @SuppressWarnings("unchecked")
    Class<? extends android.app.Activity> type =
        (Class<? extends android.app.Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends android.app.Activity> screen = Robolectric.buildActivity(type, intent);
    // The calling activity is set before create, so any caller check made while the screen is
    // created sees this package; the ".Home" class name only completes the ComponentName.
    shadowOf(screen.get()).setCallingActivity(new android.content.ComponentName(caller, caller + ".Home"));
    // An activity that finishes in onCreate is destroyed without being started, as on a device.
    screen.create();
    // Otherwise the remaining lifecycle steps run in order, so isFinishing on the returned
    // activity tells a refused caller from an accepted one.
    return screen.get().isFinishing() ? screen.destroy().get() : screen.start().postCreate(null).resume().visible().get();
  }

  @Test
  public void listOpenedFromAnEditorShows() throws Exception {
    // An editor's notification opens the list naming the editor, whose colours the screen takes.
    Intent intent = new Intent(app, NotificationHomeActivity.class).putExtra("currentAccountId", ACCOUNT)
        .putExtra("notificationFromEditor", "DOCS");
    // Passes only if the screen built with the DOCS editor extra does not finish during setup.
    NotificationHomeActivity list = Robolectric.buildActivity(NotificationHomeActivity.class, intent).setup().get();
    assertFalse(list.isFinishing());
  }

  @Test
  public void channelsAreMadeAfterBoot() throws Exception {
    // No channel exists before the boot broadcast, so the channels found afterwards were made when
    // the app handled it.
    assertTrue(manager().getNotificationChannels().isEmpty());
    // The broadcast is limited to the app's package; idling the main looper runs its receiver.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
    ShadowLooper.idleMainLooper();
    List<String> channels = new ArrayList<>();
    for (android.app.NotificationChannel channel : manager().getNotificationChannels()) {
      channels.add(channel.getId() + ": " + channel.getName());
    }
    // Sorted, so the comparison does not depend on the order in which the manager returns the
    // channels.
    java.util.Collections.sort(channels);
    assertEquals("[DEFAULT: Notifications, HIGH_PRIORITY: Important notifications, LOW_PRIORITY: Progress]",
        channels.toString());
  }

  @Test
  public void buyStorageOpensPaymentsAndMarksTheNotificationRead() throws Exception {
    openList();
    // The server sends a storage push for the account. Unlike pushShare, the count from the
    // GcmJobService run is not checked here.
    server.storage(ACCOUNT, 3);
    ShadowLooper.idleMainLooper();
    SystemJobs.run(app, GcmJobService.class);
    // The intent of the storage notification's "buy" action (the notification itself is posted
    // only where the client flag notification.storage is on).
    AccountId account = new AccountId(ACCOUNT);
    SystemNotificationId systemId = new SystemNotificationId(account, NotificationType.STORAGE, "byType");
    // Builds the buyStorage intent directly through StorageIntentService.createIntent, for the
    // account's STORAGE notification n1.
    Intent buy = StorageIntentService.createIntent(app, "buyStorage", systemId,
        java.util.Collections.singletonList(new NotificationId(account, NotificationType.STORAGE, "n1")),
        new NotificationMetadata(new PayloadMetadata(0L, 0L, null)), 4);
    // Running the intent must open PaymentsActivity for the account and move n1's server state to
    // 2.
    SystemJobs.startService(buy);
    Intent payments = shadowOf(app).getNextStartedActivity();
    assertEquals("com.google.android.apps.docs.billing.PaymentsActivity", payments.getComponent().getClassName());
    assertEquals(ACCOUNT, payments.getStringExtra("accountName"));
    assertEquals(2, server.state(ACCOUNT, "n1"));
  }

  @Test
  public void beforeOreoThePushIsHandledByTheWakefulService() throws Exception {
    openList();
    server.share(ACCOUNT, "friend@example.com", fileId, "Have a look");
    ShadowLooper.idleMainLooper();
    // Below Android O the receiver starts GcmIntentService with the push it got, in place of the
    // job it schedules from O on.
    Intent push = new Intent(SystemJobs.takeWork().get(0).getIntent())
        .setComponent(new android.content.ComponentName(app, GcmIntentService.class));
    // The first queued work item's intent carries the push. Sent to GcmIntentService and started,
    // it takes the place of the job run.
    SystemJobs.startService(push);
    // The service alone must post the share, with the sharer as its title.
    assertEquals("friend@example.com", postedShare().getNotification().extras.getString(Notification.EXTRA_TITLE));
  }
}
