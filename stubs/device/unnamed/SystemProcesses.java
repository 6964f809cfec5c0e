// Stand-in for the device's process killing: a process that kills itself runs no further.
package unnamed;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Robolectric records a killProcess and returns, so the app's crash handler
 * (CrashReportHandler) would go on to its System.exit and end the tests' JVM. On a device, an app
 * that kills its own process never returns from the call: here the calling thread ends (the kill
 * is recorded as before, and the error screen that the handler started is among the started
 * activities). Registered in robolectric.properties.
 */
@Implements(Process.class)
public class SystemProcesses extends ShadowProcess {
  @Implementation
  protected static void killProcess(int pid) {
    ShadowProcess.killProcess(pid);
    if (pid == Process.myPid()) {
      throw new ThreadDeath();
    }
  }
}
