/*
 * Dagger factory that supplies the helper from its provider as an AnalyticsLogger and rejects null
 * with NullPointerException. create ignores its module argument and keeps only the provider.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedValueFactory implements Factory {
  private Provider<EntryActionHelper> entryActionHelperProvider;

  private ProvidedValueFactory(Provider<EntryActionHelper> android) {
    entryActionHelperProvider = android;
  }

  @Override
  public final Object get() {
    EntryActionHelper eAHelper = entryActionHelperProvider.get();
    if (eAHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    // The cast throws ClassCastException if the helper is not an AnalyticsLogger.
    Object obj = (AnalyticsLogger) eAHelper;
    return obj;
  }

  // static method to create an instance of this class
  public static Factory<AnalyticsLogger> create(ProviderModule analytics, Provider<EntryActionHelper> android) {
    return new ProvidedValueFactory(android);
  }

}
