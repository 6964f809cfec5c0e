/*
 * Supplies an AnalyticsLogger by returning the object that the held EntryActionHelper provider
 * gives, typed as AnalyticsLogger, and throws a NullPointerException rather than return null.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * A factory for creating {@link AnalyticsLogger} instances.
 *
 */
public final class AnalyticsLoggerProviderFactory implements Factory {
  private Provider<EntryActionHelper> entryActionHelperProvider;

  public AnalyticsLoggerProviderFactory(Provider<EntryActionHelper> entryActionHelperProvider) {
    this.entryActionHelperProvider = entryActionHelperProvider;
  }

  @Override
  public final Object get() {
    // Every get call goes to the provider anew.
    AnalyticsLogger result = this.entryActionHelperProvider.get();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
