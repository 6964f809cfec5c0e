/*
 * Condition enabled when a boolean flag matches the predicate supplied by
 * FeatureConditions.flaggedOff, which tests for false. The flag name is exposed as the display
 * name for commonPrefix.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class FlaggedOffCondition implements SimpleFeature {

  private String flagName;

  private Flags.FlagPredicate flagValue;

  FlaggedOffCondition(String flagName, Flags.FlagPredicate flagValue) {
    this.flagName = flagName;
    this.flagValue = flagValue;
  }

  @Override
  public final String getName() {
    String name = flagName;
    // For the flag "x" the name is "Flagged off 'x'".
    return new StringBuilder(14 + String.valueOf(name).length()).append("Flagged off '").append(name).append("'").toString();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // Only the FlagStore is consulted; the checker and client mode are ignored.
    return flagValue.matches(flagAccessor);
  }

  @Override
  public final String getDisplayName() {
    return flagName;
  }
}
