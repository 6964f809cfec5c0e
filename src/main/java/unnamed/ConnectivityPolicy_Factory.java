/*
 * Dagger factory that passes the Connectivity from its provider to
 * DocsGlideDaggerModule.provideConnectivityPolicy on each get. A null result is rejected with
 * NullPointerException.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;

import dagger.internal.Factory;

public final class ConnectivityPolicy_Factory implements Factory<FilteredImageLoader.ConnectivityHolder> {
  private Provider<Connectivity> connectivityProvider;

  public ConnectivityPolicy_Factory(Provider<Connectivity> connectivityProvider) {
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public final FilteredImageLoader.ConnectivityHolder get() {
    FilteredImageLoader.ConnectivityHolder policy =
        DocsGlideDaggerModule.provideConnectivityPolicy(connectivityProvider.get());
    // Enforces the non-null contract of the module's provider method.
    if (policy == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return policy;
  }
}
