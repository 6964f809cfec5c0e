/*
 * Dagger factory for DocumentOpenParams. Each get call takes one value from each of the four
 * providers and builds a new instance, so this class does no caching of its own.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class DocumentOpenParamsProvider implements Factory<DocumentOpenParams> {
  private Provider<IntentFactory> intentFactoryProvider;
  private Provider<EntryHelper> messageHandlerProvider;
  private Provider<Context> contextProvider;
  private Provider<AsyncTaskRunner> settingsProvider;

  public DocumentOpenParamsProvider(Provider<Context> contextProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AsyncTaskRunner> settingsProvider,
      Provider<EntryHelper> messageHandlerProvider) {
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  @Override
  public final DocumentOpenParams get() {
    // The arguments follow the DocumentOpenParams constructor order: context, intent factory, task
    // runner, then message handler. This is not the order of the fields above.
    return new DocumentOpenParams(this.contextProvider.get(),
        this.intentFactoryProvider.get(),
        this.settingsProvider.get(),
        this.messageHandlerProvider.get());
  }
}
