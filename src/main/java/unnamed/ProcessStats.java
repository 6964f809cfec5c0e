package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** Facts about this app's process. */
final class ProcessStats {

  private ProcessStats() {
  }

  /**
   * Whether this process is the one the user sees now: the activity manager ranks it
   * IMPORTANCE_FOREGROUND. False when the process is not listed.
   */
  static Boolean isMainProcess(Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes =
        manager == null ? null : manager.getRunningAppProcesses();
    if (processes != null) {
      int pid = Process.myPid();
      for (ActivityManager.RunningAppProcessInfo process : processes) {
        if (process.pid == pid) {
          return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
      }
    }
    return false;
  }
}
