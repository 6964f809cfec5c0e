/*
 * Inverts another condition, which it evaluates through the FeatureChecker. It passes the inner
 * display name through, so flag names still reach commonPrefix.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class NegationCondition implements SimpleFeature {

  private SimpleFeature inner;

  NegationCondition(SimpleFeature negatedCondition) {
    this.inner = negatedCondition;
  }

  @Override
  public final String getName() {
    String innerName = inner.getName();
    // For the inner name "kitkat_or_above" the name is "not(kitkat_or_above)".
    return new StringBuilder(5 + String.valueOf(innerName).length()).append("not(").append(innerName).append(")").toString();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // Going through the checker rather than calling inner.isEnabled directly means the checker's
    // own evaluation rules apply to the inner condition.
    return !featureChecker.isEnabled(inner);
  }

  @Override
  public final String getDisplayName() {
    return inner.getDisplayName();
  }
}
