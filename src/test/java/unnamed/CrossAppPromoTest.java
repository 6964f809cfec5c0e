package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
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

/**
 * The cross-app promotions: with the promo catalog's address among the client flags, the app reads
 * the catalog from the promo server and keeps the promotion's archive, which the promo fetcher then
 * gives.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossAppPromoTest {
  private LaunchRun run;
  private PromoServer promos;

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
      zip.putNextEntry(new ZipEntry("story/page1.html"));
      zip.write("<p>Edit your documents</p>".getBytes("UTF-8"));
    }
    return bytes.toByteArray();
  }

  @Test
  public void promotionArchiveFromThePromoServerIsKept() throws Exception {
    promos = PromoServer.start(0);
    byte[] archive = archive();
    promos.putFile("docs.zip", archive).putCatalog("{\"1-\": {\"promos\": {\"docs\": {\"url\": \""
        + promos.url("docs.zip") + "\", \"version\": \"" + AppPackageInfo.DOCS.packageName
        + "\"}}, \"mime-types-mapping\": []}}");
    run = LaunchRun.start("someone@example.com", null,
        start -> start.server.putClientFlag("crossAppPromoCatalogUrl", promos.catalogUrl()));
    BindingGraph graph = ((DriveAppComponent) ApplicationComponentHolder.instance
        .getSingletonComponent(RuntimeEnvironment.getApplication())).graph;
    CrossAppPromoFetcher fetcher = graph.get(CrossAppPromoFetcher.class);
    String stored = fetcher.getStoredValue("docs");
    // The app's low-priority start-up work (the catalog's refresh among it) waits a few seconds.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
    for (int i = 0; i < 100 && stored == null; i++) {
      Thread.sleep(50);
      run.idle();
      stored = fetcher.getStoredValue("docs");
    }
    assertNotNull(stored);
    assertArrayEquals(archive, Files.readAllBytes(Paths.get(stored)));
    assertNotNull(graph.get(PromoPreferences.class).preferences.getString("docs", null));
  }
}
