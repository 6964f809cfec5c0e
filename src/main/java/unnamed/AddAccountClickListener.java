/*
 * On a click, calls openSyncSettings on the adapter's addAccountListener, which is read at that
 * moment, so it must already be set.
 */
package unnamed;

import android.view.View;

final class AddAccountClickListener implements View.OnClickListener {

  private AccountListAdapter adapter;

  AddAccountClickListener(AccountListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    adapter.addAccountListener.openSyncSettings();
  }
}
