package unnamed;

/**
 * Result of a task run by {@link AppIndexingTask}.
 */
public abstract class IndexingTaskResult {
  /**
   * Number of entries sent in the update; zero on failure.
   */
  abstract int getNumIndexed();

  /**
   * Elapsed milliseconds for the run; zero on failure.
   */
  abstract long getDuration();
  
  abstract boolean isComplete();

  abstract boolean hasFailed();

  /**
   * Null when there are no more rows to index or the run failed.
   */
  abstract CursorPage getNextPage();

  static final class Builder {
    public Integer numIndexed;
    public Long duration;
    public Boolean isComplete;
    public Boolean hasFailed;
    public CursorPage nextPage;

    Builder() {}

    /**
     * All fields except nextPage are required; a missing one is named in the exception, for
     * example " duration isComplete".
     */
    final IndexingTaskResult build() {
      String str = "";
      if (numIndexed == null) {
        String valueOf = String.valueOf(str);
        str = valueOf.concat(" numIndexed");
      }
      if (duration == null) {
        String valueOf2 = String.valueOf(str);
        str = valueOf2.concat(" duration");
      }
      if (isComplete == null) {
        String valueOf3 = String.valueOf(str);
        str = valueOf3.concat(" isComplete");
      }
      if (hasFailed == null) {
        String valueOf4 = String.valueOf(str);
        str = valueOf4.concat(" hasFailed");
      }
      if (str.isEmpty()) {
        return new IndexingTaskResultValue(numIndexed, duration, isComplete, hasFailed, nextPage);
      } else {
        String valueOf5 = String.valueOf(str);
        throw new IllegalStateException(valueOf5.length() != 0 ? "Missing required properties:".concat(valueOf5) : new String("Missing required properties:"));
      }
    }
  }

}
