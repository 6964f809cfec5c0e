/*
 * Tests how files of the seeded store are opened, previewed and printed, under Robolectric. Each
 * test starts a LaunchRun, either on a written folder (start) or on an empty store filled through
 * run.server before the account is added (startWith). It then moves through the app's screens with
 * follow, which builds each in-app activity an intent names until the next intent leaves the app.
 * started and controllers keep the activities built this way, in order, and tap, preview and the
 * assertions read the newest one. Other helpers act as other apps: installViewer and
 * installDriveApp register activities, signedLikeTheApp gives a package the app's signature, and
 * askFrom and link start the app's activities as another app would. stopServer tears down finished
 * screens, the PDF viewer, the run and threads started during the test; noPrintJobsYet empties
 * HostPrintManager.JOBS first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Opening a file of the seeded store: from the list's open intent, from a web link, from another
 * app; preview and print.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {
  /**
   * Account used by the server and the device in every test.
   */
  private static final String ACCOUNT = "someone@example.com";
  /**
   * A minimal PDF header and end marker. It is seeded as report.pdf and compared byte for byte
   * with what web links and authorised apps receive.
   */
  private static final byte[] PDF = "%PDF-1.4\n%%EOF\n".getBytes();

  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private LaunchRun run;
  /** The activities started by {@link #follow}, in order. */
  private final List<Activity> started = new ArrayList<>();

  @org.junit.Before
  public void noPrintJobsYet() {
    // JOBS is static and outlives a test, so the print tests' size and index-0 checks depend on
    // this clearing.
    HostPrintManager.JOBS.clear();
  }

  /** Their controllers, for the activities that finish. */
  private final List<org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new ArrayList<>();

  @After
  public void stopServer() {
    // The system stops and destroys the screens that finished (the print screen puts back the
    // process's crash handler when it stops).
    for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : controllers) {
      // Only finished screens are torn down; screens still showing are left as they are.
      if (controller.get().isFinishing()) {
        controller.pause().stop().destroy();
      }
    }
    // Set only by the two tests that open the built-in viewer directly.
    if (pdfViewer != null) {
      pdfViewer.pause().stop().destroy();
    }
    if (run != null) {
      run.stop();
    }
    // So do the threads the test started that still wait for work (the PDF loader's task thread).
    ViewerRun.interruptThreadsSince(before);
  }

  /** The built-in PDF viewer, once a test starts it. */
  private org.robolectric.android.controller.ActivityController<com.google.android.apps.viewer.PdfViewerActivity> pdfViewer;
  /** The threads alive before the test. */
  private final java.util.Set<Thread> before = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());

  /** Starts the app on My Drive holding notes.txt and report.pdf (the seeded folder). */
  private void start() throws Exception {
    // The drive subfolder, not the folder root, is the seed.
    // previewOfAListWithAFolderPagesOnlyItsFiles creates drive/Projects before calling start, and
    // mkdirs leaves that folder in place.
    File drive = new File(folder.getRoot(), "drive");
    drive.mkdirs();
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    Files.write(new File(drive, "report.pdf").toPath(), PDF);
    run = LaunchRun.start(ACCOUNT, drive);
    // The list goes first in started, so tap acts on it until follow adds screens.
    started.add(run.screen());
  }

  /**
   * Starts the app on My Drive holding the file, stored as it is given (a seeded folder holds no
   * online documents): the account is added to the device after the store is filled, then the
   * launcher runs and the list syncs.
   */
  private void startWith(String title, String mimeType, byte[] content) throws Exception {
    // A change that does nothing, for files needing no setup before the first sync.
    startWith(title, mimeType, content, id -> { });
  }

  /** As above; {@code change} is given the stored file's id before the app first syncs. */
  private void startWith(String title, String mimeType, byte[] content, java.util.function.Consumer<String> change) throws Exception {
    // LaunchRun.start(null) starts with no account. The file goes into the root folder and the
    // account is added after, so the app's first sync already finds the file.
    run = LaunchRun.start(null);
    run.server.setUser(ACCOUNT);
    // addFile returns the file's JSON; its id is passed to change before the account exists.
    change.accept(run.server.addFile("root", title, mimeType, content).optString("id"));
    shadowOf(android.accounts.AccountManager.get(RuntimeEnvironment.getApplication()))
        .addAccount(new android.accounts.Account(ACCOUNT, "com.google"));
    Application app = RuntimeEnvironment.getApplication();
    // The launcher intent is followed like any other, so the screens it leads to land in started
    // and controllers.
    follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
  }

  /** Taps the row that shows the title on the screen; returns what {@link #follow} returns. */
  private Intent tap(String title) throws Exception {
    // Acts on the last started screen. Climbing from the matching TextView stops at its nearest
    // clickable ancestor, the row.
    Activity screen = started.get(started.size() - 1);
    android.view.View row = find(screen.getWindow().getDecorView(), title);
    while (!row.isClickable()) {
      row = (android.view.View) row.getParent();
    }
    // The list ignores a tap within half a second of the one before.
    Thread.sleep(500);
    row.performClick();
    run.idle();
    // The intent the screen started next is followed; when the tap started nothing, follow(null)
    // returns null.
    return follow(shadowOf(screen).getNextStartedActivity());
  }

  private static android.view.View find(android.view.View view, String text) {
    // Depth-first, in child order: the first TextView whose text equals the string is returned.
    // contentEquals compares characters, so styled text still matches; null means no view matched.
    if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
      android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  /** The synced entry of the stored file with the title. */
  @SuppressWarnings("unchecked")
  private LegacyEntry entry(String title) {
    Application app = RuntimeEnvironment.getApplication();
    DriveAppComponent component = (DriveAppComponent) ApplicationComponentHolder.instance.getSingletonComponent(app);
    // The repository from the app's singleton component, the one the list fills as it syncs.
    EntryRepository<EntrySpec> entries = component.graph.get(EntryRepository.class);
    // Finds the server id by title, then reads that id's synced entry. Returns null if no server
    // file has the title.
    for (String id : run.server.fileIds()) {
      if (title.equals(run.server.file(id).optString("title"))) {
        return entries.getDocumentNew(new ResourceSpec(new AccountId(ACCOUNT), id));
      }
    }
    return null;
  }

  /**
   * Starts the intent's activity and, in turn, each activity of the app that it starts; returns
   * the last intent started (one for another app, the chooser, or the built-in viewer's), or null.
   */
  private Intent follow(Intent next) throws Exception {
    // At most eight hops. For example, a chooser intent with no component, or an intent for
    // com.example.notepad, is returned unstarted; an intent for one of the app's own screens is
    // built, and whatever that screen starts next is checked the same way.
    for (int hop = 0; next != null && hop < 8; hop++) {
      String name = next.getComponent() == null ? null : next.getComponent().getClassName();
      // Stops at the first intent that is implicit, belongs to another package, or names a class
      // under com.google.android.apps.viewer., and returns it.
      if (name == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())
          || name.startsWith("com.google.android.apps.viewer.")) {
        return next;
      }
      org.robolectric.android.controller.ActivityController<? extends Activity> controller =
          Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
      controllers.add(controller);
      Activity activity = controller.get();
      started.add(activity);
      run.idle();
      next = shadowOf(activity).getNextStartedActivity();
    }
    // After eight hops, the ninth intent is returned without being started.
    return next;
  }

  /** Installs another app whose activity views files of the type. */
  static void installViewer(String packageName, String mimeType) throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    ComponentName viewer = new ComponentName(packageName, packageName + ".ViewActivity");
    // addActivityIfNotPresent keeps an existing registration; the filter is added either way.
    shadowOf(pm).addActivityIfNotPresent(viewer);
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    // CATEGORY_DEFAULT is needed for an implicit VIEW intent to resolve to this activity.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addDataType(mimeType);
    shadowOf(pm).addIntentFilterForActivity(viewer, filter);
  }

  @Test
  public void tappedFileOpensInTheAppInstalledForItsType() throws Exception {
    start();
    installViewer("com.example.notepad", "text/plain");
    LegacyEntry notes = entry("notes.txt");
    Intent chooser = tap("notes.txt");
    // With a viewer for the type installed, the tap ends in a chooser that wraps the VIEW intent.
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("text/plain", view.getType());
    assertEquals("com.example.notepad", RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(view, 0).activityInfo.packageName);
    // The VIEW intent's data URI, read through the content resolver, must give the server's bytes.
    byte[] shown = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes();
    assertArrayEquals(run.server.content(notes.getResourceId()), shown);
  }

  @Test
  public void openWithFromTwoRowsOpensTheChooserForEach() throws Exception {
    start();
    installViewer("com.example.notepad", "text/plain");
    installViewer("com.example.reader", "application/pdf");
    Screens screens = new Screens(run);
    for (String title : new String[] {"notes.txt", "report.pdf"}) {
      // Back from the file before's chooser: its opening screens finish, the list shows again.
      if (screens.top() != run.screen()) {
        screens.backFromOtherApp();
      }
      // Back is pressed until the doc list is on top again.
      while (screens.top() != run.screen()) {
        screens.back();
      }
      ItemActionsTest.act(run, title, "Open with");
      // Two follows pass the screens "Open with" starts before the chooser, which the top screen
      // then starts for a result.
      screens.follow();
      screens.follow();
      Intent chooser = shadowOf(screens.top()).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
      assertArrayEquals(run.server.content(entry(title).getResourceId()),
          RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes());
    }
  }

  @Test
  public void tappedPdfGoesToTheBuiltInPdfViewer() throws Exception {
    start();
    // With no other PDF app installed, the chooser's VIEW intent resolves to the built-in
    // PdfViewerActivity.
    Intent view = tap("report.pdf").getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("com.google.android.apps.viewer.PdfViewerActivity", RuntimeEnvironment.getApplication()
        .getPackageManager().resolveActivity(view, 0).activityInfo.name);
  }

  @Test
  public void onlineDocumentGoesToItsEditorAppOrIsRefused() throws Exception {
    startWith("Plan", "application/vnd.google-apps.document", null);
    String resourceId = entry("Plan").getResourceId();
    // With no editor app installed, the tap leads to no outside intent and shows the
    // VIEWER_UNAVAILABLE message.
    assertEquals(null, tap("Plan"));
    assertEquals(RuntimeEnvironment.getApplication().getString(
        com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError.VIEWER_UNAVAILABLE.getMessageResId()),
        shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getMessage().toString());
    // Back to the list.
    while (!(started.get(started.size() - 1) instanceof com.google.android.apps.docs.app.DocListActivity)) {
      started.remove(started.size() - 1);
    }
    String editor = "com.google.android.apps.docs.editors.docs";
    // Once the editor is installed with the app's signature, the same tap must redirect to the
    // editor's document opener proxy with the resource id.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(signedLikeTheApp(editor));
    Intent redirect = tap("Plan");
    assertEquals("com.google.android.apps.docs.DRIVE_OPEN_REDIRECT", redirect.getAction());
    assertEquals(new ComponentName(editor, "com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy"),
        redirect.getComponent());
    assertEquals(resourceId, redirect.getStringExtra("resourceId"));
  }

  @Test
  public void presentationOpensAsItsPdfExportInTheBuiltInViewer() throws Exception {
    startWith("Deck", "application/vnd.google-apps.presentation", "Slide one".getBytes("UTF-8"));
    Intent view = tap("Deck");
    assertEquals("com.google.android.apps.viewer.PdfViewerActivity", view.getComponent().getClassName());
    // The built-in viewer gets the presentation's PDF export, checked byte for byte against
    // DriveApiServer.pdf of the slide text.
    assertArrayEquals(DriveApiServer.pdf("Slide one"),
        RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes());
    // The viewer shows the export's page.
    pdfViewer = Robolectric.buildActivity(com.google.android.apps.viewer.PdfViewerActivity.class, view).setup();
    com.google.android.apps.viewer.PdfViewerActivity viewer = pdfViewer.get();
    // Waits until the viewer fragment is ready; the export has a single page.
    assertTrue(ViewerRun.waitFor(() -> viewer.viewer instanceof PdfViewerFragment
        && viewer.viewer.viewState.get() == com.google.android.apps.viewer.viewer.Viewer.ViewState.VIEW_READY));
    assertEquals(1, ((PdfViewerFragment) viewer.viewer).pageCount);
  }

  @Test
  public void longPdfScrollsToItsLastPageAndBack() throws Exception {
    String[] lines = {"Quay one", "Quay two", "Quay three", "Quay four", "Quay five", "Quay six", "Quay seven", "Quay eight"};
    // Eight one-line pages: page i (counting from 0) shows lines[i].
    startWith("quays.pdf", "application/pdf", ViewerTest.pdf(null, lines));
    // A screen reader is on: each shown page's text is read out.
    shadowOf((android.view.accessibility.AccessibilityManager) RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.ACCESSIBILITY_SERVICE)).setTouchExplorationEnabled(true);
    // The user picks the built-in viewer in the chooser.
    Intent view = new Intent((Intent) tap("quays.pdf").getParcelableExtra(Intent.EXTRA_INTENT))
        .setClass(RuntimeEnvironment.getApplication(), com.google.android.apps.viewer.PdfViewerActivity.class);
    pdfViewer = Robolectric.buildActivity(com.google.android.apps.viewer.PdfViewerActivity.class, view).setup();
    com.google.android.apps.viewer.PdfViewerActivity screen = pdfViewer.get();
    assertTrue(ViewerRun.waitFor(() -> screen.viewer instanceof PdfViewerFragment
        && screen.viewer.viewState.get() == com.google.android.apps.viewer.viewer.Viewer.ViewState.VIEW_READY));
    PdfViewerFragment viewer = (PdfViewerFragment) screen.viewer;
    assertEquals(8, viewer.pageCount);
    // Flung up until the pages stop, the last page shows its text; flung down, the first page.
    for (int page : new int[] {7, 0}) {
      // A dy of -200 moves the finger up, scrolling toward the end for page 7; +200 scrolls back
      // to page 0.
      int dy = page == 0 ? 200 : -200;
      // before starts at Integer.MIN_VALUE, so at least one fling happens. Flinging repeats until
      // one leaves scrollY unchanged, meaning the scroll has reached its end.
      for (int before = Integer.MIN_VALUE; before != viewer.zoomView.getScrollY(); ) {
        before = viewer.zoomView.getScrollY();
        fling(screen, viewer.zoomView, dy);
      }
      // Waits until the page view exists and its text has been set, then compares that text,
      // trimmed, with lines[page].
      assertTrue(ViewerRun.waitFor(() -> viewer.paginatedView.pageViews.get(page) != null
          && viewer.paginatedView.pageViews.get(page).getMosaicView().pageText != null));
      assertEquals(lines[page], viewer.paginatedView.pageViews.get(page).getMosaicView().pageText.trim());
      int[] pageAt = new int[2];
      int[] pagesAt = new int[2];
      viewer.paginatedView.pageViews.get(page).getPageView().getLocationInWindow(pageAt);
      viewer.zoomView.getLocationInWindow(pagesAt);
      // The page's top must fall in the upper half of the scrolling view. With the view's top at
      // 100 and height 1600, for example, the page top must be between 100 and 899.
      assertTrue(pageAt[1] >= pagesAt[1] && pageAt[1] < pagesAt[1] + viewer.zoomView.getHeight() / 2);
    }
    // Find in, from the toolbar's menu: a word of the seventh page alone is found and its page shown.
    android.view.View window = screen.getWindow().getDecorView();
    // performIdentifierAction returns true only if the Find in item was handled.
    assertTrue(ViewerRun.find(window, android.support.v7.widget.Toolbar.class).getMenu()
        .performIdentifierAction(com.google.android.apps.docs.R.id.action_find_in, 0));
    com.google.android.apps.viewer.find.FindInFileView find =
        ViewerRun.find(window, com.google.android.apps.viewer.find.FindInFileView.class);
    ((android.widget.EditText) find.searchInput).setText("seven");
    // "1 / 1" means one match in the file; "seven" appears only on page index 6.
    assertTrue(ViewerRun.waitFor(() -> "1 / 1".contentEquals(find.matchCountView.getText())));
    // Drawing lets the scroll to the match take effect before positions are read.
    draw(window);
    int[] pageAt = new int[2];
    int[] pagesAt = new int[2];
    viewer.paginatedView.pageViews.get(6).getPageView().getLocationInWindow(pageAt);
    viewer.zoomView.getLocationInWindow(pagesAt);
    // Here the page top only has to fall within the view's full height.
    assertTrue(pageAt[1] >= pagesAt[1] && pageAt[1] < pagesAt[1] + viewer.zoomView.getHeight());
  }

  /** A finger flings the pages by dy pixels; the screen draws while they move. */
  private static void fling(Activity screen, android.view.View pages, int dy) {
    android.view.View window = screen.getWindow().getDecorView();
    int[] at = new int[2];
    pages.getLocationInWindow(at);
    // The gesture is centred on the view. With height 1000 and dy -200, y starts 600 below the
    // view's top and ends 400 below it, the same distance either side of the middle.
    float x = at[0] + pages.getWidth() / 2f;
    float y = at[1] + (pages.getHeight() - dy) / 2f;
    long t = android.os.SystemClock.uptimeMillis();
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    // Ten moves, 20 ms apart, cover dy in equal steps; the finger then lifts at 220 ms.
    for (int i = 1; i <= 10; i++) {
      window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
    }
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 220, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
    draw(window);
  }

  /** The screen draws its next second of frames. */
  private static void draw(android.view.View window) {
    // The bitmap matches the window's size, which must not be zero for createBitmap.
    android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
        window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
    // Sixty rounds of 16 ms of main-looper time, each followed by a draw: about one second of
    // frames.
    for (int i = 0; i < 60; i++) {
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
      window.draw(canvas);
    }
  }

  /** Another app of the app's maker: the app and it are signed with one certificate. */
  private static android.content.pm.PackageInfo signedLikeTheApp(String packageName) {
    // Also sets the app's own signatures, so the package returned and the app carry the same one.
    android.content.pm.Signature[] certificate = {new android.content.pm.Signature("0a0b0c")};
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = certificate;
    android.content.pm.PackageInfo info = packageInfo(packageName);
    info.signatures = certificate;
    return info;
  }

  private static android.content.pm.PackageInfo packageInfo(String packageName) {
    android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
    info.packageName = packageName;
    // The package also carries an ApplicationInfo with its name.
    info.applicationInfo = new android.content.pm.ApplicationInfo();
    info.applicationInfo.packageName = packageName;
    return info;
  }

  @Test
  public void fileWhoseDownloadFailsShowsTheErrorDialog() throws Exception {
    // The store lists the file but refuses its content.
    startWith("broken.pdf", "application/pdf", null);
    // The failed download must leave the CONNECTION_FAILURE dialog showing.
    tap("broken.pdf");
    android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(RuntimeEnvironment.getApplication().getString(
        com.google.android.apps.docs.doclist.documentopener.DocumentOpenerError.CONNECTION_FAILURE.getMessageResId()),
        shadowOf(dialog).getMessage().toString());
  }

  @Test
  public void webLinkOpensTheFile() throws Exception {
    start();
    LegacyEntry pdf = entry("report.pdf");
    // A /file/d/<id>/view link is handled by the app's link screen; following it ends in a chooser
    // whose VIEW intent must serve the PDF's bytes.
    Intent view = follow(link("https://drive.google.com/file/d/" + pdf.getResourceId() + "/view"))
        .getParcelableExtra(Intent.EXTRA_INTENT);
    assertArrayEquals(PDF, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes());
  }

  @Test
  public void webLinkToAFileTheUserCannotSeeAsksForAccess() throws Exception {
    start();
    // A file the signed-in user cannot see, owned by another account.
    run.server.addOthersFile("0BwSomeoneElses", "owner@example.com");
    follow(link("https://docs.google.com/open?id=0BwSomeoneElses"));
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    // The request-access choice in the dialog must send one access request naming the file and the
    // user.
    dialog.findViewById(com.google.android.apps.docs.R.id.add_collaborator_text_4).performClick();
    run.idle();
    assertEquals(1, run.server.accessRequests().size());
    assertEquals("0BwSomeoneElses", run.server.accessRequests().get(0).getString("fileId"));
    assertEquals(ACCOUNT, run.server.accessRequests().get(0).getString("requester"));
  }

  @Test
  public void webLinkToATrashedFileRestoresItFirst() throws Exception {
    // A daily build has the trash (TrashOptionManager); the file was trashed on the web.
    startWith("report.pdf", "application/pdf", PDF, id -> {
      // Runs after the file is added and before the account is, so the build is set and the file
      // trashed before the app's first sync.
      LaunchRun.installBuild("1.0c");
      run.server.trashFile(id);
    });
    // A daily build's user accepts its internal release once (until then each screen asks first).
    org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.google.android.apps.docs.R.id.internal_release_2).performClick();
    String id = entry("report.pdf").getResourceId();
    follow(link("https://drive.google.com/file/d/" + id + "/view"));
    // A second of main-looper time lets the restore prompt appear; its positive button asks for
    // the restore.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    // Idles up to 20 times, until the server no longer marks the file as trashed.
    for (int i = 0; i < 20 && run.server.file(id).getJSONObject("labels").optBoolean("trashed"); i++) {
      run.idle();
    }
    assertEquals(false, run.server.file(id).getJSONObject("labels").optBoolean("trashed"));
    run.idle();
    // Restored, the file opens.
    Intent view = follow(shadowOf(started.get(started.size() - 1)).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
    assertArrayEquals(PDF, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes());
  }

  @Test
  public void authorisedAppOpensADocumentAndAnotherIsRefused() throws Exception {
    start();
    String id = entry("report.pdf").getResourceId();
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    shadowOf(pm).installPackage(signedLikeTheApp("com.example.sibling"));
    shadowOf(pm).installPackage(packageInfo("com.example.stranger"));
    // An explicit intent for the document opener proxy, with the account name and resource id as
    // extras.
    Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(),
        "com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy")
        .putExtra("accountName", ACCOUNT).putExtra("resourceId", id);
    // The stranger has no signature and is refused: the screen finishes and starts nothing.
    Activity refused = askFrom("com.example.stranger", open);
    assertTrue(refused.isFinishing());
    assertEquals(null, shadowOf(refused).getNextStartedActivity());
    // The sibling shares the app's signature, so its request leads to a VIEW that serves the PDF's
    // bytes.
    Intent view = follow(shadowOf(askFrom("com.example.sibling", open)).getNextStartedActivity())
        .getParcelableExtra(Intent.EXTRA_INTENT);
    assertArrayEquals(PDF, RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes());
  }

  @Test
  public void authorisedCallerChoosesAmongTheAppsForTheType() throws Exception {
    start();
    // A viewer of the type, and an app registered with the file store (its DRIVE_OPEN activity
    // names its app id).
    installViewer("com.example.notepad", "text/plain");
    installDriveApp("com.example.editor", "text/plain");
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    LegacyEntry notes = entry("notes.txt");
    shadowOf(pm).installPackage(signedLikeTheApp("com.example.sibling"));
    Intent open = new Intent().setClassName(RuntimeEnvironment.getApplication(),
        "com.google.android.apps.docs.drive.documentopener.DocumentOpenerActivityProxy")
        .putExtra("accountName", ACCOUNT).putExtra("resourceId", notes.getResourceId());
    follow(shadowOf(askFrom("com.example.sibling", open)).getNextStartedActivity());
    // The chooser lists both apps.
    android.widget.ListView list = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
    // Exactly two openers are listed, the viewer first and the registered app second, each row
    // naming its activity.
    assertEquals(2, list.getAdapter().getCount());
    android.view.View[] rows = {list.getAdapter().getView(0, null, list), list.getAdapter().getView(1, null, list)};
    assertEquals("com.example.notepad.ViewActivity", ((android.widget.TextView) rows[0].findViewById(com.google.android.apps.docs.R.id.opener_view_binder)).getText().toString());
    assertEquals("com.example.editor.OpenActivity", ((android.widget.TextView) rows[1].findViewById(com.google.android.apps.docs.R.id.opener_view_binder)).getText().toString());
    // Picking the viewer sends it the file.
    list.performItemClick(rows[0], 0, 0);
    run.idle();
    Intent view = shadowOf(started.get(started.size() - 1)).getNextStartedActivity();
    assertEquals(new ComponentName("com.example.notepad", "com.example.notepad.ViewActivity"), view.getComponent());
    assertArrayEquals(run.server.content(notes.getResourceId()),
        RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData()).readAllBytes());
  }

  /** Installs an app registered with the file store: its DRIVE_OPEN activity names its app id. */
  private static void installDriveApp(String packageName, String mimeType) throws Exception {
    android.content.pm.ActivityInfo driveApp = new android.content.pm.ActivityInfo();
    driveApp.packageName = packageName;
    driveApp.name = packageName + ".OpenActivity";
    driveApp.applicationInfo = new android.content.pm.ApplicationInfo();
    driveApp.applicationInfo.packageName = driveApp.packageName;
    driveApp.metaData = new android.os.Bundle();
    driveApp.metaData.putString("com.google.android.apps.drive.APP_ID", "id=1234");
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    shadowOf(pm).addOrUpdateActivity(driveApp);
    // The DRIVE_OPEN filter takes the MIME type and, unlike installViewer's, no DEFAULT category.
    IntentFilter driveOpen = new IntentFilter("com.google.android.apps.drive.DRIVE_OPEN");
    driveOpen.addDataType(mimeType);
    shadowOf(pm).addIntentFilterForActivity(new ComponentName(driveApp.packageName, driveApp.name), driveOpen);
  }

  @Test
  public void tappedFileOpensInTheRegisteredAppPickedInTheChooser() throws Exception {
    start();
    installViewer("com.example.notepad", "text/plain");
    installDriveApp("com.example.editor", "text/plain");
    String id = entry("notes.txt").getResourceId();
    tap("notes.txt");
    // The chooser lists the viewer, then the registered app; the store authorises the app picked.
    android.widget.ListView list = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
    // Row 1, the registered app, is clicked; the app must then start that app's OpenActivity with
    // the file's resource id.
    list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
    run.idle();
    Intent open = shadowOf(started.get(started.size() - 1)).getNextStartedActivity();
    assertEquals(new ComponentName("com.example.editor", "com.example.editor.OpenActivity"), open.getComponent());
    assertEquals(id, open.getStringExtra("resourceId"));
  }

  @Test
  public void documentsUriOpensTheDocument() throws Exception {
    start();
    String authority = "com.google.android.apps.docs.storage";
    // Walks the provider as a files app would. The roots give the root document id, the root's
    // first child is taken as My Drive, and My Drive's children are searched for notes.txt.
    String root = query(android.provider.DocumentsContract.buildRootsUri(authority), "document_id").trim();
    String myDrive = query(android.provider.DocumentsContract.buildChildDocumentsUri(authority, root), "document_id").split("\n")[0];
    String documentId = null;
    for (String row : query(android.provider.DocumentsContract.buildChildDocumentsUri(authority, myDrive), "document_id", "_display_name").split("\n")) {
      // Rows read "id<tab>name"; the id is the text before the tab. If no row matches, documentId
      // stays null.
      if (row.endsWith("\tnotes.txt")) {
        documentId = row.substring(0, row.indexOf('\t'));
      }
    }
    // The files app views the document it lists.
    Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(
        android.provider.DocumentsContract.buildDocumentUri(authority, documentId), "text/plain");
    android.content.pm.ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
    follow(view.setClassName(handler.activityInfo.packageName, handler.activityInfo.name));
    // started[0] is the list from start(). started[1] must be OpenSafUrlActivity, the handler the
    // document URI resolved to, and the screen it starts, started[2], must carry the entry spec of
    // notes.txt.
    assertEquals("com.google.android.apps.docs.drive.documentopener.OpenSafUrlActivity", started.get(1).getClass().getName());
    assertEquals(entry("notes.txt").getEntrySpec(), started.get(2).getIntent().getParcelableExtra("entrySpec.v2"));
  }

  /** The columns of the rows the app's provider answers, asked on a binder thread as another app asks. */
  private String query(android.net.Uri uri, String... columns) throws Exception {
    // The query runs on a new thread while this thread idles the run, so work the provider posts
    // to the main looper can still run until the task is done.
    java.util.concurrent.FutureTask<String> task = new java.util.concurrent.FutureTask<>(() -> {
      StringBuilder rows = new StringBuilder();
      try (android.database.Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
          .query(uri, null, (android.os.Bundle) null, null)) {
        while (cursor.moveToNext()) {
          for (String column : columns) {
            // Columns are tab-separated and each row ends in a newline. The last column is matched
            // by reference, so a name repeated earlier in columns would also end the row.
            rows.append(cursor.getString(cursor.getColumnIndexOrThrow(column))).append(column == columns[columns.length - 1] ? "\n" : "\t");
          }
        }
      }
      return rows.toString();
    });
    new Thread(task).start();
    while (!task.isDone()) {
      run.idle();
    }
    // get() rethrows a failed query as an ExecutionException.
    return task.get();
  }

  /** The preview of the first row (report.pdf), opened from its menu's Preview in its sheet. */
  private Activity preview() throws Exception {
    follow(previewIntent());
    return started.get(started.size() - 1);
  }

  /** Taps Preview in the first row's menu sheet; returns the intent of the screen it starts. */
  private Intent previewIntent() throws Exception {
    start();
    Activity list = run.screen();
    ((android.view.View) find(list.getWindow().getDecorView(), "report.pdf").getParent())
        .findViewById(com.google.android.apps.docs.R.id.more_actions_button).performClick();
    run.idle();
    // The menu sheet is its own window: the last view root added is taken to be the sheet and
    // searched for "Preview".
    android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
    String[] names = windows.getViewRootNames();
    android.view.View preview = find(windows.getRootView(names[names.length - 1]), "Preview");
    // Climbs from the label to the ancestor that holds the click listener.
    while (!preview.hasOnClickListeners()) {
      preview = (android.view.View) preview.getParent();
    }
    preview.performClick();
    run.idle();
    // Returns the intent without following it, so
    // previewTurnedWhileItsFilesLoadShowsThemOnceLoaded can slow the load first.
    return shadowOf(list).getNextStartedActivity();
  }

  @Test
  public void previewFromARowSwipesToTheNextFileOfTheList() throws Exception {
    Activity screen = preview();
    assertEquals("com.google.android.apps.docs.preview.DocumentPreviewActivity", screen.getClass().getName());
    android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(com.google.android.apps.docs.R.id.pager);
    assertEquals("report.pdf", screen.getTitle().toString());
    // A swipe shows the next file of the list (the newest first).
    pager.setCurrentItem(pager.getCurrentItem() + 1);
    run.idle();
    assertEquals("notes.txt", screen.getTitle().toString());
  }

  @Test
  public void previewOfAListWithAFolderPagesOnlyItsFiles() throws Exception {
    new File(folder.getRoot(), "drive/Projects").mkdirs();
    Activity screen = preview();
    android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) screen.findViewById(com.google.android.apps.docs.R.id.pager);
    // Two pages, report.pdf and notes.txt; the Projects folder is not paged.
    assertEquals(2, pager.getAdapter().getCount());
  }

  @Test
  public void appInstalledWhileThePreviewWasLeftIsNamedWhenItShowsAgain() throws Exception {
    Activity screen = preview();
    org.robolectric.android.controller.ActivityController<? extends Activity> shown = controllers.get(controllers.size() - 1);
    // The user leaves the preview for the installer of the documents app, and the store installs it.
    shown.pause().stop();
    AppStore store = new AppStore(screen);
    Intent install = com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity
        .createIntent(screen, AppPackageInfo.DOCS.packageName, null, false);
    Activity installer = Robolectric.buildActivity(
        com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity.class, install).setup().get();
    Intent request = shadowOf(installer).getNextStartedActivity();
    // AppStore handles the installer's request, and receiveResult delivers RESULT_OK to the
    // installer.
    store.install(request);
    shadowOf(installer).receiveResult(request, Activity.RESULT_OK, null);
    run.idle();
    // Back on the preview, it names the app that is now there.
    shown.restart().resume();
    run.idle();
    assertEquals(screen.getString(R.string.product_docs), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void previewTurnedWhileItsFilesLoadShowsThemOnceLoaded() throws Exception {
    Intent next = previewIntent();
    // A slow load: the app's background tasks wait until the test lets them go, or for 10 s.
    java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
    java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newCachedThreadPool();
    // Every AsyncTask goes to a pool thread that waits on the latch before running, so no load can
    // finish until the latch is counted down.
    org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(task -> pool.execute(() -> {
      try {
        go.await();
      } catch (InterruptedException e) {
        return;
      }
      task.run();
    }));
    try {
      follow(next);
      org.robolectric.android.controller.ActivityController<? extends Activity> screen = controllers.get(controllers.size() - 1);
      java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean();
      // A daemon thread releases the latch after 10 s and records that it did. If recreate waited
      // on the main thread for the load, it could only return after that release.
      Thread later = new Thread(() -> {
        try {
          Thread.sleep(10000);
        } catch (InterruptedException e) {
          return;
        }
        released.set(true);
        go.countDown();
      });
      later.setDaemon(true);
      later.start();
      // The screen turns while the list's files load.
      screen.recreate();
      // If released is still false, recreate returned without waiting for the load.
      assertTrue("the turned preview waited on the main thread for the load", !released.get());
      go.countDown();
      run.idle();
      assertEquals("report.pdf", screen.get().getTitle().toString());
    } finally {
      // Counting down again in finally frees any waiting pool threads if an assertion failed;
      // shutdown then lets the pool's threads end once their tasks are done.
      go.countDown();
      pool.shutdown();
    }
  }

  @Test
  public void printedPdfGoesToThePrintManager() throws Exception {
    start();
    // The list's print action (the item menu's Print) prints through the screen's print launcher.
    PrintLauncher printer = ((DocsSubcomponent) ((ComponentHolder) run.screen()).getComponent()).graph.get(PrintLauncher.class);
    LegacyEntry pdf = entry("report.pdf");
    printer.print(pdf);
    follow(shadowOf(run.screen()).getNextStartedActivity());
    run.idle();
    // One job, named after the file and holding its bytes; the print screen must then be
    // finishing.
    assertEquals(1, HostPrintManager.JOBS.size());
    assertEquals("report.pdf", HostPrintManager.JOBS.get(0).name);
    assertArrayEquals(run.server.content(pdf.getResourceId()), HostPrintManager.JOBS.get(0).document);
    assertTrue(started.get(started.size() - 1).isFinishing());
  }

  @Test
  public void printedOfficeFileIsConvertedFirst() throws Exception {
    startWith("letter.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", docx("Dear reader"));
    Activity list = started.get(started.size() - 1);
    ((DocsSubcomponent) ((ComponentHolder) list).getComponent()).graph.get(PrintLauncher.class).print(entry("letter.docx"));
    follow(shadowOf(list).getNextStartedActivity());
    // Polls up to 50 idles until a job with a document exists, because the conversion comes first.
    for (int i = 0; i < 50 && (HostPrintManager.JOBS.isEmpty() || HostPrintManager.JOBS.get(0).document == null); i++) {
      run.idle();
    }
    // The converter received the docx paragraph as "Dear reader" followed by a newline.
    assertEquals("Dear reader\n", run.conversions.conversions().get(0).text);
    // The print job holds the converted document.
    assertArrayEquals(DriveApiServer.pdf("Dear reader\n"), HostPrintManager.JOBS.get(0).document);
    assertTrue(started.get(started.size() - 1).isFinishing());
  }

  @Test
  @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
  public void printedImageFromItsSheetIsAPageShowingIt() throws Exception {
    // A solid green image of the user's own.
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
    java.awt.Graphics2D paint = image.createGraphics();
    paint.setColor(new java.awt.Color(0x2E7D32));
    paint.fillRect(0, 0, 60, 40);
    File drive = folder.newFolder("drive");
    javax.imageio.ImageIO.write(image, "png", new File(drive, "photo.png"));
    run = LaunchRun.start(ACCOUNT, drive);
    ItemActionsTest.act(run, "photo.png", "Print");
    follow(shadowOf(run.screen()).getNextStartedActivity());
    for (int i = 0; i < 50 && (HostPrintManager.JOBS.isEmpty() || HostPrintManager.JOBS.get(0).document == null); i++) {
      run.idle();
    }
    // The job holds one page, the image drawn across its middle, centred: blank bands equal each way.
    try (org.apache.pdfbox.pdmodel.PDDocument printed = org.apache.pdfbox.Loader.loadPDF(HostPrintManager.JOBS.get(0).document)) {
      assertEquals(1, printed.getNumberOfPages());
      // renderImage(0) renders the first page to a bitmap.
      java.awt.image.BufferedImage page = new org.apache.pdfbox.rendering.PDFRenderer(printed).renderImage(0);
      // Alpha is masked off; the centre pixel must be the image's green.
      assertEquals(0x2E7D32, page.getRGB(page.getWidth() / 2, page.getHeight() / 2) & 0xFFFFFF);
      // Bounding box of the non-white pixels. left and top start past the far edge, and right and
      // bottom at -1, so the first non-white pixel sets all four.
      int left = page.getWidth(), top = page.getHeight(), right = -1, bottom = -1;
      for (int y = 0; y < page.getHeight(); y++) {
        for (int x = 0; x < page.getWidth(); x++) {
          if ((page.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF) {
            left = Math.min(left, x); right = Math.max(right, x); top = Math.min(top, y); bottom = Math.max(bottom, y);
          }
        }
      }
      // The blank band above (top rows) must equal the one below (height - 1 - bottom) within 1
      // pixel. On a 792-pixel page, an image on rows 300 to 491 leaves 300 rows on each side.
      assertEquals("blank above and below", top, page.getHeight() - 1 - bottom, 1);
      assertEquals("blank left and right", left, page.getWidth() - 1 - right, 1);
    }
  }

  /** A word-processing document (Office Open XML) with one paragraph. */
  private static byte[] docx(String text) throws java.io.IOException {
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
      zip.putNextEntry(new java.util.zip.ZipEntry("word/document.xml"));
      // Only word/document.xml is written. text goes in unescaped, so it must hold no XML markup
      // characters.
      zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
          + "<w:p><w:r><w:t>" + text + "</w:t></w:r></w:p></w:body></w:document>").getBytes("UTF-8"));
    }
    return bytes.toByteArray();
  }

  /** Starts the activity for a result, as the other app's activity does. */
  private Activity askFrom(String packageName, Intent intent) {
    org.robolectric.android.controller.ActivityController<? extends Activity> controller;
    try {
      // The intent must be explicit; a class that cannot be found becomes an AssertionError, so
      // the test fails at once.
      controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
    // Set before setup, so the screen's checks see the caller's package.
    shadowOf(controller.get()).setCallingActivity(new ComponentName(packageName, packageName + ".Main"));
    controller.setup();
    run.idle();
    return controller.get();
  }

  /** Another app's VIEW of the link, which the app's link handler takes. */
  private static Intent link(String url) {
    // Sent to OpenUrlActivity by class, so intent resolution does not choose the handler.
    return new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
        .setClassName(RuntimeEnvironment.getApplication(), "com.google.android.apps.docs.drive.openurl.OpenUrlActivity");
  }
}
