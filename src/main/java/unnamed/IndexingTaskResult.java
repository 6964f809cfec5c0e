/*
 * Abstract result of one indexing run, with a Builder that requires the count, the duration and
 * both flags while allowing the next page to stay null.
 */
package unnamed;

/**
 * Result of a task run by {@link AppIndexingTask}.
 */
public abstract class IndexingTaskResult {
  abstract int getNumIndexed();

  abstract long getDuration();
  
  abstract boolean isComplete();

  abstract boolean hasFailed();

  abstract CursorPage getNextPage();

  /**
   * Fields are public boxed values, so null marks a property not yet set.
   */
  static final class Builder {
    public Integer numIndexed;
    public Long duration;
    public Boolean isComplete;
    public Boolean hasFailed;
    public CursorPage nextPage;

    Builder() {}

    /**
     * Gathers every missing required field into one message: with numIndexed and duration unset it
     * throws IllegalStateException reading Missing required properties: numIndexed duration.
     * nextPage is never checked.
     */
    final IndexingTaskResult build() {
      String missingFields = "";
      if (numIndexed == null) {
        String missingSoFar = String.valueOf(missingFields);
        missingFields = missingSoFar.concat(" numIndexed");
      }
      if (duration == null) {
        String missingSoFar = String.valueOf(missingFields);
        missingFields = missingSoFar.concat(" duration");
      }
      if (isComplete == null) {
        String missingSoFar = String.valueOf(missingFields);
        missingFields = missingSoFar.concat(" isComplete");
      }
      if (hasFailed == null) {
        String missingSoFar = String.valueOf(missingFields);
        missingFields = missingSoFar.concat(" hasFailed");
      }
      if (missingFields.isEmpty()) {
        return new IndexingTaskResultValue(numIndexed, duration, isComplete, hasFailed, nextPage);
      } else {
        String missingNames = String.valueOf(missingFields);
        throw new IllegalStateException(missingNames.length() != 0 ? "Missing required properties:".concat(missingNames) : new String("Missing required properties:"));
      }
    }
  }

}
