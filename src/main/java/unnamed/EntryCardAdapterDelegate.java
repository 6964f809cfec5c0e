/*
 * Turns document-list entries into RecyclerView rows: createHolder inflates a row and wires click
 * handling, and bindHolder fills a row from an EntryAttributes item. Per-bind data passes through
 * a single shared DocListItemState, rowState, whose syncStatus is reassigned to the current item
 * at the start of every bind. Data also passes through syncState, which updateFromEntry refreshes
 * before availability and badge logic read its pin and transfer states. The subtitle is set
 * synchronously when sorting by quota, otherwise SubtitleLoadCallback fills it later on the main
 * executor. Because this state is shared by all rows, each bind has to finish reading it before
 * the next bind overwrites it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;

import com.google.android.apps.docs.app.CommonFeature;
import com.google.android.apps.docs.database.data.RecencyReason;
import com.google.android.apps.docs.doclist.entryfilters.EntriesFilterCategory;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;
import com.google.android.apps.docs.doclist.grouper.sort.SortKind;
import com.google.android.apps.docs.doclist.highlight.DocEntryHighlighter;
import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.doclist.selection.SelectionItem;
import com.google.android.apps.docs.doclist.selection.SelectionViewState;
import com.google.android.apps.docs.doclist.sync.AvailabilityPolicy;
import com.google.android.apps.docs.doclist.sync.DocListEntrySyncState;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.fetching.FetchSpec;
import com.google.android.apps.docs.view.FixedSizeImageView;
import com.google.android.apps.docs.view.FixedSizeTextView;
import com.google.android.libraries.docs.color.Color;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

public final class EntryCardAdapterDelegate implements DocListViewAdapterDelegate {
    /**
     * Public and non-final, so callers can replace the policy or the filter between binds; every
     * bind reads the current value.
     */
    public AvailabilityPolicy availabilityPolicy;
    public EntriesFilter filterCategory;
    /**
     * One state object reused for every row. bindHolder overwrites its syncStatus with the item
     * being bound before any read.
     */
    public final DocListItemState rowState;
    private Context context;
    private LayoutInflater inflater;
    private DocListEntrySyncState syncState;
    private KindNameMatcher stateChecker;
    /**
     * Created once in the constructor. bindHolder calls bindEntry and then reads statusShown to
     * decide whether the header and thumbnail are hidden.
     */
    private SyncStatusViewBinder pinHelper;
    private SelectionViewState selectionViewState;
    private SharedWithMeChecker offlineChecker;
    private DocEntryHighlighter highlighter;
    private FeatureChecker featureChecker;
    private FolderColorResolver folderColorResolver;
    /**
     * Inner layout inflated into each row's entry_type_specific_content container, after the outer
     * layout chosen by view mode.
     */
    private int layoutResId;
    private DocListViewModeQuerier viewModeQuerier;
    private ThumbnailFetchSpecFactory thumbnailSpecProvider;
    private OnClickListener clickListener;
    private OnLongClickListener longClickListener;
    private SelectionViewState.ViewHolder.ItemDependencies selectionViewStateBuilder;
    private ThumbnailImageHolder.ThumbnailViewCreator viewHolderFieldsFactory;
    private Fragment contextMenuFragment;
    /**
     * True only when the selection item provider has both featureEnabled and enabled. When true,
     * createHolder does not register the context menu.
     */
    private boolean isCompactView;

    public EntryCardAdapterDelegate(Context context, DocListEntrySyncState syncState, KindNameMatcher stateChecker,
            EntryListItemFactory entryListItemFactory, SharedWithMeChecker offlineChecker,
            DocEntryHighlighter highlighter, FeatureChecker featureChecker, FolderColorResolver folderColorResolver,
            SelectionItemProvider selectionItemProvider,
            SelectionViewState.ViewHolder.ItemDependencies selectionViewStateBuilder,
            ThumbnailImageHolder.ThumbnailViewCreator viewHolderFieldsFactory, Fragment contextMenuFragment,
            Grouper grouper, SortSelection sortSelection, AvailabilityPolicy availabilityPolicy,
            EntriesFilter filterCategory, DocListViewModeQuerier viewModeQuerier,
            RelativeDateFormatter dateFormatter, boolean isTrash, ThumbnailFetchSpecFactory thumbnailSpecProvider,
            SelectionViewState selectionViewState, OnClickListener clickListener,
            OnLongClickListener longClickListener) {
        this.context = context;
        int[] tagAttrs = {2130771972};
        LayoutInflater from = LayoutInflater.from(context);
        // The inflater is cloned so the tagging Factory2 applies only to views inflated by this
        // delegate, not to the context's own inflater. createHolder later collects the tagged
        // views through TaggingViews.findTaggedViews.
        LayoutInflater taggingInflater = from.cloneInContext(from.getContext());
        taggingInflater.setFactory2(new TaggingViews.TaggingLayoutInflaterFactory(taggingInflater, tagAttrs));
        this.inflater = taggingInflater;
        // Required dependencies fail fast with a NullPointerException. featureChecker,
        // viewModeQuerier and contextMenuFragment are stored unchecked, while filterCategory and
        // selectionItemProvider are dereferenced below and must also be non-null.
        if (syncState == null) {
            throw new NullPointerException();
        }
        this.syncState = syncState;
        if (stateChecker == null) {
            throw new NullPointerException();
        }
        this.stateChecker = stateChecker;
        if (highlighter == null) {
            throw new NullPointerException();
        }
        this.highlighter = highlighter;
        if (folderColorResolver == null) {
            throw new NullPointerException();
        }
        this.folderColorResolver = folderColorResolver;
        this.availabilityPolicy = availabilityPolicy;
        this.filterCategory = filterCategory;
        this.viewModeQuerier = viewModeQuerier;
        this.featureChecker = featureChecker;
        this.selectionViewStateBuilder = selectionViewStateBuilder;
        this.viewHolderFieldsFactory = viewHolderFieldsFactory;
        this.contextMenuFragment = contextMenuFragment;
        this.isCompactView = selectionItemProvider.featureEnabled
                && selectionItemProvider.enabled;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.layoutResId = 2130968734;
        // The filter's category is shared by rowState and pinHelper, so both interpret entries
        // against the same listing.
        EntriesFilterCategory category = filterCategory.getCategory();
        if (sortSelection == null) {
            throw new NullPointerException();
        }
        // Built once and reused by every bind. Its per-entry field syncStatus holds a meaningful
        // value only after bindHolder assigns it.
        this.rowState = new DocListItemState(context, sortSelection, dateFormatter, syncState, category, grouper,
                featureChecker, isTrash);
        this.pinHelper = entryListItemFactory.createEntryItem(syncState, category, "%s / %s", "%s / %s");
        this.selectionViewState = selectionViewState;
        this.offlineChecker = offlineChecker;
        if (thumbnailSpecProvider == null) {
            throw new NullPointerException();
        }
        this.thumbnailSpecProvider = thumbnailSpecProvider;
    }

    /**
     * Applies one alpha to every view in holder.iconViews. bindHolder uses it to dim the icons of
     * entries the availability policy rejects.
     */
    private static void setItemAlpha(DocListEntryViewHolder holder, float alpha) {
        ImmutableList<View> iconViews = holder.iconViews;
        int index = 0;
        int size = iconViews.size();
        while (index < size) {
            View view = iconViews.get(index);
            index++;
            view.setAlpha(alpha);
        }
    }

    /**
     * Shows the type icon for an entry in the given view and ignores a null view, which happens
     * when bindHolder passes a missing secondary view.
     */
    private final void bindThumbnail(FixedSizeImageView fixedSizeImageView, EntryAttributes cursorItem) {
        if (fixedSizeImageView != null) {
            fixedSizeImageView.setVisibility(View.VISIBLE);
            Kind kind = cursorItem.getKind();
            String mimeType = cursorItem.getMimeType();
            boolean shortcut = cursorItem.isShortcut();
            ColorSpec colorSpec = cursorItem.getSharing();
            int iconResId = IconResolver.resolveIcon(kind, mimeType, shortcut);
            // Folders get a drawable tinted through ColorSpec.tintDrawable. Other kinds use the
            // plain icon resource.
            if (Kind.COLLECTION.equals(kind)) {
                Resources theme = this.context.getResources();
                Drawable drawable = this.context.getResources().getDrawable(iconResId);
                // With the folder colours flag off, colorSpec is nulled so the tint ignores the
                // folder's own colour.
                if (!this.folderColorResolver.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER)) {
                    colorSpec = null;
                }
                fixedSizeImageView.setImageDrawable(ColorSpec.tintDrawable(theme, drawable, colorSpec, shortcut));
            } else {
                fixedSizeImageView.setImageResource(iconResId);
            }
            // Full opacity when stateChecker matches the entry's kind and MIME type, 0.6
            // otherwise. This is the same test that sets the row's enabled state in bindHolder.
            fixedSizeImageView.setAlpha(this.stateChecker.matchesKindAndName(cursorItem.getKind(), cursorItem.getMimeType()) ? 1.0f : 0.6f);
        }
    }

    /**
     * Builds one row view and its holder. The file picker view mode uses its own outer layout, and
     * the layoutResId content goes into the entry_type_specific_content container. The holder
     * becomes the tag of the root and of each clickable view, so the shared listeners can recover
     * it from whichever view was clicked.
     */
    public final DocListEntryViewHolder createHolder(ViewGroup viewGroup) {
        int layoutId;
        if (DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode())) {
            layoutId = 2130968733;
        } else {
            layoutId = 2130968983;
        }
        View rootView = this.inflater.inflate(layoutId, viewGroup, false);
        this.inflater.inflate(this.layoutResId, (ViewGroup) rootView.findViewById(R.id.entry_type_specific_content));
        // The context menu is registered only when a fragment was supplied and long click isn't
        // used for actions, meaning neither compact view nor the LONG_CLICK_FOR_MORE_ACTIONS
        // feature is on.
        boolean longClickShowsActions = this.isCompactView
                || this.featureChecker.isEnabled(CommonFeature.LONG_CLICK_FOR_MORE_ACTIONS);
        if (this.contextMenuFragment != null && !longClickShowsActions) {
            rootView.findViewById(R.id.doclist_entry).setOnCreateContextMenuListener(this.contextMenuFragment);
        }
        Boolean taggingEnabled = true;
        if (taggingEnabled == null) {
            throw new NullPointerException();
        }
        DocListEntryViewHolder holder = new DocListEntryViewHolder(rootView,
                TaggingViews.findTaggedViews(rootView, taggingEnabled), this.viewHolderFieldsFactory,
                this.selectionViewStateBuilder);
        rootView.setTag(holder);
        ImmutableList<View> clickableViews = holder.viewList;
        int size = clickableViews.size();
        int index = 0;
        // Null entries in viewList are skipped. A long click listener is set only when one was
        // supplied, so the views otherwise keep their default long press handling.
        while (index < size) {
            View clickableView = clickableViews.get(index);
            index++;
            if (clickableView != null) {
                clickableView.setTag(holder);
                clickableView.setOnClickListener(this.clickListener);
                if (this.longClickListener != null) {
                    clickableView.setOnLongClickListener(this.longClickListener);
                }
            }
        }
        return holder;
    }

    /**
     * Order matters here. rowState.syncStatus is set before any rowState read.
     * syncState.updateFromEntry must run before pinState is used for availability and badges.
     */
    public final void bindHolder(DocListEntryViewHolder holder, EntryAttributes cursorItem) {
        View view = holder.itemView;
        EntrySpec spec = cursorItem.getEntrySpec();
        // Selected only when the entry's spec equals the spec the view mode querier reports. A
        // null spec is never selected.
        boolean selected = spec != null && spec.equals(this.viewModeQuerier.getEntrySpec());
        int position = holder.position;
        DocListItemState entryRowState = this.rowState;
        if (cursorItem == null) {
            throw new NullPointerException();
        }
        // From here on, rowState describes this item, including in the badge and subtitle logic
        // further down.
        entryRowState.syncStatus = cursorItem;
        FixedSizeTextView titleView = holder.titleView;
        String title = cursorItem.getFileName();
        titleView.setTextAndTypefaceNoLayout(title, Typeface.DEFAULT);
        int titleId = EntryTitleResolver.getTitleResId(cursorItem.getKind(), cursorItem.getMimeType());
        String resolvedTitlePrefix = holder.context.getString(titleId);
        String colorName = "";
        // The colour name is added only for folders with the folder colours flag on and a
        // non-default colour. Otherwise colorName stays empty and the description ends in a
        // trailing space.
        if (this.folderColorResolver.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER) && cursorItem.getKind().equals(Kind.COLLECTION)) {
            ColorSpec colorSpec = cursorItem.getSharing();
            if (colorSpec != null && !Color.DEFAULT.equals(ColorSpec.colorFor(colorSpec))) {
                colorName = holder.context.getString(ColorSpec.colorFor(colorSpec).nameResId);
            }
        }
        // The title is ellipsized in the middle to 256 characters before use in the description.
        // The capacity adds 2 for the two separating spaces. For example, title "Report", type
        // label "Document" and no colour give "Report Document ".
        String ellipsizedTitle = String.valueOf(EllipsizeUtils.ellipsizeMiddle(title, 256));
        titleView.setContentDescription(new StringBuilder(2 + String.valueOf(ellipsizedTitle).length() + String.valueOf(resolvedTitlePrefix).length() + String.valueOf(colorName).length()).append(ellipsizedTitle).append(" ").append(resolvedTitlePrefix).append(" ").append(colorName).toString());
        // Title, thumbnail frame and row are enabled only when stateChecker matches the entry's
        // kind and MIME type.
        titleView.setEnabled(this.stateChecker.matchesKindAndName(cursorItem.getKind(), cursorItem.getMimeType()));
        View thumbnailFrame = holder.thumbnailFrame;
        if (thumbnailFrame != null) {
            // Outside the file picker, the frame's activated state shows selection. In the file
            // picker, selection is shown through the background colours set further down.
            if (!DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode())) {
                thumbnailFrame.setActivated(selected);
            }
            thumbnailFrame.setEnabled(this.stateChecker.matchesKindAndName(cursorItem.getKind(), cursorItem.getMimeType()));
        }
        view.setEnabled(this.stateChecker.matchesKindAndName(cursorItem.getKind(), cursorItem.getMimeType()));
        Resources theme = holder.context.getResources();
        // The holder is recycled, so its thumbnail work is cancelled first. A new fetch starts
        // only when createFetchSpec returns a non-null spec.
        holder.thumbnailHelper.cancel();
        SubtitleHolder statusView = holder.headerHolder;
        // Reset to visible on every bind because an earlier bind of this recycled holder may have
        // cleared both flags when pinHelper showed its status.
        statusView.titleVisible = true;
        statusView.subtitleVisible = true;
        FetchSpec fetchSpec = this.thumbnailSpecProvider.createFetchSpec(cursorItem, position, this.filterCategory);
        if (fetchSpec != null) {
            holder.thumbnailHelper.load(fetchSpec);
        }
        boolean readOnly = cursorItem.isReadOnly();
        boolean folder = cursorItem.getKind().equals(Kind.COLLECTION);
        if (!DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode())) {
            theme.getBoolean(2131427342);
        }
        // If this recycled view still holds the highlight but now shows another entry, the
        // highlight is removed. Otherwise, if the highlighted spec is this entry's spec, this view
        // takes the highlight. Spec equality accepts identical references, including both null, or
        // equals.
        boolean isHighlighted = this.highlighter.highlightedView == view;
        boolean highlightCleared = false;
        if (isHighlighted) {
            EntrySpec highlightedSpec = this.highlighter.entrySpec;
            boolean sameEntry = highlightedSpec == spec || (highlightedSpec != null && highlightedSpec.equals(spec));
            if (!sameEntry) {
                this.highlighter.setHighlightedView(null);
                highlightCleared = true;
            }
        }
        if (!highlightCleared) {
            EntrySpec highlightedSpec = this.highlighter.entrySpec;
            if (highlightedSpec == spec || (highlightedSpec != null && highlightedSpec.equals(spec))) {
                this.highlighter.setHighlightedView(view);
            }
        }
        // Runs after the highlight decision so the elevation matches the view's final highlighted
        // state.
        this.highlighter.updateViewElevation(view);
        // Must run before isAvailable and the badge logic, which read pinState, downloadState,
        // uploadState and isPinRequested from the sync state.
        this.syncState.updateFromEntry(cursorItem);
        boolean entryAvailable = this.availabilityPolicy.isAvailable(cursorItem, this.syncState.pinState);
        View actionView = holder.actionView;
        if (actionView != null) {
            Resources resources = actionView.getContext().getResources();
            // Only a selected row in the file picker gets a solid colour. Every other row gets the
            // default drawable, which also clears a colour left by an earlier selection of this
            // recycled view.
            if (DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode()) && selected) {
                actionView.setBackgroundColor(resources.getColor(2131493063));
            } else {
                actionView.setBackground(actionView.getContext().getResources().getDrawable(2130838260));
            }
            // Unavailable entries have their icons dimmed to a fraction read from resources.
            // Available ones are reset to full opacity.
            setItemAlpha(holder, entryAvailable ? 1.0f : this.context.getResources().getFraction(2131623936, 1, 1));
        }
        DocListItemState rowState = this.rowState;
        SubtitleHolder subtitleHolder = holder.headerHolder;
        // The value is narrowed to int and used as the count shown on a badge. Zero or less, or a
        // trash listing, adds no badge.
        int badgeNumber = (int) cursorItem.getAccountId();
        if (subtitleHolder == null) {
            throw new NullPointerException();
        }
        if (spec == null) {
            throw new NullPointerException();
        }
        // subtitles collects text parts joined later with four spaces. iconSpans collects icons
        // that are prepended to the subtitle.
        ArrayList subtitles = new ArrayList();
        List iconSpans = new ArrayList();
        if (badgeNumber > 0 && !rowState.isTrash) {
            Drawable badgeDrawable = ActionItemResources.actionItemDrawable(subtitleHolder.context, badgeNumber, false, false);
            int subtitleIcon = subtitleHolder.context.getResources().getDimensionPixelSize(2131558603);
            iconSpans.add(SpannableTextUtil.createCountedIconSpannable(subtitleHolder.context.getResources(), 2131820598, badgeDrawable, 0, subtitleIcon, subtitleIcon, Integer.valueOf(badgeNumber)));
        }
        // -1 means no status text is shown
        int statusResId = -1;
        DocListEntrySyncState.PinState pinState = rowState.syncState.pinState;
        DocListEntrySyncState.TransferState downloadState = rowState.syncState.downloadState;
        // With SYNC_STATUS_BADGES on, status is shown only as one icon, chosen in this priority:
        // upload in progress, then upload waiting for network, wifi or pending. For entries that
        // are not explicit or are pinned, it continues with download in progress, download waiting
        // or not yet available, a download error on a pinned entry, and a pinned entry that is up
        // to date or out of date.
        if (rowState.featureChecker.isEnabled(CommonFeature.SYNC_STATUS_BADGES)) {
            DocListEntrySyncState.TransferState uploadState = rowState.syncState.uploadState;
            if (uploadState == DocListEntrySyncState.TransferState.IN_PROGRESS) {
                iconSpans.add(rowState.sharedBadge);
            } else if (EnumSet.of(DocListEntrySyncState.TransferState.WAITING_FOR_NETWORK, DocListEntrySyncState.TransferState.PENDING, DocListEntrySyncState.TransferState.WAITING_FOR_WIFI).contains(uploadState)) {
                iconSpans.add(rowState.errorBadge);
            } else if (!rowState.syncStatus.isExplicit() || rowState.syncStatus.isPinned()) {
                if (downloadState == DocListEntrySyncState.TransferState.IN_PROGRESS) {
                    iconSpans.add(rowState.sharedBadge);
                } else if (pinState != DocListEntrySyncState.PinState.NOT_YET_AVAILABLE && !EnumSet.of(DocListEntrySyncState.TransferState.WAITING_FOR_NETWORK, DocListEntrySyncState.TransferState.PENDING, DocListEntrySyncState.TransferState.WAITING_FOR_WIFI).contains(downloadState)) {
                    if (downloadState == DocListEntrySyncState.TransferState.ERROR && rowState.syncStatus.isPinned()) {
                        iconSpans.add(rowState.starredBadge);
                    } else if (rowState.syncStatus.isPinned() && EnumSet.of(DocListEntrySyncState.PinState.UP_TO_DATE, DocListEntrySyncState.PinState.OUT_OF_DATE).contains(pinState)) {
                        iconSpans.add(rowState.secondaryBadge);
                    }
                } else {
                    iconSpans.add(rowState.errorBadge);
                }
            }
        } else {
            // Without the badge feature, a row in an offline listing must be pinned, and an
            // unpinned one throws. Such rows show the pin state's message unless it is UP_TO_DATE.
            if (rowState.isOffline) {
                if (pinState.equals(DocListEntrySyncState.PinState.NOT_PINNED)) {
                    String specText = String.valueOf(spec);
                    throw new RuntimeException(new StringBuilder(33 + String.valueOf(specText).length()).append("Unpinned entry ").append(specText).append(" in offline folder").toString());
                }
                if (!pinState.equals(DocListEntrySyncState.PinState.UP_TO_DATE)) {
                    statusResId = pinState.messageResId;
                } else {
                    statusResId = -1;
                }
            } else if (pinState.showIcon && !EnumSet.of(DocListEntrySyncState.TransferState.PENDING, DocListEntrySyncState.TransferState.IN_PROGRESS).contains(downloadState)) {
                statusResId = 2131887328;
            } else {
                statusResId = -1;
            }
            // Rows outside offline listings turn that status into primaryBadge and then clear
            // statusResId, so only offline rows add status text below.
            if (!rowState.isOffline) {
                if (statusResId == 2131887328) {
                    iconSpans.add(rowState.primaryBadge);
                }
                statusResId = -1;
            }
        }
        if (statusResId != -1) {
            subtitles.add(subtitleHolder.context.getString(statusResId));
        }
        boolean hasShortcutTarget;
        // When SHORTCUTS is on and the entry has a shortcut target, offlineBadge is added and the
        // isShortcut check is skipped. Otherwise a shortcut outside the shared-with-me listing
        // gets pinnedBadge.
        if (!rowState.featureChecker.isEnabled(CommonFeature.SHORTCUTS)) {
            hasShortcutTarget = false;
        } else {
            hasShortcutTarget = rowState.syncStatus.getShortcutTarget() != null;
            if (hasShortcutTarget) {
                iconSpans.add(rowState.offlineBadge);
            }
        }
        if (!hasShortcutTarget) {
            boolean shortcut = rowState.syncStatus.isShortcut();
            if (!rowState.isSharedWithMe && shortcut) {
                iconSpans.add(rowState.pinnedBadge);
            }
        }
        // Added on its own, whatever the badge branches above chose.
        if (rowState.syncState.isPinRequested) {
            iconSpans.add(rowState.trashBadge);
        }
        DocListEntrySyncState.TransferState uploadState2 = rowState.syncState.uploadState;
        // Pending or in-progress uploads add a text note only outside offline listings, where the
        // status text comes from the pin state instead.
        if (!rowState.isOffline && (uploadState2 == DocListEntrySyncState.TransferState.PENDING || uploadState2 == DocListEntrySyncState.TransferState.IN_PROGRESS)) {
            subtitles.add(subtitleHolder.context.getString(2131887784));
        }
        Joiner joiner = new Joiner("    ");
        Iterator it = subtitles.iterator();
        String str = joiner.appendTo(new StringBuilder(), it).toString();
        // Text is set only when it changed, so rebinding an identical subtitle doesn't trigger a
        // new layout pass.
        if (!str.equals(subtitleHolder.titleView.getText())) {
            subtitleHolder.titleView.setText(str);
        }
        // Quota sorting fills the subtitle synchronously. A positive byte count is formatted. A
        // folder with zero or less shows "--" and counts as still calculating. Any other entry
        // shows a fixed resource string. The text and description both go through the format
        // resource rowState.columnCount.
        if (SortKind.QUOTA_USED.equals(rowState.sortInfo.sortKindGroup.sortKind)) {
            // rowState.syncStatus must be a FullEntryCursor here, or the cast throws
            // ClassCastException.
            long quotaBytesUsed = ((FullEntryCursor) rowState.syncStatus).getQuotaBytesUsed();
            Resources resources2 = subtitleHolder.context.getResources();
            boolean calculating = false;
            String sizeText;
            if (quotaBytesUsed > 0L) {
                sizeText = QuotaFormatter.format(quotaBytesUsed);
            } else if (rowState.syncStatus.getKind().equals(Kind.COLLECTION)) {
                sizeText = "--";
                calculating = true;
            } else {
                sizeText = resources2.getString(2131887448);
                calculating = false;
            }
            String unglued = resources2.getString(rowState.columnCount, new Object[]{sizeText});
            String affordance;
            // For a calculating folder, the description uses the calculating string instead of
            // "--".
            if (calculating) {
                String calculatingText = resources2.getString(2131887441);
                affordance = resources2.getString(rowState.columnCount, new Object[]{calculatingText});
            } else {
                affordance = unglued;
            }
            // When isEditable is false, the visible text becomes the formatted string, or empty
            // for a calculating folder. When it is true, the bare size text stays.
            if (!rowState.isEditable) {
                sizeText = calculating ? "" : unglued;
            }
            subtitleHolder.subtitleView.setText(sizeText);
            subtitleHolder.subtitleView.setContentDescription(affordance);
            SpannableTextUtil.prependIconsToText(subtitleHolder.context.getResources(), subtitleHolder.subtitleView, iconSpans);
        } else {
            // Other sorts build a date label asynchronously. A missing group id falls back to 0
            // before formatting.
            Long groupId = rowState.entryHolder.getGroupId(rowState.syncStatus);
            if (groupId == null) {
                groupId = 0L;
            }
            String date = rowState.entry.format(groupId);
            SortKindGroup kindGroup = rowState.sortInfo.sortKindGroup;
            int labelResId;
            if (SortKind.RECENCY.equals(kindGroup.sortKind)) {
                int recencyLabelResId = rowState.columnCount;
                // Recency sorting replaces the default label with the entry's RecencyReason label.
                // An unrecognised value gives null and keeps the default.
                RecencyReason reason = RecencyReason.fromSqlValue(((FullEntryCursor) rowState.syncStatus).getRecencyReason());
                if (reason != null) {
                    recencyLabelResId = reason.labelResId;
                }
                labelResId = recencyLabelResId;
            } else {
                labelResId = rowState.columnCount;
            }
            // SubtitleLoadCallback receives the date and the icons collected above and applies the
            // label on the main executor once the future completes.
            Futures.addCallback(rowState.entryHolder.getGroupLabel(subtitleHolder.context, labelResId, rowState.rowCount, date, rowState.syncStatus), new SubtitleLoadCallback(rowState, date, subtitleHolder, iconSpans), MainThreadUtils.mainExecutor);
        }
        ThumbnailImageHolder thumbnailHelper = holder.thumbnailHelper;
        FixedSizeImageView secondaryView = thumbnailHelper.getSecondaryView();
        // When the thumbnail already has an image, the type icon goes to the secondary view only
        // in the shared-with-me listing with the checker enabled. Otherwise the secondary view is
        // hidden.
        if (thumbnailHelper.hasImage()) {
            SharedWithMeChecker sharedWithMeChecker = this.offlineChecker;
            EntriesFilter entriesFilterCategory = this.filterCategory;
            boolean showSharer = DriveEntriesFilter.SHARED_WITH_ME.equals(entriesFilterCategory) && sharedWithMeChecker.isEnabled();
            if (showSharer) {
                bindThumbnail(secondaryView, cursorItem);
            } else if (secondaryView != null) {
                secondaryView.setVisibility(View.INVISIBLE);
            }
        } else {
            FixedSizeImageView primaryView = thumbnailHelper.getPrimaryView();
            SharedWithMeChecker sharedWithMeChecker = this.offlineChecker;
            EntriesFilter entriesFilterCategory = this.filterCategory;
            boolean showSharer = DriveEntriesFilter.SHARED_WITH_ME.equals(entriesFilterCategory) && sharedWithMeChecker.isEnabled();
            FixedSizeImageView iconView;
            // Without an image in that shared-with-me case, the primary view shows a circular
            // placeholder labelled by the display text, or by the thumbnail link when that text is
            // null or empty, and the type icon moves to the secondary view. In every other case
            // the type icon uses the primary view.
            if (showSharer) {
                primaryView.setVisibility(View.VISIBLE);
                FadeImageDrawable sharerDrawable = new FadeImageDrawable(primaryView.getResources());
                String label = cursorItem.getDisplayText();
                if (label == null || label.isEmpty()) {
                    label = cursorItem.getThumbnailLink();
                }
                sharerDrawable.displayName = label;
                sharerDrawable.identifier = label;
                sharerDrawable.isCircular = true;
                primaryView.setImageDrawable(sharerDrawable);
                primaryView.setAlpha(this.stateChecker.matchesKindAndName(cursorItem.getKind(), cursorItem.getMimeType()) ? 1.0f : 0.6f);
                iconView = secondaryView;
            } else {
                if (secondaryView != null) {
                    secondaryView.setVisibility(View.INVISIBLE);
                }
                iconView = primaryView;
            }
            bindThumbnail(iconView, cursorItem);
            // In the file picker, a selected row's icon background is cleared to transparent and
            // an unselected row gets the default drawable.
            if (DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode())) {
                if (selected) {
                    primaryView.setBackgroundColor(0);
                } else {
                    primaryView.setBackground(primaryView.getContext().getResources().getDrawable(2130837684));
                }
            }
        }
        if (holder.progressView != null) {
            holder.progressView.setVisibility(View.GONE);
        }
        // When pinHelper shows its status, it takes the header's place, so both header lines are
        // hidden.
        this.pinHelper.bindEntry(holder.highlighter, spec);
        if (this.pinHelper.statusShown) {
            SubtitleHolder subtitleView = holder.headerHolder;
            subtitleView.titleVisible = false;
            subtitleView.subtitleVisible = false;
        }
        // The thumbnail view is GONE (8) in the file picker or while pinHelper shows its status,
        // and VISIBLE (0) otherwise.
        boolean hideThumbnail = DocListViewModeQuerier.ViewMode.FILE_PICKER.equals(this.viewModeQuerier.getViewMode()) || this.pinHelper.statusShown;
        int visibility = hideThumbnail ? 8 : 0;
        View thumbnailView = holder.thumbnailView;
        thumbnailView.setVisibility(visibility);
        SelectionItem selection = new SelectionItem(spec, folder, readOnly);
        Kind kind = cursorItem.getKind();
        String title3 = cursorItem.getFileName();
        boolean shortcut = cursorItem.isShortcut();
        ColorSpec shareColor = cursorItem.getSharing();
        String mimeType = cursorItem.getMimeType();
        SelectionViewState.ViewHolder selectionHolder = holder.selectionState;
        if (selectionHolder == null) {
            throw new NullPointerException();
        }
        // selectionActive comes from canShare of a SelectionItem built from the spec, the folder
        // flag and the read-only flag. bindItem then draws the selection state for this position.
        selectionHolder.selectionActive = selection.canShare;
        this.selectionViewState.bindItem(selectionHolder, selection, position, kind, title3, shortcut, shareColor, mimeType);
        // Called last so the visibility flags set during this bind, reset at the start and
        // possibly cleared by pinHelper, are applied together.
        holder.headerHolder.updateVisibility();
    }

    @Override
    public final void bindView(RecyclerView.ViewHolder viewHolder, Object item) {
        bindHolder((DocListEntryViewHolder) viewHolder, (EntryAttributes) item);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        return createHolder(viewGroup);
    }
}
