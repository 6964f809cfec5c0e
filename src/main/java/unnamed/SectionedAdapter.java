package unnamed;

import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;

/**
 * The adapter of a list-style doc list: leading items (help cards, the folder theme header and
 * other extra adapters) come first, then the documents of the doc list view in sections, then the
 * footer. Positions are those of the merged list unless said otherwise.
 */
public interface SectionedAdapter extends ListAdapter, SectionIndexer, AbsListView.OnScrollListener,
    SectionHeaderLookup {

  /** The number of items before the documents. */
  int getLeadingCount();

  /** The number of items after the documents. */
  int getFooterCount();

  /** The position of the card that holds the item at the position, or -1. */
  int getCardPosition(int position);

  void setSelectionListener(CompositeListener selectionListener);

  void bindItems(DocListAdapter.ItemListHolder holder, int position);

  /** Shows the documents that the cursor spec selects. */
  void onStateChanged(DocListCursorSpec cursorSpec);

  /** Joins the header, the doc list view and the empty-list view into one list. */
  void initialize(FolderThemeViewHeader folderThemeViewHeader, DocListAdapterView docListAdapterView,
      DocListViewModeQuerier viewModeQuerier, SearchSpacerAdapter emptyListAdapter);

  void setAvailabilityPolicy(AvailabilityPolicy availabilityPolicy);

  /** The merged-list position of the row that holds the document at the position, or -1. */
  int getSectionItemPosition(int position);

  boolean hasSectionHeaders();

  /** The merged-list position of the first item of the section. */
  int getItemCountForSection(int sectionIndex);

  void clearSections();


  /** Tells the doc list view that its items were loaded again. */
  void reset();

}
