package unnamed;

/**
 * Takes the progress of a content download and passes it on to the reporter set by whoever waits
 * for the content; progress before a reporter is set, or after it is cleared, is dropped. The
 * reporter may be set from another thread than the one reporting.
 */
public final class ResultCompleter implements ProgressListener {
  private volatile ProgressReporter reporter;

  public ResultCompleter() {
  }

  /** Sets the reporter that gets the progress from now on; null stops reporting. */
  public final void setProgressListener(ProgressReporter reporter) {
    this.reporter = reporter;
  }

  @Override
  public final void onProgress(long done, long total) {
    ProgressReporter current = reporter;
    if (current != null) {
      current.onProgress(done, total, null);
    }
  }
}
