/*
 * Backs a one-item RecyclerView card showing the current entry's type, size, owner and dates, the
 * entries it is listed in, and a single-entry action row. Callers fill the public fields, such as
 * entries, currentEntry and the dates, and binding copies them into the views. bindDate,
 * rebuildRows and updateActionRow all work on rootView, which only onBindViewHolder sets, so they
 * need a bind first. Clicks are handled by small listener classes that read this adapter's fields.
 * Entry operations run on a private single-thread executor, and refreshRunnable notifies
 * subscribers and refreshes the action row.
 */
package unnamed;

import com.google.android.libraries.docs.device.Connectivity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.jsbinary.LocalJsBinaryInUseIndicator;
import com.google.bionics.scanner.docscanner.R;
import unnamed.MoreExecutors;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

public final class InformationCardAdapter extends SectionAdapterBase {
    /**
     * Color matrix that keeps alpha and lowers red, green and blue by 22 each, clamped at zero;
     * for example, a channel of 200 becomes 178. It dims the proxy row's icon.
     */
    private static ColorMatrixColorFilter DIMMED_FILTER = new ColorMatrixColorFilter(new float[] {
            1.0F, 0.0F, 0.0F, 0.0F, -22F, 0.0F, 1.0F, 0.0F, 0.0F, -22F, 0.0F, 0.0F, 1.0F, 0.0F, -22F, 0.0F, 
            0.0F, 0.0F, 1.0F, 0.0F
        });
    public final Context context;
    public final AccountId accountSource;
    public final IntentUtils intentLauncher;
    public final BatchOperationQueue entryRegistry;
    public final DefaultEntryActionPolicy entryCapabilities;
    public final SelectedEntryTracker syncContext;
    public final TrashOptionManager modelFlags;
    public final FeatureChecker featureChecker;
    public final EntriesFilter stringProvider;
    public final LocalJsBinaryInUseIndicator jsBinaryIndicator;
    public final Executor executor;
    public final Runnable refreshRunnable;
    /**
     * Entries listed on the card. rebuildRows sorts this list in place, so the caller's list order
     * changes; a null list makes onBindViewHolder skip binding.
     */
    public List<EntryFields> entries;
    /**
     * When true, the per-entry action icons and the single-entry action row are hidden, and the
     * proxy row may be shown instead.
     */
    public boolean hideActions;
    /**
     * The item view from the latest bind; every view lookup in this class goes through it.
     */
    public View rootView;
    public Kind kind;
    public String mimeType;
    public String path;
    public Long fileSize;
    public Long quota;
    public String owner;
    public Date dateCreated;
    public Date dateModified;
    public Date dateOpened;
    public boolean starred;
    /**
     * The entry this card describes: its name fills the listeners' messages and its spec feeds the
     * operations and the open button.
     */
    public EntryFields currentEntry;
    private FolderColorResolver settingsHolder;
    private TeamDriveFeatures sharingPolicy;
    private Connectivity networkMonitor;

    @Singleton
    public InformationCardAdapter(Context context1, Connectivity networkMonitor1, AccountId accountSource1, IntentUtils intentUtils, BatchOperationQueue batchOperationQueue, Broadcaster broadcaster, DefaultEntryActionPolicy defaultEntryActionPolicy, SelectedEntryTracker selectedEntryTracker, TrashOptionManager trashOptionManager, 
            FeatureChecker featureChecker1, FolderColorResolver settings, TeamDriveFeatures teamDriveFeatures2, EntriesFilter entriesFilter, LocalJsBinaryInUseIndicator localJsBinaryInUseIndicator) {
        final NamedThreadFactory namedThreadFactory = new NamedThreadFactory("InformationCard", 5);
        // One core thread, named through NamedThreadFactory, that may exit after 60000 ms idle
        // because core time-out is allowed. An unused card keeps no thread alive, and tasks still
        // run one at a time in submission order.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, namedThreadFactory);
        scheduledThreadPoolExecutor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
        scheduledThreadPoolExecutor.allowCoreThreadTimeOut(true);
        ListeningExecutor listeningExecutor;
        // A freshly built ScheduledThreadPoolExecutor does not implement ListeningExecutor, so
        // this always takes the decorator branch.
        if (scheduledThreadPoolExecutor instanceof ListeningExecutor)
            listeningExecutor = (ListeningExecutor)scheduledThreadPoolExecutor;
        else
            listeningExecutor = new MoreExecutors.ScheduledListeningDecorator(scheduledThreadPoolExecutor);
        executor = listeningExecutor;
        context = context1;
        networkMonitor = networkMonitor1;
        accountSource = accountSource1;
        intentLauncher = intentUtils;
        entryRegistry = batchOperationQueue;
        entryCapabilities = defaultEntryActionPolicy;
        syncContext = selectedEntryTracker;
        modelFlags = trashOptionManager;
        featureChecker = featureChecker1;
        settingsHolder = settings;
        sharingPolicy = teamDriveFeatures2;
        stringProvider = entriesFilter;
        jsBinaryIndicator = localJsBinaryInUseIndicator;
        // EntryOperationRunnable hands this to each batch it submits. It notifies the
        // broadcaster's subscribers and then recomputes the action row.
        refreshRunnable = new InformationCardUpdater(this, broadcaster);
        // Stable ids may only change before observers register. A new adapter has none, so this
        // check passes and ids are stable from the start.
        if (mObservable.hasObservers())
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        mHasStableIds = true;
    }

    /**
     * Returns true only for exactly one entry where all of these hold: the editor feature is on,
     * the entry is editable offline, it has no shortcut target or the move feature is on, and
     * actions are not hidden. An empty or longer list returns false.
     */
    private boolean canEditSingleEntry() {
        boolean singleEntry;
        if (entries.size() != 1) {
            singleEntry = false;
        } else {
            EntryFields entry = entries.get(0);
            if (featureChecker.isEnabled(FeatureConditions.EDITOR_APP) && DefaultEntryActionPolicy.isEditableOffline(entry) && (entry.getShortcutTarget() == null || sharingPolicy.isFeatureEnabled(TeamDriveFeatures.moveItemsFeature)) && !hideActions)
                singleEntry = true;
            else
                singleEntry = false;
        }
        return singleEntry;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(context);
        int layoutId = 2130968691;
        View view = from.inflate(layoutId, parent, false);

        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Shows the date row only for a non-null date (0 visible, 8 gone) and writes the date relative
     * to now. A non-null labelFormatId is merged in through a format string, but every call here
     * passes null, so the text is the bare relative date.
     */
    final void bindDate(int containerId, int textId, Date date, String labelFormatId) {
        View containerView = rootView.findViewById(containerId);
        int visibilityState;
        if (date == null) {
            visibilityState = 8;
        } else {
            visibilityState = 0;
        }
        containerView.setVisibility(visibilityState);
        if (date != null) {
            // The reference time is read on each call, so relative text stays as written until the
            // next bind.
            Time time = new Time();
            time.setToNow();
            RelativeDateFormatter relativeDateFormatter = new RelativeDateFormatter(context, time);
            String formattedDate = relativeDateFormatter.format(date.getTime());
            String displayDate;
            if (labelFormatId != null) {
                Context context = this.context;
                int detailsDateFormat = 2131886439;
                Object[] formatArgs = new Object[] { formattedDate, labelFormatId };
                displayDate = context.getString(detailsDateFormat, formatArgs);
            } else {
                displayDate = formattedDate;
            }
            TextView textView = (TextView)rootView.findViewById(textId);
            textView.setText(displayDate);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stored for bindDate, rebuildRows and updateActionRow, which all look up views through
        // it.
        rootView = holder.itemView;

        boolean networkConnected;
        // Focusability is set to true when a connection is reported and left as it was otherwise.
        if (networkMonitor.getConnectionType().connected)
            networkConnected = true;
        else
            networkConnected = false;
        if (networkConnected)
            rootView.setFocusable(true);
        // Without an entry list nothing is bound, so the item keeps what its layout or last bind
        // showed.
        if (entries != null)
            bindInformation();
    }

    /**
     * Shows what the card holds of the entry: its type, size and owner, its dates, and the folders
     * it is in.
     */
    final void bindInformation() {
        ((TextView)rootView.findViewById(R.id.details_type)).setText(mimeType);
        ((TextView)rootView.findViewById(R.id.details_size)).setText(
            fileSize == null ? "" : android.text.format.Formatter.formatShortFileSize(context, fileSize));
        ((TextView)rootView.findViewById(R.id.details_owner)).setText(owner);
        // Dates appear in modified, opened, created order, and each row hides itself when its date
        // is null.
        bindDate(R.id.details_modified_row, R.id.details_modified, dateModified, null);
        bindDate(R.id.details_opened_row, R.id.details_opened, dateOpened, null);
        bindDate(R.id.details_created_row, R.id.details_created, dateCreated, null);
        // Rows are rebuilt before the action row, and both decide through canEditSingleEntry from
        // the same entries and hideActions.
        rebuildRows();
        updateActionRow();
    }

    final void rebuildRows() {
        final TableLayout tableLayout = (TableLayout)rootView.findViewById(R.id.entries_list);
        LayoutInflater from = LayoutInflater.from(context);
        // Clearing first keeps rows from piling up when the card is bound again.
        tableLayout.removeAllViews();
        // Sorting changes the shared entries list itself, which canEditSingleEntry then reads.
        Collections.sort(entries, new EntryNameComparator());
        // Computed once for the loop. When true the list has exactly one entry, so the per-row
        // action icon path below is skipped.
        boolean canEditSingleEntry1 = canEditSingleEntry();
        int size = entries.size();
        String entriesString = entries.toString();
        Object[] logArgs = new Object[] {
                Integer.valueOf(size), entriesString
        };
        for (int i = 0; i < entries.size(); i++) {
            EntryFields entry = entries.get(i);
            // Only a shortcut the policy lets be removed is passed as removable, which sends its
            // action click to the confirmation dialog.
            boolean canRemove = entry.isShortcut() && entryCapabilities.canRemove((EntryAttributes) entry);
            TableRow tableRow;
            // There are two row layouts: one for the single editable entry, and another, with an
            // action icon, for every other case.
            if (canEditSingleEntry1)
                tableRow = (TableRow)from.inflate(2130968836, null);
            else
                tableRow = (TableRow)from.inflate(2130968835, null);
            // My files' root has no name of its own: it is named as NavigationPathLoader names it.
            String fileName = "root".equals(entry.getResourceId()) ? context.getString(2131887013) : entry.getFileName();
            TextView entryNameView = (TextView)tableRow.findViewById(R.id.fileName);
            entryNameView.setText(fileName);
            int contentDescription;
            // With NOT_EDITOR_APP on, tapping the name opens the entry; otherwise the name is not
            // clickable. Both branches pick the spoken description from whether the current entry,
            // not the listed one, is read-only.
            if (featureChecker.isEnabled(FeatureConditions.NOT_EDITOR_APP)) {
                contentDescription = currentEntry.isReadOnly() ? 2131886976 : 2131886974;
                entryNameView.setOnClickListener(new EntryClickListener(this, entry));
            } else {
                contentDescription = currentEntry.isReadOnly() ? 2131886977 : 2131886975;
                entryNameView.setClickable(false);
            }
            entryNameView.setContentDescription(context.getString(contentDescription, new Object[] {
                fileName
            }));
            Kind kind = entry.getKind();
            String mimeType = entry.getMimeType();
            boolean shortcut = entry.isShortcut();
            // The icon resource is chosen from the entry's kind, MIME type and shortcut flag.
            Drawable drawable = context.getResources().getDrawable(IconResolver.resolveIcon(kind, mimeType, shortcut));
            // Only downloaded entries are tinted. With the folder color feature off, tintDrawable
            // receives a null color.
            if (entry.isDownloaded()) {
                Object[] colorArgs = new Object[] {
                        fileName, entry.getSharing()
                };
                Resources resources = context.getResources();
                FolderColorResolver resolver = settingsHolder;
                ColorSpec folderColor = entry.getSharing();
                // Folder colors are only applied when the feature is enabled
                if (!resolver.flags.isEnabled(FolderColorResolver.FOLDER_COLORS_PROVIDER))
                    folderColor = null;
                drawable = ColorSpec.tintDrawable(resources,drawable,folderColor,entry.isShortcut());
            }
            entryNameView.setBackground(drawable);
            // Action icons exist only in the non-editable layout. Each is visible only with two or
            // more entries and actions not hidden: for example, 3 entries with hideActions false
            // give 0 (VISIBLE), while 1 entry gives 8 (GONE).
            if (!canEditSingleEntry1) {
                ImageView entryActionView = (ImageView)tableRow.findViewById(R.id.action);
                entryActionView.setOnClickListener(new EntryActionClickListener(this, entry, canRemove));
                int visibility;
                if (entries.size() > 1 && !hideActions)
                    visibility = 0;
                else
                    visibility = 8;
                entryActionView.setVisibility(visibility);
            }
            tableLayout.addView(tableRow);
        }

        // A single proxy row goes into its own table when actions are hidden and trash is enabled.
        // That table is cleared first, so rebinding keeps one row.
        if (hideActions && modelFlags.trashEnabled) {
            TableLayout tableLayout1 = (TableLayout)rootView.findViewById(R.id.proxy_list);
            tableLayout1.removeAllViews();
            TableRow proxyEntryTableRow = (TableRow)from.inflate(2130968835, null);
            TextView proxyNameView = (TextView)proxyEntryTableRow.findViewById(R.id.fileName);
            // getOrder is used as a string resource id, for both the row text and its description.
            String name = context.getString(stringProvider.getOrder());
            proxyNameView.setText(name);
            proxyNameView.setContentDescription(context.getString(2131886974, new Object[] {
                name
            }));
            proxyNameView.setOnClickListener(new ProxyLaunchClickListener(this));
            // mutate gives this drawable its own state, so the dimming filter does not reach other
            // users of the same resource.
            Drawable drawable = context.getResources().getDrawable(2130837840).mutate();
            drawable.setColorFilter(DIMMED_FILTER);
            proxyNameView.setBackground(drawable);
            ImageView actionArrowView = (ImageView)proxyEntryTableRow.findViewById(R.id.action);
            // The proxy row has no per-entry action, so its arrow is always hidden.
            actionArrowView.setVisibility(View.GONE);
            tableLayout1.addView(proxyEntryTableRow);
        }

    }

    /**
     * Also run by refreshRunnable after a batch is handed off, so it relies only on rootView and
     * the current entries.
     */
    final void updateActionRow() {
        View actionView = rootView.findViewById(R.id.action_row);
        if (!canEditSingleEntry()) {
            actionView.setVisibility(View.GONE);
        } else {
            // Extra top padding from a dimension resource makes room for the visible action row.
            rootView.findViewById(R.id.root).setPadding(0, context.getResources().getDimensionPixelOffset(2131558814), 0, 0);
            actionView.findViewById(R.id.open_single_button).setOnClickListener(new OpenDetailsClickListener(this));
            actionView.setVisibility(View.VISIBLE);
        }
    }

    public final boolean hasHeaderContent() {
        return true;
    }

}
