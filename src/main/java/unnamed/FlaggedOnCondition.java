/*
 * Condition enabled when a boolean flag matches the predicate supplied by
 * FeatureConditions.flagged, which tests for true. Its display name is the flag name.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class FlaggedOnCondition implements SimpleFeature{

  private String flagName;

  private Flags.FlagPredicate flagValue;

  FlaggedOnCondition(String name, Flags.FlagPredicate flagValue) {
    this.flagName = name;
    this.flagValue = flagValue;
  }

  @Override
  public final String getName() {
    String name = flagName;
    // For the flag "x" the name is "Flagged 'x'".
    return new StringBuilder(10 + String.valueOf(name).length()).append("Flagged '").append(name).append("'").toString();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // The result comes solely from the FlagStore; the checker and mode play no part.
    return flagValue.matches(flagAccessor);
  }

  @Override
  public final String getDisplayName() {
    return flagName;
  }
}
