/*
 * A Dagger factory: each get() builds a new DocumentIdCrypter around whatever KeyStore the
 * provider returns.
 */
package unnamed;

import dagger.internal.Factory;

public final class DocumentIdCrypterFactory implements Factory {

  private Provider<DocumentIdCrypter.KeyStore> keyStoreProvider;

  public DocumentIdCrypterFactory(Provider<DocumentIdCrypter.KeyStore> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public Object get() {
    return new DocumentIdCrypter(keyStoreProvider.get());
  }
}
