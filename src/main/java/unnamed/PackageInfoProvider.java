package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import javax.inject.Inject;

/**
 * The name and the installed package info of this app, as the notification server is told them.
 */
public final class PackageInfoProvider {

  private final Context context;

  @Inject
  public PackageInfoProvider(Context context) {
    this.context = context;
  }

  public final String getPackageName() {
    return context.getPackageName();
  }

  public final PackageInfo getPackageInfo() throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
  }
}
