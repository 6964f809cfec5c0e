/*
 * Factory and shared constants for feature conditions. Conditions built here are composed with
 * not, allOf and anyOf, which evaluate their parts through a FeatureChecker. Several factories
 * read PackageInfoHelper.getCurrentMode() when they are called, so the shape of the returned
 * condition is fixed at construction. If they are called before loadPackageInfo has run, the
 * default mode decides that shape.
 */
package unnamed;

import com.google.android.apps.docs.feature.ClientMode;

public final class FeatureConditions {

  /**
   * Labels each part when composite conditions build their names.
   */
  public static final Function<SimpleFeature, String> DESCRIBER = DescribeFunction.INSTANCE;

  public static final SimpleFeature DISABLED;

  public static final SimpleFeature KITKAT;

  public static final SimpleFeature EDITOR_APP;

  public static final SimpleFeature NOT_EDITOR_APP;

  static {
    new AlwaysEnabledCondition();
    DISABLED = new AlwaysDisabledCondition();
    KITKAT = new KitKatCondition();
    new KitKatMr2Condition();
    new MarshmallowCondition();
    new NougatCondition();
    new EmulatorCondition();
    // Enabled when the app's package name contains ".editors.". The delegating wrapper hides its
    // display name.
    EDITOR_APP =
        new DelegatingCondition(
            new PackageNameCondition("application.editor", ".editors."));
    new DelegatingCondition(new PackageNameCondition("application.docs", ".editors.docs"));
    new DelegatingCondition(
        new PackageNameCondition("application.sheets", ".editors.sheets"));
    new DelegatingCondition(
        new PackageNameCondition("application.slides", ".editors.slides"));
    // Must follow the EDITOR_APP assignment, because not() keeps the reference it is given.
    NOT_EDITOR_APP =
        not(EDITOR_APP);
  }

  public static SimpleFeature forMode(ClientMode mode) {
    return new MaxStabilityCondition(mode);
  }

  public static SimpleFeature not(SimpleFeature condition) {
    return new NegationCondition(condition);
  }

  public static SimpleFeature allOf(SimpleFeature... conditions) {
    return new ConjunctionCondition(conditions);
  }

  public static SimpleFeature anyOf(SimpleFeature... conditions) {
    return new DisjunctionCondition(conditions);
  }

  /**
   * The flag defaults to false, and the condition is enabled when its value equals true.
   */
  public static SimpleFeature flagged(String flagName) {
    Flags.FlagDefinition<Boolean> flag = Flags.booleanFlag(flagName, false);
    return new FlaggedOnCondition(flagName, flag.equalsValue(true));
  }

  /**
   * The flag defaults to true, and the condition is enabled only when its value equals false.
   * Negate it to get "on unless turned off".
   */
  public static SimpleFeature flaggedOff(String flagName) {
    Flags.FlagDefinition<Boolean> flag = Flags.booleanFlag(flagName, true);
    return new FlaggedOffCondition(flagName, flag.equalsValue(false));
  }

  /**
   * Enabled when the device SDK is at least the int flag's value, which is read from the FlagStore
   * on each evaluation.
   */
  public static SimpleFeature flaggedSdk(String name, int defaultVersion) {
    return new SdkVersionCondition(Flags.intFlag(name, defaultVersion).asReader());
  }

  public static SimpleFeature notFlaggedOffForAnyAccount(String flagName) {
    Flags.FlagDefinition<Boolean> flag = Flags.booleanFlag(flagName, true);
    return new NotFlaggedOffForAnyAccountCondition(flagName, flag.allEqualValue(true));
  }

  /**
   * Enabled when the flag is not switched off and the client mode is EXPERIMENTAL or less stable.
   */
  public static SimpleFeature flagOffUnlessExperimental(String flagName) {
    return allOf(
        not(flaggedOff(flagName)), forMode(ClientMode.EXPERIMENTAL));
  }

  public static SimpleFeature flagOrDogfood(String flagName) {
    // At EXPERIMENTAL or beyond, the flag can only switch the feature off. Otherwise the flag must
    // be on and the mode must be less stable than DOGFOOD.
    return PackageInfoHelper.getCurrentMode().compareTo(ClientMode.EXPERIMENTAL) >= 0
        ? flagOffUnlessExperimental(flagName)
        : allOf(flagged(flagName), not(new StableOrMoreCondition(ClientMode.DOGFOOD)));
  }

  public static SimpleFeature flagOrRelease(String flagName) {
    return PackageInfoHelper.getCurrentMode().compareTo(ClientMode.EXPERIMENTAL) >= 0
        ? flagOffUnlessExperimental(flagName)
        : allOf(flagged(flagName), not(new StableOrMoreCondition(ClientMode.RELEASE)));
  }

  public static SimpleFeature flagOrExperimental(String flagName) {
    return PackageInfoHelper.getCurrentMode().compareTo(ClientMode.EXPERIMENTAL) >= 0
        ? flagOffUnlessExperimental(flagName)
        : flagged(flagName);
  }

  /**
   * Enabled in DAILY or any less stable mode, or whenever the flag is on.
   */
  public static SimpleFeature dailyOrFlagged(String flagName) {
    return anyOf(forMode(ClientMode.DAILY), flagged(flagName));
  }

  static String describe(SimpleFeature condition) {
    return condition.getName();
  }

  /**
   * Walks the non-null display names and keeps the longest one, as long as each name extends, or
   * is extended by, the one kept so far. For example, ["a", "a.b"] and ["a.b", "a"] both give
   * "a.b". ["a", "b"] gives null, and an empty array or all-null names also give null.
   */
  static String commonPrefix(SimpleFeature... conditions) {
    String prefix = null;
    for (SimpleFeature condition : conditions) {
      String displayName = condition.getDisplayName();
      if (displayName != null) {
        if (prefix != null && !displayName.startsWith(prefix)) {
          if (prefix.startsWith(displayName)) {
            continue;
          }
          return null;
        }
        prefix = displayName;
      }
    }
    return prefix;
  }
}
