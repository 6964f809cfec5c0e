/*
 * Builds the carousel section of the settings screen. When the carousel predictions feature is
 * enabled for the current account, it adds a persistent switch that is on by default under the key
 * "apps_predict.carousel.enabled". Otherwise it removes the whole carousel group. The tracker and
 * account provider are public so CarouselToggleListener can log switch changes through them.
 */
package unnamed;

import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

import javax.inject.Inject;

/** Preference section for controlling the Quick Access Carousel settings. */
public final class CarouselPreferenceController extends PreferenceSection {
  private FeatureChecker flags;
  public final QuickAccessTracker tracking;
  public final Provider<AccountId> accountProvider;

  @Inject
  public CarouselPreferenceController(FeatureChecker flags, QuickAccessTracker tracking,
      Provider<AccountId> accountProvider) {
    this.flags = flags;
    this.tracking = tracking;
    this.accountProvider = accountProvider;
  }

  @Override
  public final int getPriority() {
    return 2131230722;
  }

  @Override
  public final void onCreatePreferences(PreferenceScreen baseGroup) {
    // The screen must already contain a group with this key. If it is missing, a
    // NullPointerException is thrown before the cast.
    Preference pref = baseGroup.findPreference("apps_predict.carousel");
    if (pref == null) {
      throw new NullPointerException();
    }
    PreferenceGroup carouselScreen = (PreferenceGroup) pref;
    // The account is resolved each time preferences are created, so the feature check follows
    // whichever account is current.
    if (flags.isEnabled(CarouselFeatures.carouselPredictions,
        accountProvider.get())) {
      // enable everything.
      SwitchPreference toggle = new SwitchPreference(baseGroup.getContext());
      toggle.setTitle(2131887353);
      toggle.setSummary(2131887393);
      toggle.setKey("apps_predict.carousel.enabled");
      toggle.setPersistent(true);
      toggle.setDefaultValue(true);
      // The listener gets this controller so it can reach the tracker and the account provider
      // when the switch changes.
      toggle.setOnPreferenceChangeListener(new CarouselToggleListener(this));
      carouselScreen.addPreference(toggle);
    } else {
      baseGroup.removePreference(carouselScreen);
    }
  }
}
