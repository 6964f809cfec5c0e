/*
 * Implements SelectionViewState with both binding methods left empty, so any holder or item passed
 * in is untouched; SelectionViewStateFactory returns it when selection is not enabled.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.entry.Kind;

public final class NoOpSelectionViewState
  implements SelectionViewState
{
  @Override
  public final void bindHolder(SelectionViewState.ViewHolder paramViewHolder) {}
  
  @Override
  public final void bindItem(SelectionViewState.ViewHolder paramViewHolder, SelectionItem paramSelectionItem, int paramInt, Kind paramKind, String paramString1, boolean paramBoolean, ColorSpec paramColorSpec, String paramString2) {}
}
