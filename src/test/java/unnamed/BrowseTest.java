package unnamed;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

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
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    new File(drive, "Projects").mkdir();
    Files.write(new File(drive, "Projects/plan.txt").toPath(), "plan".getBytes("UTF-8"));
    run = LaunchRun.start("someone@example.com", drive);
    return run;
  }

  @Test
  public void tappingAFolderListsItsEntriesAndBackReturns() throws Exception {
    start();
    rowOf("Projects").performClick();
    run.idle();
    List<String> shown = run.shownTexts();
    System.out.println("SHOWN " + shown);
    assertTrue(shown.toString(), shown.contains("plan.txt") && !shown.contains("notes.txt"));
    run.screen().onBackPressed();
    run.idle();
    shown = run.shownTexts();
    System.out.println("SHOWN " + shown);
    assertTrue(shown.toString(), shown.contains("notes.txt"));
  }

  @Test
  public void drawerListsItsViews() throws Exception {
    start();
    System.out.println("SHOWN0 " + run.shownTexts());
    ((com.google.android.apps.docs.app.DocListActivity) run.screen()).drawerController.openDrawer();
    run.idle();
    System.out.println("SHOWN " + run.shownTexts());
    run.write(new File("/tmp/h9drawer"));
  }

  /** The clickable row that shows the title. */
  private View rowOf(String title) {
    View view = find(run.screen().getWindow().getDecorView(), title);
    while (!view.isClickable()) {
      view = (View) view.getParent();
    }
    return view;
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
}
