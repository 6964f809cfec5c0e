package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * From the launcher, the app reaches the document list of the account on the device, which shows
 * the files and folders of My Drive after its first sync; without an account it asks for one (the
 * launcher again, marked to prompt) or shows the welcome pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private LaunchRun run;

  @After
  public void stopServer() {
    if (run != null) {
      run.stop();
    }
  }

  @Test
  public void myDriveListsTheSeededFilesAndFolder() throws Exception {
    File drive = folder.newFolder("drive");
    Files.write(new File(drive, "notes.txt").toPath(), "hello".getBytes("UTF-8"));
    Files.write(new File(drive, "report.pdf").toPath(), "%PDF-1.4".getBytes("UTF-8"));
    new File(drive, "Projects").mkdir();
    run = LaunchRun.start("someone@example.com", drive);
    assertTrue(run.idleMillis >= 0);
    java.util.List<String> shown = run.shownTexts();
    for (String title : new String[] {"notes.txt", "report.pdf", "Projects"}) {
      assertTrue(title + " not in " + shown, shown.contains(title));
    }
  }

  @Test
  public void launcherReachesDocListOfTheAccount() throws Exception {
    BindingGraph.UNRESOLVED.clear();
    run = LaunchRun.start("someone@example.com");
    Activity screen = run.screen();
    assertNotNull(screen);
    assertEquals("com.google.android.apps.docs.app.DocListActivity", screen.getClass().getName());
    assertEquals("someone@example.com", screen.getIntent().getStringExtra("accountName"));
    // A crash on any thread reaches the error screen: the app installed its crash handler.
    assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportHandler);
    // Every binding of the doc list's screen is served.
    assertTrue(BindingGraph.UNRESOLVED.toString(), BindingGraph.UNRESOLVED.isEmpty());
  }

  @Test
  public void launcherWithoutAccountPromptsOrWelcomes() throws Exception {
    run = LaunchRun.start(null);
    Activity screen = run.screen();
    assertNotNull(screen);
    String name = screen.getClass().getName();
    boolean welcome = name.endsWith("WelcomeActivity");
    boolean prompt = name.equals("com.google.android.apps.docs.app.NewMainProxyActivity")
        && screen.getIntent().getBooleanExtra("promptForAccount", false);
    assertTrue("reached " + name, welcome || prompt);
  }

  @Test
  public void theManifestNamesTheApplicationAndTheLauncher() throws Exception {
    // The manifest's Application is read from the manifest file itself, since the test
    // configuration may run tests on a plain Application.
    Properties config = new Properties();
    try (InputStream in = getClass().getClassLoader()
        .getResourceAsStream("com/android/tools/test_config.properties")) {
      config.load(in);
    }
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    Document manifest = factory.newDocumentBuilder()
        .parse(new File(config.getProperty("android_merged_manifest")));
    Element application = (Element) manifest.getElementsByTagName("application").item(0);
    String appClass = application.getAttributeNS(ANDROID_NS, "name");
    assertEquals("unnamed.DriveApplication2", appClass);
    assertTrue(Application.class.isAssignableFrom(Class.forName(appClass)));

    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertNotNull(launch);
    String launcher = launch.getComponent().getClassName();
    assertEquals("com.google.android.apps.docs.app.NewMainProxyActivity", launcher);
    assertTrue(Activity.class.isAssignableFrom(Class.forName(launcher)));
  }
}
