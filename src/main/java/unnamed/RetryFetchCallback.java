package unnamed;

/**
 * Follows the refetch of a file's info that {@link ViewerErrorAction} starts on retry: a new
 * record reaches the film strip through the model's own listener, so only a failure is reported
 * here.
 */
final class RetryFetchCallback extends Futures.SimpleCallback<FileItem> {
    private final ViewerErrorAction action;

    RetryFetchCallback(ViewerErrorAction action) {
        this.action = action;
    }

    @Override
    public final void onFailure(Throwable cause) {
        ViewerErrorLogger.logThrowable("ViewerErrorAction", "retry of page " + action.host.pageIndex, cause);
    }
}
