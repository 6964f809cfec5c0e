/*
 * Abstract source of a list of double bucket boundary values.
 */
package unnamed;

import java.util.List;

public abstract class BucketBounds {
  public abstract List<Double> getValues();
}
