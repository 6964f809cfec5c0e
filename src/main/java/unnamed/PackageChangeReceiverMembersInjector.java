package unnamed;

import dagger.MembersInjector;

/**
 * Sets all four receiver fields from their providers; a null receiver is rejected.
 */
public final class PackageChangeReceiverMembersInjector implements
    MembersInjector<PackageChangeReceiver> {
  private Provider2<AliasConfig> whitelistProvider;
  private Provider2<AppInstallNotifier> trackerProvider;
  private Provider2<AliasManager> cacheProvider;
  private Provider2<PackageChangeDispatcher> dispatcherProvider;

  public PackageChangeReceiverMembersInjector(
      Provider2<AliasManager> cacheProvider,
      Provider2<AliasConfig> whitelistProvider,
      Provider2<AppInstallNotifier> trackerProvider,
      Provider2<PackageChangeDispatcher> dispatcherProvider) {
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
