package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Filter applied to discussions that have a suggestion.
 */
public final class FilterSet {

  /**
   * Always non-null and mutable. It starts empty for each instance.
   */
  public final Set<Object> entries;

  /**
   * Suggestion ids whose discussions pass the filter.
   */
  public Set<String> names 
      = (Set<String>) (Set) EmptyImmutableSet.INSTANCE;

  public FilterSet() {
    entries = new HashSet<Object>();
  }
  
}
