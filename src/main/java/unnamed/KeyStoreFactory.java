package unnamed;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Dagger factory for KeyStore. The HashUtils provider is only called, and its result is not passed
 * on.
 */
public final class KeyStoreFactory implements Factory {

  private Provider2<Context> contextProvider;
  private Provider2<HashUtils> keyGeneratorProvider;

  public KeyStoreFactory(Provider2<Context> contextProvider, Provider2<HashUtils> keyGeneratorProvider) {
    this.contextProvider = contextProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Result is discarded. The call only makes the provider run.
    keyGeneratorProvider.get();
    return new DocumentIdCrypter.KeyStore(context);
  }
}
