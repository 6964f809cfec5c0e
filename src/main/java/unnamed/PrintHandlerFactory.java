/*
 * Builds an SdkVersionProvider from the DocumentPrinter and LegacyPrintLauncher providers, then
 * runs member injection on it before returning it, so each get call returns a new, fully injected
 * instance. The providers are handed over unresolved. Construction happens before injectMembers,
 * so any fields that injection sets are not yet available while the constructor runs. Callers
 * obtain the factory through the static create method, because the constructor is private.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PrintHandlerFactory implements Factory<SdkVersionProvider> {
  private MembersInjector<SdkVersionProvider> injector;
  private Provider<DocumentPrinter> legacyPrintHandlerProvider;
  private Provider<LegacyPrintLauncher> modernPrintHandlerProvider;

  private PrintHandlerFactory(
      MembersInjector<SdkVersionProvider> injector,
      Provider<DocumentPrinter> legacyPrintHandlerProvider,
      Provider<LegacyPrintLauncher> modernPrintHandlerProvider) {
    this.injector = injector;
    this.legacyPrintHandlerProvider = legacyPrintHandlerProvider;
    this.modernPrintHandlerProvider = modernPrintHandlerProvider;
  }

  @Override
  public SdkVersionProvider get() {
    SdkVersionProvider instance =
        new SdkVersionProvider<>(legacyPrintHandlerProvider, modernPrintHandlerProvider, (byte) 0);
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<SdkVersionProvider> create(
      MembersInjector<SdkVersionProvider> injector,
      Provider<DocumentPrinter> legacyPrintHandlerProvider,
      Provider<LegacyPrintLauncher> modernPrintHandlerProvider) {
    return new PrintHandlerFactory(
        injector, legacyPrintHandlerProvider, modernPrintHandlerProvider);
  }
}
