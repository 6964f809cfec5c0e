/*
 * Posted when web login fails: if the view still shows a page, it displays the message, drops the
 * client's current account and writes that cleared value back to shared preferences.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Shows an authentication error and clears the stored current account.
 */
final class ShowAuthErrorRunnable implements Runnable {
  private UrlLoadingWebViewClient client;
  private String message;

  ShowAuthErrorRunnable(UrlLoadingWebViewClient reclaimViewClient, String errorMessage) {
    client = reclaimViewClient;
    message = errorMessage;
  }

  @Override
  public final void run() {
    if (client.view.getUrlInfo() != null) {
      client.view.showError(this.message);
      client.currentAccount = null;

      UrlLoadingWebViewClient webViewClient = client;

      final SharedPreferences.Editor editor = webViewClient.preferences.edit();
      AccountId account = webViewClient.currentAccount;

      // currentAccount was just set to null, so a null name is stored and a later constructor
      // reads no saved account.
      final String name = account == null ? null : account.name;
      final String key = "currentAccount";

      editor.putString(key, name);

      editor.apply();
    }
  }
}
