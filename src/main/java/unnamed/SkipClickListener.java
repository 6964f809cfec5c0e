/*
 * Ends the welcome flow with the SKIP exit trigger when the view is clicked, and leaves all exit
 * handling to the welcome fragment.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.docs.welcome.WelcomeFragment;
import com.google.android.libraries.docs.welcome.WelcomeResult;

public final class SkipClickListener implements View.OnClickListener {

  private WelcomeFragment welcomeFragment;

  public SkipClickListener(WelcomeFragment welcomeFragment) {
    this.welcomeFragment = welcomeFragment;
  }

  @Override
  public void onClick(View v) {
    welcomeFragment.finishWithTrigger(WelcomeResult.ExitTrigger.SKIP);
  }
}
