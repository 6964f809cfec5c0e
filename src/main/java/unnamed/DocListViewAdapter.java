/*
 * Feeds document rows to a ListView from a FullEntryCursor taken out of a CompositeListener result
 * by cursorKey. When a different cursor arrives through setDataFilter or setOnItemListener, the
 * adapter swaps it in, closes the old one, notifies observers and restarts the
 * DataLoaderController. It also rebuilds the DocListSelectionBinder, which creates and binds rows
 * from the current sort, filter, availability and listeners. The same binder answers section,
 * sort-key and header queries for sticky headers, and the adapter also supplies fetch specs for
 * thumbnails. Selection and availability changes are applied to rows already on screen, and
 * scrolling reports the middle visible position to listeners.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.doclist.arrangement.ArrangementMode;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.SelectionModelListener;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.doclist.view.DocEntryRowRelativeLayout;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.libraries.docs.images.Dimension;

/**
 * List adapter over a FullEntryCursor; it owns the cursor and closes the one it replaces. Only LIST
 * arrangements are accepted.
 */
final class DocListViewAdapter extends BaseAdapter
  implements DocListSectionAdapter, SelectionModelListener<EntrySpec>, SectionHeaderProvider, DataLoaderController.PagerDataSource
{
  private int itemCount; // La taille courante du curseur de cette adapter
  public final EntryRepository<EntrySpec> entryLookup; // Utilisé pour retrouver l'entrée correspondant à un EntrySpec
  private LayoutInflater layoutInflater;
  private SortSelection sortOrder;
  private RelativeDateFormatter dateFormatter;
  private FullEntryCursor cursor;
  private AccountSpec accountSpec;
  /**
   * Filter resolved from the navigation path and entry filters. setDataFilter recomputes it only
   * when the cursor changes.
   */
  private EntriesFilter selectionState;
  private ItemActionListener rowActions;
  private FetchSpecFactory fetchSpecFactory;
  /**
   * First visible position from the last onScroll that changed it; starts at 0.
   */
  private int lastFirstVisible;
  private ItemActionCallbacks.ItemActionCallbacksHolder rowCallbacks;
  private DocListViewArgs rowBinderProvider;
  private Fragment fragment;
  /**
   * Null whenever cursor is null. rebuildRowBinder builds it from the fields as they stand at that
   * moment.
   */
  private DocListSelectionBinder rowBinder;
  private View.OnClickListener rowClickListener;
  private DocListViewModeQuerier modeQuerier;
  public final ViewConfig viewConfig;
  private CompositeListener.ListenerKey<FullEntryCursor> cursorKey; // La clé du curseur de cet adapter dans le résultat du chargement
  
  private int itemPosition;
  private boolean showHeaders;
  private AccountStore2 scrollListenerHolder;
  private DataLoaderController cursorController;
  /**
   * Null when the long-click feature is off.
   */
  private View.OnLongClickListener rowLongClickListener;
  private HeaderSource headerFactory;
  private ViewHolderParams viewSource;
  /**
   * Starts as ALL_AVAILABLE and is replaced only through checkAvailability.
   */
  private AvailabilityPolicy availabilityPolicy;
  private ListView listView;

  /**
   * Most collaborators throw NullPointerException when null. The feature checker, clock, scroll
   * listener holder, session, selection model, view config and image cache are used or stored
   * without a check.
   */
  DocListViewAdapter(Context context, FeatureChecker featureChecker2, Clock4 clock, AccountStore2 scrollListenerHolder, DataLoaderController.SessionListener session, ItemSelectionModel itemSelectionModel, DocListViewArgs docListViewArgs, ViewConfig viewConfig, ImageCache imageCache, EntryRepository entryLookup, Fragment fragment, DocListViewModeQuerier modeQuerier, ItemActionListener rowActions, ListView listViewcontext, DocListCursorSpec docListCursorSpec, ViewHolderParams viewSource, HeaderSource headerSource, boolean flag, CompositeListener.ListenerKey cursorKey, ItemActionCallbacks.ItemActionCallbacksHolder rowCallbacks)
  {
    availabilityPolicy = AvailabilityPolicy.ALL_AVAILABLE;
    if(fragment == null)
    {
      throw new NullPointerException();
    }

    this.fragment = ((Fragment)fragment);

    int ai[] = new int[1];
    ai[0] = 2130771972;

    LayoutInflater xmlInflater = LayoutInflater.from(context);
    // Cloning gives this adapter its own inflater, so installing the tagging factory leaves the
    // context's shared inflater alone. A LayoutInflater accepts a factory only once.
    xmlInflater = xmlInflater.cloneInContext(xmlInflater.getContext());
    xmlInflater.setFactory2(new TaggingViews.TaggingLayoutInflaterFactory(xmlInflater, ai));

    layoutInflater = xmlInflater;

    if(modeQuerier == null)
    {
      throw new NullPointerException();
    }
    this.modeQuerier = ((DocListViewModeQuerier) modeQuerier);
    if(listViewcontext == null)
    {
      throw new NullPointerException();
    }
    listView = ((ListView)listViewcontext);
    this.scrollListenerHolder = scrollListenerHolder;
    if(docListViewArgs == null)
    {
      throw new NullPointerException();
    }
    rowBinderProvider = ((DocListViewArgs) docListViewArgs);
    if(headerSource == null)
    {
      throw new NullPointerException();
    }
    headerFactory = ((HeaderSource) headerSource);
    if(viewSource == null)
    {
      throw new NullPointerException();
    }
    this.viewSource = ((ViewHolderParams) viewSource);
    this.viewConfig = viewConfig;
    if(entryLookup == null)
    {
      throw new NullPointerException();
    }
    this.entryLookup = ((EntryRepository) entryLookup);
    if(rowActions == null)
    {
      throw new NullPointerException();
    }
    this.rowActions = ((ItemActionListener) rowActions);
    // The adapter acts as its own pager data source for the controller created from the session.
    cursorController = session.create(this);
    showHeaders = flag;
    selectionState = DocListCursorSpec.resolveFilter(docListCursorSpec.navigationPath, docListCursorSpec.entryFilters);
    this.cursorKey = cursorKey;
    itemPosition = 0;
    this.rowCallbacks = rowCallbacks;
    // Relative dates are computed against the clock's time at construction, not at bind time.
    Time currentTime = new Time();
    currentTime.set(clock.now());
    dateFormatter = new RelativeDateFormatter(context, currentTime);

    Resources resources = context.getResources();
    // The thumbnail side is one dimension minus twice another. For example, 100px and 8px give an
    // 84 by 84 target for FetchSpecFactory.
    int paddingSize = resources.getDimensionPixelSize(2131558800) - 2 * resources.getDimensionPixelSize(2131558799);

    fetchSpecFactory = new FetchSpecFactory(imageCache, new Dimension(paddingSize, paddingSize), context.getResources().getDimensionPixelSize(2131558794));
    rowClickListener = new EntryRowClickListener(this, rowActions, rowCallbacks);
    // Without the long-click feature the listener stays null, and rebuildRowBinder passes that
    // null through unchecked.
    if(featureChecker2.isEnabled(CommonFeature.LONG_CLICK_FOR_MORE_ACTIONS))
    {
      rowLongClickListener = new ItemLongClickListener(this, rowActions, rowCallbacks);
    }
    else
    {
      rowLongClickListener = null;
    }
    itemSelectionModel.delegate.addListener(this);
    // This must stay last: it loads the initial cursor and builds the row binder from the fields
    // set above.
    setDataFilter(docListCursorSpec);
  }

  /**
   * A null cursor gives a null binder. Otherwise every value is read now and null-checked with its
   * argument index; index 13 is the primitive showHeaders, and the long-click listener is not
   * checked. Later changes to sortOrder, accountSpec or selectionState reach rows only after
   * another rebuild.
   */
  private final void rebuildRowBinder(FullEntryCursor cursor)
  {
    DocListSelectionBinder binder;
    if(cursor == null)
    {
      binder = null;
    }
    else
    {
      DocListViewArgs docListViewArgs = rowBinderProvider;
      Fragment fragment = this.fragment;
      AccountSpec accountSpec = this.accountSpec;
      SortSelection itemFormatter = sortOrder;
      AvailabilityPolicy availabilityPolicy = this.availabilityPolicy;
      EntriesFilter entriesFilter = selectionState;
      DocListViewModeQuerier docListViewModeQuerier = modeQuerier;
      RelativeDateFormatter dateFormatter = this.dateFormatter;
      ItemActionListener rowAdapterActions = rowActions;
      boolean showHeaders = this.showHeaders;
      FetchSpecFactory fetchSpecFactory = this.fetchSpecFactory;
      ItemActionCallbacks.ItemActionCallbacksHolder itemBindingConfig = rowCallbacks;
      View.OnClickListener onClickListener = rowClickListener;
      View.OnLongClickListener onLongClickListener = rowLongClickListener;
      
      Context checkedContext = DocListViewArgs.checkParameter(docListViewArgs.contextProvider.get(), 1);
      EntryAdapterDelegateFactory fragmentFactory = DocListViewArgs.checkParameter(docListViewArgs.fragmentFactoryProvider.get(), 2);
      SelectionViewStateFactory selectionViewStateFactory = DocListViewArgs.checkParameter(docListViewArgs.selectionViewStateFactoryProvider.get(), 3);
      Fragment chec = DocListViewArgs.checkParameter(fragment, 4);
      // The cursor is only null-checked here; the binder is not given it.
      DocListViewArgs.checkParameter(cursor, 5);
      
      binder = new DocListSelectionBinder(checkedContext, fragmentFactory, selectionViewStateFactory, chec, DocListViewArgs.checkParameter(accountSpec, 6), DocListViewArgs.checkParameter(itemFormatter, 7), DocListViewArgs.checkParameter(availabilityPolicy, 8), DocListViewArgs.checkParameter(entriesFilter, 9), DocListViewArgs.checkParameter(docListViewModeQuerier, 10), DocListViewArgs.checkParameter(dateFormatter, 11), DocListViewArgs.checkParameter(rowAdapterActions, 12), showHeaders, DocListViewArgs.checkParameter(fetchSpecFactory, 14), DocListViewArgs.checkParameter(itemBindingConfig, 15), DocListViewArgs.checkParameter(onClickListener, 16), onLongClickListener);
    }
    rowBinder = binder;
  }

  // Retourne le curseur positionné sur la ligne demandée, ou null si la position est invalide
  private final EntryAttributes getCursorAt(int position)
  {
    // Every position returns the same cursor object, so a caller must read it before anything else
    // moves the cursor.
    FullEntryCursor docCursor = this.cursor;
    FullEntryCursor result = null;
    if(docCursor != null)
    {
      try
      {
        cursor.moveToPosition(position);
        result = cursor;
      }
      catch(Cursors.CursorPositionException cursorPositionException)
      {
      }
    }
    return result;
  }

  @Override
  public final SectionIndexer getSectionIndexer()
  {
    SectionIndexer sectionIndexer;
    // An empty indexer stands in while no cursor is loaded, so callers always get an indexer.
    if(cursor == null)
    {
      sectionIndexer = new EmptySectionIndexer();
    }
    else
    {
      sectionIndexer = cursor.getSectionIndexer();
    }
    return sectionIndexer;
  }
  
  /**
   * Requires a loaded cursor. Without a row binder the key is an empty section list with no
   * directions.
   */
  @Override
  public final SectionList getSortKey(int position)
  {
    SectionList sectionList;
    cursor.moveToPosition(position);
    if (rowBinder != null)
    {
      DocListSelectionBinder rowBinder = this.rowBinder;
      EntryAttributes cursorItem = (EntryAttributes) cursor;
      
      sectionList = rowBinder.sectionBinder.getSectionList(cursorItem);
    }
    else
    {
      sectionList = new SectionList(ImmutableList.copyOf(new Object[0]), SectionList.NO_DIRECTIONS);
    }
    return sectionList;
  }

  /**
   * Takes the cursor for cursorKey from the loader result and casts it through the key's type. The
   * binder is rebuilt from the current fields even when the cursor is unchanged. Only a different
   * cursor is swapped in, announced (invalidated when null) and followed by a controller restart.
   * Unlike setDataFilter, this neither checks the arrangement nor refreshes the sort, account or
   * filter fields.
   */
  @Override
  @Deprecated
  public final void setOnItemListener(CompositeListener cursorLoader)
  {
    CompositeListener.ListenerKey tListenerKey = cursorKey;
    Object loaded = cursorLoader.listeners.get(tListenerKey);
    FullEntryCursor docCursor = (FullEntryCursor) (EntryCursor) tListenerKey.type.cast(loaded);
    rebuildRowBinder(docCursor);
    
    if(docCursor != cursor)
    {
      FullEntryCursor cursorOld = cursor;
      cursor = docCursor;
      if(docCursor != null)
      {
        notifyDataSetChanged();
      }
      else
      {
        notifyDataSetInvalidated();
      }
      cursorController.start();
      // docCursor is reused to hold the cursor to close: the old one after a swap, or null when
      // nothing changed. The old cursor is closed only after observers have been moved to the new
      // one.
      docCursor = cursorOld;
    }
    else
    {
      docCursor = null;
    }
    if(docCursor != null)
    {
      docCursor.close();
    }
  }

  @Override
  public final void setDataFilter(DocListCursorSpec docListCursorSpec)
  {
    // Account spec and sort order are stored on every call, but the binder is rebuilt only when
    // the cursor differs. A new sort on its own therefore does not reach row binding here.
    accountSpec = docListCursorSpec.sectionsProvider;
    sortOrder = docListCursorSpec.sortOrder;
    CompositeListener cursorLoader = docListCursorSpec.compositeListener;
    CompositeListener.ListenerKey listenerKey = cursorKey;
    Object loaded = cursorLoader.listeners.get(listenerKey);
    FullEntryCursor docCursor = (FullEntryCursor) (EntryCursor) listenerKey.type.cast(loaded);
    if(docCursor != cursor)
    {
      ArrangementMode arrangementMode = docListCursorSpec.arrangementMode;
      // The arrangement is checked only when the cursor changes, and anything outside the LIST
      // category throws IllegalArgumentException. The builder capacity of 29 is the length of the
      // message prefix.
      if(!arrangementMode.category.equals(ArrangementMode.ArrangementCategory.LIST))
      {
        String valueOf = String.valueOf(arrangementMode);
        String str2 = new StringBuilder(29 + valueOf.length()).append("Unsupported ArrangementMode: ").append(valueOf).toString();
        throw new IllegalArgumentException(String.valueOf(str2));
      }
      if(cursor != null)
      {
        // The old cursor is closed before the new one is installed and announced.
        cursor.close();
      }
      cursor = docCursor;
      selectionState = DocListCursorSpec.resolveFilter(docListCursorSpec.navigationPath, docListCursorSpec.entryFilters);
      rebuildRowBinder(docCursor);
      if(docCursor != null)
      {
        notifyDataSetChanged();
      }
      else
      {
        // A null cursor invalidates the data set, and getCount then reports 0 rows.
        notifyDataSetInvalidated();
      }
      cursorController.start();
    }
  }

  /**
   * Rebinds only the selection views of rows currently attached to the list, and does not consult
   * the change list. Each row layout must carry a DocListEntryViewHolder tag with a selection
   * holder, or IllegalStateException or NullPointerException is thrown.
   */
  @Override
  public final void onSelectionChanged(ImmutableList<SelectionModelListener.ChangeSpec<EntrySpec>> changes)
  {
    if(rowBinder != null)
    {
      for(int i = 0; i < listView.getChildCount(); i++)
      {
        View view = listView.getChildAt(i);
        if(view instanceof DocEntryRowRelativeLayout)
        {
          DocListSelectionBinder docListSelectionBinder = rowBinder;
          if(docListSelectionBinder.selectionViewBinder != null)
          {
            DocListEntryViewHolder docListEntryViewHolder = (DocListEntryViewHolder) view.getTag();
            boolean flag;
            if(docListEntryViewHolder != null)
            {
              flag = true;
            }
            else
            {
              flag = false;
            }
            if(!flag)
            {
              throw new IllegalStateException();
            }
            SelectionViewState.ViewHolder viewHolder = docListEntryViewHolder.selectionState;
            if(viewHolder == null)
            {
              throw new NullPointerException();
            }
            docListSelectionBinder.selectionViewBinder.bindHolder(viewHolder);
          }
        }
      }
    }
  }

  /**
   * Returns true only when the policy differs by reference from the stored one. With a binder, the
   * new policy goes to its availability binder and rows are redrawn. Without one, it is kept for
   * the next rebuildRowBinder.
   */
  @Override
  public final boolean checkAvailability(AvailabilityPolicy availabilityPolicy)
  {
    boolean flag;
    if(availabilityPolicy != this.availabilityPolicy)
    {
      this.availabilityPolicy = availabilityPolicy;
      if(rowBinder != null)
      {
        rowBinder.availabilityBinder.availability = availabilityPolicy;
        notifyDataSetChanged();
      }
      flag = true;
    }
    else
    {
      flag = false;
    }
    return flag;
  }

  /**
   * Needs both a cursor and a row binder, and positions the shared cursor before the section
   * binder reads it.
   */
  @Override
  public final GroupItem getSectionHeader(int position)
  {
    cursor.moveToPosition(position);
    GroupItem sectionHeader;
    DocListSelectionBinder docListSelectionBinder = rowBinder;
    FullEntryCursor docCursor = this.cursor;
    sectionHeader = docListSelectionBinder.sectionBinder.getSectionHeader((SectionCursor) docCursor);
    return sectionHeader;
  }

  @Override
  public final void onBind()
  {
  }

  /**
   * A position outside the cursor yields null instead of throwing. Otherwise the spec is built
   * from the positioned cursor and the current filter.
   */
  @Override
  public final FetchSpec getFetchSpec(int paramInt)
  {
    FetchSpec fetchSpec;
    try
    {
      cursor.moveToPosition(paramInt);
      FullEntryCursor docCursor = this.cursor;

      fetchSpec = fetchSpecFactory.createFetchSpec(docCursor, paramInt, selectionState);

    }
    catch(Cursors.CursorPositionException cursorPositionException)
    {
      fetchSpec = null;
    }
    return fetchSpec;
  }

  /**
   * Stops the loader controller. It starts again on the next cursor change, or when onScroll sees
   * a new first visible item.
   */
  @Override
  public final void onRecycle()
  {
    cursorController.stop();
  }

  @Override
  public final int getTotalCount()
  {
    return 0;
  }

  /**
   * Also refreshes the cached itemCount on each call.
   */
  @Override
  public final int getCount()
  {
    int j;
    if(cursor != null)
    {
      j = cursor.getCount();
    }
    else
    {
      j = 0;
    }
    itemCount = j;
    return itemCount;
  }

  @Override
  public final Object getItem(int position)
  {
    return getCursorAt(position);
  }

  /**
   * Ids are just positions, which fits hasStableIds returning false, since rows shift whenever the
   * cursor changes.
   */
  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  /**
   * Requires a cursor. A convertView is reused only if it is a row layout tagged with a holder, so
   * placeholders are never rebound as rows. The holder gets the shared cursor and its position,
   * and the availability binder fills the row.
   */
  @Override
  public final View getView(int position, View convertView, ViewGroup viewgroup)
  {
	View viewHolder;
    boolean flag = false;
    if(cursor == null)
    {
      throw new IllegalStateException("this should only be called when the cursor is valid");
    }
    try
    {
      cursor.moveToPosition(position);
      if((convertView instanceof DocEntryRowRelativeLayout) && (convertView.getTag() instanceof DocListEntryViewHolder))
      {
        viewHolder = convertView;
      }
      else
      {
    	// New rows come from the availability binder, so this path needs a non-null rowBinder.
    	viewHolder = rowBinder.availabilityBinder.createRowHolder(viewgroup).itemView;
      }

      DocListSelectionBinder docListSelectionBinder = rowBinder;
      FullEntryCursor docCursor = this.cursor;
      DocListEntryViewHolder docListEntryViewHolder = (DocListEntryViewHolder) viewHolder.getTag();
      if(docListEntryViewHolder != null)
      {
        flag = true;
      }
      if(!flag)
      {
        throw new IllegalStateException();
      }

      int j = docCursor.getPosition();
      docListEntryViewHolder.item = docCursor;
      docListEntryViewHolder.position = j;
      docListSelectionBinder.availabilityBinder.bindRow(docListEntryViewHolder, docCursor);
      return viewHolder;
    }
    // Position invalide dans le curseur : une vue de remplacement est retournée à la place
    catch(Cursors.CursorPositionException cursorPositionException)
    {
    }
    // Positions the cursor cannot reach show a placeholder instead. The placeholder's layout id is
    // its tag, so a later call can recognize it as reusable.
    Integer placeholderTag = R.layout.doc_entry_row_placeholder;
    if(convertView != null && placeholderTag.equals(convertView.getTag()))
    {
      viewHolder = convertView;
    }
    else
    {
      viewHolder = layoutInflater.inflate(R.layout.doc_entry_row_placeholder, viewgroup, false);
      viewHolder.setTag(placeholderTag);
    }
    return viewHolder;
  }

  @Override
  public final boolean hasStableIds()
  {
    return false;
  }

  /**
   * Brings itemCount in line with the cursor before the base class notifies observers.
   */
  @Override
  public final void notifyDataSetChanged()
  {
    int j;
    if(cursor != null)
    {
      j = cursor.getCount();
    }
    else
    {
      j = 0;
    }
    itemCount = j;
    super.notifyDataSetChanged();
  }
  
  /**
   * Returns the thumbnail view of child i only when that child's tag is a ThumbnailViewProvider;
   * with no child or any other tag, returns null.
   */
  @Override
  public final ThumbnailView getViewAt(int i)
  {
	View view = viewSource.getChildView(i);
	ThumbnailView viewHolder;
	if(view == null)
    {
      viewHolder = null;
    }
    else
    {
      Object obj = view.getTag();
      if(obj instanceof ThumbnailViewProvider)
      {
        viewHolder = ((ThumbnailViewProvider)obj).getThumbnailView();
      }
      else
      {
        viewHolder = null;
      }
    }
	return viewHolder;
  }
  
  @Override
  public final HeaderSource getSource()
  {
    return headerFactory;
  }
  
  /**
   * Acts only when the first visible item changes. The target is the middle of the visible range
   * by integer division: first item 10 with 7 visible gives 10 + 3 = 13. That value is sent as a
   * Long to each listener, and then the controller restarts.
   */
  @Override
  public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    if(lastFirstVisible != firstVisibleItem)
    {
      lastFirstVisible = firstVisibleItem;
      AccountStore2 scrollListenerHolder = this.scrollListenerHolder;
      long targetPosition = firstVisibleItem + visibleItemCount / 2;
      ImmutableList listeners = (ImmutableList) scrollListenerHolder.scrollTarget.listeners;
      int size = listeners.size();
      int i = 0;
      while(i < size)
      {
        Object listener = listeners.get(i);
        i++;
        ((ValueListener) listener).onValueChanged(Long.valueOf(targetPosition));
      }
      cursorController.start();
    }
  }

  @Override
  public final void onScrollStateChanged(AbsListView absListview, int scrollState)
  {
  }
}
