/*
 * Wraps another condition and forwards its name and evaluation unchanged. Its display name is
 * always null, so the wrapped condition never contributes to commonPrefix.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class DelegatingCondition implements SimpleFeature {

  private SimpleFeature delegate;

  DelegatingCondition(SimpleFeature condition) {
    delegate = condition;
  }

  @Override
  public final String getName() {
    return delegate.getName();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    return delegate.isEnabled(featureChecker, flagAccessor, clientMode);
  }

  @Override
  public final String getDisplayName() {
    // Returns null even when the delegate has a display name.
    return null;
  }
}
