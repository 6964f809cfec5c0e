package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Observes the accounts content and hands each change to the holder's controller, on the
 * handler's thread.
 */
public final class AccountsContentObserver extends ContentObserver {

  private final AccountsObserverHolder holder;

  public AccountsContentObserver(AccountsObserverHolder holder, Handler handler) {
    super(handler);
    this.holder = holder;
  }

  @Override
  public void onChange(boolean selfChange) {
    holder.controller.onAccountsChanged();
  }
}
