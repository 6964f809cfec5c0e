/*
 * Runnable that delivers one onSuccess call with the URL, result and MIME type it captured, so the
 * callback runs on its own executor rather than on the reporting thread.
 */
package unnamed;

final class SuccessNotifier implements Runnable {
    private FileLoadCallback callback;
    private String url;
    private FileResult result;
    private String mimeType;

    SuccessNotifier(FileLoadCallback callback, String url, FileResult result, String mimeType) {
        this.callback = callback;
        this.url = url;
        this.result = result;
        this.mimeType = mimeType;
    }

    @Override
    public final void run() {
        this.callback.onSuccess(this.url, this.result, this.mimeType);
    }
}
