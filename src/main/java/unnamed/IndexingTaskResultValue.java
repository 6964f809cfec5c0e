/*
 * Value holder behind IndexingTaskResult, with private fields set once in the constructor,
 * field-by-field equality, a matching hash and a readable string.
 */
package unnamed;

// Value implementation of IndexingTaskResult.
final class IndexingTaskResultValue extends IndexingTaskResult {

  private int numIndexed;
  private long duration;
  private boolean isComplete;
  private boolean hasFailed;
  private CursorPage nextPage;

  IndexingTaskResultValue(int numIndexed, long duration, boolean isComplete, boolean hasFailed,
      CursorPage nextPage) {
    this.numIndexed = numIndexed;
    this.duration = duration;
    this.isComplete = isComplete;
    this.hasFailed = hasFailed;
    this.nextPage = nextPage;
  }

  @Override
  final int getNumIndexed() {
    return this.numIndexed;
  }

  @Override
  final long getDuration() {
    return this.duration;
  }

  @Override
  final boolean isComplete() {
    return this.isComplete;
  }

  @Override
  final boolean hasFailed() {
    return this.hasFailed;
  }

  @Override
  final CursorPage getNextPage() {
    return this.nextPage;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean z = true;
    if (obj == this) {
      return true;
    } else {
      if (obj instanceof IndexingTaskResult) {
        IndexingTaskResult result = (IndexingTaskResult) obj;
        // Compares through the abstract getters, so any IndexingTaskResult with equal fields
        // counts as equal; nextPage compares by its own equals, and two null pages match.
        if (this.numIndexed != result.getNumIndexed() || this.duration != result.getDuration() || this.isComplete != result.isComplete() || this.hasFailed != result.hasFailed() || (this.nextPage == null ? result.getNextPage() != null : !this.nextPage.equals(result.getNextPage()))) {
          z = false;
        }
      } else {
        z = false;
      }
      return z;
    }
  }

  @Override
  public final int hashCode() {
    int i;
    int i2 = 0;
    // Each field is XORed in and then multiplied by 1000003; the long folds its high half into its
    // low half, and booleans hash as 1231 for true and 1237 for false, so equal results hash
    // alike.
    int i3 = (((this.numIndexed ^ 1000003) * 1000003 ^ ((int) (this.duration >>> 32 ^ this.duration))) * 1000003 ^ (this.isComplete ? 1231 : 1237)) * 1000003;
    if (this.hasFailed) {
      i = 1231;
    } else {
      i = 1237;
    }
    int i4 = (i ^ i3) * 1000003;
    if (this.nextPage == null) {
      i2 = 0;
    } else {
      i2 = this.nextPage.hashCode();
    }
    return i4 ^ i2;
  }

  @Override
  public final String toString() {
    int i = this.numIndexed;
    long j = this.duration;
    boolean z = this.isComplete;
    boolean z2 = this.hasFailed;
    String valueOf = String.valueOf(this.nextPage);
    // The fixed capacity plus the length of the page text is only a size hint; the builder grows
    // if the numbers need more room.
    return new StringBuilder(122 + String.valueOf(valueOf).length()).append("AppIndexingTaskResult{numIndexed=").append(i).append(", duration=").append(j).append(", isComplete=").append(z).append(", hasFailed=").append(z2).append(", nextPage=").append(valueOf).append("}").toString();
  }
}
