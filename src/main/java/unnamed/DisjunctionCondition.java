/*
 * Composite condition that is enabled when at least one inner condition is enabled, as built by
 * FeatureConditions.anyOf. Each inner condition is evaluated through the FeatureChecker. Its name
 * joins the inner names with " || " in parentheses, and its display name is the shared prefix of
 * the inner display names.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

final class DisjunctionCondition implements SimpleFeature {

  /**
   * Holds the varargs array reference from anyOf.
   */
  private SimpleFeature[] conditions;

  DisjunctionCondition(SimpleFeature[] innerConditions) {
    this.conditions = innerConditions;
  }

  @Override
  public final String getName() {
    Joiner joiner = new Joiner(" || ");
    List list = Arrays.asList(this.conditions);
    Function describer = FeatureConditions.DESCRIBER;
    Iterable iterable;
    // Arrays.asList gives a RandomAccess list, so the random-access transforming view is used.
    if (list instanceof RandomAccess) {
      iterable = new Lists.TransformingRandomAccessList<>(list, describer);
    } else {
      iterable = new Lists.TransformingSequentialList<>(list, describer);
    }
    Iterator iterator = iterable.iterator();
    String joined = joiner.appendTo(new StringBuilder(), iterator).toString();
    // For anyOf(DAILY mode, flagged("x")) the result is "(DAILY or less stable || Flagged 'x')".
    return new StringBuilder(2 + String.valueOf(joined).length()).append("(").append(joined).append(")").toString();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // Returns true at the first enabled condition. An empty array falls through to false.
    for (SimpleFeature condition : conditions) {
      if (featureChecker.isEnabled(condition)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final String getDisplayName() {
    return FeatureConditions.commonPrefix(conditions);
  }
}
