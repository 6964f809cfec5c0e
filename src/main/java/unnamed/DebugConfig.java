package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

/**
 * The viewer's process-wide globals: the application context, the storage directories, the
 * package's name, version and release channel, and the debug switches. {@link #install} sets them
 * up once per process; callers read {@link #instance} afterwards.
 */
public final class DebugConfig {

  /** The installed globals, or null before {@link #install}. */
  public static DebugConfig instance;

  /** Whether hard failures are rethrown (debug builds) or only logged (production). */
  public static final DebugMode debugMode = new DebugMode();

  /** A switch that can be turned on or off at run time. */
  public static final class DebugMode {
    private volatile boolean enabled;

    public boolean isEnabled() {
      return enabled;
    }

    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }
  }

  /** The application context and the resources the viewer reads from it. */
  public static final class AppContext {
    public final ViewerContext contextHolder;

    AppContext(Context context) {
      this.contextHolder = new ViewerContext(context);
    }
  }

  /** The directories the viewer writes to. */
  public static final class Storage {
    public final File cacheDir;
    public final File filesDir;

    Storage(Context context) {
      this.cacheDir = context.getCacheDir();
      this.filesDir = context.getFilesDir();
    }
  }

  public final AppContext appContext;
  public final Storage storage;
  public final String packageName;
  /** The version name; its last character codes the release channel. */
  public final String versionName;
  public final int versionCode;
  private final boolean debuggable;

  private DebugConfig(Context context) {
    this.appContext = new AppContext(context);
    Context app = appContext.contextHolder.context;
    this.storage = new Storage(app);
    this.packageName = app.getPackageName();
    String name = null;
    int code = 0;
    try {
      PackageInfo info = app.getPackageManager().getPackageInfo(packageName, 0);
      name = info.versionName;
      code = info.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      // Our own package is always installed; leave the version unknown otherwise.
    }
    this.versionName = name;
    this.versionCode = code;
    ApplicationInfo appInfo = app.getApplicationInfo();
    this.debuggable = appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  /** Sets the globals up from the given context; later calls keep the first ones. */
  public static synchronized DebugConfig install(Context context) {
    if (instance == null) {
      instance = new DebugConfig(context);
      debugMode.setEnabled(instance.debuggable);
    }
    return instance;
  }

  /** Whether this is a debuggable (developer) build. */
  /** The label of an installed app, or its package name when it has none or isn't installed. */
  public static String getAppName(PackageManager packageManager, String packageName) {
    try {
      CharSequence label = packageManager.getApplicationLabel(
          packageManager.getApplicationInfo(packageName, 0));
      return label != null ? label.toString() : packageName;
    } catch (PackageManager.NameNotFoundException e) {
      return packageName;
    }
  }

  public boolean isDebugBuild() {
    return debuggable;
  }

  /**
   * The release channel's code: the last character of the version name ('d' dev, 'c' canary,
   * 'x' dogfood ...), or a space when the name is empty.
   */
  public static char channelCode(String versionName) {
    if (TextUtils.isEmpty(versionName)) {
      return ' ';
    }
    return versionName.charAt(versionName.length() - 1);
  }

  @Override
  public String toString() {
    return String.format("%s %s (%d)%s", packageName, versionName, versionCode,
        debuggable ? " debug" : "");
  }
}
