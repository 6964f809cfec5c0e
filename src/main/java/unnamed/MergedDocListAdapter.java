/*
 * Presents a fixed stack of list adapters as one list. initialize builds the stack in order:
 * folder theme header, search spacer, team drive header, help cards, one CarouselAdapter per
 * injected CardDependencies, the document list view, footer placeholder and empty view, then wraps
 * them in a MergedListAdapter that answers count, item, id, view type and view calls. Section,
 * card and scroll calls go to the document list view, with positions shifted by getExtraItemCount.
 * initialize must run before the delegated calls, since mergedAdapter and extraAdapters are
 * created there; changes in the merged list are re-broadcast through an AdapterDataObserver.
 */
package unnamed;

import android.util.Pair;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.google.android.apps.docs.doclist.foldertheme.FolderThemeViewHeader;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.inject.Inject;

public final class MergedDocListAdapter extends BaseAdapter implements SectionedAdapter {
  private HelpCardListAdapter headerAdapter;
  /**
   * One dependency set per carousel; initialize turns each into a CarouselAdapter.
   */
  private Set<CardListAdapter.CardDependencies> sectionFactories;
  private EmptyStatePlaceholderAdapter footerAdapter;
  private DocListEmptyViewAdapter emptyViewAdapter;
  private TeamDriveHeaderController teamDriveHeaderController;
  /**
   * The document list view, set by initialize; methods that may run earlier check it for null.
   */
  private DocListAdapterView sectionIndexer;
  /**
   * Carousel adapters created in initialize; null before that.
   */
  private Set<CardListAdapter> extraAdapters;
  private MergedListAdapter mergedAdapter;
  /**
   * Kept so a policy set before initialize still reaches the list view there.
   */
  private AvailabilityPolicy availabilityPolicy;
  /**
   * Folder theme header adapter, first in the merged list.
   */
  private ListAdapter leadingAdapter;
  /**
   * Team drive header adapter taken from TeamDriveHeaderController.
   */
  private ListAdapter emptyAdapter;

  @Inject
  public MergedDocListAdapter(HelpCardListAdapter headerAdapter,
      Set<CardListAdapter.CardDependencies> sectionFactories,
      EmptyStatePlaceholderAdapter footerAdapter,
      DocListEmptyViewAdapter emptyViewAdapter,
      TeamDriveHeaderController teamDriveHeaderController) {
    this.headerAdapter = headerAdapter;
    this.sectionFactories = sectionFactories;
    this.footerAdapter = footerAdapter;
    this.emptyViewAdapter = emptyViewAdapter;
    this.teamDriveHeaderController = teamDriveHeaderController;
  }

  /**
   * Counts the rows placed before the document list in section and card positions: the help-card
   * header plus every carousel; the theme, spacer and team drive adapters are not included.
   * Example: header 1 and carousels of 3 and 0 rows give 4.
   */
  private final int getExtraItemCount() {
    int count = headerAdapter.getCount();
    int total;
    if (extraAdapters != null) {
      for (Iterator it = extraAdapters.iterator(); it.hasNext();) {
        total = ((ListAdapter) it.next()).getCount() + count;
        count = total;
      }
    }
    return count;
  }

  /**
   * Finds which carousel, or the document list view, owns a merged position and the offset inside
   * it; null for theme, team drive and help-card rows or beyond the list view. Example: theme 2,
   * team drive 1, header 1 and one carousel of 3 rows: position 6 gives the carousel at offset 2,
   * position 8 the list view at offset 1.
   */
  private final Pair<SectionHeaderLookup, Integer> findAdapterItem(int position) {
    int leadingCount;
    int emptyCount;
    if (leadingAdapter != null) {
      leadingCount = leadingAdapter.getCount();
    } else {
      leadingCount = 0;
    }
    if (emptyAdapter != null) {
      emptyCount = emptyAdapter.getCount();
    } else {
      emptyCount = 0;
    }
    int headerEnd = leadingCount + emptyCount + headerAdapter.getCount();
    if (position < headerEnd) {
      return null;
    } else {
      // The offset skips the leading, team drive and header adapters.
      int offset = position - leadingCount - emptyCount;
      offset = offset - headerAdapter.getCount();
      // Iterates the set in the same order in which initialize added it to the merged list.
      Iterator it = extraAdapters.iterator();
      CardListAdapter cardListAdapter;
      while (it.hasNext()) {
        cardListAdapter = (CardListAdapter) it.next();
        if (offset < cardListAdapter.getCount()) {
          return new Pair<>(cardListAdapter, Integer.valueOf(offset));
        }
        offset = offset - cardListAdapter.getCount();
      }
      if (offset < sectionIndexer.getCount()) {
        return new Pair<>(sectionIndexer, Integer.valueOf(offset));
      } else {
        return null;
      }
    }
  }

  @Override
  public final int getLeadingCount() {
    return getExtraItemCount();
  }

  @Override
  public final int getCardPosition(int position) {
    // Returns -1 before initialize or for positions outside 0..getCount()-1. Rows before the
    // document list keep their position; later ones are mapped by the list view and shifted back,
    // so with 4 extra rows position 10 becomes 4 plus the view's card position for 6.
    if (sectionIndexer == null || position < 0 || position >= getCount()) {
      return -1;
    }
    int extraItems = getExtraItemCount();
    if (position >= extraItems) {
      return extraItems + sectionIndexer.getCardPosition(position - extraItems);
    } else {
      return position;
    }
  }

  @Override
  public final void setSelectionListener(CompositeListener selectionListener) {
    if (sectionIndexer != null) {
      sectionIndexer.setSelectionListener(selectionListener);
      headerAdapter.manager.refresh();
    }
  }

  @Override
  public final void bindItems(DocListAdapter.ItemListHolder holder, int position) {
    int headerCount = headerAdapter.getCount();
    sectionIndexer.bindItems(holder, position + headerCount);
  }

  @Override
  public final void onStateChanged(DocListCursorSpec cursorSpec) {
    EntriesFilter filter = DocListCursorSpec.resolveFilter(cursorSpec.navigationPath,
        cursorSpec.entryFilters);
    if (filter == null) {
      throw new NullPointerException();
    }
    headerAdapter.manager.sessionProvider = filter;
    headerAdapter.manager.refresh();
    Iterator it = extraAdapters.iterator();
    while (it.hasNext()) {
      ((CardListAdapter) it.next()).setState(cursorSpec);
    }
    if (sectionIndexer != null) {
      sectionIndexer.setDataFilter(cursorSpec);
    }
  }

  @Override
  public final void initialize(FolderThemeViewHeader folderThemeViewHeader,
      DocListAdapterView docListAdapterView, DocListViewModeQuerier viewModeQuerier,
      SearchSpacerAdapter emptyListAdapter2) {
    this.sectionIndexer = docListAdapterView;
    if (viewModeQuerier == null) {
      throw new NullPointerException();
    }
    headerAdapter.manager.viewModeQuerier = viewModeQuerier;
    ListAdapter themeAdapter;
    CardListAdapter.CardDependencies dependencies;
    CarouselAdapter carouselAdapter;

    extraAdapters = new HashSet<>();
    for (Iterator it = sectionFactories.iterator(); it.hasNext();) {
      dependencies = (CardListAdapter.CardDependencies) it.next();
      carouselAdapter = new CarouselAdapter(
          CardListAdapter.CardDependencies.checkNotNull(dependencies.cardProvider.get(), 1),
          CardListAdapter.CardDependencies.checkNotNull(dependencies.docEntryProvider.get(), 2),
          CardListAdapter.CardDependencies.checkNotNull(dependencies.folderProvider.get(), 3),
          CardListAdapter.CardDependencies.checkNotNull(dependencies.sortProvider.get(), 4),
          CardListAdapter.CardDependencies.checkNotNull(dependencies.swipeProvider.get(), 5),
          CardListAdapter.CardDependencies.checkNotNull(dependencies.accountProvider.get(), 6),
          CardListAdapter.CardDependencies.checkNotNull(viewModeQuerier, 7));
      extraAdapters.add(carouselAdapter);
    }
    docListAdapterView.invalidate();
    if (viewModeQuerier == null) {
      throw new NullPointerException();
    }
    emptyViewAdapter.emptyViewProvider.viewModeQuerier = viewModeQuerier;
    // Without a header list the shared static EmptyListAdapter is used, created on first need and
    // reused by later calls.
    if (folderThemeViewHeader.headerList == null) {
      if (FolderThemeViewHeader.defaultAdapter == null) {
        FolderThemeViewHeader.defaultAdapter = new EmptyListAdapter();
      }
      themeAdapter = FolderThemeViewHeader.defaultAdapter;
    } else {
      themeAdapter = folderThemeViewHeader.headerList.mergeAdapter;
    }
    leadingAdapter = themeAdapter;
    emptyAdapter = teamDriveHeaderController.adapter;
    // This order fixes merged positions: theme, spacer, team drive, help cards, carousels,
    // document list, footer, empty view.
    ImmutableCollection.ArrayBasedBuilder builder = ((ImmutableList.Builder) new ImmutableList.Builder<>()
        .add(leadingAdapter)).add(emptyListAdapter2).add(emptyAdapter).add(headerAdapter).addAll(extraAdapters)
        .add(docListAdapterView).add(footerAdapter).add(emptyViewAdapter);
    builder.forceCopy = true;
    Object[] contents = builder.contents;
    int size = builder.size;
    ImmutableList adapters;
    if (size == 0) {
      adapters = RegularImmutableList.EMPTY;
    } else {
      adapters = new RegularImmutableList<>(contents, size);
    }
    mergedAdapter = new MergedListAdapter(adapters);
    if (availabilityPolicy != null) {
      this.sectionIndexer.setAvailabilityPolicy(availabilityPolicy);
    }
    // Changes in any merged child reach this adapter's own observers.
    AdapterDataObserver adapterDataObserver = new AdapterDataObserver(this);
    mergedAdapter.registerDataSetObserver(adapterDataObserver);
    headerAdapter.manager.refresh();
  }

  @Override
  public final void setAvailabilityPolicy(AvailabilityPolicy availabilityPolicy) {
    this.availabilityPolicy = availabilityPolicy;
    if (sectionIndexer != null) {
      sectionIndexer.setAvailabilityPolicy(availabilityPolicy);
    }
  }

  @Override
  public final boolean areAllItemsEnabled() {
    return sectionIndexer.areAllItemsEnabled();
  }

  @Override
  public final int getSectionItemPosition(int i) {
    if (sectionIndexer == null || i < 0) {
      return -1;
    }
    int j = getExtraItemCount();
    if (i >= j) {
      int k = sectionIndexer.getItemPosition(i - j);
      if (k >= 0) {
        return j + k;
      } else {
        return -1;
      }
    } else {
      return i;
    }
  }

  @Override
  public final boolean hasSectionHeaders() {
    if (sectionIndexer == null) {
      return false;
    } else {
      return sectionIndexer.isLoading();
    }
  }

  @Override
  public final int getItemCountForSection(int sectionIndex) {
    return sectionIndexer.getRowForPosition(sectionIndex) + getExtraItemCount();
  }

  @Override
  public final void clearSections() {
    if (sectionIndexer != null) {
      sectionIndexer.release();
    }
  }

  @Override
  public final GroupItem getSectionHeader(int position) {
    Pair<SectionHeaderLookup, Integer> adapterItem = findAdapterItem(position);
    GroupItem groupItem;
    if (adapterItem != null) {
      SectionHeaderLookup adapter = adapterItem.first;
      int itemPosition = adapterItem.second.intValue();
      groupItem = adapter.getSectionHeader(itemPosition);
    } else {
      groupItem = null;
    }
    return groupItem;
  }

  @Override
  public final void reset() {
    if (sectionIndexer != null) {
      sectionIndexer.refresh();
    }
  }

  @Override
  public final int getFooterCount() {
    return footerAdapter.getCount();
  }

  @Override
  public final boolean isSticky(int position) {
    Pair<SectionHeaderLookup, Integer> adapterItem = findAdapterItem(position);
    boolean isPositionEnabled = true;
    if (adapterItem != null) {
      SectionHeaderLookup adapter = adapterItem.first;
      int itemPosition = adapterItem.second.intValue();
      isPositionEnabled = adapter.isSticky(itemPosition);
    }
    return isPositionEnabled;
  }

  @Override
  public final int getCount() {
    return mergedAdapter.getCount();
  }

  @Override
  public final Object getItem(int position) {
    return mergedAdapter.getItem(position);
  }

  @Override
  public final long getItemId(int position) {
    return mergedAdapter.getItemId(position);
  }

  @Override
  public final int getItemViewType(int position) {
    return mergedAdapter.getItemViewType(position);
  }

  @Override
  public final int getPositionForSection(int sectionIndex) {
    return getExtraItemCount() + sectionIndexer.getPositionForSection(sectionIndex);
  }

  @Override
  public final int getSectionForPosition(int position) {
    // Positions inside the extra rows clamp to the list view's first row, so with 4 extra rows
    // position 2 maps to row 0 and the first section.
    int extraItemCount = getExtraItemCount();
    int newPosition = position - extraItemCount;
    if (newPosition < 0) {
      newPosition = 0;
    }
    return sectionIndexer.getSectionForPosition(newPosition);
  }

  @Override
  public final Object[] getSections() {
    return sectionIndexer.getSections();
  }

  @Override
  public final View getView(int position, View view, ViewGroup viewGroup) {
    return mergedAdapter.getView(position, view, viewGroup);
  }

  @Override
  public final int getViewTypeCount() {
    return mergedAdapter.getViewTypeCount();
  }

  /**
   * The position is resolved through the merged list to the adapter that owns it.
   */
  @Override
  public final boolean isEnabled(int position) {
    return mergedAdapter.isEnabled(position);
  }

  @Override
  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {
    int extraCount = this.getExtraItemCount();
    int firstInSection;
    if (firstVisibleItem >= extraCount) {
      firstInSection = firstVisibleItem - extraCount;
    } else {
      firstInSection = 0;
    }
    int adjustedFirst = 0;
    if (firstInSection >= 0) {
      adjustedFirst = firstInSection;
    }
    if (firstVisibleItem < extraCount) {
      visibleItemCount -= extraCount - firstVisibleItem;
    }
    if (this.sectionIndexer != null) {
      this.sectionIndexer.onScroll(listView, adjustedFirst, visibleItemCount, totalItemCount - extraCount);
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView listView, int scrollState) {
    if (this.sectionIndexer != null) {
      this.sectionIndexer.onScrollStateChanged(listView, scrollState);
    }
  }
}
