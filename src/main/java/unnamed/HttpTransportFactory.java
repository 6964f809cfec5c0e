/*
 * Produces a new CallHttpTransport on each get() call, building a call factory from a freshly
 * provided builder each time.
 */
package unnamed;

import dagger.internal.Factory;

public final class HttpTransportFactory implements Factory {
  private Provider<CallFactory.Builder> provider;

  public HttpTransportFactory(
      Provider<CallFactory.Builder> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return new CallHttpTransport(
        provider.get().build());
  }
}
