package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.DragEvent;
import android.view.Menu;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.doclist.documentopener.DocumentOpenerActivity;
import com.google.android.apps.docs.shortcut.CreateShortcutActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerGlobal;

/** An entry's actions from its row's menu in the start's document list, as the store sees them. */
@RunWith(RobolectricTestRunner.class)
public class ItemActionsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private LaunchRun run;

  @After
  public void stopServers() {
    if (run != null) {
      run.stop();
    }
  }

  private void start(Consumer<LaunchRun> before) throws Exception {
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    new File(drive, "Projects").mkdir();
    run = LaunchRun.start("someone@example.com", drive, before);
  }

  @Test
  public void renameReachesTheStoreAndTheList() throws Exception {
    start(null);
    act("notes.txt", "Rename");
    // The name field shows, with a height, and what the keyboard types replaces the selected name.
    EditText name = (EditText) edit();
    assertTrue(name.getHeight() + " px high", name.getHeight() > 0);
    name.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("todo", 1);
    tap("OK");
    assertEquals("todo.txt", stored("todo.txt").getString("title"));
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("todo.txt"));
  }

  @Test
  public void twoRenamesMadeOfflineReachTheStoreInTheOrderMade() throws Exception {
    start(null);
    android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
        run.screen().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
    android.net.NetworkInfo wifi = connectivity.getActiveNetworkInfo();
    // Offline, the renames wait in the queue; back online, the next change sends them all.
    shadowOf(connectivity).setActiveNetworkInfo(null);
    act("notes.txt", "Rename");
    ((EditText) edit()).setText("draft.txt");
    tap("OK");
    act("draft.txt", "Rename");
    ((EditText) edit()).setText("final.txt");
    tap("OK");
    shadowOf(connectivity).setActiveNetworkInfo(wifi);
    act("final.txt", "Add to Starred");
    assertEquals("final.txt", stored("final.txt").getString("title"));
  }

  @Test
  public void renameOfAFolderReachesTheStore() throws Exception {
    start(null);
    String id = stored("Projects").getString("id");
    act("Projects", "Rename");
    ((EditText) edit()).setText("Plans");
    tap("OK");
    assertEquals(id, stored("Plans").getString("id"));
  }

  @Test
  public void renameOfAFileTheStoreNoLongerHasIsUndoneInTheList() throws Exception {
    // The change is given up after its first failure (four tries by default).
    start(start -> start.server.putClientFlag("operationQueueMaxAttempts", 1));
    run.server.deleteFromStore(stored("notes.txt").getString("id"));
    act("notes.txt", "Rename");
    ((EditText) edit()).setText("todo.txt");
    tap("OK");
    settle();
    assertEquals(run.screen().getString(R.string.operation_notifier_message_for_code3),
        ShadowToast.getTextOfLatestToast());
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("notes.txt")
        && !run.shownTexts().contains("todo.txt"));
  }

  @Test
  public void aBlankNameCannotBeConfirmed() throws Exception {
    start(null);
    act("notes.txt", "Rename");
    ((EditText) edit()).setText("  ");
    String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
    assertTrue(!find(WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]), "OK").isEnabled());
    assertEquals("notes.txt", stored("notes.txt").getString("title"));
  }

  @Test
  public void starOnAFileTheStoreNoLongerHasReportsTheFailure() throws Exception {
    start(null);
    run.server.deleteFromStore(stored("notes.txt").getString("id"));
    act("notes.txt", "Add to Starred");
    assertEquals(run.screen().getString(R.string.operation_notifier_message_for_code3),
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void starReachesTheStore() throws Exception {
    start(null);
    act("notes.txt", "Add to Starred");
    assertTrue(stored("notes.txt").getJSONObject("labels").getBoolean("starred"));
  }

  @Test
  @Config(qualifiers = "h2000dp")
  public void theRowsMenuOpensWithItsFirstItemInTheWindow() throws Exception {
    // A window taller than the sheet's items.
    start(null);
    View title = find(run.screen().getWindow().getDecorView(), "notes.txt");
    ((View) title.getParent()).findViewById(R.id.more_actions_button).performClick();
    settle();
    View first = find(run.screen().findViewById(R.id.sheet_container_scroll_view), "Share");
    int[] at = new int[2];
    first.getLocationInWindow(at);
    int window = first.getRootView().getHeight();
    assertTrue(at[1] + " in " + window, at[1] >= 0 && at[1] + first.getHeight() <= window);
  }

  @Test
  public void theRowsSheetHidesTheListAndATapAboveItClosesIt() throws Exception {
    start(null);
    View title = find(run.screen().getWindow().getDecorView(), "notes.txt");
    ((View) title.getParent()).findViewById(R.id.more_actions_button).performClick();
    settle();
    View sheet = run.screen().findViewById(R.id.sheet_container_scroll_view);
    // The sheet's name and its items lie on an opaque background of the sheet's own.
    for (String text : new String[] {"notes.txt", "Share"}) {
      View view = find(sheet, text);
      while (view != sheet && (view.getBackground() == null
          || view.getBackground().getOpacity() != android.graphics.PixelFormat.OPAQUE)) {
        view = (View) view.getParent();
      }
      assertTrue(text + " has no background", view != sheet);
    }
    // A tap halfway between the window's top and the sheet's name.
    int[] at = new int[2];
    find(sheet, "notes.txt").getLocationInWindow(at);
    View window = run.screen().getWindow().getDecorView();
    long t = android.os.SystemClock.uptimeMillis();
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, at[1] / 2, 0));
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 100, at[1] / 2, 0));
    settle();
    assertTrue(run.screen().findViewById(R.id.sheet_container_scroll_view) == null);
  }

  @Test
  public void removeFromFolderNamesTheFileWithTheFileWords() throws Exception {
    start(null);
    act("notes.txt", "Remove from folder");
    String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
    View dialog = WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    assertTrue(find(dialog, "Remove this file?") != null && find(dialog, "notes.txt will be removed.") != null);
  }

  @Test
  public void aReadersFileRemovedFromMyFilesLeavesTheListAtOnce() throws Exception {
    // Another user's file in My files, shared with the user as a reader.
    start(start -> start.server.addPermission(start.server.setUser("owner@example.com")
        .addFile("root", "theirs.txt", "text/plain", new byte[] {1}).optString("id"), new JSONObject(
            java.util.Map.of("type", "user", "role", "reader", "emailAddress", "someone@example.com"))));
    act("theirs.txt", "Remove from folder");
    tap("Remove");
    assertEquals(0, stored("theirs.txt").getJSONArray("parents").length());
    assertTrue(run.shownTexts().toString(), !run.shownTexts().contains("theirs.txt"));
  }

  @Test
  public void removeTrashesRestoreAndDeleteForeverFromTheTrash() throws Exception {
    // A daily build shows the Trash view.
    start(start -> LaunchRun.installBuild("1.0c"));
    Screens screens = new Screens(run);
    act("notes.txt", "Remove");
    screens.follow();
    screens.back();
    assertTrue(stored("notes.txt").getJSONObject("labels").getBoolean("trashed"));
    assertTrue(!run.shownTexts().contains("notes.txt"));
    SettingsTest.drawerItem(run, "Trash");
    settle();
    act("notes.txt", "Restore");
    assertTrue(!stored("notes.txt").getJSONObject("labels").getBoolean("trashed"));
    SettingsTest.drawerItem(run, "My files");
    settle();
    assertTrue(run.shownTexts().contains("notes.txt"));
    act("notes.txt", "Remove");
    screens.follow();
    screens.back();
    SettingsTest.drawerItem(run, "Trash");
    settle();
    act("notes.txt", "Delete forever");
    screens.follow();
    tap("OK");
    screens.back();
    assertEquals(2, run.server.fileIds().size());
  }

  @Test
  public void aTrashedFileTappedInTheTrashOpensItsPageInTheBrowser() throws Exception {
    // A daily build's user accepts its internal release when first asked (each screen waits for it).
    start(start -> LaunchRun.installBuild("1.0c"));
    tap(run.screen().getString(R.string.internal_release_accept));
    Screens screens = new Screens(run);
    act("notes.txt", "Remove");
    screens.follow();
    screens.back();
    SettingsTest.drawerItem(run, "Trash");
    settle();
    View row = find(run.screen().getWindow().getDecorView(), "notes.txt");
    while (!row.isClickable()) {
      row = (View) row.getParent();
    }
    row.performClick();
    settle();
    // The opener, then its delegate: no other app is given a trashed file's content, so the app
    // says so and opens the file's page.
    screens.follow();
    Intent chooser = shadowOf(screens.follow()).getNextStartedActivity();
    Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(stored("notes.txt").getString("alternateLink"), view.getDataString());
    assertEquals(run.screen().getString(R.string.document_opener_activity_delegate_message),
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void undoOnTheRemoveBannerRestoresTheFile() throws Exception {
    start(null);
    Screens screens = new Screens(run);
    act("notes.txt", "Remove");
    screens.passThrough();
    // The banner shows on the list a second after the remove.
    assertTrue(run.until(() -> shadowOf(run.screen().getApplication()).getLatestPopupWindow() != null));
    View banner = shadowOf(run.screen().getApplication()).getLatestPopupWindow().getContentView();
    View undo = find(banner, "Undo");
    assertTrue("Undo is not shown", undo != null && undo.getWidth() > 0 && undo.getHeight() > 0);
    // A finger's tap at Undo's centre on the screen, on the banner's window.
    View window = banner.getRootView();
    int[] at = new int[2];
    int[] origin = new int[2];
    undo.getLocationOnScreen(at);
    window.getLocationOnScreen(origin);
    float x = at[0] - origin[0] + undo.getWidth() / 2f;
    float y = at[1] - origin[1] + undo.getHeight() / 2f;
    long t = android.os.SystemClock.uptimeMillis();
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    // The list loads again after the sync that follows the restore.
    boolean listed = run.until(() -> run.shownTexts().contains("notes.txt"));
    assertTrue(run.shownTexts().toString(), listed);
    assertTrue(!stored("notes.txt").getJSONObject("labels").getBoolean("trashed"));
  }

  @Test
  public void detailsShowTheFilesFactsWhoHasAccessAndItsActivity() throws Exception {
    start(null);
    run.server.addPermission(stored("notes.txt").getString("id"), new JSONObject().put("type", "user")
        .put("role", "writer").put("emailAddress", "bob@example.com"));
    act("notes.txt", "Rename");
    ((EditText) edit()).setText("todo.txt");
    tap("OK");
    act("todo.txt", "Details");
    Screens screens = new Screens(run);
    View details = screens.follow().getWindow().getDecorView();
    settle();
    // Its location: My files.
    assertEquals("My files", ((TextView) details.findViewById(R.id.entries_list).findViewById(R.id.fileName)).getText().toString());
    // Type, size and owner; who has access; the store's log of the file: uploaded, renamed; seen as
    // a finger drags the list up to its last card. The header takes the title once the top card
    // has gone under it, and gives it back to the card at the top.
    java.util.List<String> unseen = new java.util.ArrayList<>(java.util.Arrays.asList("text/plain",
        "5 B", "someone@example.com", "bob@example.com", "Uploaded", "Renamed"));
    RecyclerView list = details.findViewById(R.id.action_card_list_recycler_view);
    TextView headerTitle = details.findViewById(R.id.detail_header_actions).findViewById(R.id.title);
    for (int drag = 0; drag < 20 && (drag == 0 || list.canScrollVertically(1)); drag++) {
      unseen.removeIf(shown -> find(details, shown) != null);
      drag(details, list, 0.85f, 0.25f);
      assertEquals("todo.txt", headerTitle.isShown() ? headerTitle.getText().toString() : "hidden");
    }
    unseen.removeIf(shown -> find(details, shown) != null);
    assertTrue(unseen.toString(), unseen.isEmpty() && !list.canScrollVertically(1));
    for (int drag = 0; drag < 20 && list.canScrollVertically(-1); drag++) {
      drag(details, list, 0.25f, 0.85f);
    }
    assertTrue(!headerTitle.isShown() && find(list, "todo.txt") != null);
    // A finger on the header's close button, shown by its word, closes the pane: the list is back.
    View close = find(details.findViewById(R.id.detail_header_actions), "Close");
    touch(details, close, close.getWidth() / 2f, 0);
    screens.back();
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("todo.txt"));
  }

  @Test
  public void detailsOfAPictureShowTheStoresThumbnailOnTheTopCard() throws Exception {
    start(start -> {
      android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
      red.eraseColor(android.graphics.Color.RED);
      java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
      red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
      start.server.addFile("root", "photo.png", "image/png", png.toByteArray());
    });
    act("photo.png", "Details");
    View details = new Screens(run).follow().getWindow().getDecorView();
    settle();
    // The top card shows the store's thumbnail of the picture in place of its kind's icon.
    // The picture is fetched and decoded on the image loader's own threads, so it is waited for;
    // its centre is read, as the store's scaling may blend the cropped edges with the background.
    android.widget.ImageView thumbnail = details.findViewById(R.id.action_card_list_recycler_view).findViewById(2131689962);
    assertTrue(String.valueOf(thumbnail.getDrawable()), run.until(() -> thumbnail.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
        && centre(((android.graphics.drawable.BitmapDrawable) thumbnail.getDrawable()).getBitmap()) == android.graphics.Color.RED));
  }

  private static int centre(android.graphics.Bitmap bitmap) {
    return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
  }

  @Test
  public void aFoldersActivityListsTheFilesUploadedIntoItAndATapOpensOne() throws Exception {
    start(null);
    for (int i = 1; i <= 4; i++) {
      run.server.addFile(stored("Projects").getString("id"), "plan-" + i + ".txt", "text/plain", new byte[1]);
    }
    act("Projects", "Details");
    Activity details = new Screens(run).follow();
    View screen = details.getWindow().getDecorView();
    settle();
    RecyclerView list = screen.findViewById(R.id.action_card_list_recycler_view);
    for (int drag = 0; drag < 20 && (drag == 0 || list.canScrollVertically(1)); drag++) {
      drag(screen, list, 0.85f, 0.25f);
    }
    // The upload lists its newest three files; the button under them shows the fourth.
    assertTrue(find(screen, "plan-2.txt") != null && find(screen, "plan-1.txt") == null);
    View more = find(screen, "Show more");
    touch(screen, more, more.getWidth() / 2f, 0);
    View first = find(screen, "plan-1.txt");
    touch(screen, first, first.getWidth() / 2f, 0);
    Intent open = shadowOf(details).getNextStartedActivity();
    assertEquals(DocumentOpenerActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
  }

  /** A finger's drag on the view, from one fraction of its height to another, in ten moves. */
  private void drag(View screen, View view, float from, float to) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    long t = android.os.SystemClock.uptimeMillis();
    for (int step = 0; step <= 11; step++) {
      int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN
          : step == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
      float y = at[1] + view.getHeight() * (from + (to - from) * Math.min(step, 10) / 10f);
      screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10 * step, action, x, y, 0));
    }
    settle();
  }

  @Test
  public void folderColourReachesTheStore() throws Exception {
    start(start -> start.server.putClientFlag("doclist.folder_colors", true));
    act("Projects", "Change colour");
    // The picker's swatches are named by their colours.
    java.util.ArrayList<View> blue = new java.util.ArrayList<>();
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    for (String name : windows.getViewRootNames()) {
      windows.getRootView(name).findViewsWithText(blue, "Blue", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
    }
    blue.get(0).performClick();
    settle();
    assertEquals("#4986E7", stored("Projects").getString("folderColorRgb").toUpperCase());
  }

  @Test
  public void sendACopyHandsOnTheFilesBytes() throws Exception {
    start(null);
    act("notes.txt", "Send a copy");
    Intent send = chosen();
    assertEquals(Intent.ACTION_SEND, send.getAction());
    Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("hello", new String(run.screen().getContentResolver().openInputStream(stream).readAllBytes(), "UTF-8"));
  }

  @Test
  public void sendLinkHandsOnTheFilesLink() throws Exception {
    start(null);
    act("notes.txt", "Send link");
    String link = chosen().getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(link, link.contains(stored("notes.txt").getString("id")));
  }

  @Test
  public void openWithOffersTheAppsForTheFile() throws Exception {
    start(null);
    OpenFileTest.installViewer("com.example.notepad", "text/plain");
    act("notes.txt", "Open with");
    Screens screens = new Screens(run);
    screens.follow();
    screens.follow();
    Intent chooser = shadowOf(screens.top()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("com.example.notepad",
        run.screen().getPackageManager().resolveActivity(view, 0).activityInfo.packageName);
    assertEquals("hello", new String(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes(), "UTF-8"));
  }

  @Test
  public void addToHomeScreenPinsAShortcutToTheFile() throws Exception {
    start(null);
    act("notes.txt", "Add to home screen");
    ShortcutInfo pinned = run.screen().getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
    assertEquals("notes.txt", pinned.getShortLabel());
    assertTrue(pinned.getIntent().getDataString().endsWith(stored("notes.txt").getString("id")));
  }

  @Test
  public void homeScreenShortcutPickedFromTheLauncherOpensTheFile() throws Exception {
    start(null);
    Screens screens = new Screens(run);
    // The launcher offers the app's shortcut screens for CREATE_SHORTCUT; the user takes this one.
    Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT);
    java.util.List<String> offered = new java.util.ArrayList<>();
    for (android.content.pm.ResolveInfo info : run.screen().getPackageManager().queryIntentActivities(create, 0)) {
      offered.add(info.activityInfo.name);
    }
    assertTrue(offered.toString(), offered.contains(CreateShortcutActivity.class.getName()));
    Activity shortcut = screens.open(create.setClassName(run.screen(), CreateShortcutActivity.class.getName()));
    AlertDialog picker = picker(screens);
    clickable(find(picker.getWindow().getDecorView(), "notes.txt")).performClick();
    settle();
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    screens.back();
    Intent result = shadowOf(shortcut).getResultIntent();
    assertEquals("notes.txt", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    Intent open = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    assertTrue(open.getDataString().endsWith(stored("notes.txt").getString("id")));
  }

  @Test
  public void moveToAPickedFolderReachesTheStoreAndTheList() throws Exception {
    start(null);
    act("notes.txt", "Move");
    Screens screens = new Screens(run);
    screens.follow();
    AlertDialog picker = picker(screens);
    clickable(find(picker.getWindow().getDecorView(), "Projects")).performClick();
    settle();
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    screens.back();
    settle();
    screens.back();
    assertEquals("[{\"id\":\"" + stored("Projects").getString("id") + "\"}]",
        stored("notes.txt").getJSONArray("parents").toString());
    clickable(find(run.screen().getWindow().getDecorView(), "Projects")).performClick();
    settle();
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("notes.txt"));
  }

  @Test
  public void twoSelectedRowsAreStarredFromTheSelectionBar() throws Exception {
    start(null);
    View screen = run.screen().getWindow().getDecorView();
    // A long press on a row's icon selects it and starts selection mode.
    View icon = find(screen, "notes.txt");
    while (!icon.isLongClickable()) {
      icon = (View) icon.getParent();
    }
    icon.performLongClick();
    settle();
    // In selection mode a row's check box adds it; the selection takes effect as the next frame
    // is drawn.
    rowOf(screen, "Projects").findViewById(R.id.checkbox).performClick();
    screen.getViewTreeObserver().dispatchOnPreDraw();
    settle();
    assertEquals("2 selected", ((TextView) screen.findViewById(R.id.count)).getText().toString());
    selectionBar(run, "Add to Starred");
    assertTrue(stored("notes.txt").getJSONObject("labels").getBoolean("starred"));
    assertTrue(stored("Projects").getJSONObject("labels").getBoolean("starred"));
  }

  @Test
  public void byFingerANamesTapOpensTheFileAndACheckBoxAddsAnotherToTheSelection() throws Exception {
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    Files.write(new File(drive, "plan.txt").toPath(), "the plan".getBytes("UTF-8"));
    run = LaunchRun.start("someone@example.com", drive);
    shadowOf(run.screen()).clickMenuItem(R.id.menu_arrangement);
    settle();
    View screen = run.screen().getWindow().getDecorView();
    // In the list view, a finger's tap on the middle of a file's name opens the file.
    TextView name = (TextView) find(screen, "notes.txt");
    touch(screen, name, name.getTotalPaddingLeft() + name.getLayout().getLineWidth(0) / 2, 0);
    Intent open = shadowOf(run.screen()).getNextStartedActivity();
    assertEquals(DocumentOpenerActivity.class.getName(), open == null ? null : open.getComponent().getClassName());
    // A long press on a file's icon selects it; a tap on another file's check box adds that one.
    View icon = rowOf(screen, "plan.txt").findViewById(R.id.thumbnail_frame);
    touch(screen, icon, icon.getWidth() / 2f, 800);
    View box = rowOf(screen, "notes.txt").findViewById(R.id.action_checkbox);
    touch(screen, box, box.getWidth() / 2f, 0);
    assertEquals("2 selected", ((TextView) screen.findViewById(R.id.count)).getText().toString());
    // A tap on a selected file's blue square takes it out of the selection: its grey box is back.
    View square = rowOf(screen, "notes.txt").findViewById(R.id.action_icon_badge);
    touch(screen, square, square.getWidth() / 2f, 0);
    assertEquals("1 selected", ((TextView) screen.findViewById(R.id.count)).getText().toString());
    assertTrue(rowOf(screen, "notes.txt").findViewById(R.id.action_icon_background).isShown());
  }

  /** The list's row (or grid's card) that shows the text. */
  private static View rowOf(View screen, String text) {
    View row = find(screen, text);
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    return row;
  }

  /**
   * A finger's touch on the screen's window at x in the view, halfway down it, held for the
   * milliseconds given (a long press) or lifted at once (a tap); what it started settles as the
   * next frame is drawn.
   */
  private void touch(View screen, View view, float x, long holdMillis) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float y = at[1] + view.getHeight() / 2f;
    long t = android.os.SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + x, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
    screen.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(),
        android.view.MotionEvent.ACTION_UP, at[0] + x, y, 0));
    // The view's click runs from the main looper, after the lift.
    settle();
    screen.getViewTreeObserver().dispatchOnPreDraw();
    settle();
  }

  @Test
  public void twoFilesSelectedByTheirCheckBoxesAreTrashedFromTheSelectionBar() throws Exception {
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    Files.write(new File(drive, "plan.txt").toPath(), "the plan".getBytes("UTF-8"));
    run = LaunchRun.start("someone@example.com", drive);
    selectFiles(run, "notes.txt", "plan.txt");
    selectionBar(run, "Remove");
    Screens screens = new Screens(run);
    screens.follow();
    screens.back();
    assertTrue(stored("notes.txt").getJSONObject("labels").getBoolean("trashed"));
    assertTrue(stored("plan.txt").getJSONObject("labels").getBoolean("trashed"));
  }

  @Test
  public void aSelectedFilesBarOffersMoveOnceRenameAndDownload() throws Exception {
    start(null);
    selectFiles(run, "notes.txt");
    run.screen().invalidateOptionsMenu();
    settle();
    Menu menu = shadowOf(run.screen()).getOptionsMenu();
    java.util.List<String> titles = new java.util.ArrayList<>();
    for (int i = 0; i < menu.size(); i++) {
      titles.add(menu.getItem(i).getTitle().toString());
    }
    assertEquals(titles.toString(), 1, java.util.Collections.frequency(titles, "Move"));
    assertTrue(titles.toString(), titles.contains("Rename") && titles.contains("Download"));
  }

  @Test
  public void renameFromTheSelectionBarReachesTheStore() throws Exception {
    start(null);
    selectFiles(run, "notes.txt");
    selectionBar(run, "Rename");
    ((EditText) edit()).setText("todo.txt");
    tap("OK");
    assertEquals("todo.txt", stored("todo.txt").getString("title"));
  }

  /**
   * Selects the files shown on the run's screen: a long press on the first one's icon starts
   * selection mode, then each other file's check box adds it (a file card's check box is its
   * first set of action views'; a folder card's, as above, the second set's). The selection takes
   * effect as the next frame is drawn.
   */
  static void selectFiles(LaunchRun run, String first, String... others) {
    View screen = run.screen().getWindow().getDecorView();
    View icon = find(screen, first);
    while (!icon.isLongClickable()) {
      icon = (View) icon.getParent();
    }
    icon.performLongClick();
    settle(run);
    for (String other : others) {
      View row = find(screen, other);
      while (!(row.getParent() instanceof RecyclerView)) {
        row = (View) row.getParent();
      }
      row.findViewById(R.id.action_checkbox).performClick();
      screen.getViewTreeObserver().dispatchOnPreDraw();
      settle(run);
    }
    assertEquals((1 + others.length) + " selected",
        ((TextView) screen.findViewById(R.id.count)).getText().toString());
  }

  /** Taps the selection bar's action (an item of the screen's menu while rows are selected). */
  static void selectionBar(LaunchRun run, String action) {
    run.screen().invalidateOptionsMenu();
    settle(run);
    Menu menu = shadowOf(run.screen()).getOptionsMenu();
    for (int i = 0; i < menu.size(); i++) {
      if (action.contentEquals(menu.getItem(i).getTitle())) {
        menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        break;
      }
    }
    settle(run);
  }

  @Test
  public void aLongPressedFileDraggedOntoAFolderMovesThere() throws Exception {
    start(null);
    View screen = run.screen().getWindow().getDecorView();
    // A long press selects the row and starts the drag of the selection's handle.
    View pressed = find(screen, "notes.txt");
    while (!pressed.isLongClickable()) {
      pressed = (View) pressed.getParent();
    }
    pressed.performLongClick();
    settle();
    View row = find(screen, "Projects");
    while (!(row.getParent() instanceof RecyclerView)) {
      row = (View) row.getParent();
    }
    // The system's drag: it starts where the press was, moves over the folder and drops there.
    View folder = row.findViewById(R.id.cell_icon);
    for (int action = DragEvent.ACTION_DRAG_STARTED; action <= DragEvent.ACTION_DRAG_ENDED; action++) {
      View at = action == DragEvent.ACTION_DRAG_STARTED ? pressed : folder;
      int[] xy = new int[2];
      at.getLocationInWindow(xy);
      screen.getViewRootImpl().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
          .setX(xy[0] + at.getWidth() / 2).setY(xy[1] + at.getHeight() / 2).setResult(true)
          .setLocalState(screen.findViewById(R.id.local_handle_view))
          .setClipData(ShadowWindowManagerGlobal.getLastDragClipData()).build());
      settle();
    }
    Screens screens = new Screens(run);
    screens.follow();
    settle();
    screens.back();
    assertEquals("[{\"id\":\"" + stored("Projects").getString("id") + "\"}]",
        stored("notes.txt").getJSONArray("parents").toString());
    clickable(find(run.screen().getWindow().getDecorView(), "Projects")).performClick();
    settle();
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("notes.txt"));
  }

  @Test
  public void aSelectionDraggedOverAnOpenedFolderMovesIntoIt() throws Exception {
    dragOverOpenedFolder(true);
    Screens screens = new Screens(run);
    screens.follow();
    settle();
    screens.back();
    assertEquals("[{\"id\":\"" + stored("Projects").getString("id") + "\"}]",
        stored("notes.txt").getJSONArray("parents").toString());
  }

  @Test
  public void aDragThatEndsOverAnOpenedFolderWithNoDropStartsNoMove() throws Exception {
    dragOverOpenedFolder(false);
    assertNull(shadowOf(run.screen()).getNextStartedActivityForResult());
  }

  /**
   * Long-presses notes.txt, opens Projects and sends the system's drag events over its list, where
   * the banner names the folder; the drag ends with a drop there or with none.
   */
  private void dragOverOpenedFolder(boolean dropped) throws Exception {
    start(null);
    View screen = run.screen().getWindow().getDecorView();
    View pressed = find(screen, "notes.txt");
    while (!pressed.isLongClickable()) {
      pressed = (View) pressed.getParent();
    }
    pressed.performLongClick();
    settle();
    clickable(find(screen, "Projects")).performClick();
    settle();
    shadowOf(run.screen()).clearNextStartedActivities();
    View list = screen.findViewById(R.id.doclist_root);
    int[] xy = new int[2];
    list.getLocationInWindow(xy);
    int[] actions = dropped
        ? new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}
        : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DRAG_ENDED};
    for (int action : actions) {
      screen.getViewRootImpl().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
          .setX(xy[0] + list.getWidth() / 2).setY(xy[1] + list.getHeight() / 2).setResult(dropped)
          .setLocalState(screen.findViewById(R.id.local_handle_view))
          .setClipData(ShadowWindowManagerGlobal.getLastDragClipData()).build());
      settle();
    }
  }

  /** The entry picker's dialog, opened by what the top screen started. */
  private AlertDialog picker(Screens screens) throws Exception {
    HostActivity pick = (HostActivity) screens.follow();
    settle();
    return (AlertDialog) ((DialogFragment) pick.getSupportFragmentManager()
        .findFragmentByTag("PickEntryActivity")).getDialog();
  }

  private static View clickable(View view) {
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    return view;
  }

  /** The intent the chooser that the screen started offers. */
  private Intent chosen() {
    Intent chooser = shadowOf(run.screen()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
  }

  private void act(String row, String action) throws Exception {
    act(run, row, action);
  }

  /** Opens the row's menu on the run's screen and taps the action; waits for what it started. */
  static void act(LaunchRun run, String row, String action) throws Exception {
    View title = find(run.screen().getWindow().getDecorView(), row);
    ((View) title.getParent()).findViewById(R.id.more_actions_button).performClick();
    settle(run);
    tap(run, action);
  }

  private void settle() {
    settle(run);
  }

  static void settle(LaunchRun run) {
    run.idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
  }

  private void tap(String text) {
    tap(run, text);
  }

  /** Taps the shown text in the top window (a sheet, a dialog or the screen). */
  static void tap(LaunchRun run, String text) {
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    String[] names = windows.getViewRootNames();
    View view = null;
    for (int i = names.length - 1; view == null && i >= 0; i--) {
      view = find(windows.getRootView(names[i]), text);
    }
    if (view == null) {
      throw new AssertionError("Not shown: " + text);
    }
    while (!view.hasOnClickListeners()) {
      view = (View) view.getParent();
    }
    view.performClick();
    settle(run);
  }

  /** The text field of the top window. */
  private View edit() {
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    String[] names = windows.getViewRootNames();
    return findEdit(windows.getRootView(names[names.length - 1]));
  }

  private JSONObject stored(String title) {
    for (String id : run.server.fileIds()) {
      if (title.equals(run.server.file(id).optString("title"))) {
        return run.server.file(id);
      }
    }
    throw new AssertionError("Not stored: " + title);
  }

  private static View findEdit(View view) {
    if (view instanceof EditText && view.isShown()) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = findEdit(((ViewGroup) view).getChildAt(i));
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  static View find(View view, String text) {
    if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
