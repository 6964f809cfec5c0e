/*
 * On a click, passes the captured AccountInfo3 to whatever selectionListener the adapter holds at
 * that moment, so that listener must already be set.
 */
package unnamed;

import android.view.View;

final class AccountItemClickListener implements View.OnClickListener {

  private AccountListAdapter adapter;

  private AccountInfo3 item;

  AccountItemClickListener(AccountListAdapter adapter, AccountInfo3 item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    adapter.selectionListener.a(item);
  }
}
