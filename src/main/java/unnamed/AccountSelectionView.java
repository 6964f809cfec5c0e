package unnamed;

import android.accounts.Account;
import android.widget.Button;

/**
 * MVP view interface containing baseline methods for any view that is used to select an account.
 */
public interface AccountSelectionView {
  // Lets views that handle account selection alert a caller of a selected account.
  public interface AccountSelectionListener {
    /**
     * Called with the account the user picked.
     */
    void onAccountSelected(AccountId account);
  }
  /**
   * @param accountDisplay the view in which this info will be set to any account selectors it has
   * @param currentAccount the account to set all selectors to
   */
  public void setAccount(Button accountDisplay, AccountId currentAccount);

  /**
   * @param accounts the accounts to set to the drawer
   */
  public void setAccounts(Account[] accounts, AccountSelectionListener accountSelectionListener);

  /**
   * Should be called when the activity or fragment that holds this view is started.
   */
  public void onStart();

  /**
   * Should be called when the activity or fragment that holds this view is stopped.
   */
  public void onStop();


  /**
   * Should be called when the activity or fragment that holds this view is destroyed.
   */
  public void onDestroy();
}
