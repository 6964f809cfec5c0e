/*
 * Dagger factory that wraps the context provider's value in a new Connectivity object on every get
 * call.
 */
package unnamed;

import android.content.Context;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class ConnectivityFactory implements Factory {
  private Provider<Context> contextProvider;

  public ConnectivityFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    return new Connectivity(contextProvider.get());
  }
}
