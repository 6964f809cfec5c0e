// Stand-in for Google Analytics' HitBuilders: builds the parameter map of one hit.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Builders of analytics hits. */
public final class Hits {

  private Hits() {}

  /** The parameters of one hit. */
  public static class Builder<T extends Builder<T>> {

    public final Map<String, String> params = new HashMap<String, String>();

    /** The argument is unused (it only tells the builder kinds apart). */
    public Builder(int unused) {}

    /** A copy of the parameters set. */
    public Map<String, String> build() {
      return new HashMap<String, String>(params);
    }
  }
}
