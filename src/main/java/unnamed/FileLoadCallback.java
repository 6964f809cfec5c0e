/*
 * Base for load listeners: each carries the executor on which the notifier runnables call its
 * onSuccess and onFailure. Construction rejects a null executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class FileLoadCallback {
    public final Executor executor;

    public FileLoadCallback(Executor executor) {
        if (executor == null) {
            throw new NullPointerException();
        }
        this.executor = executor;
    }

    public abstract void onSuccess(String url, FileResult result, String mimeType);

    public abstract void onFailure(String url);
}
