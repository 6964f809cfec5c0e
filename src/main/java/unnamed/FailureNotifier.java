/*
 * Runnable that delivers one onFailure call for its URL, so the failure runs on whichever executor
 * it is handed to.
 */
package unnamed;

final class FailureNotifier implements Runnable {
    private FileLoadCallback callback;
    private String url;

    FailureNotifier(FileLoadCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public final void run() {
        this.callback.onFailure(this.url);
    }
}
