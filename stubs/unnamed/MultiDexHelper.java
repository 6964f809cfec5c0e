// Stand-in for the support library's MultiDex helpers: the members this app calls.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MultiDexHelper {

  private static final String TAG = "MultiDex";

  /** Where the extracted secondary dex files go, under the app's data directory. */
  private static final String SECONDARY_FOLDER = "code_cache" + File.separator + "secondary-dexes";

  /** The source dirs already patched in this process. */
  public static final Set<String> installedSourceDirs = new HashSet<String>();

  /** Whether the VM loads secondary dex files itself (a runtime of version 2.1 or later). */
  public static final boolean vmMultiDexCapable =
      isVmMultiDexCapable(System.getProperty("java.vm.version"));

  private MultiDexHelper() {}

  static boolean isVmMultiDexCapable(String versionString) {
    boolean capable = false;
    if (versionString != null) {
      Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
      if (matcher.find()) {
        try {
          int major = Integer.parseInt(matcher.group(1));
          int minor = Integer.parseInt(matcher.group(2));
          capable = major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
          // not a version: not capable
        }
      }
    }
    Log.i(TAG, "VM with version " + versionString
        + (capable ? " has multidex support" : " does not have multidex support"));
    return capable;
  }

  /** Whether this context's application has been patched already in this process. */
  public static boolean isMultiDexInstalled(Context context) {
    ApplicationInfo info = getApplicationInfo(context);
    synchronized (installedSourceDirs) {
      return info != null && installedSourceDirs.contains(info.sourceDir);
    }
  }

  /** The application's info, or null when the package manager cannot give it (test runs). */
  public static ApplicationInfo getApplicationInfo(Context context) {
    try {
      PackageManager pm = context.getPackageManager();
      String packageName = context.getPackageName();
      if (pm == null || packageName == null) {
        return null;
      }
      return pm.getApplicationInfo(packageName, 128);
    } catch (RuntimeException | PackageManager.NameNotFoundException e) {
      Log.w(TAG, "Failure while trying to obtain ApplicationInfo from Context. "
          + "Must be running in test mode. Skip patching.", e);
      return null;
    }
  }

  /** Removes what an older install left in the files directory. */
  public static void clearOldExtraction(Context context) {
    File dexDir = new File(context.getFilesDir(), "secondary-dexes");
    if (dexDir.isDirectory()) {
      File[] files = dexDir.listFiles();
      if (files != null) {
        for (File file : files) {
          if (!file.delete()) {
            Log.w(TAG, "Failed to delete old file " + file.getPath());
          }
        }
      }
      if (!dexDir.delete()) {
        Log.w(TAG, "Failed to delete secondary dex dir " + dexDir.getPath());
      }
    }
  }

  /** The directory the secondary dex files are extracted to, made if need be. */
  public static File getDexDir(Context context, ApplicationInfo info) {
    File base = info.dataDir != null ? new File(info.dataDir) : context.getFilesDir().getParentFile();
    File dir = new File(base, SECONDARY_FOLDER);
    dir.mkdirs();
    return dir;
  }

  /** The field of that name on the object's class or a superclass, made accessible. */
  public static Field findField(Object instance, String name) throws NoSuchFieldException {
    for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
      try {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException e) {
        // try the superclass
      }
    }
    throw new NoSuchFieldException("Field " + name + " not found in " + instance.getClass());
  }

  /** The method of that name and parameters on the object's class or a superclass, accessible. */
  public static Method invokeMethod(Object instance, String name, Class<?>... parameterTypes)
      throws NoSuchMethodException {
    for (Class<?> type = instance.getClass(); type != null; type = type.getSuperclass()) {
      try {
        Method method = type.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method;
      } catch (NoSuchMethodException e) {
        // try the superclass
      }
    }
    throw new NoSuchMethodException("Method " + name + " not found in " + instance.getClass());
  }

  /** Adds the extracted files to a class loader's path list (runtimes 19 and later). */
  public interface V19Installer {
    void install(ClassLoader loader, List<File> files, File optimizedDirectory) throws Exception;
  }

  /** Adds the extracted files to an older class loader's path fields. */
  public interface LegacyInstaller {
    void install(ClassLoader loader, List<File> files) throws Exception;
  }
}
