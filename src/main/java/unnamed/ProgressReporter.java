/*
 * Callback for reporting how far a task has progressed, with a message.
 */
package unnamed;

public interface ProgressReporter {
    void onProgress(long progress, long max, String message);
}
