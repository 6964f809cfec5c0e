package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search: from the doc list's search box, its suggestions, and from outside the app. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private LaunchRun run;

  @After
  public void stopServer() {
    if (run != null) {
      run.stop();
    }
  }

  private LaunchRun start() throws Exception {
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "budget plan.txt").toPath(), "numbers".getBytes("UTF-8"));
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    new File(drive, "Projects").mkdir();
    run = LaunchRun.start("someone@example.com", drive);
    return run;
  }

  @Test
  public void assistantSearchOpensTheListOnThatSearch() throws Exception {
    start();
    Intent intent = new Intent("com.google.android.gms.actions.SEARCH_ACTION")
        .setPackage(RuntimeEnvironment.getApplication().getPackageName())
        .putExtra("query", "budget");
    Activity screen = Robolectric.buildActivity(
        com.google.android.apps.docs.app.NewMainProxyActivity.class, intent).setup().get();
    Intent next = shadowOf(screen).getNextStartedActivity();
    Activity list = Robolectric.buildActivity(
        com.google.android.apps.docs.app.DocListActivity.class, next).setup().get();
    run.chain.add(list);
    run.idle();
    List<String> shown = run.shownTexts();
    assertTrue(shown.toString(), shown.contains("budget plan.txt") && !shown.contains("notes.txt"));
  }
}
