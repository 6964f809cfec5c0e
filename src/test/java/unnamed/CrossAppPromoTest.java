package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;
import com.google.android.apps.docs.welcome.WelcomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The cross-app promotions: with the promo catalog's address among the client flags, the app reads
 * the catalog from the promo server and keeps the promotion's archive, which the promo fetcher then
 * gives. Where the catalog maps a type to the promotion, creating a file of that type without its
 * editor app shows the promotion's pages (from the archive) instead, which can be closed.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossAppPromoTest {
  private static final String PAGE = "<p>Edit your documents</p>";
  private LaunchRun run;
  private PromoServer promos;
  private CrossAppPromoFetcher fetcher;

  @After
  public void endProcess() {
    if (run != null) {
      run.stop();
    }
    if (promos != null) {
      promos.stop();
    }
  }

  private static byte[] archive() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry("docs.toc"));
      zip.write("{\"pages\": [\"story/page1.html\"]}".getBytes("UTF-8"));
      zip.putNextEntry(new ZipEntry("story/page1.html"));
      zip.write(PAGE.getBytes("UTF-8"));
    }
    return bytes.toByteArray();
  }

  /** Starts the app with a file and the promo server's catalog (the promotion "docs", the mapping). */
  private String start(byte[] archive, String mimeTypesMapping) throws Exception {
    promos = PromoServer.start(0);
    promos.putFile("docs.zip", archive).putCatalog("{\"1-\": {\"promos\": {\"docs\": {\"url\": \""
        + promos.url("docs.zip") + "\", \"version\": \"" + AppPackageInfo.DOCS.packageName
        + "\"}}, \"mime-types-mapping\": " + mimeTypesMapping + "}}");
    File files = Files.createTempDirectory("drive").toFile();
    Files.write(new File(files, "todo.txt").toPath(), "call home".getBytes("UTF-8"));
    run = LaunchRun.start("someone@example.com", files,
        start -> start.server.putClientFlag("crossAppPromoCatalogUrl", promos.catalogUrl()));
    fetcher = graph().get(CrossAppPromoFetcher.class);
    String stored = fetcher.getStoredValue("docs");
    // The app's low-priority start-up work (the catalog's refresh among it) waits a few seconds.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    for (int i = 0; i < 100 && stored == null; i++) {
      Thread.sleep(50);
      run.idle();
      stored = fetcher.getStoredValue("docs");
    }
    return stored;
  }

  private static BindingGraph graph() {
    return ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication())).graph;
  }

  @Test
  public void promotionArchiveFromThePromoServerIsKept() throws Exception {
    byte[] archive = archive();
    String stored = start(archive, "[]");
    assertNotNull(stored);
    assertArrayEquals(archive, Files.readAllBytes(Paths.get(stored)));
    assertNotNull(graph().get(PromoPreferences.class).preferences.getString("docs", null));
  }

  @Test
  public void newDocumentWithoutItsEditorShowsThePromotionWhichCloses() throws Exception {
    String docs = AppPackageInfo.DOCS.packageName;
    assertNotNull(start(archive(), "[{\"mime-types\": [\"application/vnd.google-apps.document\"], "
        + "\"promoKey\": \"docs\", \"packageNameToInstall\": \"" + docs + "\"}]"));
    Screens screens = new Screens(run);
    screens.open(run.screen().getIntent());
    screens.click(R.id.fab);
    screens.follow();
    screens.click(R.id.create_new_document);
    screens.follow();
    Activity promo = screens.follow();
    assertEquals(WelcomeActivity.class, promo.getClass());
    // Its page comes from the kept archive; its install button asks for the editor app.
    String page = promo.getIntent().getBundleExtra("story").getStringArray("storyPages")[0];
    assertEquals(PAGE, new String(new java.io.BufferedInputStream(
        promo.getContentResolver().openInputStream(Uri.parse(page))).readAllBytes(), "UTF-8"));
    ViewGroup pager = promo.findViewById(R.id.view_pager);
    // The pager shows the page: loaded, the page is asked to report so (its script, as a device runs it).
    assertTrue(shadowOf((WebView) pager.getChildAt(0)).getLastLoadedUrl().contains("pageLoadListener.onPageLoaded()"));
    Intent install = promo.getIntent().getParcelableExtra("positiveButtonIntent");
    assertEquals(PhoneskyApplicationInstallerActivity.class.getName(), install.getComponent().getClassName());
    assertArrayEquals(new String[] {docs}, install.getStringArrayExtra("installPackages"));
    int stored = run.server.fileIds().size();
    promo.findViewById(R.id.story_close_button).performClick();
    // Closed (its page's wait for the page script ends with it), as the create screen is: back
    // to the create menu, nothing made.
    screens.back();
    screens.back();
    assertTrue(screens.texts().contains(promo.getString(R.string.create_new_document)));
    assertEquals(stored, run.server.fileIds().size());
  }

  @Test
  public void eachPromotionPageKeepsItsTextUnderItsOwnId() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry("docs.toc"));
      zip.write("{\"pages\": [\"story/page1.html\", \"story/page2.html\"]}".getBytes("UTF-8"));
      for (String name : new String[] {"story/page1.html", "story/page2.html"}) {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(PAGE.getBytes("UTF-8"));
      }
    }
    assertNotNull(start(bytes.toByteArray(), "[{\"mime-types\": [\"application/vnd.google-apps.document\"], "
        + "\"promoKey\": \"docs\", \"packageNameToInstall\": \"" + AppPackageInfo.DOCS.packageName + "\"}]"));
    Screens screens = new Screens(run);
    screens.open(run.screen().getIntent());
    screens.click(R.id.fab);
    screens.follow();
    screens.click(R.id.create_new_document);
    screens.follow();
    Activity promo = screens.follow();
    int pages = 0;
    for (android.support.v4.app.Fragment fragment : ((HostActivity) promo).fragments.host.fragmentManager.getFragments()) {
      if (fragment instanceof com.google.android.apps.docs.welcome.Page) {
        com.google.android.apps.docs.welcome.Page page = (com.google.android.apps.docs.welcome.Page) fragment;
        // Each page keeps its text under its own id while attached.
        assertEquals(page.getTag(), page.textStore.texts.get(page.getArguments().getInt("page-id")));
        pages++;
      }
    }
    assertEquals(2, pages);
  }

  /**
   * The text that a promotion page's script hands over for screen readers (on the web view's
   * script thread, as a device runs it) describes the page, set on the UI thread as the platform
   * asks of view changes.
   */
  @Test
  public void aPagesTextForScreenReadersIsSetOnTheUiThread() throws Exception {
    assertNotNull(start(archive(), "[{\"mime-types\": [\"application/vnd.google-apps.document\"], "
        + "\"promoKey\": \"docs\", \"packageNameToInstall\": \"" + AppPackageInfo.DOCS.packageName + "\"}]"));
    Screens screens = new Screens(run);
    screens.open(run.screen().getIntent());
    screens.click(R.id.fab);
    screens.follow();
    screens.click(R.id.create_new_document);
    screens.follow();
    Activity promo = screens.follow();
    WebView page = (WebView) ((ViewGroup) promo.findViewById(R.id.view_pager)).getChildAt(0);
    shadowOf((AccessibilityManager) promo.getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
    Object reader = shadowOf(page).getJavascriptInterface("welcomeReader");
    Method exportText = reader.getClass().getMethod("exportText", String.class);
    exportText.setAccessible(true);
    Thread script = new Thread(() -> {
      try {
        exportText.invoke(reader, "Edit your documents");
      } catch (ReflectiveOperationException e) {
        throw new AssertionError(e);
      }
    });
    script.start();
    script.join();
    run.idle();
    assertTrue(String.valueOf(page.getContentDescription()).endsWith("Edit your documents"));
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      assertFalse(item.msg, item.msg.contains("non-UI thread"));
    }
    // Closed, as the create screen is: back to the create menu.
    promo.findViewById(R.id.story_close_button).performClick();
    screens.back();
    screens.back();
  }
}
