/*
 * Adapts doclist entries to RecyclerView rows: createViewHolder inflates the item layout, nests
 * the content layout inside it and wires listeners once, and bindView fills that holder from one
 * EntryAttributes each time a row is bound. The constructor stores its collaborators, takes the
 * sort selection and grouper from the cursor spec, and builds one status binder (entryFilter)
 * around the shared syncState. bindView casts to DocGridFolderViewHolder, so it only accepts
 * holders made by createViewHolder. It resets the holder, then binds the thumbnail, accessibility
 * text, sync status, selection and list visuals in that order.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;
import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageTransformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds doclist entries to their item view holders.
 *
 */
public final class EntryViewBinder implements DocListViewAdapterDelegate<RecyclerView.ViewHolder, EntryAttributes> {

  private EntryRepository<EntrySpec> entrySpecs;
  private DocListEntrySyncState syncState;
  private FeatureChecker entryActions;
  private ResourcesDeps thumbnailCache;
  private DelayedCallbackScheduler contentLoader;
  private SelectionViewState.ViewHolder.ItemDependencies selectionFactory;
  private ThumbnailImageHolder.ThumbnailViewCreator viewStateFactory;
  private LayoutInflater inflater;
  private ItemActionListener entryCallbacks;
  private Resources resources;
  private SelectionViewState selectionState;
  private Dimension thumbnailSize;
  private DocListViewModeQuerier viewModeQuerier;
  /**
   * Built once in the constructor and reused for every row, so its statusShown reflects only the
   * most recently bound entry.
   */
  private SyncStatusViewBinder entryFilter;

  // The first two are read from the cursor spec
  public SortSelection docListState;
  public Grouper quotaCalculator;
  public RelativeDateFormatter sizeFormatter;

  public EntryViewBinder(
      EntryRepository<EntrySpec> entrySpecs,
      DocListEntrySyncState syncState,
      FeatureChecker entryActions,
      UnifiedActionsHandler entryActionHandler,
      ResourcesDeps resourcesDeps,
      DelayedCallbackScheduler contentLoader,
      SelectionViewState.ViewHolder.ItemDependencies selectionFactory,
      EntryListItemFactory entryListItemFactory,
      ThumbnailImageHolder.ThumbnailViewCreator viewStateFactory,
      Context context,
      DocListCursorSpec cursorSpec,
      ItemActionListener entryCallbacks,
      RelativeDateFormatter sizeFormatter,
      SelectionViewState selectionState,
      Dimension thumbnailSize,
      DocListViewModeQuerier viewModeQuerier) {
    this.entrySpecs = entrySpecs;
    this.syncState = syncState;
    this.entryActions = entryActions;
    this.thumbnailCache = resourcesDeps;
    this.contentLoader = contentLoader;
    this.selectionFactory = selectionFactory;
    this.viewStateFactory = viewStateFactory;
    this.inflater = LayoutInflater.from(context);
    this.entryCallbacks = entryCallbacks;
    this.resources = context.getResources();
    this.selectionState = selectionState;
    this.thumbnailSize = thumbnailSize;
    this.viewModeQuerier = viewModeQuerier;

    // The references are captured once here, so a different sort order or grouper only takes
    // effect if these public fields are reassigned.
    this.docListState = cursorSpec.sortOrder;
    this.quotaCalculator = cursorSpec.grouper;
    this.sizeFormatter = sizeFormatter;

    // Both strings are resolved once here and handed to createEntryItem, together with the shared
    // syncState and the ALL_DOCUMENTS category.
    String errorText = resources.getString(R.string.entry_load_failure_title);
    String errorDetail = resources.getString(R.string.entry_load_failure_subtitle);
    entryFilter = entryListItemFactory.createEntryItem(
        syncState, EntriesFilterCategory.ALL_DOCUMENTS, errorText, errorDetail);

  }

  @Override
  public void bindView(RecyclerView.ViewHolder viewHolder, EntryAttributes object) {
    // Any ViewHolder not created by createViewHolder fails here with a ClassCastException.
    DocGridFolderViewHolder holder = (DocGridFolderViewHolder) viewHolder;
    EntryAttributes item = object;
    EntrySpec entrySpec = item.getEntrySpec();
    boolean isReadOnly = item.isReadOnly();
    Kind itemKind = item.getKind();
    boolean isCollection = itemKind.equals(Kind.COLLECTION);

    String mimeType = item.getMimeType();

    // Bind entry content
    holder.reset();
    // A fresh no-op callback on each bind replaces whatever contentState a recycled holder still
    // carried.
    NoOpEntryCallback entryCallback = new NoOpEntryCallback();
    holder.entrySpec = entrySpec;
    holder.cachedPosition = -1;
    holder.contentState = entryCallback;
    holder.setSelectable(true);
    // This is the adapter position, or -1 when the holder is not attached to a RecyclerView, and
    // it is passed into the ThumbnailFetchSpec.
    int id = holder.mOwnerRecyclerView == null
        ? -1
        : holder.mOwnerRecyclerView.getAdapterPositionFor(holder);
    holder.bindThumbnail(new ThumbnailFetchSpec(
        item.getEntrySpec(), item.getSpec(), item.getDownloadSize(), id, thumbnailSize,
        item.getMimeType(), ImageTransformation.none));
    // A null mime type short-circuits to false without calling fromMimeType.
    holder.isVideo =
        mimeType != null
            && DocInfoByMimeType.VIDEO.equals(DocInfoByMimeType.fromMimeType(mimeType));

    // Bind accessibility description
    View view = holder.itemView;
    // Null entries are allowed here and are dropped by skipNulls when the parts are joined below.
    List<String> titleParts = new ArrayList<>();
    titleParts.add(EllipsizeUtils.ellipsizeMiddle(item.getFileName(), 256).toString());
    titleParts.add(
        resources.getString(EntryTitleResolver.getTitleResId(item.getKind(), item.getMimeType())));
    // The getAccountId value, cast to int, is used as the count: for 3 the result is
    // getQuantityString(acc_file_count, 3, 3), and zero or a negative value adds null, so no count
    // phrase appears.
    int fileCount = (int) item.getAccountId();
    titleParts.add(fileCount > 0
        ? resources.getQuantityString(R.plurals.acc_file_count, fileCount, fileCount)
        : null);
    // This part is added only when the sort kind is not SHARED_WITH_ME_DATE and the item is a
    // shortcut; calling equals on the constant also handles a null sort kind.
    if (!SortKind.SHARED_WITH_ME_DATE.equals(this.docListState.sortKindGroup.sortKind)
        && item.isShortcut()) {
      // Mark all items shared with me that are not in the Shared with me view
      titleParts.add(resources.getString(R.string.acc_value_shared_with_me));
    }
    if (item.isPinned()) {
      // Mark all starred items
      titleParts.add(resources.getString(R.string.action_mark_custom_star));
    }

    String groupStr;
    // With QUOTA_USED sorting, the phrase comes from getLocalId: a positive value goes through
    // QuotaFormatter, otherwise collections get the folder string and everything else gets the
    // non-quota string. The result is then formatted into the sort kind's short title.
    if (SortKind.QUOTA_USED.equals(this.docListState.sortKindGroup.sortKind)) {
      long docSize = item.getLocalId();
      String sizeStr = null;

      if (docSize > 0) {
        // Quota using document: show the quota used
        sizeStr = QuotaFormatter.format(docSize);
      } else if (item.getKind().equals(Kind.COLLECTION)) {
        // Folder
        sizeStr = resources.getString(R.string.doclist_folder_quota_used);
      } else {
        // Content without quota
        sizeStr = resources.getString(R.string.doclist_non_app_quota_used);
      }
      groupStr = resources.getString(this.docListState.sortKindGroup.sortKind.shortTitleResId, sizeStr);
    } else {
      // For any other sort kind, a null group id is treated as 0 before sizeFormatter formats it.
      Long groupId = this.quotaCalculator.getGroupId(item);
      String sizeStr = sizeFormatter.format(groupId == null ? 0 : groupId);
      groupStr = resources.getString(this.docListState.sortKindGroup.sortKind.shortTitleResId, sizeStr);
    }
    titleParts.add(groupStr);

    // Parts are joined with single spaces and nulls are skipped, so ["Report", "Document", null,
    // "Modified today"] becomes "Report Document Modified today".
    view.setContentDescription(
        new Joiner(" ").skipNulls().appendTo(new StringBuilder(), titleParts.iterator()).toString());

    // Bind EntryFilter content
    syncState.updateFromEntry(item);
    // This must follow syncState.updateFromEntry, because entryFilter was built around that same
    // syncState object.
    entryFilter.bindEntry(holder.previewHolder, entrySpec);
    DocListViewModeQuerier.ViewMode viewMode = viewModeQuerier.getViewMode();
    // Selection mode is on only in the FILE_PICKER view mode, and the second argument reads
    // statusShown after bindEntry has run for this entry.
    holder.setSelectionMode(
        DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(viewMode), entryFilter.statusShown);

    // Bind selection content
    if (selectionState != null) {
      // This whole block is skipped when no selectionState was supplied.
      SelectionItem selectionItem = new SelectionItem(entrySpec, isCollection, isReadOnly);
      SelectionViewState.ViewHolder selectionView = holder.selectionState;
      // A holder built without a selection view holder fails here.
      if (selectionView == null) {
        throw new NullPointerException();
      }
      // Cleared before bindItem, so a recycled holder starts each bind with selectionActive false.
      selectionView.selectionActive = false;
      selectionState.bindItem(
          selectionView,
          selectionItem,
          -1,
          itemKind,
          item.getFileName(),
          item.isShortcut(),
          item.getSharing(),
          mimeType);
    }

    // Bind list specific content
    CharSequence title = item.getFileName();

    holder.titleView.setTextAndTypefaceNoLayout(title, null);

    // The same getAccountId value used for the count phrase is passed here, and the second flag is
    // true when the item is read-only or restricted.
    int duration = (int) item.getAccountId();
    holder.setCountAndShared(duration, item.isReadOnly() || item.isRestricted());

    holder.itemView.setBackgroundResource(R.color.doclist_entry_background);

    int icon = IconResolver.resolveIcon(itemKind, mimeType, item.isShortcut());
    holder.iconView.setImageResource(icon);
    // Clearing the filter removes any tint left on a recycled icon view by an earlier bind.
    holder.iconView.setColorFilter(null);
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup listView) {
    // Passing the parent with attachToRoot false gives the view the parent's layout params without
    // adding it, because RecyclerView adds the view itself.
    View view = inflater.inflate(R.layout.doclist_item, listView, false);

    // The two-argument inflate attaches the content layout into content_container.
    inflater.inflate(R.layout.doclist_item_content,
            (ViewGroup) view.findViewById(R.id.content_container));

    // Create the holder
    DocGridFolderViewHolder holder = new DocGridFolderViewHolder(viewStateFactory, thumbnailSize, view,
        (Collection) RegularImmutableList.EMPTY, selectionFactory, entrySpecs, thumbnailCache, contentLoader);

    // getLayoutParams is non-null here because the view was inflated against listView. The width
    // is forced to MATCH_PARENT whatever the layout declares.
    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    view.setLayoutParams(layoutParams);

    // Tag the view for ease of retrieval
    view.setTag(holder);

    // Listeners are bound only once per holder, and bindView never rebinds them, so entryCallbacks
    // stays fixed for the holder's lifetime.
    holder.bindListeners(entryActions, this.entryCallbacks);
    // The holder starts with selection mode off, and bindView recomputes it for each entry.
    holder.setSelectionMode(false, false);

    return holder;
  }
}
