package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.utils.mime.DocInfoByMimeType;
import com.google.android.libraries.docs.color.Color;
import com.google.android.libraries.docs.images.Dimension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base class for document entry adapters.
 */
public abstract class DocEntryAdapter<T extends DocThumbnailViewHolder>
    implements ItemViewFactory {

  private DocListEntrySyncState syncState;
  private RelativeDateFormatter fileSizeFormatter;
  private Resources resources;

  private Grouper grouper;
  private SortSelection sortSelection;

  private SyncStatusViewBinder syncStatusBinder;

  public final Dimension thumbnailDimension;

  public final ThumbnailImageHolder.ThumbnailViewCreator sortListener;

  private SelectionViewState selectionState;
  private DocEntryHighlighter highlighter;
  private ItemActionCallbacks.ItemActionCallbacksHolder callbacks;
  private FolderColorResolver featureChecker;
  // Policy for whether to dim the additional views of an entry.
  private AvailabilityPolicy availabilityPolicy;

  // View holders whose thumbnail loads are cancelled by release().
  public final Set<DocThumbnailViewHolder> activeViewHolders =
      Collections.newSetFromMap(
          new WeakHashMap<DocThumbnailViewHolder, Boolean>());

  public DocEntryAdapter(Context context,
      DocListEntrySyncState syncState,
      EntryListItemFactory entryItemFactory,
      RelativeDateFormatter relativeDateFormatter,
      DocListCursorSpec cursorSpec,
      ThumbnailImageHolder.ThumbnailViewCreator thumbnailViewCreator,
      Dimension thumbnailDimension,
      SelectionViewState selectionState,
      DocEntryHighlighter highlighter,
      ItemActionCallbacks.ItemActionCallbacksHolder callbacks,
      FolderColorResolver featureChecker) {
    // These checks fail fast at construction instead of failing on the first bind.
    if (syncState == null) {
      throw new NullPointerException();
    }
    this.syncState = syncState;
    if (relativeDateFormatter == null) {
      throw new NullPointerException();
    }
    this.fileSizeFormatter = relativeDateFormatter;

    resources = context.getResources();
    // The header and footer templates are taken from resources and passed to the entry item
    // factory.
    String groupHeaderTemplate =
        resources.getString(
            2131886928);
    String groupFooterTemplate =
        resources.getString(
            2131886927);
    Grouper grouperSectionsProvider = cursorSpec.grouper;
    if (grouperSectionsProvider == null) {
      throw new NullPointerException();
    }
    this.grouper = grouperSectionsProvider;

    SortSelection sortOrder = cursorSpec.sortOrder;
    if (sortOrder == null) {
      throw new NullPointerException();
    }
    this.sortSelection = sortOrder;

    syncStatusBinder =
        entryItemFactory.createEntryItem(
            syncState,
            DocListCursorSpec.resolveFilter(
                cursorSpec.navigationPath, cursorSpec.entryFilters).getCategory(),
            groupHeaderTemplate,
            groupFooterTemplate);
    this.sortListener = thumbnailViewCreator;
    this.thumbnailDimension = thumbnailDimension;
    this.selectionState = selectionState;
    this.highlighter = highlighter;
    this.callbacks = callbacks;
    this.featureChecker = featureChecker;
  }

  @Override
  public final View getView(boolean isTablet, View view, ViewGroup parent) {
    DocThumbnailViewHolder holder = createViewHolder(view, parent, isTablet);
    View itemView = holder.itemView;

    // If the views are recycled, check whether the view to be recycled is the
    // currently highlighted view. If this is the case, clear the outdated
    // highlighted view reference, otherwise the new view that will overwrite
    // the highlighted view will be highlighted as well.
    if (highlighter.highlightedView == itemView) {
      highlighter.setHighlightedView(null);
    }

    holder.reset();
    return itemView;
  }

  @Override
  public final View getRowView(boolean isTablet, FullEntryCursor entryCursor, int pos,
      int footerRes, View view, ViewGroup parent) {
    try {
      // The cursor must be moved before any field is read, and getFetchSpec moves it again to the
      // same position.
      entryCursor.moveToPosition(pos);
      DocThumbnailViewHolder holder = createViewHolder(view, parent, isTablet);
      View itemView = holder.itemView;

      final EntrySpec entrySpec = entryCursor.getEntrySpec();
      final boolean isReadOnly = entryCursor.isReadOnly();
      final Kind kind = entryCursor.getKind();
      final boolean isCollection = kind.equals(Kind.COLLECTION);
      String mimeType = entryCursor.getMimeType();

      EntrySpec highlightedSpec = highlighter.entrySpec;
      // The reference check lets two nulls match, and equals is only called on a highlightedSpec
      // that is not null.
      boolean isHighlighted = highlightedSpec == entrySpec
          || highlightedSpec != null && highlightedSpec.equals(entrySpec);

      // If the views are recycled, check whether the view to be recycled is the
      // currently highlighted view. If this is the case and the entry spec of
      // the recycled item is not the highlighted one, clear the outdated
      // highlighted view reference, otherwise the new view that will overwrite
      // the highlighted view will be highlighted as well.
      if (highlighter.highlightedView == itemView && !isHighlighted) {
        highlighter.setHighlightedView(null);
      } else if (isHighlighted) {
        // The current item's entry is the highlighted one, so the view that
        // will be rendered on the screen becomes the highlighted view.
        highlighter.setHighlightedView(itemView);
      }
      // Elevation is updated after the highlighted view is settled, so it reflects the current
      // highlight.
      highlighter.updateViewElevation(itemView);
      // Set up selection.
      ItemActionCallbacks contentState = callbacks.defaultCallbacks;
      holder.entrySpec = entrySpec;
      holder.cachedPosition = pos;
      holder.contentState = contentState;
      // Folders get no thumbnail, because getFetchSpec returns null for them anyway.
      holder.setSelected(true);

      // Set the thumbnail.
      if (!isCollection) {
        FetchSpec fetchSpec =
            getFetchSpec(entryCursor, pos);
        holder.bindThumbnail(fetchSpec);
      }

      // Mark video thumbnails.
      boolean isVideo =
          mimeType != null
              && DocInfoByMimeType.VIDEO.equals(DocInfoByMimeType.fromMimeType(mimeType));
      holder.thumbnailController.setHighlighted(isVideo);

      // Content description for accessibility.
      List<CharSequence> nodeText = new ArrayList<CharSequence>();

      // The name is shortened in the middle to 256 characters, so both the start and the extension
      // stay in the spoken text.
      nodeText.add(
          EllipsizeUtils.ellipsizeMiddle(
              entryCursor.getFileName(),
              256));
      // Generate the entry type (ex. Folder, Google Drive PDF).
      nodeText.add(resources.getString(
          EntryTitleResolver.getTitleResId(
              entryCursor.getKind(),
              entryCursor.getMimeType())));
      // The folder color is only spoken when the flag is on and the color is not the default.
      if (featureChecker.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)
          && entryCursor.getKind().equals(Kind.COLLECTION)) {
        ColorSpec colorSpec = entryCursor.getSharing();
        if (colorSpec != null
            && !Color.DEFAULT.equals(ColorSpec.colorFor(colorSpec))) {
          nodeText.add(resources.getString(ColorSpec.colorFor(colorSpec).nameResId));
        }
      }
      CharSequence descriptionText = getDescription(entryCursor);
      if (descriptionText != null) {
        nodeText.add(descriptionText);
      }
      if (!SortKind.SHARED_WITH_ME_DATE.equals(
          sortSelection.sortKindGroup.sortKind) && entryCursor.isShortcut()) {
        nodeText.add(resources.getString(2131887577));
      }

      if (entryCursor.isPinned()) {
        nodeText.add(resources.getString(2131886634));
      }
      // Under quota sorting, an entry with zero or negative usage gets one placeholder text for
      // folders and another for files.
      if (SortKind.QUOTA_USED.equals(sortSelection.sortKindGroup.sortKind)) {
        final long quotaUsed = entryCursor.getQuotaBytesUsed();
        String quotaUsedString;
        if (quotaUsed > 0) {
          quotaUsedString = QuotaFormatter.format(quotaUsed);
        } else if (entryCursor.getKind().equals(Kind.COLLECTION)) {
          quotaUsedString = resources.getString(2131887441);
        } else {
          quotaUsedString = resources.getString(2131887448);
        }
        nodeText.add(resources.getString(
            sortSelection.sortKindGroup.sortKind.shortTitleResId, quotaUsedString));
      } else {
        Long groupId = grouper.getGroupId(entryCursor);
        if (groupId == null) {
          // A missing group id becomes 0 so that formatting never receives null.
          groupId = 0L;
        }
        String fileSize = fileSizeFormatter.format(groupId);
        nodeText.add(resources.getString(
            sortSelection.sortKindGroup.sortKind.shortTitleResId, fileSize));
      }

      // The collected parts are joined with single spaces into one content description.
      itemView.setContentDescription(new Joiner(" ").skipNulls().appendTo(
          new StringBuilder(), nodeText.iterator()).toString());

      syncState.updateFromEntry(entryCursor);
      syncStatusBinder.bindEntry(holder.previewHolder, entrySpec);
      holder.updateVisibility(false, syncStatusBinder.statusShown);

      // With no selectionState, the selection binding is skipped entirely.
      if (selectionState != null) {
        SelectionItem selectionItem =
            new SelectionItem(entrySpec, isCollection, isReadOnly);
        SelectionViewState.ViewHolder selectionViewHolder = holder.selectionState;
        if (selectionViewHolder == null) {
          throw new NullPointerException();
        }
        selectionViewHolder.selectionActive = isTablet;
        selectionState.bindItem(
            selectionViewHolder,
            selectionItem,
            pos,
            kind,
            entryCursor.getFileName(),
            entryCursor.isShortcut(),
            entryCursor.getSharing(),
            mimeType);
      }

      // Reduce the opacity of the additional views when the entry is not
      // available.
      float subViewOpacity = availabilityPolicy.isAvailable(
          entryCursor, syncState.pinState)
          ? 1.0f
          : resources.getFraction(2131623936,
              1, 1);
      itemView.setBackgroundResource(2131492981);
      for (View subView : holder.additionalViews) {
        subView.setAlpha(subViewOpacity);
      }

      // Subclass binding runs last, so it can override anything set above.
      onBindViewHolder(entryCursor, (T) holder);

      return itemView;
    } catch (Exception exception) {
      // FullEntryCursor.moveToPosition declares nothing; its cursors throw EntryUnavailableException
      // undeclared. Anything else is rethrown as it is.
      if (!(exception instanceof EntryAccessor.EntryUnavailableException)) {
        throw exception;
      }
      // The entry could not be read; show an empty item view instead.
      return getView(isTablet, view, parent);
    }
  }

  public abstract DocThumbnailViewHolder createViewHolder(
      View itemView, ViewGroup parent, boolean isCompact);

  /**
   * Attach any listeners to views here.
   */
  public void onBindViewHolder(EntryAttributes entry, T viewHolder) {
  }

  @Override public final FetchSpec getFetchSpec(FullEntryCursor cursor, int position) {
    cursor.moveToPosition(position);
    return Kind.COLLECTION.equals(cursor.getKind())
        ? null
        : ThumbnailFetchSpecs.forEntry(cursor, thumbnailDimension);
  }

  /**
   * Returns a description for a specific entry.
   *
   * @return a description or null if no description was provided.
   */
  protected CharSequence getDescription(EntryAttributes entry) {
    return null;
  }

  /**
   * The weak set only cancels holders that are still reachable, and it is cleared afterwards.
   */
  @Override
  public final void release() {
    for (DocThumbnailViewHolder holder : activeViewHolders) {
      holder.thumbnailController.cancel();
    }
    activeViewHolders.clear();
  }

  @Override public final void releaseView(View view) {
    if (selectionState != null) {
      Object tag = view.getTag();
      // Views whose tag is not a DocThumbnailViewHolder are ignored.
      if (tag != null && tag instanceof DocThumbnailViewHolder) {
        SelectionViewState.ViewHolder viewHolder = ((DocThumbnailViewHolder) tag).selectionState;
        if (viewHolder == null) {
          throw new NullPointerException();
        }
        selectionState.bindHolder(viewHolder);
      }
    }
  }

  @Override
  public final void setAvailabilityPolicy(AvailabilityPolicy policy) {
    availabilityPolicy = policy;
  }

}
