/*
 * Singleton Function that maps a condition to its name through FeatureConditions.describe. The
 * composite conditions use it to label their parts.
 */
package unnamed;

final class DescribeFunction implements Function {

  public static final Function INSTANCE = new DescribeFunction();

  private DescribeFunction() {
  }

  @Override
  public final Object apply(Object obj) {
    return FeatureConditions.describe((SimpleFeature)obj);
  }
}
