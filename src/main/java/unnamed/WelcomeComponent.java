/*
 * Dagger component contract that injects the welcome fragment, the voucher redemption controller
 * and pages, with a nested builder that creates the component from an Activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.welcome.Page;
import com.google.android.apps.docs.welcome.RedeemVoucherController;
import com.google.android.apps.docs.welcome.WelcomeFragment;

public interface WelcomeComponent {
  void inject(WelcomeFragment welcomeFragment);

  void inject(RedeemVoucherController apiHandler);

  void inject(Page page);

  public interface WelcomeComponentBuilder {
    WelcomeComponent createWelcomeComponent(Activity activity);
  }
}
