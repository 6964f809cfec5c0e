/*
 * Dagger component contract for injecting a tracking welcome activity, with a nested builder that
 * creates the component from an Activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.welcome.warmwelcome.TrackingWelcomeActivity;

public interface TrackingWelcomeActivityComponent {
  void inject(TrackingWelcomeActivity activity);

  public interface TrackingWelcomeActivityComponentBuilder {
    TrackingWelcomeActivityComponent withActivity(Activity welcomeActivity);
  }
}
