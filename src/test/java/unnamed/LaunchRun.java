package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a device does, inside a Robolectric environment: the manifest's Application is
 * already created; this creates the manifest's content providers (a device does so when the
 * process starts; Robolectric does not), adds the account (if any) to the AccountManager, resolves the
 * MAIN/LAUNCHER activity, sets it up, and follows each activity it starts, until one stays (is not
 * finishing) or nothing more is started. Used by the start command and by its test.
 */
final class LaunchRun {

  /** Type of the accounts the app works with. */
  static final String ACCOUNT_TYPE = "com.google";

  private static final int MAX_HOPS = 8;

  /** The activities in the order they were started; the last is the screen shown. */
  final List<Activity> chain = new ArrayList<Activity>();

  /** Intents started by the last activity that the run did not follow (no activity for them). */
  final List<Intent> unfollowed = new ArrayList<Intent>();

  /** The manifest's content providers that could not be created, with the reason. */
  final List<String> providersNotCreated = new ArrayList<String>();

  Activity screen() {
    return chain.isEmpty() ? null : chain.get(chain.size() - 1);
  }

  /** The file store's stand-in that the app talks to in this run (its store is the user's files). */
  DriveApiServer server;

  /** The notification server's stand-in of this run. */
  NotificationServer notifications;

  /** The device-backup service's stand-in of this run. */
  BackupServer backups;

  /** The happiness-survey service's stand-in of this run. */
  SurveyServer surveys;

  /** The print-conversion service's stand-in of this run. */
  PrintConversionServer conversions;

  static LaunchRun start(String accountName) throws ClassNotFoundException, IOException {
    return start(accountName, null);
  }

  /** As {@link #launch}; an exception that stopped the app is thrown. */
  static LaunchRun start(String accountName, File files) throws ClassNotFoundException, IOException {
    return start(accountName, files, null);
  }

  /**
   * As {@link #start(String, File)}, with the server stand-ins prepared by {@code before} (client
   * flags, a survey, say) once they run, before the app first syncs.
   */
  static LaunchRun start(String accountName, File files, java.util.function.Consumer<LaunchRun> before)
      throws ClassNotFoundException, IOException {
    LaunchRun run = launch(accountName, files, before);
    if (run.failure != null) {
      throw run.failure;
    }
    return run;
  }

  /** The exception that stopped the app on the main thread (a device shows a crash), or null. */
  RuntimeException failure;

  /**
   * Starts the server stand-ins (the file store's, the notification server's and the survey
   * service's on free ports, the backup service's in this process), points the app at them, seeds My Drive from the folder
   * (none: an empty store), and starts the app; waits until it has settled.
   */
  static LaunchRun launch(String accountName, File files) throws ClassNotFoundException, IOException {
    return launch(accountName, files, null);
  }

  static LaunchRun launch(String accountName, File files, java.util.function.Consumer<LaunchRun> before)
      throws ClassNotFoundException, IOException {
    Application app = RuntimeEnvironment.getApplication();
    System.setProperty("javax.xml.parsers.SAXParserFactory", DeviceSaxParsers.class.getName());
    LaunchRun run = new LaunchRun();
    run.server = DriveApiServer.start(0).useAsApiRoot();
    run.notifications = NotificationServer.start(0).useAsNotificationRoot();
    run.backups = BackupServer.start().useAsBackupService();
    run.surveys = SurveyServer.start(0).useAsSurveyServer();
    run.conversions = PrintConversionServer.start(0).useAsConversionService();
    if (before != null) {
      before.accept(run);
    }
    if (System.getProperty("start.versionName") != null) {
      installBuild(System.getProperty("start.versionName"));
    }
    if (accountName != null && !accountName.isEmpty()) {
      run.server.setUser(accountName);
    }
    if (files != null) {
      seed(run.server, "root", files);
    }
    run.createProviders(app);
    // A device has an Android ID; the app buckets experiments by it.
    android.provider.Settings.Secure.putString(app.getContentResolver(),
        android.provider.Settings.Secure.ANDROID_ID, "3f2a9c41d07e55b8");
    if (accountName != null && !accountName.isEmpty()) {
      shadowOf(AccountManager.get(app)).addAccount(new Account(accountName, ACCOUNT_TYPE));
    }
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) {
      throw new IllegalStateException("No MAIN/LAUNCHER activity in the manifest");
    }
    Intent next = launch;
    try {
      run.follow(app, next);
      run.idleMillis = run.idle();
    } catch (RuntimeException e) {
      run.failure = e;
    }
    return run;
  }

  private void follow(Application app, Intent next) throws ClassNotFoundException {
    for (int hop = 0; next != null && hop < MAX_HOPS; hop++) {
      Class<? extends Activity> type = activityClass(app, next);
      if (type == null) {
        unfollowed.add(next);
        break;
      }
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
      controller.setup();
      Activity activity = controller.get();
      chain.add(activity);
      next = shadowOf(activity).getNextStartedActivity();
      if (next == null && !activity.isFinishing()) {
        break;
      }
    }
  }

  /** How long the start waited for the app's first sync and list load; -1: it did not settle. */
  long idleMillis;

  /**
   * Runs the main looper until the app has settled: nothing due on the main looper, and no
   * thread busy in the app's code (or the server stand-in's): each is parked, waiting or sleeping.
   * Returns the time taken, or -1 when it has not settled within the time allowed
   * (-Dstart.waitSeconds, 60 s by default).
   */
  long idle() {
    long start = System.currentTimeMillis();
    long deadline = start + 1000L * Long.getLong("start.waitSeconds", 60);
    int quiet = 0;
    long last = start;
    org.robolectric.shadows.ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
    while (System.currentTimeMillis() < deadline) {
      // The main looper's clock follows the real one, so delayed messages run when they are due;
      // one at a time, so that messages posted without end don't keep it past the deadline.
      long now = System.currentTimeMillis();
      org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(now - last));
      last = now;
      while (!main.isIdle() && System.currentTimeMillis() < deadline) {
        main.runOneTask();
      }
      // Checked a while after the tasks ran, so that the work they handed to a thread shows:
      // running in the app's code, or done and its result posted back to the main looper (the
      // threads first, so that one ending in between has posted by the looper's check).
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        break;
      }
      quiet = !appBusy() && main.isIdle() ? quiet + 1 : 0;
      if (quiet >= 3) {
        return System.currentTimeMillis() - start;
      }
    }
    return -1;
  }

  /**
   * Runs the main looper in short steps, its clock following the real one, until the condition
   * holds (work that the app hands to threads or to later, a transfer, say, has ended), then waits
   * as {@link #idle} does; whether it came to hold before the start's deadline.
   */
  boolean until(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 1000L * Long.getLong("start.waitSeconds", 60);
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) {
        return false;
      }
      Thread.sleep(50);
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }
    idle();
    return true;
  }

  /**
   * Whether another thread runs (or waits for a lock) in the app's code, or waits for a time to
   * pass in it (a delay, a rate limit): its nearest frame above the waiting itself is the app's.
   */
  private static boolean appBusy() {
    for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
      Thread.State state = entry.getKey().getState();
      if (entry.getKey() == Thread.currentThread() || state == Thread.State.WAITING) {
        continue;
      }
      for (StackTraceElement frame : entry.getValue()) {
        String name = frame.getClassName();
        if (state == Thread.State.TIMED_WAITING && (name.startsWith("jdk.internal.misc.")
            || name.startsWith("java.util.concurrent.locks.") || name.equals("java.lang.Thread")
            || name.equals("java.lang.Object"))) {
          continue;
        }
        if (name.startsWith("unnamed.") || name.startsWith("com.google.")) {
          return true;
        }
        if (state == Thread.State.TIMED_WAITING) {
          break;
        }
      }
    }
    return false;
  }

  /**
   * Installs the app's build of that version name in place of the one the Application started
   * with ("...d": dogfood, "...c": daily, "...x": experimental; the build's mode comes from it), and
   * starts the app's process again, as installing a build does.
   */
  static void installBuild(String versionName) {
    // The old process's start settles first, as a device ends it: else its threads and the new
    // one's each open the database with a helper of their own and both make its tables.
    new LaunchRun().idle();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = versionName;
    ApplicationComponentHolder.instance = null;
    ((DriveApplication) app).component = null;
    app.onCreate();
  }

  /** Each file becomes a file with its bytes as content, each sub-folder a folder, by name. */
  private static void seed(DriveApiServer server, String parentId, File dir) throws IOException {
    File[] children = dir.listFiles();
    if (children == null) {
      throw new IOException("Not a folder: " + dir);
    }
    java.util.Arrays.sort(children);
    for (File child : children) {
      if (child.isDirectory()) {
        seed(server, server.addFolder(parentId, child.getName()).optString("id"), child);
      } else {
        String mimeType = java.net.URLConnection.guessContentTypeFromName(child.getName());
        server.addFile(parentId, child.getName(),
            mimeType == null ? "application/octet-stream" : mimeType, Files.readAllBytes(child.toPath()));
      }
    }
  }

  /** Stops the server stand-ins. */
  void stop() {
    server.stop();
    notifications.stop();
    backups.stop();
    surveys.stop();
    conversions.stop();
  }

  private void createProviders(Application app) {
    PackageInfo info;
    try {
      info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
    } catch (PackageManager.NameNotFoundException e) {
      throw new IllegalStateException(e);
    }
    if (info.providers == null) {
      return;
    }
    for (ProviderInfo provider : info.providers) {
      try {
        Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
            .create(provider);
      } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
        providersNotCreated.add(provider.name + " -- " + e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> activityClass(Application app, Intent intent)
      throws ClassNotFoundException {
    ComponentName component = intent.getComponent();
    if (component == null) {
      ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
      if (info == null || info.activityInfo == null) {
        return null;
      }
      component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }
    return (Class<? extends Activity>) Class.forName(component.getClassName());
  }

  /** Writes the view tree, a picture of the window and the run's report into the folder. */
  void write(File dir) throws IOException {
    dir.mkdirs();
    StringBuilder report = new StringBuilder();
    report.append("application: ").append(RuntimeEnvironment.getApplication().getClass().getName())
        .append('\n');
    for (Activity activity : chain) {
      report.append("activity: ").append(activity.getClass().getName())
          .append(activity.isFinishing() ? " (finished)" : "").append('\n');
    }
    if (failure != null) {
      report.append("failed: ").append(stackTrace(failure));
    }
    report.append("settled: ").append(idleMillis < 0 ? "no (still busy)" : idleMillis + " ms").append('\n');
    for (String provider : providersNotCreated) {
      report.append("provider not created: ").append(provider).append('\n');
    }
    for (Intent intent : unfollowed) {
      report.append("not followed: ").append(intent).append('\n');
    }
    for (Map.Entry<String, String> entry : unresolvedBindings().entrySet()) {
      report.append("not injected: ").append(entry.getKey()).append(" -- ")
          .append(entry.getValue()).append('\n');
    }
    Activity screen = screen();
    if (screen != null && screen.getWindow() != null) {
      View root = screen.getWindow().getDecorView();
      StringBuilder tree = new StringBuilder();
      dump(root, 0, tree);
      Files.write(new File(dir, "view-tree.txt").toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
      int width = root.getWidth() > 0 ? root.getWidth() : 1080;
      int height = root.getHeight() > 0 ? root.getHeight() : 1920;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
    }
    Files.write(new File(dir, "report.txt").toPath(), report.toString().getBytes(StandardCharsets.UTF_8));
  }

  /** The screens the start went through, how long it waited, and the crashes the app reported. */
  String whereTheStartEnded() {
    StringBuilder where = new StringBuilder("screens:");
    for (Activity activity : chain) {
      where.append(' ').append(activity.getClass().getSimpleName()).append(activity.isFinishing() ? " (finished)" : "");
    }
    where.append("; settled: ").append(idleMillis);
    for (org.robolectric.shadows.ShadowLog.LogItem crash : org.robolectric.shadows.ShadowLog.getLogsForTag("CAKEMIX_CRASHED")) {
      String[] trace = crash.msg.split("\n\\s*at ", 3);
      where.append("; crash: ").append(trace[0]).append(trace.length > 1 ? " at " + trace[1] : "");
    }
    return where.toString();
  }

  /** The texts of the shown TextViews of the screen, in the order of the view tree. */
  List<String> shownTexts() {
    List<String> texts = new ArrayList<String>();
    collectTexts(screen().getWindow().getDecorView(), texts);
    return texts;
  }

  private static void collectTexts(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      texts.add(String.valueOf(((TextView) view).getText()));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }

  private static void dump(View view, int depth, StringBuilder out) {
    for (int i = 0; i < depth; i++) {
      out.append("  ");
    }
    out.append(view.getClass().getName());
    if (view.getId() != View.NO_ID) {
      try {
        out.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        out.append(" id=0x").append(Integer.toHexString(view.getId()));
      }
    }
    if (view instanceof TextView) {
      out.append(" text=\"").append(((TextView) view).getText()).append('"');
    }
    out.append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)");
    out.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append("]\n");
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        dump(group.getChildAt(i), depth + 1, out);
      }
    }
  }

  /** The bindings the object graph could not serve (empty when the graph is not in the build). */
  @SuppressWarnings("unchecked")
  static Map<String, String> unresolvedBindings() {
    try {
      Field field = Class.forName("unnamed.BindingGraph").getField("UNRESOLVED");
      return (Map<String, String>) field.get(null);
    } catch (ReflectiveOperationException e) {
      return java.util.Collections.emptyMap();
    }
  }

  static String stackTrace(Throwable t) {
    StringWriter writer = new StringWriter();
    t.printStackTrace(new PrintWriter(writer));
    return writer.toString();
  }
}
