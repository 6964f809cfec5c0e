package unnamed;

import java.io.Serializable;

/*
 * Specifies a SearchTerm to be remembered in the cache.
 */
public final class CachedSearchTerm implements Serializable {

  /**
   * term identifies the SearchTerm to be saved in the cache.
   */
  public final SearchTerm term;

  /**
   * cachedSearchId is the id of the cached search if one has been
   * created, or -1 if none has been created.
   */
  public final long cachedSearchId;

  public CachedSearchTerm(SearchTerm term, long cachedSearchId) {
    if (term == null) {
      throw new NullPointerException();
    }
    // -1 means no cached search has been created; any lower value is rejected.
    if (cachedSearchId < -1) {
      throw new IllegalArgumentException();
    }
    this.term = term;
    this.cachedSearchId = cachedSearchId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CachedSearchTerm)) {
      return false;
    }
    CachedSearchTerm that = (CachedSearchTerm) o;
    // Equality needs both the id and the term to match, while the hash uses only the term. That
    // stays consistent, because equal objects have equal terms.
    return this.cachedSearchId == that.cachedSearchId &&
        (this.term == that.term || (this.term != null && this.term.equals(that.term)));
  }

  @Override
  public int hashCode() {
    return term.hashCode();
  }

  @Override
  public String toString() {
    return "CachedSearchTerm{term='" + term + "', cachedSearchId=" + cachedSearchId + "}";
  }
}
