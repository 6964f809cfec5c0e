/*
 * Constructs a new PsynchoConfigurationAccessor on each get, from fresh DriveFactory and
 * FeatureChecker provider values passed in that order, with no caching.
 */
package unnamed;

import com.google.android.apps.docs.photos.PsynchoConfigurationAccessor;

import dagger.internal.Factory;

public final class PsynchoConfigurationAccessorFactory implements Factory {
  private Provider<DriveFactory> accountsProvider;
  private Provider<FeatureChecker> featureProvider;

  public PsynchoConfigurationAccessorFactory(Provider<DriveFactory> accountsProvider, Provider<FeatureChecker> featureProvider) {
    this.accountsProvider = accountsProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public final Object get() {
    return new PsynchoConfigurationAccessor(this.accountsProvider.get(), this.featureProvider.get());
  }
}
