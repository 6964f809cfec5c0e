package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Class to figure out what apps are installed on this device that we might be interested in.
 */
public final class AppFinder {

  /**
   * Fallback state sync authorities for the three known apps, keyed by package name.
   */
  private static ImmutableMap<String, String> packageAuthorities;

  static {
    ImmutableMap.Builder<String, String> builder = new ImmutableMap.Builder<String, String>();
    // Initialization fails fast if a known app config has no package name.
    if (DocsAppConfig.DOCS.packageName == null) {
      throw new IllegalStateException();
    }
    builder = builder.put(DocsAppConfig.DOCS.packageName, DocsAppConfig.DOCS.stateSyncerPackage);
    if (DocsAppConfig.DOCS_EDITORS.packageName == null) {
      throw new IllegalStateException();
    }
    builder = builder.put(DocsAppConfig.DOCS_EDITORS.packageName,
        DocsAppConfig.DOCS_EDITORS.stateSyncerPackage);
    if (DocsAppConfig.SHEETS.packageName == null) {
      throw new IllegalStateException();
    }
    packageAuthorities =
        builder.put(DocsAppConfig.SHEETS.packageName, DocsAppConfig.SHEETS.stateSyncerPackage)
            .build();
  }

  public final Context context;
  public final ContextHolder accountHelper;

  @Inject
  AppFinder(Context context, ContextHolder accountHelper) {
    this.context = context;
    this.accountHelper = accountHelper;
  }

  /**
   * @param action The action to find an activity resolver for.
   * @param mimeType The MIME type this action is used with, or null for none.
   * @return The first resolver for the given action whose package passes the signature check,
   *     or null if none are found.
   */
  public ResolveInfo findResolver(String action, String mimeType) {
    Intent intent = new Intent(action);
    intent.setType(mimeType);
    PackageManager packageManager = context.getPackageManager();
    // Candidates are checked in the order PackageManager returns them, and the first one that is
    // trusted wins.
    for (ResolveInfo resolver : packageManager.queryIntentActivities(intent, 0)) {
      String packageName = resolver.activityInfo.packageName;
      Context holderContext = accountHelper.context;
      TrustedPackageChecker verifier = TrustedPackageChecker.getInstance(holderContext);
      // Its result is thrown away.
      holderContext.getPackageManager();
      // The trust check uses the holder's context and not this.context.
      boolean trusted = verifier.isTrusted(packageName);
      if (trusted) {
        return resolver;
      }
    }
    return null;
  }

  /**
   * Gets the state sync authority for the given client package name.
   *
   * @param appPackageName The client package that is asking for the state sync authority.
   * @return The authority of the state sync provider for the given client package, or null if
   *     no such provider exists.
   */
  public String getStateSyncAuthority(String appPackageName) {
    // An untrusted package gets null without its providers ever being inspected.
    Context holderContext = accountHelper.context;
    TrustedPackageChecker verifier = TrustedPackageChecker.getInstance(holderContext);
    holderContext.getPackageManager();
    boolean trusted = verifier.isTrusted(appPackageName);
    if (trusted) {
      return getStateSyncerAuthority(appPackageName);
    }
    return null;
  }

  /**
   * Gets the state syncer authority based on the client's package name.
   *
   * @param appPackageName the package name of the client that is asking for a state syncer
   *     provider. The application may declare a provider with the
   *     "com.google.android.apps.docs.crossAppStateSyncEnabled" metadata item.
   */
  private String getStateSyncerAuthority(String appPackageName) {
    PackageManager pm = context.getPackageManager();
    PackageInfo info;
    try {
      info = pm.getPackageInfo(appPackageName,
          PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e(TAG, String.format(Locale.US, "Error querying providers on package %s",
            appPackageName), e);
      }
      return null;
    }

    if (info != null && info.providers != null) {
      // Look for the provider name using the client's metadata.
      for (ProviderInfo provider : info.providers) {
        if (provider != null && provider.metaData != null) {
          if (provider.metaData.getBoolean(
              "com.google.android.apps.docs.crossAppStateSyncEnabled", false)) {
            return provider.authority;
          }
        }
      }
    }

    // Fall back to the authorities of the known apps.
    return packageAuthorities.get(appPackageName);
  }

  private static final String TAG = "AppFinderUtils";
}
