package com.google.android.apps.docs.database.data;

/**
 * A stored online search of one account: its query, when it was made, and how far its results
 * have been fetched. The id is the one a CachedSearchTerm carries (-1 when never stored).
 */
public final class CachedSearch {

  /**
   * How far the results of a search have been fetched: PENDING while its server results are
   * being fetched (a new search), COMPLETE once all are in, INCOMPLETE when the fetch stopped on
   * an error (no more is fetched for it).
   */
  public enum CompletionState {
    PENDING,
    INCOMPLETE,
    COMPLETE;

    public boolean isComplete() {
      return this == COMPLETE;
    }
  }

  public final long id;
  public final long accountSqlId;
  public final String query;
  public final long creationTime;
  public CompletionState completionState = CompletionState.PENDING;

  public CachedSearch(long id, long accountSqlId, String query, long creationTime) {
    if (query == null) {
      throw new NullPointerException();
    }
    this.id = id;
    this.accountSqlId = accountSqlId;
    this.query = query;
    this.creationTime = creationTime;
  }
}
