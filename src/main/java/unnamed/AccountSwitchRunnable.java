/*
 * Runs on the client's handler once a login URI is ready; it applies the account switch only if
 * the view still shows a page, then persists the new account name under "currentAccount" and
 * clears the first-auth flag.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Stores the switched account and loads the URL, if the view still has URL information.
 */
final class AccountSwitchRunnable implements Runnable {
  private String sourceUrl;
  private AccountId account;
  private UrlLoadingWebViewClient client;

  AccountSwitchRunnable(UrlLoadingWebViewClient reclaimViewClient, AccountId account,
      String sourceUrl) {
    this.client = reclaimViewClient;
    this.account = account;
    this.sourceUrl = sourceUrl;
  }

  @Override
  public final void run() {
    // A null URL info means the view shows nothing, so nothing is loaded or saved and
    // firstAuthPending stays as it was.
    if (this.client.view.getUrlInfo() != null) {
      this.client.currentAccount = this.account;
      this.client.view.loadUrl(this.sourceUrl);
      UrlLoadingWebViewClient reclaimViewClient = this.client;
      SharedPreferences.Editor sharedPreferencesEditor =
          reclaimViewClient.preferences.edit();
      AccountId account = reclaimViewClient.currentAccount;
      sharedPreferencesEditor.putString("currentAccount",
          account == null ? null : account.name);
      sharedPreferencesEditor.apply();
      this.client.firstAuthPending = false;
    }
  }
}
