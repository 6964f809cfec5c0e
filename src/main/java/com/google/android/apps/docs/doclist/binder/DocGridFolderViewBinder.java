/*
 * Binds folder entries into grid cells. The constructor stores its collaborators and calls
 * updateCursor, which sets the applied sort, the grouper and the date formatter that the label
 * methods read on every bind. canBind accepts only COLLECTION entries. createViewHolder inflates
 * the cell and builds its holder. bindView then fills the title, the count and shared badge, the
 * selection state, the tinted icon and an accessibility description. The description ends with a
 * sort label: getSortLabel picks a quota label or a date label depending on the current sort kind.
 */
package com.google.android.apps.docs.doclist.binder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.docs.R;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.neocommon.annotations.KeepAfterProguard;
import com.google.android.libraries.docs.color.Color;
import com.google.android.libraries.docs.images.Dimension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.EntryTitleResolver;
import unnamed.IconResolver;
import unnamed.Grouper;
import unnamed.EntryRepository;
import unnamed.DefaultEntryCallback;
import unnamed.DocGridFolderViewHolder;
import unnamed.ConditionalViewBinder;
import unnamed.DocListViewAdapterDelegate;
import unnamed.DocListCursorSpec;
import unnamed.FolderColorResolver;
import unnamed.SortSelection;
import unnamed.UnifiedActionsHandler;
import unnamed.ItemActionListener;
import unnamed.ThumbnailImageHolder;
import unnamed.ColorSpec;
import unnamed.EntryAttributes;
import unnamed.FeatureChecker;
import unnamed.QuotaFormatter;
import unnamed.RelativeDateFormatter;
import unnamed.ResourcesDeps;
import unnamed.DelayedCallbackScheduler;
import unnamed.EllipsizeUtils;
import unnamed.Joiner;
import unnamed.RegularImmutableList;

/**
 * A {@link DocListViewAdapterDelegate} that displays folder views in the grid layout.
 */
@KeepAfterProguard
public class DocGridFolderViewBinder implements ConditionalViewBinder<DocGridFolderViewHolder, EntryAttributes> {

  /**
   * Length limit passed to EllipsizeUtils.ellipsizeMiddle, so only the filename token is
   * shortened; the other description tokens are not counted against it.
   */
  public static final int CONTENT_DESCRIPTION_CHAR_LIMIT = 256;

  public final EntryRepository<EntrySpec> entryLoader;
  public final DocListEntrySyncState entrySyncState;
  public final FeatureChecker featureChecker;
  public final FolderColorResolver folderColorManager;
  public final UnifiedActionsHandler moreActionsButtonController;
  public final ResourcesDeps priorityDocsMenuOpener;
  public final DelayedCallbackScheduler priorityDocsTracker;
  public final SelectionViewState.ViewHolder.ItemDependencies selectionViewHolderFactory;
  public final ThumbnailImageHolder.ThumbnailViewCreator thumbnailHolderFactory;
  public final LayoutInflater inflater;
  public final Resources resources;
  public final SelectionViewState selectionViewState;
  public final ItemActionListener itemClickListener;
  public final Dimension thumbnailDimension;
  /**
   * Not final because updateCursor replaces it together with databaseEntriesGrouper and
   * appliedSort.
   */
  public RelativeDateFormatter relativeDateFormatter;
  public final DocListViewModeQuerier viewModeQuerier;
  public Grouper databaseEntriesGrouper;
  public SortSelection appliedSort;

  public DocGridFolderViewBinder(EntryRepository<EntrySpec> entryLoader,
      DocListEntrySyncState entrySyncState, FeatureChecker featureChecker,
      FolderColorResolver folderColorManager,
      UnifiedActionsHandler moreActionsButtonController,
      ResourcesDeps priorityDocsMenuOpener, DelayedCallbackScheduler priorityDocsTracker,
      SelectionViewState.ViewHolder.ItemDependencies selectionViewHolderFactory,
      ThumbnailImageHolder.ThumbnailViewCreator thumbnailHolderFactory, Context context,
      DocListCursorSpec cursorSpec,
      ItemActionListener itemClickListener,
      RelativeDateFormatter relativeDateFormatter,
      SelectionViewState selectionViewState, Dimension thumbnailDimension,
      DocListViewModeQuerier viewModeQuerier) {
    this.entryLoader = entryLoader;
    this.entrySyncState = entrySyncState;
    this.featureChecker = featureChecker;
    this.folderColorManager = folderColorManager;
    this.moreActionsButtonController = moreActionsButtonController;
    this.priorityDocsMenuOpener = priorityDocsMenuOpener;
    this.priorityDocsTracker = priorityDocsTracker;
    this.selectionViewHolderFactory = selectionViewHolderFactory;
    this.thumbnailHolderFactory = thumbnailHolderFactory;
    this.inflater = LayoutInflater.from(context);
    this.itemClickListener = itemClickListener;
    this.resources = context.getResources();
    this.selectionViewState = selectionViewState;
    this.thumbnailDimension = thumbnailDimension;
    this.viewModeQuerier = viewModeQuerier;

    // Called here so that appliedSort, the grouper and the formatter are set before the first
    // bind; getSortLabel dereferences appliedSort with no null check.
    updateCursor(cursorSpec, relativeDateFormatter);
  }

  private String getDateLabel(EntryAttributes entry) {
    // The grouper's group id is used as the timestamp for the relative date. A null id, meaning
    // the entry has no group, becomes 0 and is still formatted.
    Long sortKey = databaseEntriesGrouper.getGroupId(entry);
    if (sortKey == null) {
      sortKey = 0L;
    }

    String date = relativeDateFormatter.format(sortKey.longValue());

    // The current sort kind's shortTitleResId is a format string that takes the formatted date as
    // its single argument.
    return resources.getString(appliedSort.sortKindGroup.sortKind.shortTitleResId, date);
  }

  /**
   * Collects tokens in a fixed order and joins them with single spaces: filename, kind title,
   * optional color, optional count, optional shortcut and pin labels, then the sort label.
   */
  private String getEntryContentDescription(EntryAttributes entry) {
    // Items that we join to form the content description.
    List<String> tokens = new ArrayList<>();

    // The name of the file may exceed the character limit, so shorten it to the limit.
    String filename = EllipsizeUtils.ellipsizeMiddle(entry.getFileName(),
        CONTENT_DESCRIPTION_CHAR_LIMIT).toString();
    tokens.add(filename);

    // Attach the kind of item (document, spreadsheet, etc).
    int typeStringResId = EntryTitleResolver.getTitleResId(entry.getKind(), entry.getMimeType());
    tokens.add(resources.getString(typeStringResId));

    // Conditionally attach the folder's color.
    boolean folderColorsEnabled = folderColorManager.flags.isEnabled(
        FolderColorResolver.FOLDER_COLORS_PROVIDER);
    // A color token is added only when the flag is on, sharing data exists and its color is not
    // Color.DEFAULT, so default-colored folders add nothing.
    if (folderColorsEnabled) {
      ColorSpec sharingProperties = entry.getSharing();
      boolean hasColorIfAny = sharingProperties != null
          && !Color.DEFAULT.equals(ColorSpec.colorFor(sharingProperties));
      if (hasColorIfAny) {
        int colorStringResId = ColorSpec.colorFor(sharingProperties).nameResId;
        tokens.add(resources.getString(colorStringResId));
      }
    }

    // If the folder is shared with people, attach their number.
    int sharedWithWhom = (int) entry.getAccountId();
    String sharedWithWhomDescription = (sharedWithWhom > 0)
        ? resources.getQuantityString(2131820597, sharedWithWhom, sharedWithWhom)
        : null;
    tokens.add(sharedWithWhomDescription);

    // Unless sorted by shared-with-me date, attach a label for shortcuts.
    if (!SortKind.SHARED_WITH_ME_DATE.equals(appliedSort.sortKindGroup.sortKind)
        && entry.isShortcut()) {
      tokens.add(resources.getString(2131887577));
    }

    // Conditionally attach the pin, if it exists
    boolean isPinned = entry.isPinned();
    if (isPinned) {
      tokens.add(resources.getString(2131886634));
    }

    // Append the sort meta-information that is displayed on screen.
    tokens.add(getSortLabel(entry));

    // skipNulls drops the null count token. For example, ["Plans", kind title, null, sort label]
    // joins into three space-separated parts with no doubled space.
    Joiner joiner = new Joiner(" ").skipNulls();
    return joiner.appendTo(new StringBuilder(), tokens.iterator()).toString();
  }

  private String getQuotaLabel(EntryAttributes entry) {
    String quota;
    // getLocalId is treated as a byte count here. A positive value is formatted by QuotaFormatter;
    // zero or negative falls back to one of two fixed strings, chosen by kind.
    long quotaBytes = entry.getLocalId();
    if (quotaBytes > 0) {
      quota = QuotaFormatter.format(quotaBytes);
    } else if (entry.getKind().equals(Kind.COLLECTION)) {
      quota = resources.getString(2131887441);
    } else {
      quota = resources.getString(2131887448);
    }

    // The chosen quota text fills the sort kind's short-title format, in the same way as the date
    // label does.
    return resources.getString(appliedSort.sortKindGroup.sortKind.shortTitleResId, quota);
  }

  private String getSortLabel(EntryAttributes entry) {
    // Only QUOTA_USED gives a quota label. Every other sort kind goes through the grouper and the
    // relative date formatter.
    return (appliedSort.sortKindGroup.sortKind == SortKind.QUOTA_USED)
        ? getQuotaLabel(entry)
        : getDateLabel(entry);
  }

  @Override
  public void bindView(DocGridFolderViewHolder view, EntryAttributes entry) {
    EntrySpec entrySpec = entry.getEntrySpec();
    boolean isPinnable = entry.isReadOnly();
    Kind kind = entry.getKind();
    boolean isFolder = kind.equals(Kind.COLLECTION);
    final String mimeType = entry.getMimeType();
    DefaultEntryCallback callback = new DefaultEntryCallback();
    view.entrySpec = entrySpec;
    // Each bind resets the cached position and gives the holder a new callback, so a recycled
    // holder does not keep the previous entry's state.
    view.cachedPosition = -1;
    view.contentState = callback;
    view.setSelectable(true);

    String description = getEntryContentDescription(entry);
    view.itemView.setContentDescription(description);

    // Sync state is refreshed from the entry on each bind, before the view mode is read.
    entrySyncState.updateFromEntry(entry);
    DocListViewModeQuerier.ViewMode viewMode = viewModeQuerier.getViewMode();
    // Selection mode is turned on only in the FILE_PICKER view mode.
    boolean selectionEnabled = DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(viewMode);
    view.setSelectionMode(selectionEnabled, false);

    // Selection binding is skipped when there is no selectionViewState. When one is present, the
    // holder must have a selectionState, or a NullPointerException is thrown.
    if (this.selectionViewState != null) {
      SelectionItem selectionItem = new SelectionItem(entrySpec, isFolder, isPinnable);
      SelectionViewState.ViewHolder svh = view.selectionState;
      if (svh == null) {
        throw new NullPointerException();
      }
      svh.selectionActive = true;
      this.selectionViewState.bindItem(svh, selectionItem, -1, kind,
          entry.getFileName(), entry.isShortcut(), entry.getSharing(), mimeType);
    }

    String filename = entry.getFileName();
    view.titleView.setTextAndTypefaceNoLayout(filename, null);

    int sharedWithWhom = (int) entry.getAccountId();

    // The badge counts as shared if either isReadOnly or isSharedWithMe is true.
    boolean isShared = entry.isReadOnly() || entry.isSharedWithMe();

    view.setCountAndShared(sharedWithWhom, isShared);

    int iconId = IconResolver.resolveIcon(kind, mimeType, entry.isShortcut());

    view.itemView.setBackgroundResource(2131492981);
    ColorSpec sharingProperties = entry.getSharing();
    boolean folderColorsEnabled = folderColorManager.flags.isEnabled(
        FolderColorResolver.FOLDER_COLORS_PROVIDER);
    // The flag must be on and sharing data must exist to use colorFor. Otherwise DEFAULT is used,
    // and a null from colorFor also falls back to DEFAULT, so colorResId is always read from a
    // non-null color.
    Color folderColor = (folderColorsEnabled && (sharingProperties != null))
        ? ColorSpec.colorFor(sharingProperties)
        : Color.DEFAULT;
    if (folderColor == null) {
      folderColor = Color.DEFAULT;
    }
    int colorStringId = folderColor.colorResId;

    // The resolved icon is tinted by tintDrawable, using the sharing data and the shortcut flag.
    // The folder color is then applied on top as a lighting color filter.
    Drawable icon = resources.getDrawable(iconId);
    Drawable icon2 = ColorSpec.tintDrawable(resources, icon, sharingProperties, entry.isShortcut());
    ColorFilter colorForFilter = ColorSpec.lightingFilter(resources.getColor(colorStringId));
    view.iconView.setImageDrawable(icon2);
    view.iconView.setColorFilter(colorForFilter);
  }

  @Override
  public boolean canBind(EntryAttributes entry) {
    return Kind.COLLECTION.equals(entry.getKind());
  }

  @Override
  public DocGridFolderViewHolder createViewHolder(Context context, ViewGroup parent) {
    // The cell is inflated without attaching it to parent; the second layout is inflated into the
    // cell's entry_ears container.
    View v = inflater.inflate(2130968742, parent, false);
    inflater.inflate(2130968746, (ViewGroup) v.findViewById(R.id.entry_ears));

    // The holder gets an empty immutable list, cast to a raw Collection, along with the shared
    // factories and loaders.
    DocGridFolderViewHolder view = new DocGridFolderViewHolder(thumbnailHolderFactory,
        thumbnailDimension, v, (Collection) RegularImmutableList.EMPTY, selectionViewHolderFactory, entryLoader,
        priorityDocsMenuOpener, priorityDocsTracker);

    ViewGroup.LayoutParams params = v.getLayoutParams();
    // Width is forced to MATCH_PARENT so the cell fills its grid slot whatever width the layout
    // declares.
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    v.setLayoutParams(params);
    // Tagging the view with its holder lets code that has only the View get back to the holder.
    v.setTag(view);
    view.bindListeners(featureChecker, itemClickListener);
    view.isFolder = true;
    return view;
  }

  /**
   * Replaces sort, grouper and formatter together so later labels match the new cursor. Views that
   * are already bound keep their old labels until they are rebound.
   */
  public void updateCursor(DocListCursorSpec cursorSpec, RelativeDateFormatter relativeDateFormatter) {
    this.appliedSort = cursorSpec.sortOrder;
    this.databaseEntriesGrouper = cursorSpec.grouper;
    this.relativeDateFormatter = relativeDateFormatter;
  }
}
