package unnamed;

/**
 * Dagger module providing the cache supplier.
 */
public final class ThumbnailCacheModule {

  /**
   * Empty marker interface with no members.
   */
  public interface CacheComponent {
  }
}
