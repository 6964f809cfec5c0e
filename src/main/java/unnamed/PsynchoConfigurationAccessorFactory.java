package unnamed;

import com.google.android.apps.docs.photos.PsynchoConfigurationAccessor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new PsynchoConfigurationAccessor on each call from its two dependencies.
 */
public final class PsynchoConfigurationAccessorFactory implements Factory {
  private Provider<DriveFactory> accountsProvider;
  private Provider<FeatureChecker2> featureProvider;

  public PsynchoConfigurationAccessorFactory(Provider<DriveFactory> accountsProvider, Provider<FeatureChecker2> featureProvider) {
    this.accountsProvider = accountsProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public final Object get() {
    return new PsynchoConfigurationAccessor(this.accountsProvider.get(), this.featureProvider.get());
  }
}
