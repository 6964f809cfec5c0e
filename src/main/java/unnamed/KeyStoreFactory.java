/*
 * A Dagger factory for DocumentIdCrypter.KeyStore. Each get() asks both providers for an instance,
 * but only the Context is passed to the new KeyStore, and the HashUtils instance is discarded.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

public final class KeyStoreFactory implements Factory {

  private Provider<Context> contextProvider;
  private Provider<HashUtils> keyGeneratorProvider;

  public KeyStoreFactory(Provider<Context> contextProvider, Provider<HashUtils> keyGeneratorProvider) {
    this.contextProvider = contextProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    keyGeneratorProvider.get();
    return new DocumentIdCrypter.KeyStore(context);
  }
}
