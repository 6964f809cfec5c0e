/*
 * Launches the app and drives help and feedback from the doc list. Robolectric's package manager
 * decides which app handles help. Feedback runs through the doc list's DocListAction and is
 * counted through FeedbackSender's list of sent reports. Help opens from the drawer, and the
 * intent it starts depends on what install registered first: only a browser leads to the fallback
 * page, while Play services' help action leads to a help object. helpMenuItem pulls one overflow
 * menu item's intent out of that object. The report-abuse and licence tests then build those
 * screens from that intent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity;
import com.google.android.apps.docs.help.ReportAbuseActivity;
import com.google.android.gms.googlehelp.GoogleHelp;
import com.google.android.gms.googlehelp.internal.common.OverflowMenuItem;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Help and feedback from the doc list: feedback (its menu's action) reaches the feedback stand-in;
 * the drawer's help opens the fallback page in the browser when Play services has no help screen,
 * else the help screen, whose menu reports abuse on a picked file and opens the open-source
 * licences.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {
  private LaunchRun run;

  @After
  public void endProcess() {
    // Cleared after each test, so a later launch's holder is the one the report-abuse test reads.
    ApplicationComponentHolder.instance = null;
    if (run != null) {
      run.stop();
    }
  }

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** The doc list's top-level actions, as its overflow menu runs them. */
  private DocListAction docListActions() throws Exception {
    run = LaunchRun.start("someone@example.com");
    // The screen must be a ComponentHolder whose component is a DocsSubcomponent; its graph
    // supplies the actions.
    return ((DocsSubcomponent) ((ComponentHolder) run.screen()).getComponent()).graph.get(DocListAction.class);
  }

  /** Installs an activity for the intent on the device (a browser, Play services' help). */
  private static void install(Activity context, Intent intent, String packageName) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = packageName;
    // The activity name is the package name plus ".Main", so "com.example.browser" becomes
    // "com.example.browser.Main".
    info.activityInfo.name = packageName + ".Main";
    // After this call, the package manager resolves this intent to the given package, so the app
    // sees a handler for it.
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, info);
  }

  /** Waits for the help launcher's background step and returns what the doc list started. */
  private Intent nextStarted() throws InterruptedException {
    // Polls up to 100 times with a 20 ms sleep (about 2 s), idling the run each time so the
    // background step can post its start. If nothing starts, the AssertionError below fails the
    // test.
    for (int i = 0; i < 100; i++) {
      run.idle();
      Intent started = shadowOf(run.screen()).getNextStartedActivity();
      if (started != null) {
        return started;
      }
      Thread.sleep(20);
    }
    throw new AssertionError("nothing started");
  }

  @Test
  public void feedbackReachesTheFeedbackService() throws Exception {
    DocListAction actions = docListActions();
    // The sent list can already hold reports from earlier tests, so the count is taken before the
    // action and the new report is read at that index.
    int sent = FeedbackSender.sent().size();
    actions.share();
    run.idle();
    assertEquals(sent + 1, FeedbackSender.sent().size());
    assertEquals("FALSE", FeedbackSender.sent().get(sent).b.getString("SentFromEditor"));
  }

  @Test
  public void helpOpensTheFallbackPageInTheBrowser() throws Exception {
    run = LaunchRun.start("someone@example.com");
    Uri fallback = Uri.parse("https://support.google.com/drive/topic/4525997");
    // Only the browser is registered here, not the help action, so help must fall back to the
    // page.
    install(run.screen(), new Intent(Intent.ACTION_VIEW, fallback), "com.example.browser");
    Intent started = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_help));
    // drawerItem can return null when the launcher's background step has not started anything yet;
    // nextStarted then waits for it.
    if (started == null) {
      started = nextStarted();
    }
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(fallback, started.getData());
  }

  /** Opens Play services' help screen from the doc list's drawer; returns its menu item's intent. */
  private Intent helpMenuItem(int id, java.io.File files) throws Exception {
    run = LaunchRun.start("someone@example.com", files);
    // Registering the help action for the Play services package makes help resolvable, so the help
    // screen's intent is started instead of the page.
    install(run.screen(), new Intent("com.google.android.gms.googlehelp.HELP").setPackage("com.google.android.gms"),
        "com.google.android.gms");
    Intent started = SettingsTest.drawerItem(run, run.screen().getString(R.string.navigation_items_builder_help));
    GoogleHelp help = (started != null ? started : nextStarted()).getParcelableExtra("EXTRA_GOOGLE_HELP");
    // Returns the first overflow item whose id matches; if none matches, the test fails with that
    // id.
    for (OverflowMenuItem item : help.c) {
      if (item.id == id) {
        return item.intent;
      }
    }
    throw new AssertionError("no help menu item " + id);
  }

  @Test
  public void reportAbuseOpensTheReportPageOfThePickedFile() throws Exception {
    // Writing the file into the folder the launch loads puts notes.txt on the server.
    java.nio.file.Files.write(folder.newFile("notes.txt").toPath(), "some notes".getBytes("UTF-8"));
    Intent report = helpMenuItem(R.id.action_report_abuse, folder.getRoot());
    ReportAbuseActivity screen = Robolectric.buildActivity(ReportAbuseActivity.class, report).setup().get();
    Intent pick = shadowOf(screen).getNextStartedActivity();
    assertEquals("com.google.android.apps.docs.app.PickEntryActivity", pick.getComponent().getClassName());
    String fileId = null;
    // Scans every id and keeps the last one titled notes.txt; fileId stays null if none matches.
    for (String id : run.server.fileIds()) {
      fileId = "notes.txt".equals(run.server.file(id).optString("title")) ? id : fileId;
    }
    EntrySpec notes = ((DriveAppComponent) ApplicationComponentHolder.instance.getSingletonComponent(screen.getApplication()))
        .graph.get(EntryRepository.class).getEntryNew(new ResourceSpec(new AccountId("someone@example.com"), fileId)).getEntrySpec();
    // Stands in for the picker answering OK, with the entry spec put under the extra
    // "entrySpec.v2".
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("entrySpec.v2", notes));
    run.idle();
    Intent page = shadowOf(screen).getNextStartedActivity();
    assertEquals("com.google.android.apps.docs.doclist.documentopener.WebViewOpenActivity", page.getComponent().getClassName());
    // The page address is the server root followed by the file's id, as in rootUrl() + "abuse?id="
    // + fileId.
    assertEquals(run.server.rootUrl() + "abuse?id=" + fileId, page.getData().toString());
    // The in-app web view signs the account in, then shows the report page.
    WebViewOpenActivity web = Robolectric.buildActivity(WebViewOpenActivity.class, page).setup().get();
    // Idled so that the web view's sign-in step finishes before the last loaded URL is read.
    run.idle();
    assertEquals(page.getData().toString(), shadowOf(web.webView).getLastLoadedUrl());
  }

  @Test
  public void helpScreenMenuOpensTheLicences() throws Exception {
    Intent licences = helpMenuItem(R.id.action_launch_licenses_page, null);
    LicenseMenuActivity screen = Robolectric.buildActivity(LicenseMenuActivity.class, licences).setup().get();
    List<String> names = new ArrayList<>();
    for (LicenseMenuActivity.License license : screen.licenses) {
      names.add(license.name);
    }
    // Both the exact names and their order are checked.
    assertEquals(java.util.Arrays.asList("AndroidSVG", "Apache HttpClient", "javax.inject", "OkHttp"), names);
    // Index 3 is OkHttp, by the order asserted on the line above.
    assertTrue(screen.text(screen.licenses.get(3)).contains("Copyright 2013 Square, Inc."));
  }
}
