/*
 * Supplies the default TLS socket factory that LazySslSocketFactory creates lazily.
 */
package unnamed;

final class SslSocketFactoryProvider implements Provider {
  @Override
  public final Object get() {
    return LazySslSocketFactory.createDefaultSslSocketFactory();
  }
}
