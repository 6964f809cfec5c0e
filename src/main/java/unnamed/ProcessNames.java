package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** The name of the process the code runs in ("package", or "package:suffix" for a side process). */
public final class ProcessNames {

  private ProcessNames() {}

  /** This process's name, as the activity manager lists it; null when it is not listed. */
  public static String getProcessName(Context context) {
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager == null) {
      return null;
    }
    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
    if (processes == null) {
      return null;
    }
    int pid = Process.myPid();
    for (ActivityManager.RunningAppProcessInfo process : processes) {
      if (process.pid == pid) {
        return process.processName;
      }
    }
    return null;
  }
}
