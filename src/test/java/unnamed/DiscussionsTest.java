package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.apps.docs.doclist.view.recycler.DocListRecyclerLayout;
import com.google.android.apps.docs.drive.projector.ProjectorLaunchActivity;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.viewer.ProjectorActivity;
import com.google.android.apps.viewer.film.FilmScrollView;
import com.google.android.apps.viewer.viewer.Viewer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The viewer launched on a file of the start's list, and the comments beside it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscussionsTest {
  private static final String ACCOUNT = "someone@example.com";
  private LaunchRun run;
  /** Who began the discussion the viewer's file is seeded with. */
  private String author = "friend@example.com";
  /** Whom that discussion is assigned to (none: null). */
  private String assignee;
  private org.robolectric.android.controller.ActivityController<ProjectorActivity> viewer;
  /** The intent that started the viewer last. */
  private Intent launched;

  @After
  public void stop() {
    // The user leaves the viewer (it unbinds from the file source's service).
    if (viewer != null) {
      viewer.pause().stop().destroy();
    }
    ViewerRun.closeAll();
    if (run != null) {
      run.stop();
    }
  }

  /** The viewer on the list's first file (b, the newest); its strip holds the folder's files. */
  private ProjectorActivity openViewer(String... comments) throws Exception {
    File dir = Files.createTempDirectory("h15").toFile();
    Files.write(new File(dir, "a notes.txt").toPath(), "First notes".getBytes());
    Files.write(new File(dir, "b notes.txt").toPath(), "Second notes".getBytes());
    run = LaunchRun.start(ACCOUNT, dir);
    DocListRecyclerLayout list = ViewerRun.find(run.chain.get(run.chain.size() - 1).getWindow().getDecorView(),
        DocListRecyclerLayout.class);
    Application app = RuntimeEnvironment.getApplication();
    EntryRepository<EntrySpec> entries = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(app)).graph.get(EntryRepository.class);
    EntryFields entry = null;
    run.idle();
    for (String id : run.server.fileIds()) {
      if (run.server.file(id).optString("title").equals("b notes.txt")) {
        entry = entries.getEntryNew(new ResourceSpec(new AccountId(ACCOUNT), id));
        for (String comment : comments) {
          String discussion = run.server.addDiscussion(id, author, comment);
          if (assignee != null) {
            run.server.assignDiscussion(id, discussion, assignee);
          }
        }
      }
    }
    // What the list's opener hands on: the entry, the list's query and the entry's place in it.
    return launch(ProjectorLaunchActivity.createIntent(app, entry, SystemClock.elapsedRealtime())
        .putExtra("docListQuery", list.state.docListQuery).putExtra("position", 0));
  }

  /** Runs the viewer's launch screen on the intent; returns the viewer that it starts. */
  private ProjectorActivity launch(Intent launch) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    launched = launch;
    Robolectric.buildActivity(ProjectorLaunchActivity.class, launch).setup();
    Intent viewer = null;
    for (int i = 0; i < 200 && viewer == null; i++) {
      Thread.sleep(20);
      viewer = shadowOf(app).getNextStartedActivity();
    }
    this.viewer = Robolectric.buildActivity(ProjectorActivity.class, viewer).setup();
    ProjectorActivity activity = this.viewer.get();
    run.chain.add(activity);
    run.idle();
    return activity;
  }

  /** The shown row of the list's screen that holds the title. */
  private static android.view.View row(android.view.View view, String title) {
    if (view instanceof android.widget.TextView && title.contentEquals(((android.widget.TextView) view).getText())) {
      while (!view.isClickable()) {
        view = (android.view.View) view.getParent();
      }
      return view;
    }
    for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
      android.view.View found = row(((android.view.ViewGroup) view).getChildAt(i), title);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The file name of the strip's file at the index. */
  private static String fileAt(ProjectorActivity activity, int index) {
    return FileProperty.fileName.readValue(((FileRecord) activity.filmStrip.model.infoMap.items.get(index)).bundle);
  }

  @Test
  public void tappedImageOpensTheViewerOnItsFolderAndSwipesToTheNext() throws Exception {
    // a.png, b.png and c.png, stored in that order: the list shows c, b, a (newest first).
    run = LaunchRun.start(ACCOUNT, null, start -> {
      for (String name : new String[] {"a.png", "b.png", "c.png"}) {
        android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        start.server.addFile("root", name, "image/png", png.toByteArray());
        SystemClock.sleep(2);
      }
    });
    android.app.Activity list = run.screen();
    SystemClock.sleep(500);
    row(list.getWindow().getDecorView(), "b.png").performClick();
    run.idle();
    ProjectorActivity activity = launch(shadowOf(list).getNextStartedActivity());
    assertEquals(3, activity.filmStrip.model.fileCount);
    int shown = activity.filmStrip.model.currentIndex.get();
    assertEquals("b.png", fileAt(activity, shown));
    swipeToTheNext(activity);
    assertEquals(shown + 1, activity.filmStrip.model.currentIndex.get().intValue());
    assertEquals("a.png", fileAt(activity, shown + 1));
  }

  /** A finger swipes the viewer's strip from right to left; the strip scrolls to the next file. */
  private void swipeToTheNext(ProjectorActivity activity) {
    FilmScrollView strip = ViewerRun.find(activity.getWindow().getDecorView(), FilmScrollView.class);
    long t = SystemClock.uptimeMillis();
    int y = strip.getHeight() / 2;
    // A quick flick over less than half the width: a drag past the middle, then a fling, moves by two.
    strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, strip.getWidth() - 10, y, 0));
    for (int i = 1; i <= 5; i++) {
      strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 5 * i, MotionEvent.ACTION_MOVE,
          strip.getWidth() - 10 - i * strip.getWidth() / 16, y, 0));
    }
    strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, strip.getWidth() - 10 - 5 * strip.getWidth() / 16, y, 0));
    // The strip scrolls to the next frame as the screen draws (the scroll advances in each draw).
    android.view.View screen = activity.getWindow().getDecorView();
    android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
        screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
    for (int i = 0; i < 120; i++) {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
      screen.draw(canvas);
    }
  }

  @Test
  public void commentsOfTheFileAreListedInThePanel() throws Exception {
    ProjectorActivity activity = openViewer("Please check the totals");
    assertTrue(activity.hasCommentSupport());
    // The viewer's comments action shows the panel with all of the file's discussions.
    activity.refresh();
    run.idle();
    List<String> texts = run.shownTexts();
    assertTrue(texts.toString(), texts.contains("Please check the totals"));
    assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("friend")));
  }

  @Test
  public void replyReachesTheServerAndThePanel() throws Exception {
    ProjectorActivity activity = openDiscussion("Please check the totals");
    // An empty (or blank) reply can't be sent.
    ((android.widget.EditText) activity.findViewById(R.id.comment_input)).setText("  ");
    assertFalse(activity.findViewById(R.id.object_desc).isEnabled());
    ((android.widget.EditText) activity.findViewById(R.id.comment_input)).setText("Totals checked");
    assertTrue(activity.findViewById(R.id.object_desc).isEnabled());
    activity.findViewById(R.id.object_desc).performClick();
    run.idle();
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Totals checked"));
    int discussions = 0;
    for (String id : run.server.fileIds()) {
      for (org.json.JSONObject discussion : run.server.discussions(id)) {
        discussions++;
        org.json.JSONObject post = discussion.getJSONObject("object").getJSONObject("replies")
            .getJSONArray("items").getJSONObject(0);
        assertEquals("Totals checked", post.getJSONObject("object").getJSONObject("content").getString("value"));
        assertEquals(ACCOUNT, post.getJSONObject("actor").getString("emailAddress"));
      }
    }
    assertEquals(1, discussions);
  }

  /** The panel's first discussion paged to (a tap on its card), with its reply box. */
  private void tapFirstCard(ProjectorActivity activity) {
    android.widget.ListView list = ViewerRun.find(activity.findViewById(R.id.num), android.widget.ListView.class);
    list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
    run.idle();
  }

  /** The viewer's comments panel paged to the seeded discussion. */
  private ProjectorActivity openDiscussion(String... comments) throws Exception {
    ProjectorActivity activity = openViewer(comments);
    activity.refresh();
    run.idle();
    tapFirstCard(activity);
    return activity;
  }

  /** The file's one discussion on the stand-in. */
  private org.json.JSONObject storedDiscussion() {
    for (String id : run.server.fileIds()) {
      for (org.json.JSONObject discussion : run.server.discussions(id)) {
        return discussion;
      }
    }
    return null;
  }

  @Test
  public void resolveAndReopenReachTheServerAndThePanel() throws Exception {
    ProjectorActivity activity = openDiscussion("Please check the totals");
    activity.findViewById(R.id.discussion_resolve_button).performClick();
    run.idle();
    // The only discussion resolved: the panel shows all discussions again, this one resolved.
    assertTrue(storedDiscussion().getJSONArray("labels").toString().contains("resolved"));
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Resolved"));
    tapFirstCard(activity);
    activity.findViewById(R.id.discussion_reopen_button).performClick();
    run.idle();
    assertEquals(0, storedDiscussion().getJSONArray("labels").length());
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Resolve"));
  }

  @Test
  public void mentionPickedFromContactsOfSomeoneWithoutAccessOffersToShareBeforePosting() throws Exception {
    android.app.AlertDialog dialog = mentionSomeoneWithoutAccess();
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    String fileId = storedDiscussion().getJSONObject("target").getString("id");
    List<org.json.JSONObject> permissions = run.server.permissions(fileId);
    assertEquals(1, permissions.size());
    assertEquals("carol@other.org reader [\"commenter\"]", permissions.get(0).getString("emailAddress") + " "
        + permissions.get(0).getString("role") + " " + permissions.get(0).getJSONArray("additionalRoles"));
    // Then the comment is posted.
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Can you check? +carol@other.org "));
    assertEquals(1, storedDiscussion().getJSONObject("object").getJSONObject("replies").getJSONArray("items").length());
  }

  @Test
  public void accessFixersRolesSayWhatTheyGrantAndEditGivesWriter() throws Exception {
    android.app.AlertDialog dialog = mentionSomeoneWithoutAccess();
    android.widget.Spinner roles = ViewerRun.find(dialog.getWindow().getDecorView(), android.widget.Spinner.class);
    roles.performClick();
    run.idle();
    // The opened list of roles, in the top window.
    String[] windows = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
    android.widget.ListView list = ViewerRun.find(android.view.WindowManagerGlobal.getInstance()
        .getRootView(windows[windows.length - 1]), android.widget.ListView.class);
    assertEquals("Give comment access", ((android.widget.TextView) list.getChildAt(0)).getText().toString());
    assertEquals("Give edit access", ((android.widget.TextView) list.getChildAt(1)).getText().toString());
    list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
    run.idle();
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    org.json.JSONObject permission = run.server.permissions(storedDiscussion().getJSONObject("target").getString("id")).get(0);
    assertEquals("carol@other.org writer", permission.getString("emailAddress") + " " + permission.getString("role"));
  }

  @Test
  public void accessFixersTextsStandOutFromTheDialogsBackground() throws Exception {
    android.app.AlertDialog dialog = mentionSomeoneWithoutAccess();
    android.view.View shown = dialog.getWindow().getDecorView();
    assertTrue(contrast(dialog, shown.findViewById(R.id.acl_fix_message)) > 100);
    assertTrue(contrast(dialog, ViewerRun.find(shown, android.widget.RadioButton.class)) > 100);
    assertTrue(contrast(dialog, (android.widget.TextView) ViewerRun.find(shown, android.widget.Spinner.class).getSelectedView()) > 100);
  }

  /** How far the text's colour, drawn on the dialog theme's background, lies from that background (0-255). */
  private static int contrast(android.app.Dialog dialog, android.widget.TextView text) {
    android.content.res.TypedArray theme = dialog.getContext().obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
    int background = theme.getColor(0, 0);
    theme.recycle();
    int colour = text.getCurrentTextColor();
    return Math.round(Math.abs(android.graphics.Color.alpha(colour) / 255f
        * (android.graphics.Color.green(colour) - android.graphics.Color.green(background))));
  }

  /** A reply that mentions Carol, picked from the contacts, sent: the access fixer it opens (she has no access). */
  private android.app.AlertDialog mentionSomeoneWithoutAccess() throws Exception {
    DeviceContacts.install("Bob Stone <bob@example.com>", "Carol <carol@other.org>");
    ProjectorActivity activity = openDiscussion("Please check the totals");
    android.widget.MultiAutoCompleteTextView input = activity.findViewById(R.id.comment_input);
    // The user types in the reply box (the screen has the input focus): "+car" suggests Carol.
    Object screen = activity.getWindow().getDecorView().getParent();
    screen.getClass().getMethod("windowFocusChanged", boolean.class).invoke(screen, true);
    input.requestFocus();
    input.setText("Can you check? +ca");
    input.setSelection(input.length());
    input.getText().insert(input.getSelectionEnd(), "r");
    run.idle();
    assertTrue(input.isPopupShowing());
    assertEquals(1, input.getAdapter().getCount());
    input.onCommitCompletion(new android.view.inputmethod.CompletionInfo(0, 0, null));
    assertEquals("Can you check? +carol@other.org ", input.getText().toString());
    activity.findViewById(R.id.object_desc).performClick();
    run.idle();
    // The server's check finds Carol without access: the ACL fixer offers to share with her.
    android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  /** The user's own discussion opened in the editor (a tap on its row in the page). */
  private android.view.View openOwnCommentEditor() throws Exception {
    author = ACCOUNT;
    ProjectorActivity activity = openDiscussion("Please check the totals");
    android.widget.ListView rows = activity.findViewById(R.id.one_discussion_list);
    rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0));
    run.idle();
    // The editor's view is the newest in the panel's column.
    android.view.ViewGroup column = activity.findViewById(R.id.num);
    return column.getChildAt(column.getChildCount() - 1);
  }

  @Test
  public void editReachesTheServerAndThePanel() throws Exception {
    android.view.View editor = openOwnCommentEditor();
    ((android.widget.EditText) editor.findViewById(R.id.comment_body)).setText("Please check the totals again");
    editor.findViewById(R.id.object_desc).performClick();
    run.idle();
    assertEquals("Please check the totals again",
        storedDiscussion().getJSONObject("object").getJSONObject("originalContent").getString("value"));
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Please check the totals again"));
  }

  @Test
  public void deleteReachesTheServerAndThePanel() throws Exception {
    android.view.View editor = openOwnCommentEditor();
    editor.findViewById(R.id.object_description).performClick();
    run.idle();
    // Asked first; confirmed.
    ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
        .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    run.idle();
    assertTrue(storedDiscussion().getJSONObject("object").getBoolean("deleted"));
    assertFalse(run.shownTexts().toString(), run.shownTexts().contains("Please check the totals"));
  }

  @Test
  public void reassignReachesTheServerAndThePanel() throws Exception {
    assignee = ACCOUNT;
    ProjectorActivity activity = openDiscussion("Please check the totals");
    String fileId = storedDiscussion().getJSONObject("target").getString("id");
    run.server.addPermission(fileId, new org.json.JSONObject().put("type", "user").put("role", "commenter")
        .put("emailAddress", "bob@example.com"));
    // A reply that mentions Bob offers to assign the task to him.
    ((android.widget.EditText) activity.findViewById(R.id.comment_input)).setText("+bob@example.com over to you");
    run.idle();
    ((android.widget.CheckBox) activity.findViewById(R.id.task_assignment_checkbox)).setChecked(true);
    activity.findViewById(R.id.object_desc).performClick();
    run.idle();
    org.json.JSONObject task = storedDiscussion().getJSONObject("object");
    assertEquals("bob@example.com", task.getJSONObject("assignment").getJSONObject("assignee").getString("emailAddress"));
    assertEquals("assign", task.getJSONObject("replies").getJSONArray("items").getJSONObject(0).getString("action"));
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("+bob@example.com over to you"));
  }

  @Test
  public void fileThatFailsToDownloadShowsTheViewersError() throws Exception {
    // The store holds no bytes for b.png: its download is refused.
    run = LaunchRun.start(ACCOUNT, null, start -> start.server.addFile("root", "b.png", "image/png", null));
    android.app.Activity list = run.screen();
    SystemClock.sleep(500);
    row(list.getWindow().getDecorView(), "b.png").performClick();
    run.idle();
    ProjectorActivity activity = launch(shadowOf(list).getNextStartedActivity());
    assertTrue(ViewerRun.waitFor(() -> activity.filmStrip.frames.get(0).preview instanceof ViewerErrorAction));
    run.idle();
    // The fetch error's title and its retry line.
    assertTrue(run.shownTexts().contains(activity.getString(R.string.viewer_error_action_4)));
    assertTrue(run.shownTexts().contains(activity.getString(R.string.viewer_error_action_subtitle_res_id)));
  }

  /** A small picture, photo.png, in My files. */
  private static void addPhoto(LaunchRun start) {
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
    start.server.addFile("root", "photo.png", "image/png", png.toByteArray());
  }

  /** The viewer that a tap on photo.png in My files opens, its film strip holding the files beside it. */
  private ProjectorActivity tapThePhoto() throws Exception {
    android.app.Activity list = run.screen();
    SystemClock.sleep(500);
    row(list.getWindow().getDecorView(), "photo.png").performClick();
    run.idle();
    return launch(shadowOf(list).getNextStartedActivity());
  }

  @Test
  public void fileThatCantBePreviewedOpensWithAnotherAppFromItsFrame() throws Exception {
    byte[] dump = new byte[512];
    new java.util.Random(74).nextBytes(dump);
    OpenFileTest.installViewer("com.example.hexviewer", "application/octet-stream");
    run = LaunchRun.start(ACCOUNT, null, start -> {
      start.server.addFile("root", "sonar-dump.bin", "application/octet-stream", dump);
      SystemClock.sleep(2);
      addPhoto(start);
    });
    ProjectorActivity activity = tapThePhoto();
    swipeToTheNext(activity);
    // The frame's bar offers the other app; the button, inside the bar, has room for its line.
    android.widget.Button action = activity.findViewById(R.id.action_button_2);
    assertEquals(activity.getString(R.string.viewer_error_action_3), action.getText().toString());
    assertTrue(action.getHeight() - action.getPaddingTop() - action.getPaddingBottom() >= action.getLineHeight());
    assertTrue(action.getBottom() <= ((android.view.View) action.getParent()).getHeight());
    action.performClick();
    run.idle();
    Intent view = shadowOf(activity).getNextStartedActivity();
    Application app = RuntimeEnvironment.getApplication();
    assertEquals("com.example.hexviewer", app.getPackageManager().resolveActivity(view, 0).activityInfo.packageName);
    assertArrayEquals(dump, app.getContentResolver().openInputStream(view.getData()).readAllBytes());
    // The viewer's menu lists no item without an action.
    android.view.Menu menu = ViewerRun.find(activity.getWindow().getDecorView(), android.support.v7.widget.Toolbar.class).getMenu();
    for (int i = 0; i < menu.size(); i++) {
      assertNotEquals("Dispatcher", menu.getItem(i).getTitle().toString());
    }
  }

  @Test
  public void tappedVideoPlaysFromTheStoresStream() throws Exception {
    byte[] clip = "not really an mp4".getBytes();
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
        source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(4000, 0));
    run = LaunchRun.start(ACCOUNT, null, start -> start.server.addFile("root", "clip.mp4", "video/mp4", clip));
    android.app.Activity list = run.screen();
    SystemClock.sleep(500);
    row(list.getWindow().getDecorView(), "clip.mp4").performClick();
    run.idle();
    ProjectorActivity activity = launch(shadowOf(list).getNextStartedActivity());
    assertTrue(ViewerRun.waitFor(() -> activity.filmStrip.frames.get(0) != null
        && activity.filmStrip.frames.get(0).viewer instanceof VideoViewer
        && ((VideoViewer) activity.filmStrip.frames.get(0).viewer).player.mediaPlayer != null));
    VideoViewer video = (VideoViewer) activity.filmStrip.frames.get(0).viewer;
    // The player streams the store's bytes of the file (the stream its video info names).
    String source = org.robolectric.util.ReflectionHelpers.getField(
        shadowOf(video.player.mediaPlayer).getDataSource(), "dataSource");
    assertArrayEquals(clip, new java.net.URL(source).openStream().readAllBytes());
    video.mediaControls.findViewById(R.id.button_play).performClick();
    assertTrue(video.player.mediaPlayer.isPlaying());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.LEGACY) // nothing drawn is read; the native runtime hung a full run here once
  public void newCommentOnAnImagesAnchorReachesTheServerAndThePanel() throws Exception {
    java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
    android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
    String[] id = new String[1];
    run = LaunchRun.start(ACCOUNT, null,
        start -> id[0] = start.server.addFile("root", "photo.png", "image/png", png.toByteArray()).optString("id"));
    Application app = RuntimeEnvironment.getApplication();
    EntryFields entry = ((DriveAppComponent) ApplicationComponentHolder.instance.getSingletonComponent(app)).graph
        .get(EntryRepository.class).getEntryNew(new ResourceSpec(new AccountId(ACCOUNT), id[0]));
    ProjectorActivity activity = launch(ProjectorLaunchActivity.createIntent(app, entry, SystemClock.elapsedRealtime()));
    // Once the file's discussions are loaded, the image's viewer is handed the opener of its anchors.
    assertTrue(ViewerRun.waitFor(() -> activity.filmStrip.viewerManager.getViewer(0) instanceof ImageViewerFragment
        && ((ImageViewerFragment) activity.filmStrip.viewerManager.getViewer(0)).tapHandler != null));
    // What a tap on an anchor with no discussion yet hands on: the editor opens for a new discussion.
    ((ImageViewerFragment) activity.filmStrip.viewerManager.getViewer(0)).tapHandler.openDiscussion("anchor-1");
    run.idle();
    android.view.ViewGroup column = activity.findViewById(R.id.num);
    android.view.View editor = column.getChildAt(column.getChildCount() - 1);
    ((android.widget.EditText) editor.findViewById(R.id.comment_body)).setText("A new comment");
    editor.findViewById(R.id.object_desc).performClick();
    run.idle();
    org.json.JSONObject stored = storedDiscussion().getJSONObject("object");
    assertEquals("anchor-1 A new comment", stored.getString("anchorId") + " " + stored.getJSONObject("originalContent").getString("value"));
    // The panel pages to the new discussion.
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("A new comment"));
  }

  @Test
  public void replyWhosePostFailsIsKeptAndSentAgainWhenThePanelReopens() throws Exception {
    ProjectorActivity activity = openDiscussion("Please check the totals");
    run.server.failDiscussionPosts(3);
    ((android.widget.EditText) activity.findViewById(R.id.comment_input)).setText("Totals checked");
    activity.findViewById(R.id.object_desc).performClick();
    run.idle();
    // Sent three times (the post and two retries), all failed: the panel shows it, the service lacks it.
    assertEquals(0, run.server.failDiscussionPosts(0));
    assertTrue(run.shownTexts().toString(), run.shownTexts().contains("Totals checked"));
    assertEquals(0, storedDiscussion().getJSONObject("object").getJSONObject("replies").getJSONArray("items").length());
    // The failed sync is told over the panel's discussions; the next sync that succeeds tells that too.
    assertEquals("Couldn't sync comments with the server", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    // The panel closed and opened again: the kept reply is sent.
    activity.refresh();
    run.idle();
    activity.refresh();
    run.idle();
    assertEquals("Comments synced with the server", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertEquals("Totals checked", storedDiscussion().getJSONObject("object").getJSONObject("replies")
        .getJSONArray("items").getJSONObject(0).getJSONObject("object").getJSONObject("originalContent").getString("value"));
  }

  @Test
  public void replyWhosePostFailsIsSentWithItsTextWhenTheFileIsOpenedAgain() throws Exception {
    ProjectorActivity activity = openDiscussion("Please check the totals");
    run.server.failDiscussionPosts(3);
    ((android.widget.EditText) activity.findViewById(R.id.comment_input)).setText("Totals checked");
    activity.findViewById(R.id.object_desc).performClick();
    run.idle();
    assertEquals(0, storedDiscussion().getJSONObject("object").getJSONObject("replies").getJSONArray("items").length());
    // The user leaves the viewer and opens the file again: the kept reply is read back from the store and sent.
    viewer.pause().stop().destroy();
    activity = launch(launched);
    activity.refresh();
    run.idle();
    activity.refresh();
    run.idle();
    assertEquals("Totals checked", storedDiscussion().getJSONObject("object").getJSONObject("replies")
        .getJSONArray("items").getJSONObject(0).getJSONObject("object").getJSONObject("originalContent").getString("value"));
  }

  @Test
  public void onlineSpreadsheetBesideATappedImageShowsItsSheets() throws Exception {
    run = LaunchRun.start(ACCOUNT, null, start -> {
      start.server.addFile("root", "Budget", "application/vnd.google-apps.spreadsheet", "Costs,Totals\n1,2".getBytes());
      SystemClock.sleep(2);
      addPhoto(start);
    });
    ProjectorActivity activity = tapThePhoto();
    swipeToTheNext(activity);
    // The strip's next file is the spreadsheet: its HTML export, each sheet a tab of the viewer's index.
    assertTrue(ViewerRun.waitFor(() -> activity.filmStrip.viewerManager.getViewer(1) instanceof HtmlSpreadsheetViewer
        && activity.filmStrip.viewerManager.getViewer(1).viewState.get() == Viewer.ViewState.VIEW_READY));
    android.webkit.WebView web = ViewerRun.find(activity.filmStrip.viewerManager.getViewer(1).getView(), android.webkit.WebView.class);
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<li id=\"sheet0\"><a href=\"Budget.html\">Budget</a>"));
  }

  /** An Office file of one zip entry: the entry's name, then its XML. */
  private static byte[] office(String entry, String xml) throws java.io.IOException {
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
      zip.putNextEntry(new java.util.zip.ZipEntry(entry));
      zip.write(xml.getBytes("UTF-8"));
    }
    return bytes.toByteArray();
  }

  @Test
  public void officeFilesBesideATappedImageShowTheirTextAsPdf() throws Exception {
    byte[] docx = office("word/document.xml", "<w:document><w:body><w:p><w:r><w:t>Crew of four</w:t></w:r></w:p></w:body></w:document>");
    byte[] xlsx = office("xl/sharedStrings.xml", "<sst><si><t>High tide</t></si><si><t>Low tide</t></si></sst>");
    run = LaunchRun.start(ACCOUNT, null, start -> {
      start.server.addFile("root", "roster.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", docx);
      SystemClock.sleep(2);
      start.server.addFile("root", "ledger.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", xlsx);
      SystemClock.sleep(2);
      addPhoto(start);
    });
    // A screen reader is on: each shown PDF page's text is read out.
    shadowOf((android.view.accessibility.AccessibilityManager) RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.ACCESSIBILITY_SERVICE)).setTouchExplorationEnabled(true);
    ProjectorActivity activity = tapThePhoto();
    // The strip's next files, the spreadsheet then the document, show as PDFs of their text.
    String[] texts = {"High tide\nLow tide", "Crew of four"};
    for (int i = 1; i <= 2; i++) {
      swipeToTheNext(activity);
      int index = activity.filmStrip.model.currentIndex.get();
      assertEquals(i, index);
      assertTrue(ViewerRun.waitFor(() -> activity.filmStrip.viewerManager.getViewer(index) instanceof PdfViewerFragment
          && activity.filmStrip.viewerManager.getViewer(index).viewState.get() == Viewer.ViewState.VIEW_READY));
      com.google.android.apps.viewer.viewer.pdf.PageMosaicView page = ViewerRun.find(activity.filmStrip.viewerManager
          .getViewer(index).getView(), com.google.android.apps.viewer.viewer.pdf.PageMosaicView.class);
      assertTrue(ViewerRun.waitFor(() -> page.pageText != null));
      assertEquals(texts[i - 1], page.pageText.trim());
      // The page starts below the viewer's top bar, which the zoom view's top padding leaves room
      // for, so its text is not hidden under the bar.
      com.google.android.apps.viewer.widget.ZoomView zoomView = ((PdfViewerFragment) activity.filmStrip.viewerManager.getViewer(index)).zoomView;
      int[] pageAt = new int[2];
      int[] zoomAt = new int[2];
      page.getLocationInWindow(pageAt);
      zoomView.getLocationInWindow(zoomAt);
      assertTrue(zoomView.getPaddingTop() > 0);
      assertTrue(pageAt[1] - zoomAt[1] + " < " + zoomView.getPaddingTop(), pageAt[1] - zoomAt[1] >= zoomView.getPaddingTop());
    }
  }

  @Test
  public void replyDraftStaysWithItsDiscussionWhenPagingToTheNext() throws Exception {
    ProjectorActivity activity = openDiscussion("Please check the totals", "Please check the dates");
    android.widget.EditText box = activity.findViewById(R.id.comment_input);
    box.setText("Draft for the first");
    activity.findViewById(R.id.pager_discussion_8).performClick();
    run.idle();
    // The next discussion's reply box starts empty; what is sent goes to that discussion only.
    assertEquals("", box.getText().toString());
    box.setText("Reply to the second");
    activity.findViewById(R.id.object_desc).performClick();
    run.idle();
    List<String> replies = new java.util.ArrayList<>();
    for (String id : run.server.fileIds()) {
      for (org.json.JSONObject discussion : run.server.discussions(id)) {
        org.json.JSONArray items = discussion.getJSONObject("object").getJSONObject("replies").getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
          replies.add(items.getJSONObject(i).getJSONObject("object").getJSONObject("originalContent").getString("value"));
        }
      }
    }
    assertEquals(List.of("Reply to the second"), replies);
    // Back on the first discussion, its draft is in the box again.
    activity.findViewById(R.id.pager_discussion_7).performClick();
    run.idle();
    assertEquals("Draft for the first", box.getText().toString());
  }
}
