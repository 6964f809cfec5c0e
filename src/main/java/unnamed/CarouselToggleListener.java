/*
 * Records a tracker event when the carousel switch changes value. The event is logged in a UI
 * session for the current account with impression code 61005 and a BooleanEvent holding the new
 * value. It always returns true, so the change is stored.
 */
package unnamed;

import android.preference.Preference;
import android.preference.SwitchPreference;

import com.google.android.apps.docs.tracker.Tracker;

final class CarouselToggleListener implements Preference.OnPreferenceChangeListener {
  private CarouselPreferenceController carousel;

  CarouselToggleListener(CarouselPreferenceController carousel) {
    this.carousel = carousel;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object value) {
    CarouselPreferenceController carouselController = this.carousel;
    // Compares against the switch's state before the change. For example, if it is checked and the
    // new value is false, an event with value 0 is logged. An unchanged value logs nothing.
    if ((value == null)
        || (((SwitchPreference) preference).isChecked() != ((Boolean) value).booleanValue())) {
      QuickAccessTracker quickTracker = carouselController.tracking;
      AccountId currentAccount = carouselController.accountProvider.get();
      boolean trackNewValue = ((Boolean) value).booleanValue();
      Tracker tracker = quickTracker.tracker;
      TrackerSession session = TrackerSession.forAccount(currentAccount, Tracker.TrackerSessionType.UI);
      TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder();
      // The later label and value assignments overwrite these, so the built event carries label
      // "value" with 1 or 0.
      eventBuilder.label = "preference";
      eventBuilder.value = 1L;
      eventBuilder.label = "value";
      eventBuilder.value = trackNewValue ? 1L : 0L;
      eventBuilder.impressionCode = 61005;
      tracker.trackEventWithParams(session,
          eventBuilder.addModifier(new BooleanEvent(trackNewValue)).build());
    }
    return true;
  }
}
