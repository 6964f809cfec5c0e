package unnamed;

/**
 * A cursor that can tell when its rows are done, that is, no longer current, and tell listeners so.
 */
public interface ListenableEntryCursor {

  /** Told once the cursor's rows are done. */
  interface DoneListener {
    void onDone();
  }

  boolean isDone();

  void addListener(DoneListener listener);

  void removeListener(DoneListener listener);
}
