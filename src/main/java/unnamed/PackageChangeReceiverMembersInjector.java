/*
 * Fills the four injected fields of a PackageChangeReceiver, each from its own provider, with
 * fresh get calls on every injection. The constructor takes the cache, whitelist, tracker and
 * dispatcher providers in that order, matching AliasManager, AliasConfig, AppInstallNotifier and
 * PackageChangeDispatcher. A null receiver is rejected before any provider is called.
 */
package unnamed;

import dagger.MembersInjector;

public final class PackageChangeReceiverMembersInjector implements
    MembersInjector<PackageChangeReceiver> {
  private Provider<AliasConfig> whitelistProvider;
  private Provider<AppInstallNotifier> trackerProvider;
  private Provider<AliasManager> cacheProvider;
  private Provider<PackageChangeDispatcher> dispatcherProvider;

  public PackageChangeReceiverMembersInjector(
      Provider<AliasManager> cacheProvider,
      Provider<AliasConfig> whitelistProvider,
      Provider<AppInstallNotifier> trackerProvider,
      Provider<PackageChangeDispatcher> dispatcherProvider) {
    this.cacheProvider = cacheProvider;
    this.whitelistProvider = whitelistProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public void injectMembers(PackageChangeReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.packageCacheManager = cacheProvider.get();
    instance.packageWhitelist = whitelistProvider.get();
    instance.installTracker = trackerProvider.get();
    instance.packageDispatcher = dispatcherProvider.get();
  }
}
