package unnamed;

import javax.inject.Inject;

/**
 * Factory of {@link ChangeFolderColorOperation}s: callers build the operation from {@link #provider}'s current
 * ContentResolverHelper and their own arguments, each checked with {@link #checkNotNull}.
 */
public final class DownloadOperationFactory {
  public final Provider<ContentResolverHelper> provider;

  @Inject
  public DownloadOperationFactory(Provider<ContentResolverHelper> provider) {
    this.provider = checkNotNull(provider, 1);
  }

  /** The argument; throws naming its 1-based index when it is null. */
  public static <T> T checkNotNull(T argument, int index) {
    if (argument == null) {
      throw new NullPointerException(
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
              + index);
    }
    return argument;
  }
}
