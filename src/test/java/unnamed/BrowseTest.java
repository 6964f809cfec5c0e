package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.doclist.grouper.sort.SortDirection;
import com.google.android.apps.docs.tutorial.impl.TutorialFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing the document list from the start: folders, the drawer's views, arrangement, sort. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private LaunchRun run;

  @After
  public void stopServer() {
    if (run != null) {
      run.stop();
    }
  }

  private LaunchRun start() throws Exception {
    return start(null);
  }

  private LaunchRun start(java.util.function.Consumer<LaunchRun> before) throws Exception {
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    new File(drive, "Projects").mkdir();
    Files.write(new File(drive, "Projects/plan.txt").toPath(), "plan".getBytes("UTF-8"));
    run = LaunchRun.start("someone@example.com", drive, before);
    return run;
  }

  @Test
  public void tappingAFolderListsItsEntriesAndBackReturns() throws Exception {
    start();
    rowOf("Projects").performClick();
    run.idle();
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), shown.get(0).equals("Projects") && shown.contains("plan.txt")
        && !shown.contains("notes.txt"));
    // The header that stays at the top has a row of its own, on its background, with the title of
    // the list's group beneath it.
    View sticky = run.screen().findViewById(R.id.sticky_header_view);
    View row = sticky.findViewById(R.id.view_group);
    String title = String.valueOf(((TextView) row.findViewById(R.id.doc_list_entry_2)).getText());
    View first = ((ViewGroup) run.screen().findViewById(R.id.recycler_view_2)).getChildAt(0);
    assertTrue(row.getWidth() + "x" + row.getHeight() + " " + row.getBackground() + " " + title,
        row.getWidth() > 0 && row.getHeight() > 0 && row.getBackground() != null
        && title.equals(String.valueOf(((TextView) first.findViewById(R.id.doc_list_entry_2)).getText())));
    run.screen().onBackPressed();
    run.idle();
    shown = run.shownTexts();
    assertTrue(shown.toString(), shown.get(0).equals("My files") && shown.contains("notes.txt"));
  }

  @Test
  public void backInAFolderClosesARowsSheetFirst() throws Exception {
    start();
    rowOf("Projects").performClick();
    run.idle();
    // The list takes no tap within half a second of the last one (its click timer).
    Thread.sleep(500);
    ((View) find(run.screen().getWindow().getDecorView(), "plan.txt").getParent())
        .findViewById(R.id.more_actions_button).performClick();
    ItemActionsTest.settle(run);
    assertTrue(run.screen().findViewById(R.id.sheet_container_scroll_view) != null);
    for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
      run.screen().dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
    }
    ItemActionsTest.settle(run);
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), run.screen().findViewById(R.id.sheet_container_scroll_view) == null
        && shown.get(0).equals("Projects") && shown.contains("plan.txt"));
  }

  @Test
  public void drawerViewsListWhatTheStoreSaysBelongsThere() throws Exception {
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    Files.write(new File(drive, "old.txt").toPath(), "old".getBytes("UTF-8"));
    new File(drive, "Projects").mkdir();
    Files.write(new File(drive, "Projects/plan.txt").toPath(), "plan".getBytes("UTF-8"));
    // A daily build shows the Trash view (TrashOptionManager: daily, or the trash_manager flag,
    // which takes effect from the app's next start).
    run = LaunchRun.start("someone@example.com", drive, start -> LaunchRun.installBuild("1.0c"));
    // Another client stars notes.txt, shares plan.txt with the user and trashes old.txt; a pull
    // brings them.
    changeInStore("notes.txt", "{\"labels\":{\"starred\":true}}");
    changeInStore("plan.txt", "{\"sharedWithMeDate\":\"2026-12-01T10:00:00.000Z\"}");
    changeInStore("old.txt", "{\"labels\":{\"trashed\":true}}");
    pullDown();
    openDrawerView("Starred");
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), shown.get(0).equals("Starred") && shown.contains("notes.txt")
        && !shown.contains("plan.txt") && !shown.contains("Projects"));
    openDrawerView("Shared with me");
    shown = run.shownTexts();
    assertTrue(shown.toString(), shown.contains("plan.txt") && !shown.contains("notes.txt"));
    openDrawerView("Trash");
    shown = run.shownTexts();
    assertTrue(shown.toString(), shown.contains("old.txt") && !shown.contains("notes.txt"));
    openDrawerView("My files");
    shown = run.shownTexts();
    assertTrue(shown.toString(), shown.contains("notes.txt") && shown.contains("Projects")
        && !shown.contains("old.txt"));
  }

  @Test
  public void pullingDownSyncsAFileAddedToTheStore() throws Exception {
    start();
    run.server.addFile("root", "added.txt", "text/plain", "new".getBytes("UTF-8"));
    pullDown();
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("added.txt"));
    // The spinner goes once the list has seen the sync end (it looks each second).
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    View pull = run.screen().findViewById(R.id.doclist_swipe_refresh_view);
    assertTrue(!((android.support.v4.widget.SwipeRefreshLayout) pull).isRefreshing());
  }

  @Test
  public void theSortArrowReversesTheListAndTheChoiceIsKept() throws Exception {
    run = LaunchRun.start("someone@example.com", null, BrowseTest::abc);
    assertOrder("c.txt", "b.txt", "a.txt");
    View arrow = run.screen().findViewById(R.id.sort_arrow);
    ((View) arrow.getParent()).findViewById(R.id.sort_button).performClick();
    // The arrow turns, then the list is sorted the other way.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
    assertOrder("a.txt", "b.txt", "c.txt");
    // Kept: a folder and back again show the same order.
    rowOf("Sub").performClick();
    run.idle();
    run.screen().onBackPressed();
    run.idle();
    assertOrder("a.txt", "b.txt", "c.txt");
  }

  @Test
  public void listGridSortAndFilterFromTheMenuAreKept() throws Exception {
    // A second folder, whose name falls among the files'.
    run = LaunchRun.start("someone@example.com", null, start -> {
      abc(start);
      start.server.addFolder("root", "Bin");
    });
    DocListActivity screen = (DocListActivity) run.screen();
    // Grid (the default) to list: rows in place of cards, in every folder from now on.
    shadowOf(screen).clickMenuItem(R.id.menu_arrangement);
    run.idle();
    assertTrue(screen.findViewById(R.id.doc_list) != null && screen.findViewById(R.id.doc_list_2) == null);
    // Sort by title, picked in the sort sheet (last modified first by default).
    assertOrder("c.txt", "b.txt", "a.txt");
    sortByTitle(screen);
    // The folders first, in their own group, then the files, each by name.
    String folders = screen.getString(R.string.section_header_folders);
    String files = screen.getString(R.string.section_header_files);
    assertOrder(folders, "Bin", "Sub", files, "a.txt", "b.txt", "c.txt");
    // A finger's tap on a header's sort arrow reverses each group; a second tap restores them.
    tapSortArrow(files);
    assertOrder(folders, "Sub", "Bin", files, "c.txt", "b.txt", "a.txt");
    tapSortArrow(files);
    assertOrder(folders, "Bin", "Sub", files, "a.txt", "b.txt", "c.txt");
    // The same on the header that stays at the top, whose arrow turns too.
    View sticky = run.screen().findViewById(R.id.sticky_header_view);
    tapSortArrow(sticky.findViewById(R.id.sort_arrow));
    assertOrder(folders, "Sub", "Bin", files, "c.txt", "b.txt", "a.txt");
    assertEquals(screen.getString(SortDirection.DESCENDING.labelResId),
        String.valueOf(sticky.findViewById(R.id.sort_arrow).getContentDescription()));
    tapSortArrow(sticky.findViewById(R.id.sort_arrow));
    assertOrder(folders, "Bin", "Sub", files, "a.txt", "b.txt", "c.txt");
    // Both are kept: a folder and back again.
    rowOf("Sub").performClick();
    run.idle();
    screen.onBackPressed();
    run.idle();
    assertOrder("a.txt", "b.txt", "c.txt");
    assertTrue(screen.findViewById(R.id.doc_list) != null && screen.findViewById(R.id.doc_list_2) == null);
    // The filter dialog narrows the list to a view (Starred: none of these).
    shadowOf(screen).clickMenuItem(R.id.menu_filter);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    android.app.AlertDialog filters = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    android.widget.ListView choices = filters.getListView();
    int starred = java.util.Arrays.asList(com.google.android.apps.docs.doclist.entryfilters.drive
        .DriveEntriesFilter.values()).indexOf(com.google.android.apps.docs.doclist.entryfilters.drive
        .DriveEntriesFilter.STARRED);
    choices.performItemClick(choices.getChildAt(starred), starred, starred);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), shown.get(0).equals("Starred") && !shown.contains("a.txt"));
  }

  @Test
  public void aSeededImagesCardShowsThePictureTheStoreServes() throws Exception {
    File drive = folder.newFolder("drive");
    android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(256, 256, android.graphics.Bitmap.Config.ARGB_8888);
    red.eraseColor(android.graphics.Color.RED);
    try (java.io.OutputStream out = new java.io.FileOutputStream(new File(drive, "photo.png"))) {
      red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
    }
    run = LaunchRun.start("someone@example.com", drive);
    // The card (grid, the default) loads the store's thumbnail of the picture in place of its
    // grey placeholder.
    android.graphics.drawable.Drawable shown =
        ((android.widget.ImageView) rowOf("photo.png").findViewById(R.id.doc_thumbnail_iv)).getDrawable();
    assertTrue(String.valueOf(shown), shown instanceof android.graphics.drawable.BitmapDrawable);
    android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
    assertTrue(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) == android.graphics.Color.RED);
  }

  @Test
  public void anEmptyFolderSaysItIsEmpty() throws Exception {
    start(start -> start.server.addFolder("root", "Empty"));
    rowOf("Empty").performClick();
    run.idle();
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), shown.get(0).equals("Empty")
        && shown.contains(run.screen().getString(R.string.empty_doclist)));
    View message = ItemActionsTest.find(run.screen().getWindow().getDecorView(),
        run.screen().getString(R.string.empty_doclist));
    int[] at = new int[2];
    message.getLocationInWindow(at);
    int window = message.getRootView().getHeight();
    assertTrue(at[1] + " + " + message.getHeight() + " in " + window,
        message.getHeight() > 0 && at[1] >= 0 && at[1] + message.getHeight() <= window);
  }

  @Test
  public void sortedByTitleEachRowShowsItsOwnDate() throws Exception {
    run = LaunchRun.start("someone@example.com", null, BrowseTest::abc);
    DocListActivity screen = (DocListActivity) run.screen();
    shadowOf(screen).clickMenuItem(R.id.menu_arrangement);
    run.idle();
    // Each row's date line, sorted by last modified (the default): its own modified date.
    java.util.Map<String, String> dates = new java.util.HashMap<>();
    for (String title : new String[] {"a.txt", "Sub"}) {
      dates.put(title, dateLine(title));
    }
    sortByTitle(screen);
    assertOrder("a.txt", "b.txt", "c.txt");
    for (String title : dates.keySet()) {
      assertTrue(title + ": " + dateLine(title), !dates.get(title).isEmpty() && dates.get(title).equals(dateLine(title)));
    }
  }

  /** Picks sort by title in the sort sheet of the menu. */
  private void sortByTitle(DocListActivity screen) {
    shadowOf(screen).clickMenuItem(R.id.menu_sort);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment)
        screen.getSupportFragmentManager().findFragmentByTag("SortSelectionSheet");
    View byTitle = find(sheet.getDialog().getWindow().getDecorView(), "Name");
    while (!byTitle.isClickable()) {
      byTitle = (View) byTitle.getParent();
    }
    byTitle.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
  }

  /** A finger's tap, sent to the screen's window, on the middle of the sort arrow of the header. */
  private void tapSortArrow(String header) {
    tapSortArrow(((View) find(run.screen().getWindow().getDecorView(), header).getParent()).findViewById(R.id.sort_arrow));
  }

  private void tapSortArrow(View arrow) {
    int[] at = new int[2];
    arrow.getLocationInWindow(at);
    long now = android.os.SystemClock.uptimeMillis();
    for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
      run.screen().getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action,
          at[0] + arrow.getWidth() / 2f, at[1] + arrow.getHeight() / 2f, 0));
    }
    ItemActionsTest.settle(run);
  }

  /** The date line of a list row. */
  private String dateLine(String title) {
    return String.valueOf(((TextView) rowOf(title).findViewById(R.id.subtitle_view_2)).getText());
  }

  /** Stores a.txt, b.txt and c.txt, modified in that order, and a folder Sub. */
  private static void abc(LaunchRun start) {
    for (String name : new String[] {"a.txt", "b.txt", "c.txt"}) {
      start.server.addFile("root", name, "text/plain", name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
      try {
        Thread.sleep(2);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    start.server.addFolder("root", "Sub");
  }

  private void assertOrder(String... titles) {
    List<String> shown = run.shownTexts();
    for (int i = 1; i < titles.length; i++) {
      assertTrue(shown.toString(), shown.indexOf(titles[i - 1]) < shown.indexOf(titles[i]));
    }
    assertTrue(shown.toString(), shown.indexOf(titles[0]) >= 0);
  }

  @Test
  public void quickAccessShowsTheStoresPredictions() throws Exception {
    // Predictions need five recent files at least (apps_predict.min_corpus_size).
    File drive = folder.newFolder("drive");
    for (String name : new String[] {"a.txt", "b.txt", "c.txt", "d.txt", "e.txt"}) {
      Files.write(new File(drive, name).toPath(), name.getBytes("UTF-8"));
    }
    new File(drive, "Sub").mkdir();
    run = LaunchRun.start("someone@example.com", drive,
        start -> start.server.putClientFlag("apps_predict.carousel_predictions", true));
    // The carousel's flag comes with the first sync; it loads when My Drive shows again.
    rowOf("Sub").performClick();
    run.idle();
    run.screen().onBackPressed();
    run.idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), shown.indexOf("Quick Access") >= 0
        && shown.indexOf("You modified today") > shown.indexOf("Quick Access")
        && shown.lastIndexOf("e.txt") > shown.indexOf("e.txt"));
  }

  @Test
  public void theUploadTipShowsOverTheListAndATouchDismissesItForGood() throws Exception {
    start(start -> {
      start.server.putClientFlag("tutorials", true);
      start.server.putClientFlag("tutorials.upload", true);
    });
    // Two seconds after the list has shown.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    run.idle();
    android.support.v4.app.Fragment tip = highlight(run.screen());
    assertTrue(String.valueOf(tip), tip != null && run.screen().getString(R.string
        .tutorial_feature_highlight_upload_header).equals(String.valueOf(tip.getArguments().get("fh_headerText"))));
    // The highlight's outer circle is drawn in the mode's primary colour.
    assertEquals(run.screen().getColor(R.color.mode_primary_color), tip.getArguments().getInt("fh_outerColor"));
    View view = tip.getView();
    long now = android.os.SystemClock.uptimeMillis();
    for (int action : new int[] {0, 1}) {
      view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action,
          view.getWidth() / 2f, view.getHeight() / 2f + 100, 0));
    }
    run.idle();
    // Told of the dismissal, the tutorial has taken its step away, and a restart of the list does
    // not bring the tip back.
    assertTrue(highlight(run.screen()) == null && TutorialFragment.find((HostActivity) run.screen()) == null);
    Screens screens = new Screens(run);
    screens.open(run.screen().getIntent());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    run.idle();
    assertTrue(highlight(screens.top()) == null);
  }

  /** The tip shown: a highlight that a tutorial step's fragment shows. */
  private static android.support.v4.app.Fragment highlight(android.app.Activity screen) {
    for (android.support.v4.app.Fragment step : ((DocListActivity) screen).getSupportFragmentManager().getFragments()) {
      for (android.support.v4.app.Fragment f : step == null || step.mChildFragmentManager == null
          ? java.util.Collections.<android.support.v4.app.Fragment>emptyList() : step.mChildFragmentManager.getFragments()) {
        if (f instanceof com.google.android.libraries.material.featurehighlight.FeatureHighlightFragment) {
          return f;
        }
      }
    }
    return null;
  }

  @Test
  public void theDrawersAccountSwitcherOpensTheOtherAccountsList() throws Exception {
    start();
    // A second account on the device, with its own files in the store.
    shadowOf(android.accounts.AccountManager.get(run.screen()))
        .addAccount(new android.accounts.Account("other@example.com", "com.google"));
    run.server.forAccount("other@example.com").addFile("root", "theirs.txt", "text/plain", "x".getBytes("UTF-8"));
    DocListActivity screen = (DocListActivity) run.screen();
    screen.drawerController.openDrawer();
    run.idle();
    find(screen.findViewById(R.id.navigation_container), "other@example.com").performClick();
    // The drawer closes first; the pick acts once it is closed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    run.idle();
    // The start (its proxy) opens the picked account's list, which syncs that account.
    Screens screens = new Screens(run);
    screens.follow();
    screens.follow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    run.idle();
    List<String> shown = screens.texts();
    assertTrue(shown.toString(), shown.contains("theirs.txt") && !shown.contains("notes.txt"));
  }

  @Test
  public void withTwoAccountsTheAccountBannerShowsTheListsAccountAWhile() throws Exception {
    start(start -> shadowOf(android.accounts.AccountManager.get(org.robolectric.RuntimeEnvironment
        .getApplication())).addAccount(new android.accounts.Account("other@example.com", "com.google")));
    // On start the banner shows the list's account (its owner found among the device's accounts),
    // and goes by itself a few seconds later.
    android.widget.PopupWindow banner =
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    List<String> texts = new java.util.ArrayList<>();
    collect(banner.getContentView(), texts);
    assertTrue(texts.toString(), texts.equals(java.util.Arrays.asList(
        ((DocListActivity) run.screen()).accountInfoBanner.boundAccount.name)));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    run.idle();
    assertTrue(!banner.isShowing());
  }

  /** Pulls the list down by a finger's drag, and waits for what it started. */
  private void pullDown() {
    View pull = run.screen().findViewById(R.id.doclist_swipe_refresh_view);
    assertTrue(run.whereTheStartEnded(), pull != null);
    long now = android.os.SystemClock.uptimeMillis();
    for (int[] step : new int[][] {{0, 20}, {2, 120}, {2, 260}, {1, 260}}) {
      pull.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
    }
    run.idle();
  }

  /** Opens the drawer and taps the view's item (SettingsTest's way). */
  private void openDrawerView(String name) {
    SettingsTest.drawerItem(run, name);
    run.idle();
  }

  /** Changes a stored file as another client does, through the store's API. */
  private void changeInStore(String title, String json) throws Exception {
    for (String id : run.server.fileIds()) {
      if (title.equals(run.server.file(id).optString("title"))) {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
            new java.net.URL(run.server.rootUrl() + "drive/v2internal/files/" + id).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(json.getBytes("UTF-8"));
        assertTrue(connection.getResponseCode() == 200);
      }
    }
  }

  /** The clickable row that shows the title. */
  private View rowOf(String title) {
    View view = find(run.screen().getWindow().getDecorView(), title);
    // The list's row or grid's card (its cell with the icon and the title takes taps too).
    while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
      view = (View) view.getParent();
    }
    return view;
  }

  private static void collect(View view, List<String> texts) {
    if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
      texts.add(String.valueOf(((TextView) view).getText()));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void theOpenDrawersTitleNamesTheAccountByItsEmail() throws Exception {
    start();
    DocListActivity screen = (DocListActivity) run.screen();
    // Opened once, the switcher loads the device's accounts; closed and opened again.
    screen.drawerController.openDrawer();
    run.idle();
    screen.drawerController.closeDrawer();
    run.idle();
    screen.drawerController.openDrawer();
    run.idle();
    // The title a screen reader reads for the drawer names the account's email once.
    assertEquals("Menu for someone@example.com", String.valueOf(
        screen.drawerController.drawerLayout.getDrawerTitle(android.view.Gravity.LEFT)));
  }
}
