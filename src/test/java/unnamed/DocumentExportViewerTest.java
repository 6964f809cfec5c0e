/*
 * Opens an online document through the same launch path the app uses. The app starts on Wi-Fi with
 * a seeded server file, and the document's entry is resolved from the doc list screen.
 * ProjectorLaunchActivity is then built on that entry, and the activity it starts is built as the
 * viewer. The first test expects a PDF viewer with one page; the second pins the document, idles,
 * drops the network and expects an HTML viewer showing the text. The run and the viewer are kept
 * in fields so the teardown can stop them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.drive.projector.ProjectorLaunchActivity;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.viewer.ProjectorActivity;
import com.google.android.apps.viewer.viewer.Viewer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** An online document in the built-in viewer, launched as the app's own code launches it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentExportViewerTest {
  private LaunchRun run;
  private ActivityController<ProjectorActivity> viewer;
  /** The threads alive before the test. */
  private final java.util.Set<Thread> before = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());

  /**
   * Teardown goes from the top down: the viewer activity is destroyed first, then all viewer runs
   * are closed, then the app run is stopped. Each part is null-checked because a test can fail
   * before it was set.
   */
  @After
  public void stop() {
    if (viewer != null) {
      viewer.pause().stop().destroy();
    }
    ViewerRun.closeAll();
    if (run != null) {
      run.stop();
    }
    // The process ends with the test: so do the threads it started that still wait for work.
    ViewerRun.interruptThreadsSince(before);
  }

  /** Starts the app on Wi-Fi with an online document "Essay" in My Drive. */
  private LegacyEntry startWithEssay() throws Exception {
    OfflinePinTest.onWifi();
    // A one-element array lets the setup lambda pass the new file's id back out, since a lambda
    // can capture only effectively final locals.
    String[] id = new String[1];
    run = LaunchRun.start("someone@example.com", null, start -> id[0] = start.server.addFile(
        "root", "Essay", "application/vnd.google-apps.document", "Hello world".getBytes()).optString("id"));
    // The entry is looked up by the server id under the same account, so the viewer opens on the
    // app's own entry object.
    return ((DocListActivity) run.screen()).resolverProvider.get().getDocumentNew(
        new ResourceSpec(new AccountId("someone@example.com"), id[0]));
  }

  /** The viewer that ProjectorLaunchActivity starts on the entry, once it is ready. */
  private Viewer view(LegacyEntry entry) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Robolectric.buildActivity(ProjectorLaunchActivity.class,
        ProjectorLaunchActivity.createIntent(app, entry, SystemClock.elapsedRealtime())).setup();
    Intent shown = null;
    // Polls up to 200 times at 20 ms, about 4 seconds in all, because the launch can happen after
    // setup returns; if nothing is started, shown stays null and building the viewer fails.
    for (int i = 0; i < 200 && shown == null; i++) {
      Thread.sleep(20);
      shown = shadowOf(app).getNextStartedActivity();
    }
    viewer = Robolectric.buildActivity(ProjectorActivity.class, shown).setup();
    // The first film-strip frame can still be empty while loading, so the supplier returns null
    // until it exists, and the wait holds until that frame's viewer reports VIEW_READY.
    java.util.function.Supplier<Viewer> shownViewer = () -> viewer.get().filmStrip.frames.get(0) == null ? null
        : viewer.get().filmStrip.frames.get(0).viewer;
    assertTrue(ViewerRun.waitFor(() -> shownViewer.get() != null
        && shownViewer.get().viewState.get() == Viewer.ViewState.VIEW_READY));
    return shownViewer.get();
  }

  @Test
  public void documentShowsOnlineAsItsPdfExport() throws Exception {
    Viewer shown = view(startWithEssay());
    // The short text "Hello world" renders as a one-page PDF.
    assertEquals(1, ((PdfViewerFragment) shown).pageCount);
  }

  @Test
  public void documentKeptOfflineShowsOfflineAsItsHtmlExport() throws Exception {
    LegacyEntry essay = startWithEssay();
    // Available offline: the pin downloads the document's zip export.
    ((DocListActivity) run.screen()).analyticsLogger.get().setPinned(essay, true);
    run.idle();
    // With no active network the device is offline, so the viewer has to use the copy the pin
    // downloaded.
    shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    Viewer shown = view(essay);
    assertTrue(shown instanceof HtmlKixViewer);
    android.webkit.WebView web = ViewerRun.find(shown.getView(), android.webkit.WebView.class);
    // The HTML export wraps the text in a paragraph, and the viewer hands it to its WebView as
    // data with a base URL.
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>Hello world</p>"));
  }
}
