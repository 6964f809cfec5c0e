/*
 * Returns the PsynchoConfigurationAccessor from the wrapped provider unchanged. It throws
 * NullPointerException if the provider yields null, so callers never receive null from it.
 */
package unnamed;

import com.google.android.apps.docs.photos.PsynchoConfigurationAccessor;

import dagger.internal.Factory;

public final class PsynchoAccessorProviderFactory implements Factory {
  private Provider<PsynchoConfigurationAccessor> accessorProvider;

  public PsynchoAccessorProviderFactory(Provider<PsynchoConfigurationAccessor> accessorProvider) {
    this.accessorProvider = accessorProvider;
  }

  @Override
  public final Object get() {
    // Each get queries the provider again; nothing is cached here.
    PsynchoConfigurationAccessor psynchoConfigurationAccessor = this.accessorProvider.get();
    if (psynchoConfigurationAccessor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return psynchoConfigurationAccessor;
  }
}
