/*
 * Each test first calls teamDrivesView. It starts a LaunchRun whose server holds the Finance team
 * drive and has the team-drive client flags on, then opens the drawer's "Shared folders" view. The
 * helpers find views by their visible text across every window, then climb the parents to the
 * clickable or tagged ancestor, so they reach popups and dialogs as well as the list. Results are
 * checked both on run.server's records and on the texts the run shows. changelogMaxEntries must be
 * set before teamDrivesView, because the start lambda reads it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;
import com.google.android.apps.docs.sharing.option.SharingOptionView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Team drives, for an account whose domain has them. */
@RunWith(RobolectricTestRunner.class)
public class TeamDrivesTest {
  /**
   * Set by teamDrivesView and stopped after each test.
   */
  private LaunchRun run;
  /** The most changes of a team drive that a sync reads (the store's flag), when set. */
  private Integer changelogMaxEntries;

  @After
  public void stopServer() {
    // Null when a test failed before the run started.
    if (run != null) {
      run.stop();
    }
  }

  /**
   * The start for an account that may make team drives, its drawer's Team Drives view shown; the
   * team drive Finance holds the text files named.
   */
  private DocListActivity teamDrivesView(String... financeFiles) throws Exception {
    File files = Files.createTempDirectory("drive").toFile();
    Files.write(new File(files, "todo.txt").toPath(), "call home".getBytes("UTF-8"));
    // The lambda configures the server that the run starts against.
    run = LaunchRun.start("someone@example.com", files, start -> {
      String finance = start.server.addTeamDrive("Finance");
      // Together with the account's own membership, this gives Finance the two members that the
      // first test counts.
      start.server.addTeamDriveMember(finance, "ann@example.com", "writer");
      // Left unset, the store keeps its own default for the limit.
      if (changelogMaxEntries != null) {
        start.server.putClientFlag("td.sync.changelog.max_entries", changelogMaxEntries);
      }
      for (String file : financeFiles) {
        // Each file's content is its own name's bytes.
        start.server.addTeamDriveFile(finance, file, "text/plain", file.getBytes());
      }
      // Each of these eight flags is set true on the server for the run.
      for (String flag : new String[] {"td.list_view", "td.ga.create_tds", "td.ga.delete_tds",
          "canCreateTeamDrives@DRIVE_BE", "canInteractWithTeamDrives@DRIVE_BE",
          "hasTeamDrives@DRIVE_BE", "td.ga.manage_members", "td.ga.sharing_member_list"}) {
        start.server.putClientFlag(flag, true);
      }
    });
    DocListActivity list = (DocListActivity) run.screen();
    list.drawerController.openDrawer();
    // Lets the drawer's opening work run before its entries are searched.
    run.idle();
    ArrayList<View> found = new ArrayList<>();
    // Searches only the drawer's container, so a matching text elsewhere on the screen is not
    // found.
    list.findViewById(R.id.navigation_container)
        .findViewsWithText(found, "Shared folders", View.FIND_VIEWS_WITH_TEXT);
    // Throws IndexOutOfBoundsException when the entry is absent, which fails the test at this
    // point.
    View item = found.get(0);
    // The matched text view is not itself clickable. This climbs to the row that handles the
    // click, and it would fail with a cast error once it passed the root.
    while (!item.isClickable()) {
      item = (View) item.getParent();
    }
    item.performClick();
    // Advances the main looper's clock by a second so that delayed posts run, then lets the run's
    // other work settle.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
    return list;
  }

  @Test
  public void theTeamDrivesViewListsTheAccountsTeamDrives() throws Exception {
    teamDrivesView();
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Finance"));
    // The server lists Finance first; its id keys the member lookup.
    String finance = run.server.teamDrives().get(0).getString("id");
    // The account plus the one added writer.
    assertEquals(2, run.server.teamDriveMembers(finance).size());
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("2 members"));
  }

  @Test
  public void manageMembersFromTheTeamDrivesMenuListsItsMembers() throws Exception {
    teamDrivesView();
    rowAction("Finance", "Manage members");
    assertTrue(shown("ann@example.com").isShown());
    assertEquals("Organizer", memberRole("someone@example.com").getText().toString());
  }

  @Test
  public void aMembersRoleChosenInTheMembersScreenChangesOnTheStore() throws Exception {
    teamDrivesView();
    rowAction("Finance", "Manage members");
    // Three parents up from the role button is the member's SharingOptionView; this depends on the
    // row's layout depth.
    SharingOptionView role = (SharingOptionView) memberRole("ann@example.com").getParent().getParent().getParent();
    role.findViewById(R.id.share_option_spinner).performClick();
    run.idle();
    // Picks the fourth entry of the role popup; the store must then record ann as a reader, shown
    // as Viewer.
    role.popup.getListView().performItemClick(null, 3, 3);
    run.idle();
    String finance = run.server.teamDrives().get(0).getString("id");
    // Index 1 is ann; index 0 is the account's own membership.
    assertEquals("reader", run.server.teamDriveMembers(finance).get(1).getString("role"));
    assertEquals("Viewer", memberRole("ann@example.com").getText().toString());
  }

  @Test
  public void addMembersFromTheTeamDrivesMenuAddsThemOnTheStore() throws Exception {
    DocListActivity list = teamDrivesView();
    rowAction("Finance", "Add members");
    AddCollaboratorTextDialogFragment dialog = (AddCollaboratorTextDialogFragment)
        list.fragments.host.fragmentManager.findFragmentByTag("AddCollaboratorTextDialogFragment");
    // Types the address into the recipient field, then the button below submits it.
    dialog.recipientInput.append("carl@example.com");
    dialog.dialog.findViewById(R.id.add_collaborator_text_5).performClick();
    // The snackbar that tells of the answer shows only a while.
    assertTrue(run.until(() -> withText("carl added to Finance").stream().anyMatch(View::isShown)));
    String finance = run.server.teamDrives().get(0).getString("id");
    assertTrue(run.server.teamDriveMembers(finance).toString().contains("carl@example.com"));
    rowAction("Finance", "Manage members");
    assertTrue(shown("carl@example.com").isShown());
  }

  @Test
  public void theButtonInTeamDrivesMakesATeamDriveOnTheStore() throws Exception {
    teamDrivesView();
    Screens screens = new Screens(run);
    // The button starts another screen; follow brings it to the front, and the clock advance lets
    // its dialog show.
    screens.click(R.id.fab);
    screens.follow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    EditText name = dialog.findViewById(R.id.doc_title_edit_text);
    // The name field is pre-filled before it is replaced.
    assertEquals("Untitled shared folder", name.getText().toString());
    name.setText("Design team");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    // Returns to the list so the shown texts include the new drive.
    screens.back();
    // The new drive is second on the server, after Finance.
    JSONObject teamDrive = run.server.teamDrives().get(1);
    assertEquals("Design team", teamDrive.getString("name"));
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Design team"));
  }

  @Test
  public void renameFromTheTeamDrivesMenuRenamesItOnTheStore() throws Exception {
    teamDrivesView();
    rowAction("Finance", "Rename shared folder");
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.new_name)).setText("Accounts");
    // Confirms the rename; idling lets the server call and the list refresh finish.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    assertEquals("Accounts", run.server.teamDrives().get(0).getString("name"));
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Accounts"));
  }

  @Test
  public void deleteFromTheTeamDrivesMenuDeletesItOnTheStore() throws Exception {
    teamDrivesView();
    rowAction("Finance", "Delete shared folder");
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    // Finance was the only team drive, so the server's list must end empty.
    assertTrue(run.server.teamDrives().toString(), run.server.teamDrives().isEmpty());
    assertFalse(run.shownTexts().toString(), run.shownTexts().contains("Finance"));
  }

  @Test
  public void openingATeamDriveListsItsFiles() throws Exception {
    teamDrivesView("budget.txt");
    View row = shown("Finance");
    // Climbs from the name's text to the clickable row that opens the team drive.
    while (!row.isClickable()) {
      row = (View) row.getParent();
    }
    row.performClick();
    run.idle();
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("budget.txt"));
  }

  @Test
  public void teamDriveFilesMadeAvailableOfflineStaySoWhenTheDrivesChangesOverflow() throws Exception {
    // Too many changes to read: each sync of the team drive rebuilds its entries.
    changelogMaxEntries = 0;
    teamDrivesView("budget.txt", "notes.txt");
    View row = shown("Finance");
    while (!row.isClickable()) {
      row = (View) row.getParent();
    }
    row.performClick();
    run.idle();
    // Marks both files for offline use before the refresh.
    ItemActionsTest.act(run, "budget.txt", "Available offline");
    ItemActionsTest.act(run, "notes.txt", "Available offline");
    View pull = run.screen().findViewById(R.id.doclist_swipe_refresh_view);
    long now = android.os.SystemClock.uptimeMillis();
    // Each step is {action, y}: down at y=20 (action 0), moves to 120 and 260 (action 2), up at
    // 260 (action 1). That is a 240-pixel pull down at x=100, which starts the swipe refresh and
    // so a sync.
    for (int[] step : new int[][] {{0, 20}, {2, 120}, {2, 260}, {1, 260}}) {
      // Down time and event time are equal, so the gesture carries no elapsed time.
      pull.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
    }
    run.idle();
    // Opens the drawer's Offline view; the returned intent is not used.
    SettingsTest.drawerItem(run, "Offline");
    // Both files must still be listed after the sync rebuilt the team drive's entries.
    assertTrue(run.shownTexts().toString(),
        run.shownTexts().containsAll(List.of("budget.txt", "notes.txt")));
  }

  /** Taps the action in the menu of the team drive's row. */
  private void rowAction(String teamDrive, String action) throws Exception {
    View row = shown(teamDrive);
    // Climbs to the row that carries the team-drive tag, because that row holds the menu button.
    while (row.getTag(R.id.team_drive_result) == null) {
      row = (View) row.getParent();
    }
    row.findViewById(R.id.action_view).performClick();
    run.idle();
    // The menu opens as its own window, so the item is found by searching every window.
    View item = shown(action);
    while (!item.isClickable()) {
      item = (View) item.getParent();
    }
    item.performClick();
    // Gives the chosen action's dialog or screen a second to show before it is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
  }

  /** The role button of the member's row in the members screen. */
  private static TextView memberRole(String emailAddress) {
    View row = shown(emailAddress);
    // findViewById also searches the view itself, so the climb stops at the first ancestor that
    // holds a role button.
    while (row.findViewById(R.id.sharing_option_button) == null) {
      row = (View) row.getParent();
    }
    return row.findViewById(R.id.sharing_option_button);
  }

  /** The first view of any window showing the text. */
  private static View shown(String text) {
    // Throws IndexOutOfBoundsException when no window shows the text.
    return withText(text).get(0);
  }

  private static List<View> withText(String text) {
    ArrayList<View> found = new ArrayList<>();
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    // Results gather in the order of the root names, so the first match comes from the earliest
    // listed window.
    for (String name : windows.getViewRootNames()) {
      windows.getRootView(name).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    }
    return found;
  }
}
