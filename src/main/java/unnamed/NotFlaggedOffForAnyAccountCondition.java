/*
 * Condition built by notFlaggedOffForAnyAccount, whose predicate requires the boolean flag to be
 * true for all values it checks. Evaluation only applies that predicate to the FlagStore. The
 * display name is the flag name.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

final class NotFlaggedOffForAnyAccountCondition implements SimpleFeature {

  private String flagName;

  private Flags.FlagPredicate flagValue;

  NotFlaggedOffForAnyAccountCondition(String flagName, Flags.FlagPredicate flagValue) {
    this.flagName = flagName;
    this.flagValue = flagValue;
  }

  @Override
  public final String getName() {
    String name = flagName;
    // For the flag "x" the name is "Not flagged off for any account 'x'".
    return new StringBuilder(34 + String.valueOf(name).length()).append("Not flagged off for any account '").append(name).append("'").toString();
  }

  @Override
  public final boolean isEnabled(FeatureChecker featureChecker, FlagStore flagAccessor, ClientMode clientMode) {
    // The checker and client mode are unused here.
    return flagValue.matches(flagAccessor);
  }

  @Override
  public final String getDisplayName() {
    return flagName;
  }
}
