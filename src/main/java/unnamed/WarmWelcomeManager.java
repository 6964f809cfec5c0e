/*
 * Applies experiment flags from the injected FlagStore to the warm welcome and the upload
 * tutorial. The constructor runs a one-time migration and then group-specific preference writes;
 * createIntent puts pages, colors and options into an intent and picks the skip behavior from an
 * override or from an Android ID bucket. The static flag holders are shared, so each read first
 * points them at this instance's store.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.apps.docs.flags.Experiments;
import com.google.android.apps.docs.tutorial.impl.identifier.TutorialIdentifier;
import com.google.android.apps.docs.welcome.warmwelcome.TrackingWelcomeActivity;
import com.google.android.libraries.docs.welcome.WelcomeActivity;
import com.google.android.libraries.docs.welcome.WelcomeOptions;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class WarmWelcomeManager implements WelcomeIntentFactory {


  /**
   * Read against the account store and false by default; when true, it makes isAvailable report
   * true.
   */
  private static Flags.FlagReader<Boolean> skipWarmWelcomeFlag =
      Flags.booleanFlag("skip_warmwelcome", false).asReader();

  private static Flags.FlagReader<Boolean> skipUploadTutorialsFlag =
      Flags.booleanFlag("skip_uploadtutorials", false).asReader();

  private static FlagHolder<FlagHolder.ExperimentFlag> disableSkipFlag =
      new FlagHolder<FlagHolder.ExperimentFlag>(new FlagHolder.ExperimentFlag(new FlagHolder.FlagName("X-WarmWelcome.disableSkip").name));


  /**
   * The default group GROUP_D applies when the account store holds no override.
   */
  private static FlagHolder<FlagHolder.GroupExperimentFlag> replaceWithTutorialsFlag =
      new FlagHolder<FlagHolder.GroupExperimentFlag>(new FlagHolder.GroupExperimentFlag(new FlagHolder.FlagName("X-warmwelcome.replace_with_tutorials").name,
              Experiments.ExperimentGroup.GROUP_D));

  private Context context;
  private FlagStore account;
  private TutorialJournal store;

  @Inject
  WarmWelcomeManager(Context context, FlagStore account,
      TutorialJournal store) {
    this.context = context;
    this.account = account;
    this.store = store;

    // The shared holder is pointed at this account's store before the read, because the read uses
    // whichever store was assigned last.
    replaceWithTutorialsFlag.value.flags = this.account;
    Optional o = replaceWithTutorialsFlag.value.flag.read(replaceWithTutorialsFlag.value.flags);
    Experiments.ExperimentGroup ival =
        (Experiments.ExperimentGroup) o.or(replaceWithTutorialsFlag.value.group);
    // One-time migration: users who already viewed the warm welcome get one upload tutorial impression.
    if (!store.prefs.getBoolean(":experiment_migration", false)) {
      // This runs before the group switch below, so it sees the Viewed value from before this
      // construction's group writes it.
      if (WarmWelcomePersister.getPreferences(context).getBoolean("Viewed", false)) {
        if (getImpressionCount(UploadTutorial.identifier) == 0) {
          this.store.incrementImpressionCount(UploadTutorial.identifier);
        }
      }
      // The marker is stored after the checks, so the migration runs only once for this journal,
      // whatever its result.
      store.prefs.edit().putBoolean(":experiment_migration", true).apply();

    }

    // Cases are ordinals of the experiment group.
    switch (ival.ordinal()) {
      // The zero check, here and in the other cases, keeps the count at one across repeated
      // constructions.
      case 0:
        // Count one impression of the upload tutorial if it has none yet.
        if (getImpressionCount(UploadTutorial.identifier) == 0) {
          this.store.incrementImpressionCount(UploadTutorial.identifier);
        }
        break;
      case 1:
        // Mark the warm welcome as viewed.
        WarmWelcomePersister.getPreferences(context).edit().putBoolean("Viewed", true).apply();
        break;
      case 2:
        // Mark the warm welcome as viewed.
        WarmWelcomePersister.getPreferences(context).edit().putBoolean("Viewed", true).apply();
        // Count one impression of the upload tutorial if it has none yet.
        if (getImpressionCount(UploadTutorial.identifier) == 0) {
          this.store.incrementImpressionCount(UploadTutorial.identifier);
        }
        break;
      default:
    }

    // Independent of the group: when this flag is on, the upload tutorial gets the same single
    // seeded impression.
    if (skipUploadTutorialsFlag.read(account)){
      // Count one impression of the upload tutorial if it has none yet.
      if (getImpressionCount(UploadTutorial.identifier) == 0)
        this.store.incrementImpressionCount(UploadTutorial.identifier);
    }
  }

  /**
   * Reads the counter key for this identifier and returns 0 when the key is absent.
   */
  private int getImpressionCount(TutorialIdentifier identifier) {
    return store.prefs.getInt(identifier.toString() + ":impression_count", 0);
  }

  @Override
  public final Intent createIntent(WelcomeOptions options) {
    WelcomeState welcomeState = new WelcomeState();
    welcomeState.pages.add(2130968876);
    welcomeState.colors.add(2131493624);
    welcomeState.pages.add(2130968878);
    welcomeState.colors.add(2131493625);
    welcomeState.pages.add(2130968880);
    welcomeState.colors.add(2131493626);

    // The experiment group decides whether skipping the welcome flow is disabled.
    disableSkipFlag.value.flags = account;

    FlagHolder.ExperimentFlag flag = disableSkipFlag.value;
    // An explicit value in the account store wins; otherwise the group comes from the device
    // bucket.
    Optional override = flag.flag.read(flag.flags);
    Experiments.ExperimentGroup ival;
    if (override.isPresent()) {
      ival = (Experiments.ExperimentGroup) override.get();
    } else {
      int groupCount = flag.groupCount;
      int groupSizePercent = flag.groupSizePercent;
      // Bucket the device by the first two hex digits of its Android ID.
      int position = Integer.parseInt(
          Settings.Secure.getString(context.getContentResolver(), "android_id").substring(0, 2), 16) % 100;
      if (position < 0 || position > 99) {
        throw new IllegalArgumentException("Position must be between 0 and 99 inclusive");
      }
      int maxGroups = Experiments.ExperimentGroup.values().length;
      if (groupCount <= 0 || groupCount > maxGroups) {
        throw new IllegalArgumentException(Preconditions.format(
            "Group count must be between 1 and %s inclusive, which is the maximum that the ExperimentGroup enum currently supports. Feel free to add more!",
            new Object[] {maxGroups}));
      }
      if (groupSizePercent <= 0 || groupSizePercent > 100) {
        throw new IllegalArgumentException("groupSizeAsPecent must be betwen 1 and 100 inclusive");
      }
      // Example: an Android ID starting "a3" gives position 163 % 100 = 63. With groupSizePercent
      // 25 and groupCount 3, floor(63/25) = 2 and min(2, 2) = 2, so the third group is used.
      // Positions beyond the last group's range fall into the last group.
      int index = Math.min(
          Math.min((int) Math.floor((double) position / groupSizePercent), groupCount - 1), maxGroups);
      ival = Experiments.ExperimentGroup.values()[index];
    }
    switch (ival.ordinal()) {
      // Only the first group forces back to quit and disables skip; every other group leaves the
      // options as they were passed in.
      case 0:
        options.quitOnBack = true;
        options.disableSkip = true;
        break;
      default:
        break;
    }
    Bundle extras = new Bundle();
    extras.putIntegerArrayList("WelcomePagesTag", welcomeState.pages);
    extras.putIntegerArrayList("WelcomeColorsTag", welcomeState.colors);
    extras.putInt("WelcomeSplashLayoutTag", welcomeState.splashLayout);
    options.saveToBundle(extras);
    Intent intent = new Intent(context, WelcomeActivity.class);
    intent.putExtras(extras);
    // setClass replaces the WelcomeActivity component, so the intent starts
    // TrackingWelcomeActivity with the same extras.
    intent.setClass(context, TrackingWelcomeActivity.class);
    return intent;
  }

  @Override
  public final boolean isAvailable() {
    // True once the welcome is marked viewed, for example by the constructor's migration or group
    // writes, or when skip_warmwelcome is on.
    return WarmWelcomePersister.getPreferences(context).getBoolean("Viewed", false) || skipWarmWelcomeFlag.read(account);
  }
}
