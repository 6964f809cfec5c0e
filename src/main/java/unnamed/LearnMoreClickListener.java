/*
 * Opens a help page for member permissions when a button is clicked: the stored URL pattern is
 * filled with the device language, and the result is handed to the adapter's link opener together
 * with the stored account and name string.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import java.util.Locale;

final class LearnMoreClickListener implements View.OnClickListener {
  private SharingMemberListAdapter adapter;
  private String urlPattern;
  private AccountId account;
  private String accountName;

  LearnMoreClickListener(SharingMemberListAdapter adapter, String urlPattern, AccountId account,
                         String accountName) {
    this.adapter = adapter;
    this.urlPattern = urlPattern;
    this.account = account;
    this.accountName = accountName;
  }

  @Override
  public final void onClick(View v) {
    SharingMemberListAdapter adapter = this.adapter;
    String str = this.urlPattern;
    AccountId account = this.account;
    String accountName = this.accountName;
    // The pattern's format specifier receives the default locale's language code, for example
    // "en".
    Uri uri = Uri.parse(String.format(str, Locale.getDefault().getLanguage()));
    adapter.linkOpener.showHelp(adapter.context, account, accountName, uri, null, false);
  }
}
