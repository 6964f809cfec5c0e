/*
 * Row click handler that starts an asynchronous load of the clicked item's entry. Once
 * SpecLoadCallback receives the entry, it passes the view, the position and the entry to the
 * configured item action listener. The load runs on the AsyncTaskRunner held by the
 * ItemActionConfig, and the view and position are captured at click time.
 */
package unnamed;

import android.view.View;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.entry.EntrySpec;

public final class ItemClickListener
  implements View.OnClickListener
{
  private ItemActionConfig handler;
  private SelectionItem item;
  private int position;
  
  public ItemClickListener(SelectionItem paramSelectionItem, ItemActionConfig paramItemActionConfig, int paramInt)
  {
    this.item = paramSelectionItem;
    this.handler = paramItemActionConfig;
    this.position = paramInt;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    EntrySpec localEntrySpec = this.item.entrySpec;
    ItemActionConfig localItemActionConfig = this.handler;
    int i = this.position;
    AsyncTaskRunner localAsyncTaskRunner = localItemActionConfig.itemProvider;
    SpecLoadCallback localSpecLoadCallback = new SpecLoadCallback(localItemActionConfig, localEntrySpec, paramView, i);
    boolean bool;
    // The runner's flag is true only while touch exploration is off.
    if (!AccessibilityUtils.isTouchExplorationEnabled(localAsyncTaskRunner.context)) {
      bool = true;
    } else {
      bool = false;
    }
    localAsyncTaskRunner.execute(localSpecLoadCallback, bool);
  }
}
