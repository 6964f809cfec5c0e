package unnamed;

import android.net.Uri;

/**
 * A runnable for starting a {@link SyncMore} task with a certain timeout.
 */
final class SyncMoreRunnable implements Runnable {
    private SyncMore task;
    private int timeoutMs;
    public final SafNode key;
    public final Uri uri;
    public final SyncMoreLoader owner;
  SyncMoreRunnable(SyncMoreLoader owner, SyncMore task, SafNode key,
			Uri uri, int timeoutMs) {
		this.owner = owner;
		this.task = task;
		this.key = key;
		this.uri = uri;
		this.timeoutMs = timeoutMs;
	}
	@Override
	public final void run() {
        try {
            // Once started, the callback clears the key when the task ends.
            task.start(new SyncMoreCallback(this), this.timeoutMs);
        } catch (RuntimeException e) {
            // The key is no longer loading.
            SyncMoreLoader loader = this.owner;
            SafNode safNode = this.key;
            synchronized (loader) {
                loader.loadingKeys.remove(safNode);
            }
        }
    }
}
