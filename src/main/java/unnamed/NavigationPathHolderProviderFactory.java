/*
 * Dagger factory that returns the provided NavigationPathState cast to NavigationPathHolder. A
 * null from the provider throws a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class NavigationPathHolderProviderFactory implements Factory {
  private Provider<NavigationPathState> provider;

  public NavigationPathHolderProviderFactory(Provider<NavigationPathState> provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    NavigationPathState object = this.provider.get();
    if (object == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (NavigationPathHolder)object;
  }
}
