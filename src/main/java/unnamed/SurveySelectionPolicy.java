/*
 * Decides whether an account is picked for the survey, using per-account shared preferences that
 * hold the last selection and last dismissal times. An account hashes into one of numBuckets
 * buckets and is eligible in weeks whose week-of-year modulo numBuckets matches. An eligible
 * account is picked with probability survey_percent/100, and the outcome is saved as a selection
 * or dismissal time. The force-survey feature turns this into one bucket, a 100 percent chance and
 * immediate reselection.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.hats.HatsSurveyUserSelection;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

/**
 * Implementation of the user selection policy for the survey.
 */
public final class SurveySelectionPolicy implements HatsSurveyUserSelection {
  private Context context;
  private static final Flags.ValueFlag<Double> surveyPercentFlag =
      Flags.doubleFlag("feedback.hats.survey_percent", 3.0).asValueFlag();
  private static final Flags.ValueFlag<Integer> numBucketsFlag =
      Flags.intFlag("feedback.hats.num_buckets", 12).asValueFlag();
  private static final Flags.ValueFlag<String> languageFlag =
      Flags.stringFlag("feedback.hats.language_to_restrict_to", "en").asValueFlag();
  private static final Flags.ValueFlag<Boolean> reselectFlag =
      Flags.booleanFlag("feedback.hats.reselect_immediately", false).asValueFlag();
  private FlagStore flagReader;
  private FeatureChecker features;

  @Inject
  public SurveySelectionPolicy(Context context,
      FlagStore flagReader, FeatureChecker features) {
    this.context = context;
    this.flagReader = flagReader;
    this.features = features;
  }

  /**
   * Moves currentDate back numBuckets weeks, then returns true when that date is in a later year
   * than cmpDate, or in the same year at the same or a later week. Example: with 12 buckets, week
   * 20 goes back to week 8, so a cmpDate in week 8 of that year counts and one in week 9 does not.
   * A cmpDate from a stored 0 lies in 1970, so it always counts as far enough back.
   */
  private static boolean isLaterWeek(
      Calendar currentDate, Calendar cmpDate, int numBuckets) {
    Calendar dateClone = (Calendar) currentDate.clone();
    dateClone.add(Calendar.WEEK_OF_YEAR, -numBuckets);
    if (dateClone.get(Calendar.YEAR) > cmpDate.get(Calendar.YEAR)) {
      return true;
    } else if (dateClone.get(Calendar.YEAR) < cmpDate.get(Calendar.YEAR)) {
      return false;
    }
    return dateClone.get(Calendar.WEEK_OF_YEAR) >= cmpDate.get(Calendar.WEEK_OF_YEAR);
  }

  @Override
  public final UserSelection getUserSelection(AccountId account) {
    boolean newlySelected;
    Random random = RandomSource.shared;
    SharedPreferences preferences =
        context.getSharedPreferences(account.name, 0);
    Locale locale = Locale.getDefault();
    int hashCode = context.getApplicationInfo().packageName.hashCode();
    FlagStore flagStore = this.flagReader;
    FeatureChecker featureChecker = this.features;
    Calendar calendar = Calendar.getInstance();
    String targetLanguage = flagStore.getFlagValue(languageFlag, account);
    String userLocale = locale.getLanguage();
    // An empty language flag means no restriction; otherwise only a default locale with that exact
    // language can be picked.
    boolean localesSatisfied = targetLanguage.isEmpty() || targetLanguage.equals(userLocale);
    if (!localesSatisfied) {
      return UserSelection.NOT_SELECTED;
    } else {
      boolean isDogfood =
          featureChecker.isEnabled(CommonFeature.HATS_FORCE_SURVEY);
      int numBuckets =
          isDogfood
              ? 1
              : (flagStore.getFlagValue(
              numBucketsFlag, account))
                  .intValue();
      long lastHappinessSelectionPreference =
          preferences.getLong("lastHappinessSelectionDatePreference", 0);
      long lastHappinessDismissalPreference =
          preferences.getLong("lastHappinessDismissalDatePreference", 0);
      // Java's % keeps the dividend's sign, so abs maps the remainder into 0..numBuckets-1; for
      // example, a sum of -25 with 12 buckets gives -1, then 1. A numBuckets of 0 throws
      // ArithmeticException here.
      long userBucket =
          Math.abs((hashCode + account.hashCode()) % numBuckets);
      // Example: week 27 with 12 buckets gives 3, so an account in bucket 3 is eligible in weeks
      // 3, 15, 27, 39 and 51.
      long currentBucket = calendar.get(Calendar.WEEK_OF_YEAR) % numBuckets;
      boolean isCurrentBucket = userBucket == currentBucket;
      Calendar lastHappinessDismissalPreferenceCal = Calendar.getInstance();
      lastHappinessDismissalPreferenceCal.setTime(
          new Date(lastHappinessDismissalPreference));
      boolean shouldReselect =
          isDogfood
              ? true
              : flagStore.getFlagValue(reselectFlag, account).booleanValue();
      // A missing dismissal time (0) counts as long enough ago.
      boolean laterWeek =
          shouldReselect
              || lastHappinessDismissalPreference == 0
              || isLaterWeek(
              calendar, lastHappinessDismissalPreferenceCal, numBuckets);
      Calendar lastHappinessSelectionPreferenceCal = Calendar.getInstance();
      lastHappinessSelectionPreferenceCal.setTime(
          new Date(lastHappinessSelectionPreference));
      // True when the last selection is less than numBuckets weeks back.
      boolean overLimitOne =
          !isLaterWeek(calendar, lastHappinessSelectionPreferenceCal, numBuckets);
      boolean complete;

      // A recent selection newer than the last dismissal skips the roll and yields
      // PREVIOUSLY_SELECTED; otherwise the bucket and dismissal checks decide.
      if (!overLimitOne || lastHappinessSelectionPreference <= lastHappinessDismissalPreference) {
        if (isCurrentBucket && laterWeek) {
          double percent =
              isDogfood
                  ? 100.0
                  : (flagStore.getFlagValue(
                      surveyPercentFlag, account))
                      .doubleValue();
          // Example: with the default 3 percent, a draw below 0.03 selects the account.
          double randomDouble = random.nextDouble();
          newlySelected = randomDouble < percent / 100.0;
          SharedPreferences.Editor editor = preferences.edit();
          long timeInMillis = calendar.getTimeInMillis();
          // A failed roll is stored as a dismissal, so without reselection it also blocks another
          // roll for numBuckets weeks.
          if (newlySelected) {
            editor.putLong(
                "lastHappinessSelectionDatePreference", timeInMillis);
          } else {
            editor.putLong(
                "lastHappinessDismissalDatePreference", timeInMillis);
          }
          complete = newlySelected;
          // apply writes in the background, so the result is returned without waiting for the
          // save.
          editor.apply();
        } else {
          complete = false;
          newlySelected = false;
        }
      } else {
          complete = true;
          newlySelected = false;
        }

      if (!complete) {
        return UserSelection.NOT_SELECTED;
      } else {
        HatsSurveyUserSelection.UserSelection userSelection;
        if (newlySelected) {
          userSelection = HatsSurveyUserSelection.UserSelection.NEWLY_SELECTED;
        } else {
          userSelection = HatsSurveyUserSelection.UserSelection.PREVIOUSLY_SELECTED;
        }
        return userSelection;
      }
    }
  }

  /**
   * Stores now as the dismissal time. Any current selection then counts as ended, because the
   * dismissal is newer, and without reselection no new roll happens for numBuckets weeks.
   */
  @Override
  public final void setUserSelection(AccountId account) {
    context.getSharedPreferences(account.name, Context.MODE_PRIVATE).edit().putLong(
        "lastHappinessDismissalDatePreference", System.currentTimeMillis()).apply();
  }
}
