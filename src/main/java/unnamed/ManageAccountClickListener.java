/*
 * On a click, calls openAddAccountSettings on the adapter's manageAccountListener, which is read
 * at that moment, so it must already be set.
 */
package unnamed;

import android.view.View;

final class ManageAccountClickListener implements View.OnClickListener {

  private AccountListAdapter adapter;

  ManageAccountClickListener(AccountListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    adapter.manageAccountListener.openAddAccountSettings();
  }
}
