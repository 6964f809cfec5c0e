package unnamed;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new crypter on each get().
 */
public final class DocumentIdCrypterFactory implements Factory {

  private Provider2<DocumentIdCrypter.KeyStore> keyStoreProvider;

  public DocumentIdCrypterFactory(Provider2<DocumentIdCrypter.KeyStore> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public Object get() {
    return new DocumentIdCrypter(keyStoreProvider.get());
  }
}
