/*
 * Callback that the retrying fetcher hands to its fetchers. Data is forwarded to the caller's
 * callback. A failure the predicate accepts makes the factory build one new fetcher, which reports
 * back to this same callback.
 */
package unnamed;

final class RetryCallback implements DataFetcher.DataCallback {

    private RetryingDataFetcher owner;

    RetryCallback(RetryingDataFetcher retryingDataFetcher) {
        this.owner = retryingDataFetcher;
    }

    @Override
    public final void onDataReady(Object obj) {
        if (this.owner.callback == null) {
            throw new NullPointerException();
        }
        this.owner.callback.onDataReady(obj);
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        if (this.owner.callback == null) {
            throw new NullPointerException();
        } else if (this.owner.priority == null) {
            throw new NullPointerException();
        } else {
            // The failure is passed on unchanged if the fetch was cancelled, a retry already
            // happened, or the predicate rejects the exception.
            if (this.owner.cancelled || this.owner.retried || !this.owner.exceptions.apply(exception)) {
                this.owner.callback.onLoadFailed(exception);
                return;
            }
            // Retry once with a freshly created fetcher.
            this.owner.retried = true;
            // retried is already set before the new fetch starts, so a failure from the retry is
            // reported rather than retried.
            LoaderRegistry.LoadData loadData = this.owner.factory.create();
            // A factory that returns null ends the attempt with the original exception.
            if (loadData == null) {
                this.owner.callback.onLoadFailed(exception);
            } else {
                loadData.fetcher.loadData(this.owner.priority, this);
            }
        }
    }
}
