/*
 * Composite condition that is enabled only when every inner condition is enabled, as built by
 * FeatureConditions.allOf. Each inner condition is evaluated through the FeatureChecker rather
 * than directly. Its name joins the inner names, and its display name is the shared prefix of the
 * inner display names.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

final class ConjunctionCondition implements SimpleFeature {

  /**
   * Holds the array reference passed by allOf's varargs; it is read on every evaluation and naming
   * call.
   */
  private SimpleFeature[] conditions;

  ConjunctionCondition(SimpleFeature[] innerConditions) {
    this.conditions = innerConditions;
  }

  @Override
  public final String getName() {
    Joiner joiner = new Joiner(" && ");
    List list = Arrays.asList(this.conditions);
    Function describer = FeatureConditions.DESCRIBER;
    Iterable iterable;
    // Arrays.asList returns a RandomAccess list, so the first branch is the one taken here.
    if (list instanceof RandomAccess) {
      iterable = new Lists.TransformingRandomAccessList<>(list, describer);
    } else {
      iterable = new Lists.TransformingSequentialList<>(list, describer);
    }
    Iterator iterator = iterable.iterator();
    // For allOf(KITKAT, flagged("x")) the joined text is "kitkat_or_above && Flagged 'x'", then
    // wrapped as "(kitkat_or_above && Flagged 'x')".
    String joined = joiner.appendTo(new StringBuilder(), iterator).toString();
    return new StringBuilder(2 + String.valueOf(joined).length()).append("(").append(joined).append(")").toString();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // Stops at the first disabled condition. An empty array never enters the loop, so it yields
    // true.
    for (SimpleFeature condition : conditions) {
      if (!featureChecker.isEnabled(condition)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final String getDisplayName() {
    return FeatureConditions.commonPrefix(conditions);
  }
}
