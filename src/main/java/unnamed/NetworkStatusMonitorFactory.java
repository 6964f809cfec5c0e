/*
 * Creates a network status monitor from the provided context, then runs the members injector on it
 * before returning. Injection therefore happens after the constructor has stored the context and
 * created the empty listener list.
 */
package unnamed;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NetworkStatusMonitorFactory implements Factory<NetworkStatusMonitor> {
  private MembersInjector<NetworkStatusMonitor> membersInjector;
  private Provider<Context> contextProvider;

  public NetworkStatusMonitorFactory(
      MembersInjector<NetworkStatusMonitor> membersInjector,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusMonitor get() {
    NetworkStatusMonitor monitor = new NetworkStatusMonitor(contextProvider.get());
    membersInjector.injectMembers(monitor);
    return monitor;
  }
}
