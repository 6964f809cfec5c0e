package unnamed;

import com.google.android.apps.docs.crossapp.promo.PhoneskyApplicationInstallerActivity;

/**
 * If the given package is one of the packages the activity waits for, lets the activity
 * check again whether all of them are installed.
 */
public final class InstallerRetryTask implements Runnable {
  /**
   * Checks the added package against the activity's waiting list before rechecking installs.
   */
  private String packageName;
  
  private PhoneskyApplicationInstallerActivity.PackageAddedReceiver host;
  public InstallerRetryTask (PhoneskyApplicationInstallerActivity.PackageAddedReceiver host, String packageName) {
    this.host = host;
    this.packageName = packageName;
  }

  @Override
  public final void run() {
    PhoneskyApplicationInstallerActivity activity2 = host.activity;
    String packageName2 = packageName;
    String[] packageNames = activity2.packageNames;
    // If the activity's list contains the package more than once, forwardIfAllInstalled runs once
    // for each match.
    for (String packageName3 : packageNames) {
      if (packageName3.equals(packageName2)) {
        activity2.forwardIfAllInstalled();
      }
    }
  }
}
