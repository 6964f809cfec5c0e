/*
 * Relays data-change callbacks from the AccountAdapter to the AccountListAdapter's RecyclerView
 * observers, so the list refreshes.
 */
package unnamed;

import android.database.DataSetObserver;

final class AccountAdapterObserver extends DataSetObserver {

  private AccountListAdapter adapter;

  AccountAdapterObserver(AccountListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onChanged() {
    adapter.mObservable.notifyChanged();
  }

}
