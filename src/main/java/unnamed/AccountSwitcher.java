package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The application's account switcher. The application takes it at start so the one instance
 * exists before any screen shows the switcher; its view and selection callbacks are
 * {@link AccountSwitcherContract.AccountSwitcherView} and
 * {@link AccountSelectionView.AccountSelectionListener}.
 */
@Singleton
public final class AccountSwitcher {

  @Inject
  public AccountSwitcher() {
  }
}
