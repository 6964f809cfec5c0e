package unnamed;

/**
 * An object that provides a ListenableFuture.
 */
public interface FutureSupplier {

  /**
   * @return A ListenableFuture.
   */
  ListenableFuture getFuture();

  /**
   * Empty type with no members; it carries no state.
   */
  public static final class Marker {}
}
