package unnamed;

import java.util.concurrent.Executors;

/**
 * Ties the accounts client of an {@link AuthClientHolder} to its host's life: on start it makes the
 * holder's executor (where avatars load, off the main thread) and connects the client; on stop it
 * disconnects the client and shuts the executor down.
 */
final class ConnectionListener
    implements LifecycleListener.StartListener, LifecycleListener.StopListener {

  private final AuthClientHolder holder;

  ConnectionListener(AuthClientHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void onStart() {
    if (holder.executor == null) {
      holder.executor = Executors.newSingleThreadExecutor();
    }
    holder.client.connect();
  }

  @Override
  public final void onStop() {
    holder.client.disconnect();
    if (holder.executor != null) {
      holder.executor.shutdown();
      holder.executor = null;
    }
  }
}
