package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.google.android.apps.docs.welcome.WelcomeFragment;

/**
 * The close button of the welcome pages: logs the page reached and finishes the welcome.
 */
public final class InstallClickListener implements OnClickListener {
  private WelcomeFragment fragment;

  public InstallClickListener(WelcomeFragment welcomeFragment) {
    this.fragment = welcomeFragment;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.finishWithExitLog();
  }
}
