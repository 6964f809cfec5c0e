package unnamed;

import javax.inject.Inject;

/**
 * Factory of {@link UntrashOperation}s: callers build the operation from {@link #provider}'s current
 * OperationManager and their own arguments, each checked with {@link #checkNotNull}.
 */
public final class ShareOperationFactory {
  public final Provider<OperationManager> provider;

  @Inject
  public ShareOperationFactory(Provider<OperationManager> provider) {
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
