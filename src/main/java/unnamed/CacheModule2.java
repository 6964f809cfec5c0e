package unnamed;

/**
 * Dagger module providing the cache supplier.
 */
public final class CacheModule2 {

  /**
   * Empty marker interface with no members.
   */
  public interface CacheComponent {
  }
}
