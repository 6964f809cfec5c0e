package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** Exploration only (not committed). */
public final class ViewerProbe {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(Request.method(Run.class, "probe"));
    for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
    System.exit(0);
  }

  static void dumpMosaics(android.view.View v) {
    if (v instanceof com.google.android.apps.viewer.widget.MosaicView) {
      com.google.android.apps.viewer.widget.MosaicView m = (com.google.android.apps.viewer.widget.MosaicView) v;
      android.graphics.Bitmap b = m.pageBitmap;
      System.out.println("PROBE mosaic " + m + " scale=" + m.getScaleX() + " bmp=" + (b == null ? null : b.getWidth() + "x" + b.getHeight() + " center=" + Integer.toHexString(b.getPixel(b.getWidth() / 2, b.getHeight() / 2))));
    }
    if (v instanceof android.view.ViewGroup) {
      android.view.ViewGroup g = (android.view.ViewGroup) v;
      if (v instanceof com.google.android.apps.viewer.widget.ZoomView) System.out.println("PROBE zoomview " + ((com.google.android.apps.viewer.widget.ZoomView) v).zoomScroll.get() + " child scale " + g.getChildAt(0).getScaleX() + " at " + g.getChildAt(0).getX() + "," + g.getChildAt(0).getY());
      for (int i = 0; i < g.getChildCount(); i++) dumpMosaics(g.getChildAt(i));
    }
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static final class Run {
    @Test
    public void probe() throws Exception {
      try { LaunchRun.start("someone@example.com"); } catch (Throwable t) { System.out.println("PROBE start failed: " + t); }
      android.app.Application start = org.robolectric.RuntimeEnvironment.getApplication();
      File f = new File(System.getProperty("probe.file"));
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(f), System.getProperty("probe.type"));
      intent.setClassName(start, "com.google.android.apps.viewer.ProjectorActivity");
      ActivityController<?> c = Robolectric.buildActivity(
          Class.forName("com.google.android.apps.viewer.ProjectorActivity").asSubclass(Activity.class), intent);
      c.setup();
      for (int i = 0; i < 30; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(100);
      }
      com.google.android.apps.viewer.ProjectorActivity pa = (com.google.android.apps.viewer.ProjectorActivity) c.get();
      if (pa.filmStrip != null) {
        FilmStrip fs = pa.filmStrip;
        System.out.println("PROBE types=" + pa.experiments.mappings.displayTypes + " conv=" + pa.experiments.mappings.convertedTypes);
        System.out.println("PROBE count=" + fs.model.fileCount + " current=" + fs.model.currentIndex.get());
        for (int i = 0; i < fs.model.fileCount; i++) {
          Object rec = fs.model.infoMap.items.get(i);
          System.out.println("PROBE file " + i + ": " + (rec == null ? null : ((FileRecord) rec).bundle));
          FilmFrame fr = fs.frames.get(i);
          if (fr != null) System.out.println("PROBE frame " + i + ": viewer=" + fr.viewer + " views=" + fr.views.keySet() + " log=" + fr.timer.log + " preview=" + fr.preview);
        }
      }
      dumpMosaics(pa.getWindow().getDecorView());
      LaunchRun run = new LaunchRun();
      run.chain.add(c.get());
      run.write(new File("/tmp/h4/out"));
      System.out.println(new String(java.nio.file.Files.readAllBytes(new File("/tmp/h4/out/view-tree.txt").toPath())));
    }
  }
}
