package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Creates a new DocumentOpenParams on each get() from the four providers.
 */
public final class DocumentOpenParamsProvider implements Factory<DocumentOpenParams> {
  private Provider2<IntentFactory> intentFactoryProvider;
  private Provider2<EntryHelper> messageHandlerProvider;
  private Provider2<Context> contextProvider;
  private Provider2<AsyncTaskRunner> settingsProvider;

  public DocumentOpenParamsProvider(Provider2<Context> contextProvider,
      Provider2<IntentFactory> intentFactoryProvider,
      Provider2<AsyncTaskRunner> settingsProvider,
      Provider2<EntryHelper> messageHandlerProvider) {
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.settingsProvider = settingsProvider;
    this.messageHandlerProvider = messageHandlerProvider;
  }

  @Override
  public final DocumentOpenParams get() {
    // Argument order must match the constructor: context, intent factory, runner, message handler.
    return new DocumentOpenParams(this.contextProvider.get(),
        this.intentFactoryProvider.get(),
        this.settingsProvider.get(),
        this.messageHandlerProvider.get());
  }
}
