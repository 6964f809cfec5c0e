package unnamed;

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

  @After
  public void stop() {
    if (viewer != null) {
      viewer.pause().stop().destroy();
    }
    ViewerRun.closeAll();
    if (run != null) {
      run.stop();
    }
  }

  @Test
  public void documentKeptOfflineShowsOfflineAsItsHtmlExport() throws Exception {
    OfflinePinTest.onWifi();
    String[] id = new String[1];
    run = LaunchRun.start("someone@example.com", null, start -> id[0] = start.server.addFile(
        "root", "Essay", "application/vnd.google-apps.document", "Hello world".getBytes()).optString("id"));
    DocListActivity list = (DocListActivity) run.screen();
    LegacyEntry essay = list.resolverProvider.get().getDocumentNew(
        new ResourceSpec(new AccountId("someone@example.com"), id[0]));
    // Available offline: the pin downloads the document's zip export.
    list.analyticsLogger.get().setPinned(essay, true);
    run.idle();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(null);
    Robolectric.buildActivity(ProjectorLaunchActivity.class,
        ProjectorLaunchActivity.createIntent(app, essay, SystemClock.elapsedRealtime())).setup();
    Intent shown = null;
    for (int i = 0; i < 200 && shown == null; i++) {
      Thread.sleep(20);
      shown = shadowOf(app).getNextStartedActivity();
    }
    viewer = Robolectric.buildActivity(ProjectorActivity.class, shown).setup();
    java.util.function.Supplier<Viewer> shownViewer = () -> viewer.get().filmStrip.frames.get(0) == null ? null
        : viewer.get().filmStrip.frames.get(0).viewer;
    assertTrue(ViewerRun.waitFor(() -> shownViewer.get() != null
        && shownViewer.get().viewState.get() == Viewer.ViewState.VIEW_READY));
    assertTrue(shownViewer.get() instanceof HtmlKixViewer);
    android.webkit.WebView web = ViewerRun.find(shownViewer.get().getView(), android.webkit.WebView.class);
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>Hello world</p>"));
  }
}
