/*
 * Robolectric tests for the backup screens: the account's list of device backups, one device's
 * contents, deleting or turning off a backup through a row's popup menu, and the Manage backup
 * screen reached from settings. Each test starts a LaunchRun, seeds run.backups, adds the account
 * to the AccountManager shadow and builds each screen from the intent the previous one started.
 * Delete and turn-off run in child activities started for a result. The test passes their result
 * back to the list with receiveResult. Loading is asynchronous, so waitFor polls until a screen's
 * data appears. row binds list rows itself, and names reduces loaded infos to a string that can be
 * compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.docs.drive.backup.ManageBackupActivity;
import com.google.android.apps.docs.drive.carbon.BackupContentListActivity;
import com.google.android.apps.docs.drive.carbon.BackupEntityListActivity;
import com.google.android.apps.docs.drive.carbon.DeleteBackupEntityActivity;
import com.google.android.apps.docs.preferences.DocsPreferencesActivity;
import com.google.android.gms.backup.ApplicationBackupStats;
import com.google.android.gms.backup.BackupAccountManager;
import com.google.android.gms.backup.BackupStatsClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The drawer's Backups opens the account's backups from the backup service's stand-in; a device
 * opens what it holds, and deleting it removes it from the service's store and from the list.
 * Settings' Manage backup lists the apps the device backs up to the account, under a help card.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceBackupTest {
  /**
   * Shared by every seed, the account lookup and the backup account, so all of them refer to the
   * same account.
   */
  private static final String ACCOUNT = "someone@example.com";

  @Test
  public void listsOpensAndDeletesBackups() throws Exception {
    // Started with a null account; the account is only added to the AccountManager shadow further
    // down.
    LaunchRun run = LaunchRun.start(null);
    BackupServer backups = run.backups;
    long now = System.currentTimeMillis();
    // e1 is an hour old and e2 two hours old; the list is expected to show e1 first.
    backups.addBackup(ACCOUNT, "e1", "Pixel 3", "Pixel 3", false, true, now - 3_600_000L, 0, 42L);
    backups.addBackup(ACCOUNT, "e2", "+15550001", "+1 555 0001", true, true, now - 7_200_000L, 0, 0L);
    // This backup belongs to another account, so its absence from the list shows the list filters
    // by account.
    backups.addBackup("other@example.com", "e3", "Tablet", "Tablet", false, true, now, 0, 7L);
    // Two items are stored under e1, and the contents screen must list both (contentList size 2).
    backups.addItem(ACCOUNT, "e1", 1, "com.example.notes", "Notes", 2048, now, false);
    backups.addItem(ACCOUNT, "e1", 3, "", "", 0, now, true);
    // Registered before the list is built, since the list is opened for this account.
    shadowOf(AccountManager.get(run.screen())).addAccount(new Account(ACCOUNT, "com.google"));
    // As the drawer's Backups item (DocListActionHandler.openBackup) starts it.
    Intent open = new Intent(run.screen(), BackupEntityListActivity.class);
    AccountIntents.putAccount(open, new AccountId(ACCOUNT));
    BackupEntityListActivity list =
        Robolectric.buildActivity(BackupEntityListActivity.class, open).setup().get();
    // The list loads off the main thread, so poll until entityInfos is set, then idle the run.
    waitFor(() -> list.entityInfos != null);
    run.idle();
    // names joins each info's accountId, which for these seeds is the third argument of addBackup.
    assertEquals("[Pixel 3, +15550001]", names(list.entityInfos));

    View pixel = row(list, "Pixel 3");
    pixel.performClick();
    Intent contents = shadowOf(list).getNextStartedActivity();
    BackupContentListActivity device =
        Robolectric.buildActivity(BackupContentListActivity.class, contents).setup().get();
    waitFor(() -> device.appList != null);
    assertEquals("Notes", device.appList.get(0).title);
    assertEquals(2, device.contentList.size());

    // Tapping the row's thumbnail opens its popup menu; item 0 starts the delete activity for a
    // result.
    pixel.findViewById(R.id.thumbnail).performClick();
    list.adapter.popupWindow.performItemClick(0);
    Intent delete = shadowOf(list).getNextStartedActivityForResult().intent;
    DeleteBackupEntityActivity deleting =
        Robolectric.buildActivity(DeleteBackupEntityActivity.class, delete).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The delete finishes on its own once the service answers, so wait for isFinishing before
    // checking the store.
    waitFor(deleting::isFinishing);
    // Only e2 is left in the store for the account.
    assertEquals(Arrays.asList("e2"), backups.backups(ACCOUNT));
    // Hands the child's result back to the list by hand, which is what makes the list refresh.
    shadowOf(list).receiveResult(delete, shadowOf(deleting).getResultCode(),
        shadowOf(deleting).getResultIntent());
    // The list has dropped the deleted device.
    assertEquals("[+15550001]", names(list.entityInfos));
    run.stop();
  }

  @Test
  public void turnOffStopsAnAppsBackupAndDeletesIt() throws Exception {
    LaunchRun run = LaunchRun.start(null);
    BackupServer backups = run.backups;
    backups.addBackup(ACCOUNT, "e2", "+15550001", "+1 555 0001", true, true,
        System.currentTimeMillis(), 0, 0L);
    // The app to turn off is named by a client flag, read at the account's first sync.
    run.server.setUser(ACCOUNT);
    // Set before the launch path below runs, so the flag is in place when the app reads it.
    run.server.putClientFlag("carbon.whatsappAppId", "123456");
    // Walk the launch path: skip, proxy, then the doc list, idling after each step, before opening
    // the backup list.
    run.screen().findViewById(R.id.skip_button).performClick();
    run.idle();
    Activity proxy = Robolectric.buildActivity(com.google.android.apps.docs.app.NewMainProxyActivity.class,
        shadowOf(run.screen()).getNextStartedActivity()).setup().get();
    shadowOf(AccountManager.get(proxy)).addAccount(new Account(ACCOUNT, "com.google"));
    run.idle();
    Robolectric.buildActivity(com.google.android.apps.docs.app.DocListActivity.class,
        shadowOf(proxy).getNextStartedActivity()).setup();
    run.idle();
    Intent open = new Intent(proxy, BackupEntityListActivity.class);
    AccountIntents.putAccount(open, new AccountId(ACCOUNT));
    BackupEntityListActivity list =
        Robolectric.buildActivity(BackupEntityListActivity.class, open).setup().get();
    waitFor(() -> list.entityInfos != null);
    row(list, "+15550001").findViewById(R.id.thumbnail).performClick();
    // Popup item 1 turns the backup off instead of deleting it.
    list.adapter.popupWindow.performItemClick(1);
    Intent turnOff = shadowOf(list).getNextStartedActivityForResult().intent;
    Activity turningOff = Robolectric.buildActivity(
        com.google.android.apps.docs.drive.carbon.TurnOffBackupEntityActivity.class, turnOff).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(turningOff::isFinishing);
    // The turn-off result goes back to the list, which then starts the delete activity for a
    // result.
    shadowOf(list).receiveResult(turnOff, shadowOf(turningOff).getResultCode(), shadowOf(turningOff).getResultIntent());
    Intent delete = shadowOf(list).getNextStartedActivityForResult().intent;
    DeleteBackupEntityActivity deleting =
        Robolectric.buildActivity(DeleteBackupEntityActivity.class, delete).setup().get();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(deleting::isFinishing);
    // Turning off ends with the only backup deleted.
    assertEquals(Arrays.asList(), backups.backups(ACCOUNT));
    run.stop();
  }

  @Test
  public void manageBackupShowsItsHelpCardUntilGotIt() throws Exception {
    LaunchRun run = LaunchRun.start(ACCOUNT);
    // The device backs up to the signed-in account, and its backup holds this app.
    new BackupAccountManager(run.screen()).setBackupAccount(new Account(ACCOUNT, "com.google"));
    // Stats for this app's own package, so the Manage screen has this app to list.
    new BackupStatsClient(run.screen()).putApplicationBackupStats(new ApplicationBackupStats(
        run.screen().getPackageName(), 4096, 0, System.currentTimeMillis()));
    Intent intent = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_settings));
    DocsPreferencesActivity settings = Robolectric.buildActivity(DocsPreferencesActivity.class, intent).setup().get();
    PreferenceGroup backup = (PreferenceGroup) settings.getPreferenceScreen().findPreference("backup");
    // Manage backup is expected as the last preference of the backup group; the title check
    // confirms it.
    Preference manageBackup = backup.getPreference(backup.getPreferenceCount() - 1);
    assertEquals(settings.getString(R.string.backup_preferences_title_2), manageBackup.getTitle());
    SettingsTest.click(settings, manageBackup);
    ManageBackupActivity manage = Robolectric.buildActivity(ManageBackupActivity.class,
        shadowOf(settings).getNextStartedActivity()).setup().get();
    // The screen loads its content asynchronously, so wait until the help card's view exists.
    waitFor(() -> manage.findViewById(R.id.description) != null);
    View card = manage.findViewById(R.id.description);
    assertTrue(card.isShown());
    assertEquals("Files", ((TextView) manage.findViewById(R.id.name)).getText().toString());
    // The card's button hides the card and records it in SharedPreferences.
    manage.findViewById(R.id.button).performClick();
    SettingsTest.settle();
    assertFalse(card.isShown());
    // The stored flag keeps the card hidden after this screen is gone.
    assertTrue(manage.getSharedPreferences("HelpCard", 0).getBoolean("BackupHelpCard", false));
    run.stop();
  }

  private static String names(List<com.google.android.apps.docs.drive.carbon.BackupEntityInfo> infos) {
    List<String> names = new ArrayList<>();
    // Keeps the order of infos, so the string also checks the list's sort order.
    for (com.google.android.apps.docs.drive.carbon.BackupEntityInfo info : infos) {
      names.add(info.accountId);
    }
    return names.toString();
  }

  /** The list's row of that title, as the list binds it (the rows below the help card are off screen). */
  private static View row(Activity activity, String title) {
    RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recycler_list);
    RecyclerView.Adapter adapter = rows.getAdapter();
    for (int i = 0; i < adapter.getItemCount(); i++) {
      // Each position gets a new holder of its own view type, bound directly, without relying on
      // rows laid out on screen.
      RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(i));
      adapter.onBindViewHolder(holder, i);
      TextView text = (TextView) holder.itemView.findViewById(R.id.backup_entity_list_item_title);
      // Rows whose layout has no title view (null) are skipped; contentEquals compares the bound
      // CharSequence as text.
      if (text != null && title.contentEquals(text.getText())) {
        return holder.itemView;
      }
    }
    // Fails the test and names the missing title.
    throw new AssertionError("No row " + title);
  }

  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    // At most 100 rounds of 50 ms sleep plus a main-looper idle, about 5 s in all. Timing out does
    // not throw, so the caller's next assertion reports the failure.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    // A final idle runs any work posted in the round that made the condition true.
    ShadowLooper.idleMainLooper();
  }
}
