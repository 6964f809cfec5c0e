package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import dagger.Provides;

/**
 * The screen component's quick-access (carousel) module. The decompiled tree kept its class but lost
 * its provider methods and their qualifiers; the object graph serves them to the carousel's classes
 * by consumer (BindingGraph's table of qualified bindings).
 */
public final class QuickAccessUtil {

  /**
   * Whether the carousel loads and shows predictions: the account's carousel feature, and the
   * user's switch that the settings' carousel section adds under that feature (on until turned off).
   */
  @Provides
  static Boolean provideCarouselEnabled(Context context, FeatureChecker features, AccountId account) {
    return features.isEnabled(CarouselFeatures.carouselPredictions, account)
        && PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean("apps_predict.carousel.enabled", true);
  }

  /** The carousel's layout: mode 0, the plain row of cards (4 is the compact variant). */
  @Provides
  static Integer provideCarouselLayoutMode() {
    return 0;
  }

  /** Whether the carousel's tracked loads carry the feature code: not in this build. */
  @Provides
  static Boolean provideCarouselFeatureCode() {
    return false;
  }

  /** Whether the carousel's title carries the link to the suggestions feedback form: no. */
  @Provides
  static Boolean provideShowSuggestionsLink() {
    return false;
  }

  /** Whether the carousel's row shows under a section header: yes, its title (CarouselRowsModel). */
  @Provides
  static Boolean provideCarouselShowsHeader() {
    return true;
  }

  /** Whether the carousel also shows in a selected team drive, not only in My Drive: no. */
  @Provides
  static Boolean provideShowInSelectedTeamDrive() {
    return false;
  }
}
