/*
 * View-mode querier that always answers with the mode it was built with and is never tied to any
 * entry.
 */
package unnamed;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.entry.EntrySpec;

public final class FixedViewModeQuerier
  implements DocListViewModeQuerier
{
  private DocListViewModeQuerier.ViewMode viewMode;
  
  public FixedViewModeQuerier(DocListViewModeQuerier.ViewMode paramViewMode)
  {
    this.viewMode = paramViewMode;
  }
  
  @Override
  public final DocListViewModeQuerier.ViewMode getViewMode()
  {
    return this.viewMode;
  }
  
  @Override
  public final EntrySpec getEntrySpec()
  {
    // Callers asking for an entry spec get null every time.
    return null;
  }
}
