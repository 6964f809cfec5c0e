package unnamed;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from its launcher under Robolectric and writes what the screen
 * shows (view tree, screen.png, report.txt) to target/start/. With -Dstart.account=NAME an account
 * of that name is on the device first (signed in: its tokens come from the sign-in stand-in);
 * without, the app starts with none. The file store's stand-in runs on this machine; with
 * -Dstart.files=DIR its My Drive holds that folder's files and sub-folders, else it is empty.
 *
 * <p>mvn test-compile exec:java -Dexec.mainClass=unnamed.AppStart -Dstart.account=someone@example.com
 * -Dstart.files=DIR
 */
public final class AppStart {

  private AppStart() {}

  public static void main(String[] args) {
    Result result = new JUnitCore().run(Request.method(Run.class, "start"));
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.out.println(new File(System.getProperty("start.dir", "target/start")).getAbsolutePath());
    // Robolectric leaves a non-daemon thread behind.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  /** The Robolectric environment of the start (native graphics, for a true picture). */
  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static final class Run {
    @Test
    public void start() throws Exception {
      File dir = new File(System.getProperty("start.dir", "target/start"));
      String files = System.getProperty("start.files");
      LaunchRun run = LaunchRun.launch(System.getProperty("start.account"),
          files == null || files.isEmpty() ? null : new File(files));
      run.write(dir);
      run.stop();
      if (run.failure != null) {
        throw run.failure;
      }
      System.out.println(new String(java.nio.file.Files.readAllBytes(new File(dir, "report.txt").toPath())));
    }
  }
}
