/*
 * Tests of the app's sharing screens, each driven through its views and checked against the
 * permission list that the server holds for one seeded file. Before each test, a temporary folder
 * holding notes.txt is handed to LaunchRun.start, two device contacts are installed with the
 * contacts permission, and two notification flags are set. The file's server id is then turned
 * into the EntrySpec that the sharing intents take. Helpers open the add-people dialog, the
 * who-has-access list and an access-request notification, and keep the opened activity in screen
 * so tests can check that it finishes. permissions() reduces the server's list to sorted
 * "address:role" strings, so assertions do not depend on the server's order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.notification.guns.DocumentAclListActivity;
import com.google.android.apps.docs.notification.guns.GcmJobService;
import com.google.android.apps.docs.notification.impl.NotificationHomeActivity;
import com.google.android.apps.docs.sharing.AddCollaboratorTextDialogFragment;
import com.google.android.apps.docs.sharing.DocumentAclListDialogFragment;
import com.google.android.apps.docs.sharing.LinkSharingView;
import com.google.android.apps.docs.sharing.option.SharingOptionView;
import com.google.android.apps.docs.sharingactivity.AddPeopleSharingActivity;
import com.google.android.apps.docs.sharingactivity.LinkSharingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sharing a file of the start's My Drive, from the screens the file's "Share" opens, against the
 * file store's stand-in: its permissions are what the tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {
  /**
   * Used for the launch, for the AccountId of the file's ResourceSpec and for the notification
   * registrations, so all three agree.
   */
  private static final String ACCOUNT = "someone@example.com";

  private LaunchRun run;
  private Application app;
  private String fileId;
  private EntrySpec notes;
  /**
   * Set by the helpers that open a screen; the tests check isFinishing on it after a send.
   */
  private Activity screen;

  @Before
  public void start() throws Exception {
    File seed = Files.createTempDirectory("seed").toFile();
    Files.write(new File(seed, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    app = RuntimeEnvironment.getApplication();
    // The contacts permission and the two device contacts give the recipient field addresses to
    // suggest.
    Screens.device(Manifest.permission.READ_CONTACTS);
    DeviceContacts.install("Bob Stone <bob@example.com>", "Carol <carol@other.org>");
    // An access request's notification offers the quick "Share" (the server's notification flags).
    run = LaunchRun.start(ACCOUNT, seed, start -> {
      start.server.putClientFlag("APPS_NOTIFY_ACCESS_REQUEST_QUICK_ACTION_V3", true);
      start.server.putClientFlag("APPS_NOTIFY_GIVE_ACCESS_QUICK_FLOW_v5", true);
    });
    // The id at index 1 is taken as the seeded notes.txt; the link test checks that name in the
    // share subject.
    fileId = run.server.fileIds().get(1);
    ItemResolver entries =
        ((DriveAppComponent) ApplicationComponentHolder.instance.getSingletonComponent(app)).graph.get(ItemResolver.class);
    // The sharing intents take an EntrySpec; the resolver maps the account and server id to one.
    notes = entries.toEntrySpec(new ResourceSpec(new AccountId(ACCOUNT), fileId));
  }

  @After
  public void stop() {
    run.stop();
  }

  /** The file's add-people dialog, as its "Share" opens it. */
  private AddCollaboratorTextDialogFragment addPeople() throws Exception {
    screen = new Screens(run).open(AddPeopleSharingActivity.newAddPeopleIntent(app, notes));
    return (AddCollaboratorTextDialogFragment) ((HostActivity) screen).fragments.host.fragmentManager
        .findFragmentByTag("AddCollaboratorTextDialogFragment");
  }

  /** Taps the dialog's send button: the last in its header's row, after the title and the item's name. */
  private void send(AddCollaboratorTextDialogFragment dialog) {
    // The title's grandparent is the header row; the assertion fails the test rather than clicking
    // a view that is not the send button.
    ViewGroup header = (ViewGroup) dialog.dialog.findViewById(R.id.title).getParent().getParent();
    View send = header.getChildAt(header.getChildCount() - 1);
    assertTrue(send instanceof ImageButton);
    send.performClick();
    settle();
  }

  /** The app settles, and what it shows after a delay (a banner) is shown. */
  private void settle() {
    // Idling before and after moving the clock on one second also runs the work that the delayed
    // tasks post.
    run.idle();
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    run.idle();
  }

  /**
   * Who has a permission for the file on the server, with which role: "address:role", or
   * "address:role+additional role", sorted.
   */
  private List<String> permissions() {
    List<String> shown = new ArrayList<>();
    for (JSONObject permission : run.server.permissions(fileId)) {
      // A missing or empty additionalRoles adds no suffix; only the first extra role is appended,
      // e.g. value x, role reader, additionalRoles [commenter] gives "x:reader+commenter".
      org.json.JSONArray more = permission.optJSONArray("additionalRoles");
      // A permission with no value falls back to its type, which is how link sharing shows up as
      // "anyone:reader".
      shown.add(permission.optString("value", permission.optString("type")) + ":" + permission.optString("role")
          + (more == null || more.length() == 0 ? "" : "+" + more.optString(0)));
    }
    // Sorting makes the result independent of the order the server lists permissions in.
    java.util.Collections.sort(shown);
    return shown;
  }

  private static AlertDialog shownDialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private static String message(AlertDialog dialog) {
    return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void addPeopleSharesWithTwoPeopleInTheRoleAndNotifiesThem() throws Exception {
    AddCollaboratorTextDialogFragment dialog = addPeople();
    // Typing "bo" suggests the device's contact Bob; picking him fills in his address.
    MultiAutoCompleteTextView to = dialog.recipientInput;
    // Setting "b", placing the cursor after it and appending "o" types the way a keyboard does, so
    // the field filters on "bo".
    to.setText("b");
    to.setSelection(1);
    to.append("o");
    // Filtering finishes off the main thread; this polls up to 50 times, 20 ms apart (about one
    // second), idling the main looper until exactly one suggestion is left.
    for (int i = 0; i < 50 && to.getAdapter().getCount() != 1; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    assertEquals("bob@example.com", to.getAdapter().getItem(0));
    to.showDropDown(); // (a device opens it once filtered; Robolectric's dialog window lacks the focus)
    // Committing the completion stands for picking the suggestion; the second address is then
    // typed after it.
    to.onCommitCompletion(new android.view.inputmethod.CompletionInfo(0, 0, "bob@example.com"));
    to.append("carol@other.org");
    dialog.messageInput.setText("Have a look");
    SharingOptionView role = dialog.dialog.findViewById(R.id.sharing_options_view);
    role.showPopup();
    // The role is chosen by its title "Reader" among the popup's options.
    for (int i = 0; i < role.adapter.getCount(); i++) {
      if (role.adapter.getTitle(i).equals("Reader")) {
        role.popup.performItemClick(i);
      }
    }
    send(dialog);
    assertEquals("[bob@example.com:reader, carol@other.org:reader]", permissions().toString());
    List<String> mails = new ArrayList<>();
    // Each sent notification is an array whose element 1 is the recipient and element 2 the
    // message.
    for (String[] mail : run.server.sentNotifications()) {
      mails.add(mail[1] + ": " + mail[2]);
    }
    java.util.Collections.sort(mails);
    assertEquals("[bob@example.com: Have a look, carol@other.org: Have a look]", mails.toString());
    // After a successful send the add-people screen finishes.
    assertTrue(screen.isFinishing());
  }

  @Test
  public void shareFromTheFilesSheetSendsToTheTypedAddress() throws Exception {
    // The file's sheet, Share: the dialog opens over the list; the user types an address and sends.
    ItemActionsTest.act(run, "notes.txt", "Share");
    AddCollaboratorTextDialogFragment dialog = (AddCollaboratorTextDialogFragment) ((HostActivity) run.screen())
        .fragments.host.fragmentManager.findFragmentByTag("AddCollaboratorTextDialogFragment");
    // Committing through the field's input connection enters the address as keyboard input would.
    dialog.recipientInput.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("bob@example.com", 1);
    send(dialog);
    // With no role chosen, the added person gets the dialog's default, writer.
    assertEquals("[bob@example.com:writer]", permissions().toString());
  }

  @Test
  public void shareOutsideTheOrganizationIsMadeOnceConfirmed() throws Exception {
    // With the confirm policy for the organisation's domain, an address outside it needs
    // confirmation first.
    run.server.setSharingPolicy("example.com", "confirm");
    AddCollaboratorTextDialogFragment dialog = addPeople();
    dialog.recipientInput.setText("carol@other.org");
    send(dialog);
    // Nothing is written to the server while the confirmation is still showing.
    assertEquals("[]", permissions().toString());
    AlertDialog confirm = shownDialog();
    assertEquals("carol@other.org is outside example.com", message(confirm));
    confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    settle();
    assertEquals("[carol@other.org:writer]", permissions().toString());
  }

  @Test
  public void invalidAddressIsNotSent() throws Exception {
    AddCollaboratorTextDialogFragment dialog = addPeople();
    dialog.recipientInput.setText("bob@example.com, bob at home");
    send(dialog);
    // The error appears in a banner shown in a popup window, not in a dialog.
    assertEquals("bob at home is not a valid email address",
        ((TextView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.banner_text)).getText());
    // One invalid address keeps the whole send from happening, the valid address included.
    assertEquals("[]", permissions().toString());
  }

  @Test
  public void shareRefusedByTheServerIsReported() throws Exception {
    run.server.setSharingPolicy("example.com", "refuse");
    AddCollaboratorTextDialogFragment dialog = addPeople();
    dialog.recipientInput.setText("bob@example.com, carol@other.org");
    send(dialog);
    AlertDialog refused = shownDialog();
    // Under the refuse policy the inside address is added and the outside one is reported; the
    // result is a partial share.
    assertEquals("notes.txt is shared with bob@example.com.\ncarol@other.org could not be added.", message(refused));
    assertEquals("[bob@example.com:writer]", permissions().toString());
  }

  /** The file's "who has access" list, as the access-request notification's "Share" opens it. */
  private RecyclerView whoHasAccess() throws Exception {
    // The activity takes the file under the "entrySpec.v2" extra.
    screen = new Screens(run).open(new Intent(app, DocumentAclListActivity.class).putExtra("entrySpec.v2", notes));
    settle();
    DocumentAclListDialogFragment list = (DocumentAclListDialogFragment) ((HostActivity) screen).fragments.host
        .fragmentManager.findFragmentByTag("DocumentAclListDialogFragment");
    return list.dialog.findViewById(R.id.recycler_view_element);
  }

  /** The list's row whose text (a person's address, or the link's state) starts with the given. */
  private static View row(RecyclerView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // The link row labels its state in status_label; person rows show their address in email.
      TextView label = row.findViewById(row instanceof LinkSharingView ? R.id.status_label : R.id.email);
      // Matching by prefix lets "Link sharing off" find the row whatever text follows it.
      if (label != null && label.getText().toString().startsWith(text)) {
        return row;
      }
    }
    throw new AssertionError("no row " + text);
  }

  /** Opens a person's role menu in the list and picks the role. */
  private void pickRole(RecyclerView list, String address, String role) {
    SharingOptionView roles = row(list, address).findViewById(R.id.share_option);
    // The role popup opens from the inner sharing_option view, not from the row.
    roles.findViewById(R.id.sharing_option).performClick();
    for (int i = 0; i < roles.adapter.getCount(); i++) {
      if (role.equals(roles.adapter.getTitle(i))) {
        roles.popup.performItemClick(i);
      }
    }
    settle();
  }

  @Test
  public void sendLinkTurnsLinkSharingOnAndOffersTheLink() throws Exception {
    screen = new Screens(run).open(LinkSharingActivity.newLinkSharingIntent(app, notes));
    settle();
    // The screen starts a chooser whose EXTRA_INTENT carries the ACTION_SEND with the link.
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("notes.txt", send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/file/d/" + fileId + "/view"));
    // Sending the link has turned link sharing on for anyone as reader.
    assertEquals("[anyone:reader]", permissions().toString());
  }

  @Test
  public void linkSharingIsTurnedOnThenOffFromWhoHasAccess() throws Exception {
    RecyclerView list = whoHasAccess();
    row(list, "Link sharing off").performClick();
    settle();
    assertEquals("[anyone:reader]", permissions().toString());
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    // Turning link sharing on also copies a link containing the file's id to the clipboard.
    assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(fileId));
    assertEquals("Anyone with the link can view",
        ((TextView) row(list, "Link sharing on").findViewById(R.id.sharing_description)).getText());
    // Tapped again, the link's role menu turns it off.
    row(list, "Link sharing on").performClick();
    settle();
    AlertDialog roles = shownDialog();
    ListView choices = roles.getListView();
    for (int i = 0; i < choices.getCount(); i++) {
      // The link's roles are offered as a plain list dialog; "No access" is picked by its text,
      // then confirmed with the positive button.
      if ("No access".equals(choices.getItemAtPosition(i))) {
        choices.performItemClick(choices.getChildAt(i), i, i);
      }
    }
    roles.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    settle();
    assertEquals("[]", permissions().toString());
  }

  @Test
  public void whoHasAccessChangesARoleAndRemovesAPerson() throws Exception {
    // The permission is added on the server before the list opens, so the list shows the person as
    // writer.
    run.server.addPermission(fileId, new JSONObject().put("type", "user").put("role", "writer")
        .put("emailAddress", "bob@example.com").put("value", "bob@example.com"));
    RecyclerView list = whoHasAccess();
    pickRole(list, "bob@example.com", "Reader");
    assertEquals("[bob@example.com:reader]", permissions().toString());
    // Choosing "No access" removes the person's permission altogether.
    pickRole(list, "bob@example.com", "No access");
    assertEquals("[]", permissions().toString());
  }

  /** Dan asks for access to the file in a role (6 writer, 3 commenter); the request's notification, as posted. */
  private Notification accessRequest(int role, String message) throws Exception {
    // The device registers for the account's notifications once their list is opened.
    Robolectric.buildActivity(NotificationHomeActivity.class,
        new Intent(app, NotificationHomeActivity.class).putExtra("currentAccountId", ACCOUNT)).setup();
    // Polls up to 100 times, 50 ms apart (about five seconds), idling the main looper until the
    // account has a notification registration.
    for (int i = 0; i < 100 && run.notifications.registrations(ACCOUNT).isEmpty(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    // The server pushes the access request to the registered device.
    run.notifications.accessRequest(ACCOUNT, "dan@example.com", fileId, role, message);
    ShadowLooper.idleMainLooper();
    // The pushed message is handled by running the GCM job service's pending jobs.
    SystemJobs.run(app, GcmJobService.class);
    NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    // The request is taken to be the only active notification.
    return manager.getActiveNotifications()[0].getNotification();
  }

  @Test
  public void accessRequestsShareActionGivesTheRoleAndEndsInDone() throws Exception {
    Notification request = accessRequest(6, "Please let me edit");
    // Who asks (the title) and for what (the text): the file's name, not its type.
    assertEquals("dan@example.com", request.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Asks to edit notes.txt", request.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertEquals("Share", request.actions[0].title);
    // Starts the service intent saved in the action's PendingIntent, as tapping "Share" would.
    SystemJobs.startService(shadowOf(request.actions[0].actionIntent).getSavedIntent());
    assertEquals("[dan@example.com:writer]", permissions().toString());
    NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    // The request's notification is replaced by a single confirmation.
    assertEquals(1, manager.getActiveNotifications().length);
    assertEquals("Shared with dan@example.com",
        manager.getActiveNotifications()[0].getNotification().extras.getString(Notification.EXTRA_TITLE));
  }

  @Test
  public void tappedAccessRequestOffersTheRequesterToAddInTheRole() throws Exception {
    // Dan asks to comment on the plain text file; its tap opens the add-people dialog on that role.
    screen = new Screens(run).open(shadowOf(accessRequest(3, "Please let me comment").contentIntent).getSavedIntent());
    settle();
    AddCollaboratorTextDialogFragment dialog = (AddCollaboratorTextDialogFragment) ((HostActivity) screen)
        .fragments.host.fragmentManager.findFragmentByTag("AddCollaboratorTextDialogFragment");
    // Trimmed so spaces or separators around the prefilled address do not matter.
    assertEquals("dan@example.com", dialog.recipientInput.getText().toString().trim());
    SharingOptionView role = dialog.dialog.findViewById(R.id.sharing_options_view);
    assertEquals("Commenter", role.adapter.getTitle(role.selection).toString());
    send(dialog);
    // The commenter role is stored as reader with commenter as an additional role.
    assertEquals("[dan@example.com:reader+commenter]", permissions().toString());
    assertTrue(screen.isFinishing());
  }
}
