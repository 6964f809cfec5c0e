package unnamed;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class PackageInstallChecker {

  public final Context context;
  public final AppFinder appFinder;
  public final RedirectHelper redirectHelper;
  public final DocInfoStore docInfo;
  public final Provider<PromoLauncher> installerProvider;

  @Inject
  public PackageInstallChecker(Context context, AppFinder appFinder,
      RedirectHelper redirectHelper, Provider<PromoLauncher> installerProvider,
      DocInfoStore docInfo) {
    this.context = context;
    this.appFinder = appFinder;
    this.redirectHelper = redirectHelper;
    this.installerProvider = installerProvider;
    this.docInfo = docInfo;
  }

  /**
   * True if the package's config has a creator activity, or if a stored promo targets a package
   * not yet installed and enables creation.
   */
  public boolean isInstallPending(String packageName) {
    // A configuration with a creator activity counts right away.
    String creatorActivity = docInfo.getAppConfig(packageName).creatorActivity;
    if (creatorActivity != null) {
      return true;
    }
    // Otherwise look for a stored promo whose package is not installed yet and allows creation.
    PromoLauncher promoLauncher = installerProvider.get();
    CatalogFeatureInfo featureInfo;
    if (promoLauncher.preferences.preferences.contains(packageName)) {
      // A missing entry cannot reach this point, because contains was checked first, so the
      // default "" has no effect.
      featureInfo = CatalogFeatureInfo.fromCatalogJson(packageName, CatalogFeatureInfo.parse(
          promoLauncher.preferences.preferences.getString(packageName, "")));
    } else {
      featureInfo = null;
    }
    if (featureInfo != null) {
      String installedPackage =
          (String) featureInfo.properties.get("packageNameToInstall");
      if (installedPackage != null &&
          !promoLauncher.packageChecker.isPackageInstalled(installedPackage) &&
              (Boolean) featureInfo.properties.get("createEnabled")) {
        return true;
      }
    }
    return false;
  }

  /**
   * The authority of the package's cross-app state provider ("<package>.statesyncer", as this
   * app's own CrossAppStateProvider is named), or null when the package has no such provider.
   */
  public String getProviderAuthority(String packageName) {
    String authority = packageName + ".statesyncer";
    android.content.pm.ProviderInfo info =
        context.getPackageManager().resolveContentProvider(authority, 0);
    return info != null && packageName.equals(info.packageName) ? authority : null;
  }
}
