/*
 * Entry load task for one clicked row. When the entry for its spec has loaded, it calls the item
 * action listener with the clicked view, the row position, the entry and the default item action
 * callbacks.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.entry.EntrySpec;

final class SpecLoadCallback
  extends EntryAsyncTask
{
  private ItemActionConfig handler;
  private int position;
  private View view;
  
  SpecLoadCallback(ItemActionConfig paramItemActionConfig, EntrySpec paramEntrySpec, View paramView, int paramInt)
  {
    super(paramEntrySpec);
    this.handler = paramItemActionConfig;
    this.view = paramView;
    this.position = paramInt;
  }
  
  @Override
  protected final void onEntryLoaded(EntryFields paramEntryFields)
  {
    this.handler.listener.onItemActionAt(this.view, this.position, paramEntryFields, this.handler.callbacks.defaultCallbacks);
  }
}
