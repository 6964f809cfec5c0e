/*
 * Dagger factory that returns the PromoLauncher from its provider, throwing NullPointerException
 * when the provider yields null, because the binding is not nullable.
 */
package unnamed;

import dagger.internal.Factory;

public final class PromoLauncherFactory implements Factory {
  private Provider<PromoLauncher> launcherProvider;
  
  public PromoLauncherFactory (Provider<PromoLauncher> launcherProvider) {
    this.launcherProvider = launcherProvider;
  }

  @Override
  public final Object get() {
    PromoLauncher launcher = launcherProvider.get();
    if (launcher == null) {
      throw new NullPointerException ("Cannot return null from a non-@Nullable @Provides method");
    }
    return launcher;
  }
}
