/*
 * Handles package added and removed broadcasts in two stages. First, if the intent carries data,
 * the package name from that data and the replacing extra go to PackageChangeDispatcher. Then, if
 * the package appears in the AliasConfig name list, the alias cache is refreshed; for additions,
 * pending install notices are also dispatched. The four injected fields are filled by
 * onReceiveContext, which must have run before onReceiveIntent uses them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.Locale;

import javax.inject.Inject;

/**
 * A BroadcastReceiver that listens to app installs and removals, and forwards them to any
 * interested observers.
 */
public class PackageChangeReceiver extends EventBroadcastReceiver {
  private static String TAG = PackageChangeReceiver.class.getSimpleName();
  @Inject
  public AliasManager packageCacheManager;
  @Inject
  public AliasConfig packageWhitelist;
  @Inject
  public AppInstallNotifier installTracker;
  @Inject
  public PackageChangeDispatcher packageDispatcher;

  /**
   * Compares each configured name with the URI's scheme-specific part, which for a package: URI is
   * the package name.
   */
  private final boolean isWatchedPackage(Uri uri) {
    for (Object packageName : this.packageWhitelist.getPackageNames()) {
      if (((String) packageName).equals(uri.getSchemeSpecificPart())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onReceiveContext(Context context) {
    ((AppInjectorFactory) ((SubcomponentProvider) context.getApplicationContext()).getSubcomponent())
        .getAccountsProvider().inject(this);
  }

  @Override
  public final void onReceiveIntent(Context context, Intent intent) {
    boolean isWatchedChange;
    boolean replacing;
    String tag = TAG;
    // Turns on the shared tracking flag and uses this class's tag as the tracking id, but only if
    // no id has been set yet.
    TrackingState.enabled = true;
    if (TrackingState.trackingId == null) {
      TrackingState.trackingId = tag;
    }
    String packageName = context.getPackageName();
    Object[] receivedArgs = {packageName, intent};
    Uri data = intent.getData();
    if (data != null) {
      String schemeSpecificPart = data.getSchemeSpecificPart();
      String action = intent.getAction();
      // The replacing extra defaults to false when it is absent.
      replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
      if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
        PackageChangeDispatcher packageChangeDispatcher = this.packageDispatcher;
        packageChangeDispatcher.onPackageAdded(schemeSpecificPart, replacing);
      }
      if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
        PackageChangeDispatcher packageChangeDispatcher2 = this.packageDispatcher;
        packageChangeDispatcher2.onPackageRemoved(schemeSpecificPart, replacing);
      }
    }
    String action2 = intent.getAction();
    if ("android.intent.action.PACKAGE_ADDED".equals(action2)) {
      isWatchedChange = isWatchedPackage(intent.getData());
    } else if ("android.intent.action.PACKAGE_REMOVED".equals(action2)) {
      // A removal counts only when it is not part of a replacement, so an update, which arrives as
      // a remove and an add both marked replacing, causes a single refresh on the add.
      if (!intent.getBooleanExtra("android.intent.extra.REPLACING", false)
          && isWatchedPackage(intent.getData())) {
        isWatchedChange = true;
      } else {
        isWatchedChange = false;
      }
    } else {
      // Any other action is logged as a warning when LogConfig.level permits level 5, and is then
      // ignored.
      String unrecognizedTag = TAG;
      Object[] formatArgs = {intent};
      if (5 >= LogConfig.level) {
        Log.w(unrecognizedTag, String.format(Locale.US, "Unrecognized intent %s", formatArgs));
      }
      isWatchedChange = false;
    }
    if (isWatchedChange) {
      // Additions also dispatch pending install notices, passing along whether the install
      // replaced an existing package.
      packageCacheManager.updateAliases();
      if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
        installTracker.dispatchPending(intent.getBooleanExtra("android.intent.extra.REPLACING",
            false));
      }
    }
  }
}
