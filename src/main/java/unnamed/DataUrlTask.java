/*
 * Decodes a data URL on a pool thread and reports the outcome through the loader's errorCallback,
 * whose failure path ends the pending fetch without a retry. A valid URL with data yields a
 * stream-backed FileResult and the parsed MIME type. An invalid URL, missing data, or an
 * IOException while opening the stream all fall through to one failure notification at the end.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;

final class DataUrlTask implements Runnable {
    private FileLoaderImpl loader;
    private String url;

    DataUrlTask(FileLoaderImpl loader, String url) {
        this.loader = loader;
        this.url = url;
    }

    @Override
    public final void run() {
        DataUrlParser.DecodeResultBase dataUrl = DataUrlParser.parseDataUrl(this.url);
        if (dataUrl.isValidDataUrl() && dataUrl.getData() != null) {
            try {
                FileResult fileResult = new FileResult(dataUrl.getData().openStream());
                FileLoadCallback callback = this.loader.errorCallback;
                String url = this.url;
                callback.executor.execute(new SuccessNotifier(callback, url, fileResult, dataUrl.getMimeType()));
                // Returning here skips the failure notification below, so a successful decode is
                // reported once and never also as a failure.
                return;
            } catch (IOException e) {
                if (6 >= LogConfig.level) {
                    Object[] o = new Object[1];
                    o[0] = this.url;
                    Log.e("FileLoaderImpl", String.format(Locale.US, "Failed to decode data from data url: %s", o), (Throwable)e);
                }
            }
        }
        FileLoadCallback callback = this.loader.errorCallback;
        String url = this.url;
        callback.executor.execute(new FailureNotifier(callback, url));
    }
}
