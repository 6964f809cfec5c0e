/*
 * Passes two-value progress callbacks to a ProgressReporter and adds to each one the fixed message
 * given when the adapter was built.
 */
package unnamed;

final class ProgressListenerAdapter implements ProgressListener {
  private ProgressReporter reporter;
  private String message;

  ProgressListenerAdapter(ProgressReporter progressReporter, String str) {
    this.reporter = progressReporter;
    this.message = str;
  }

  @Override
  public final void onProgress(long progress, long max) {
    this.reporter.onProgress(progress, max, this.message);
  }
}
