package unnamed;

/**
 * Where an impression logger sends what it logs. Each call to {@link #write} hands the sink one
 * batch: the session's info (and the viewer's, if any) and the impressions; {@link #onStart} runs before the first batch.
 */
public abstract class LogSink {

  private boolean started;

  public final void write(SessionInfo sessionInfo, ViewerSessionInfo info, ItemEntry... entries) {
    ResultBundle batch = new ResultBundle();
    batch.header = sessionInfo;
    batch.summary = info;
    batch.entries = entries;
    synchronized (this) {
      if (!started) {
        started = true;
        onStart();
      }
      send(batch);
    }
  }

  /** Sends what was written and not yet sent; a sink that sends each batch at once does nothing. */
  public void flush() {
  }

  protected abstract void send(ResultBundle batch);

  protected void onStart() {
  }
}
