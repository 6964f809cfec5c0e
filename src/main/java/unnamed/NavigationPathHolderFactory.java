/*
 * Dagger factory that hands out the injected NavigationPathState as the path holder, through its
 * create method.
 */
package unnamed;

import dagger.internal.Factory;

public final class NavigationPathHolderFactory implements Factory {
  private Provider<NavigationPathState> provider;

  private NavigationPathHolderFactory(Provider<NavigationPathState> provider) {
    this.provider = provider;
  }

  /**
   * The module argument is accepted, but only the provider is kept.
   */
  public static Factory<NavigationPathHolder> create(PlaceholderModule placeholderModule, Provider<NavigationPathState> provider) {
    return new NavigationPathHolderFactory(provider);
  }

  @Override
  public final Object get() {
    NavigationPathState object = this.provider.get();
    // A null from the provider throws instead of being returned.
    if (object == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return object;
  }
}
