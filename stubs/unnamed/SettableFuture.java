// Stand-in for Guava's SettableFuture: the members this app calls.
package unnamed;

/** A future that its owner completes by hand, with a value, a failure or another future. */
public class SettableFuture<V> extends AbstractFuture<V> {
  public SettableFuture() {
  }

  public static <V> SettableFuture<V> create() {
    return new SettableFuture<>();
  }

  @Override
  public boolean set(V value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable cause) {
    return super.setException(cause);
  }

  @Override
  public boolean setFuture(ListenableFuture<? extends V> future) {
    return super.setFuture(future);
  }
}
