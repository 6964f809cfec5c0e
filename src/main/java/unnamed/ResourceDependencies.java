package unnamed;

import javax.inject.Inject;

/**
 * Holds the dependencies bound to one account.
 */
public final class ResourceDependencies {
  public final DriveFactory driveProvider;
  public final ActivityVisibilityTracker metadataProvider;
  public final boolean enabled;
  public final AccountId resourceId;

  public ResourceDependencies(DriveFactory driveProvider,
      ActivityVisibilityTracker metadataProvider,
      Boolean enabled, AccountId resourceId) {
    this.driveProvider = driveProvider;
    this.metadataProvider = metadataProvider;
    // Unboxed here, so a null enabled value throws NullPointerException.
    this.enabled = enabled;
    this.resourceId = resourceId;
  }

  /**
   * A callback that puts a result and possible error into two internal
   * variables.
   *
   * @param <T> the type of the result that is expected
   */
  public static final class ResultCallback<T> extends BaseBatchCallback {
    public T result;
    public GoogleJsonError error;
    public boolean hasResult;

    @Override public final void onSuccess(Object object,
        MultipartHeaders headers) {
      // hasResult tells a successful null result apart from no result.
      hasResult = true;
      // The cast is unchecked, so a wrong type fails only where result is read.
      result = (T) object;
    }

    @Override public final void onFailure(GoogleJsonError apiError,
        MultipartHeaders headers) {
      // A failure leaves hasResult and result unchanged.
      error = apiError;
    }
  }

  /**
   * Injectable holder of the providers for a {@link DriveFactory}, an
   * {@link ActivityVisibilityTracker} and a flag.
   */
  public static final class ResourceDependenciesFactory {
    public final Provider<DriveFactory> driveProvider;
    public final Provider<ActivityVisibilityTracker> metadataProvider;
    public final Provider<Boolean> enabledProvider;

    @Inject
    public ResourceDependenciesFactory(
        Provider<DriveFactory> driveProvider,
        Provider<ActivityVisibilityTracker> metadataProvider,
        Provider<Boolean> enabledProvider) {
      // The index is the one-based argument position, reported in the error message.
      this.driveProvider = requireArgument(driveProvider, 1);
      this.metadataProvider = requireArgument(metadataProvider, 2);
      this.enabledProvider = requireArgument(enabledProvider, 3);

    }

    /**
     * Throws if a required argument is null.
     * */
    public static <T> T requireArgument(T object, int index) {
      if (object == null) {
        throw new NullPointerException(
            "@AutoFactory method argument is null but is not marked @Nullable. "
                + "Argument index: " + index);
      }
      return object;
    }
  }
}
