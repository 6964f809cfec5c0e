/*
 * Produces the PrintLauncher by taking the SdkVersionProvider from its provider, calling that
 * object's get and casting the result. A null result raises a NullPointerException instead of
 * being returned.
 */
package unnamed;

import dagger.internal.Factory;

public final class PrintLauncherFactory implements Factory<PrintLauncher> {
  private Provider<SdkVersionProvider> moduleProvider;

  private PrintLauncherFactory(Provider<SdkVersionProvider> moduleProvider) {
    this.moduleProvider = moduleProvider;
  }

  @Override
  public PrintLauncher get() {
    PrintLauncher printLauncher = (PrintLauncher) moduleProvider.get().get();
    if (printLauncher == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return printLauncher;
  }

  public static Factory<PrintLauncher> create(Provider<SdkVersionProvider> moduleProvider) {
    return new PrintLauncherFactory(moduleProvider);
  }
}
