/*
 * Cancels the fetcher's current HTTP request when run, and does nothing if no request has been
 * created yet.
 */
package unnamed;

final class CancelRequestTask implements Runnable {

    private HttpExecutorDataFetcher fetcher;

    CancelRequestTask(HttpExecutorDataFetcher httpExecutorDataFetcher) {
        this.fetcher = httpExecutorDataFetcher;
    }

    @Override
    public final void run() {
        if (this.fetcher.request != null) {
            this.fetcher.request.cancel();
        }
    }
}
