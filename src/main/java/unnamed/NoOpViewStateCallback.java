/*
 * Callback that ignores every bind notification, for callers with nothing to refresh.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionViewState;

public final class NoOpViewStateCallback
  implements SelectionViewState.ViewHolderListener
{
  @Override
  public final void onBind(SelectionViewState.ViewHolder paramViewHolder) {}
}
