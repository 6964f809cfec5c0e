package com.google.android.libraries.docs.welcome;

import android.content.Intent;
import android.os.Bundle;

import unnamed.MoreObjects;

/**
 * A container for options. This makes it easier to keep track of what has been
 * set and it encapsulates serialization to bundle.
 */
public class WelcomeOptions {
  /**
   * Skip button not shown if true. Default is false.
   */
  public boolean disableSkip = false;

  /**
   * Default behaviour when back button is pressed is just to finish the activity. When this is
   * enabled, the application will quit directly.
   */
  public boolean quitOnBack = false;

  /**
   * Separator not shown if true. Default is false.
   */
  public boolean hideSeparator = false;

  /**
   * Intent that will be used to switch to a new activity as a continuation if non-null.
   */
  public Intent continuationIntent;

  /**
   * The point from which the welcome flow was launched.
   */
  public LaunchPoint launchPoint;

  /**
   * Loads options from bundle.
   */
  public static WelcomeOptions fromBundle(Bundle bundle) {
    // Keys must match those written by saveToBundle. Missing booleans read as false, and a missing
    // intent or launch point reads as null.
    WelcomeOptions options = new WelcomeOptions();
    options.disableSkip = bundle.getBoolean("WelcomeDisableSkipTag", false);
    options.quitOnBack = bundle.getBoolean("WelcomeQuitOnBackTag", false);
    // The key name differs from the field name; keep it in step with saveToBundle.
    options.hideSeparator = bundle.getBoolean("WelcomeRemoveSeparator", false);
    options.continuationIntent =
        (Intent) bundle.getParcelable("WelcomeContinuationIntent");
    options.launchPoint = (LaunchPoint) bundle.getSerializable("WelcomeLaunchPoint");
    return options;
  }

  /**
   * Saves options to bundle.
   */
  public final void saveToBundle(Bundle bundle) {
    // Writes under the same keys that fromBundle reads. Changing one side without the other
    // silently resets that option to its default.
    bundle.putBoolean("WelcomeDisableSkipTag", disableSkip);
    bundle.putBoolean("WelcomeQuitOnBackTag", quitOnBack);
    bundle.putBoolean("WelcomeRemoveSeparator", hideSeparator);
    bundle.putParcelable("WelcomeContinuationIntent", continuationIntent);
    bundle.putSerializable("WelcomeLaunchPoint", launchPoint);
  }

  /**
   * Serializes contents of the {@code Welcome Options}.
   */
  @Override
  public String toString() {
    // Entries appear in the order they are linked, and each new entry becomes the new tail.
    MoreObjects.ToStringHelper dump =
        new MoreObjects.ToStringHelper(WelcomeOptions.class.getSimpleName());
    // Each entry is appended to the tail of the dump's linked list.
    MoreObjects.ToStringHelper.ValueHolder disableSkipEntry = new MoreObjects.ToStringHelper.ValueHolder();
    dump.holderTail.next = disableSkipEntry;
    dump.holderTail = disableSkipEntry;
    disableSkipEntry.value = String.valueOf(disableSkip);
    disableSkipEntry.name = "disableSkip";

    MoreObjects.ToStringHelper.ValueHolder quitOnBackEntry = new MoreObjects.ToStringHelper.ValueHolder();
    dump.holderTail.next = quitOnBackEntry;
    dump.holderTail = quitOnBackEntry;
    quitOnBackEntry.value = String.valueOf(quitOnBack);
    quitOnBackEntry.name = "quitOnBack";

    MoreObjects.ToStringHelper.ValueHolder hideSeparatorEntry = new MoreObjects.ToStringHelper.ValueHolder();
    dump.holderTail.next = hideSeparatorEntry;
    dump.holderTail = hideSeparatorEntry;
    hideSeparatorEntry.value = String.valueOf(hideSeparator);
    hideSeparatorEntry.name = "hideSeparator";

    MoreObjects.ToStringHelper.ValueHolder continuationIntentEntry = new MoreObjects.ToStringHelper.ValueHolder();
    dump.holderTail.next = continuationIntentEntry;
    dump.holderTail = continuationIntentEntry;
    continuationIntentEntry.value = continuationIntent;
    continuationIntentEntry.name = "continuationIntent";

    MoreObjects.ToStringHelper.ValueHolder launchPointEntry = new MoreObjects.ToStringHelper.ValueHolder();
    dump.holderTail.next = launchPointEntry;
    dump.holderTail = launchPointEntry;
    launchPointEntry.value = launchPoint;
    launchPointEntry.name = "launchPoint";
    return dump.toString();
  }

  /**
   * An enumeration specifying a launch point of the onboarding activity.
   */
  public static enum LaunchPoint {
    APP_START,

    SETTINGS,

    APP_START_BEFORE_ACCOUNT
  }
}
