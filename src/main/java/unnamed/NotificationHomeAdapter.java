/*
 * Fills a RecyclerView from a notification cursor, pairing each row with a view state and
 * inserting two title rows that separate entries at or before the last-viewed time from newer
 * ones. updateCursor builds a RenderTask and renders its first rows on the calling thread, then
 * posts an AdapterSwapTask that installs the task and submits it to a single-thread executor. Each
 * row rendered in the background posts an InsertedItemsNotifier, so itemCount changes only on the
 * main thread. View type -2 is an empty slot, -1 is a title, and any other value is a
 * NotificationType value.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.notification.NotificationType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NotificationHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final NotificationViewDelegate.NotificationViewState headerRenderInfo;
    /**
     * Marker item with null fields that getItemViewType recognises only by identity; each task
     * inserts it at most once, paired with headerRenderInfo.
     */
    public final NotificationViewDelegate.NotificationItem headerPlaceholder = new NotificationViewDelegate.NotificationItem(null, null, null, 0L);
    public final NotificationViewDelegate.NotificationViewState footerRenderInfo;
    /**
     * Identity marker paired with footerRenderInfo, inserted at most once per task, before the
     * first item newer than startTime.
     */
    public final NotificationViewDelegate.NotificationItem footerPlaceholder = new NotificationViewDelegate.NotificationItem(null, null, null, 0L);

    /**
     * A type with no delegate here makes renderNext skip its rows, so only types that have a
     * delegate ever reach the view holder methods.
     */
    public final Map<NotificationType, NotificationViewDelegate> renderers;

    /**
     * A single background thread, so tasks render one at a time in the order they are submitted.
     */
    public final ExecutorService executor;
    /**
     * Rows exposed to the RecyclerView. Only AdapterSwapTask and InsertedItemsNotifier write it,
     * both on the main thread, and each sets it to the current task's list size.
     */
    public int itemCount;
    /**
     * Null until the first swap, and every row is the -2 placeholder until then; only
     * AdapterSwapTask replaces it.
     */
    public RenderTask renderTask;
    private NotificationViewHolders viewHolderFactory;
    private Activity activity;

    public NotificationHomeAdapter(Activity activity, Map<NotificationType, NotificationViewDelegate> renderers) {
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
        Object[] formatArgs = new Object[1];
        formatArgs[0] = 0;
        // Validates the name format.
        String.format(Locale.ROOT, "NotificationHomeAdapter-%d", formatArgs);
        builder.nameFormat = "NotificationHomeAdapter-%d";
        String nameFormat = builder.nameFormat;
        Boolean daemon = builder.daemon;
        ThreadFactory backingFactory;
        if (builder.backingThreadFactory != null) {
            backingFactory = builder.backingThreadFactory;
        } else {
            backingFactory = Executors.defaultThreadFactory();
        }
        AtomicLong threadCount = null;
        if (nameFormat != null) {
            threadCount = new AtomicLong(0L);
        }
        this.executor = Executors.newSingleThreadExecutor(
                builder.build());
        this.activity = activity;
        this.renderers = renderers;
        // Both title texts come from the activity's string resources.
        this.headerRenderInfo = new NotificationViewHolders.TitleItem(activity.getString(2131887120));
        this.footerRenderInfo = new NotificationViewHolders.TitleItem(activity.getString(2131887121));
        this.viewHolderFactory = new NotificationViewHolders(activity);
    }

    @Override
    public final int getItemCount() {
        return this.itemCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // With no task, or for type -2, a bare View fills the slot.
        if (this.renderTask == null || viewType == -2) {
            holder = new RecyclerView.ViewHolder(new View(this.activity)) {};
        } else if (viewType == -1) {
            // Title rows inflate a layout and keep its title TextView for binding.
            View headerView = LayoutInflater.from(this.viewHolderFactory.context).inflate(2130968855, parent, false);
            holder = new NotificationViewHolders.TextViewHolder(headerView, (TextView) headerView.findViewById(R.id.title));
        } else {
            // Every other view type is a NotificationType value, so that type's delegate builds
            // the holder.
            holder = this.renderers.get(NotificationType.fromValue(viewType)).createViewHolder(parent);
        }
        return holder;
    }

    public final void updateCursor(AccountId account, DatabaseInstance dataSource, Cursor cursor,
                                   long lastTimeViewed, Kind kind, boolean firstLoad) {
        // Locking the adapter serialises concurrent calls, so swaps are posted in the same order
        // the tasks are built.
        synchronized (this) {
            RenderTask task = new RenderTask(account, dataSource, cursor, kind, lastTimeViewed);
            // On a first load every cursor row is rendered, otherwise five renderNext calls are
            // made. Each call uses one cursor row and adds 0, 1 or 2 rows (the item, plus possibly
            // a title), so five calls give between 0 and 7 rows.
            task.renderUpTo(firstLoad ? cursor.getCount() : 5);
            MainThreadUtils.mainHandler.post(new AdapterSwapTask(this, task));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or beyond itemCount are never bound, which matches the -2 type returned for
        // them.
        if (this.renderTask != null && position < this.itemCount) {
            int viewType = getItemViewType(position);
            if (viewType == -1) {
                NotificationViewDelegate.NotificationViewState renderInfo =
                        this.renderTask.getRenderInfo(position);
                NotificationViewHolders.TextViewHolder h = (NotificationViewHolders.TextViewHolder) holder;
                // Title rows are always paired with a TitleItem view state, so the cast reads its
                // text.
                h.textView.setText(((NotificationViewHolders.TitleItem) renderInfo).title);
            } else if (viewType != -2) {
                final NotificationViewDelegate.NotificationViewState renderInfo = this.renderTask.getRenderInfo(position);
                if (renderInfo != null) {
                    // The delegate receives both the item and its precomputed view state, so
                    // binding does no cursor work.
                    this.renderers.get(NotificationType.fromValue(viewType)).bindViewHolder(
                            this.renderTask.getItem(position), renderInfo, holder, this.activity);
                } else {
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = position;
                    // Logs only when LogConfig.level is 6 or lower.
                    if (6 >= LogConfig.level) {
                        Log.e("NotificationHomeAdapter",
                                String.format(Locale.US, "Got null renderInfo at position %d", formatArgs));
                    }
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (this.renderTask == null || position >= this.itemCount) {
            return -2;
        }
        NotificationViewDelegate.NotificationItem item = this.renderTask.getItem(position);
        // The placeholders have a null id, so they are checked first to avoid reading item.id on
        // them.
        if (item == this.footerPlaceholder || item == this.headerPlaceholder) {
            return -1;
        }
        return item.id.type.value;
    }

    /**
     * Owns one cursor and the parallel lists items and renderInfos, where index i of each
     * describes row i. Both lists only grow, and each access locks the task, so reads on the main
     * thread never interleave with writes on the executor thread.
     */
    public final class RenderTask implements Runnable {
        public final List<NotificationViewDelegate.NotificationViewState> renderInfos;
        private Cursor cursor;
        private boolean headerAdded;
        private boolean footerAdded;
        private DatabaseInstance dataSource;
        private AccountId account;

        private Kind kind;
        /**
         * The last-viewed time given to updateCursor; rows are grouped on either side of it.
         */
        private long startTime;
        private List<NotificationViewDelegate.NotificationItem> items;

        /**
         * Set on the main thread by AdapterSwapTask and read by run on the executor thread, hence
         * volatile.
         */
        public volatile boolean cancelled;

        RenderTask(AccountId account, DatabaseInstance dataSource, Cursor cursor, Kind kind,
                   long startTime)
        {
            this.items = new ArrayList<>();
            this.renderInfos = new ArrayList<>();
            this.account = account;
            this.cursor = cursor;
            this.dataSource = dataSource;
            this.kind = kind;
            this.startTime = startTime;
        }

        /** Returns the adapter that owns this task. */
        final NotificationHomeAdapter getAdapter() {
            return NotificationHomeAdapter.this;
        }

        /**
         * Adds an item and its renderInfo together.
         * The renderInfo may or may not correspond to the item.
         */
        private final void addItem(NotificationViewDelegate.NotificationItem item, NotificationViewDelegate.NotificationViewState renderInfo) {
            synchronized(this) {
                this.items.add(item);
                this.renderInfos.add(renderInfo);
            }
        }

        /**
         * @param notifyClient True if the added item should be notified immediately.
         * @return false if there is no more to render.
         */
        private final boolean renderNext(boolean notifyClient) {
            NotificationViewDelegate.NotificationItem item = nextItem();
            if (item == null) {
                return false;
            }
            // Fetch item renderInfo.
            NotificationViewDelegate rendererForType = renderers.get(item.id.type);
            // A type with no delegate also yields a null view state, so the row is skipped.
            NotificationViewDelegate.NotificationViewState renderInfo =
                    (rendererForType == null) ? null : rendererForType.getViewState(item, kind);
            // Skip items without a renderer or view state.
            if (renderInfo == null) {
                return true;
            }
            // Add the header before the first item at or before the start time.
            if (item.timestamp <= startTime) {
                if (!this.headerAdded) {
                    this.headerAdded = true;
                    addItem(headerPlaceholder, headerRenderInfo);
                }
            } else {
                // Add the other header before the first newer item.
                if (!this.footerAdded) {
                    this.footerAdded = true;
                    addItem(footerPlaceholder, footerRenderInfo);
                }
            }
            // Add the item and corresponding renderInfo.
            addItem(item, renderInfo);
            // This is false during renderUpTo, because the notifyChanged in AdapterSwapTask
            // already covers those rows.
            if (notifyClient) {
                // Notify on the UI thread.
                MainThreadUtils.mainHandler.post(new InsertedItemsNotifier(this));
            }
            return true;
        }

        /** Returns the next item from the cursor, or null when it is exhausted or closed. */
        private final NotificationViewDelegate.NotificationItem nextItem() {
            synchronized(this) {
                if (this.cursor != null) {
                    // An exhausted cursor is closed at once, so later calls return null without
                    // touching it.
                    if (!this.cursor.moveToNext()) {
                        close();
                        return null;
                    }
                    NotificationListEntry notification =
                            NotificationListEntry.fromCursor(this.account, this.dataSource, this.cursor);
                    return new NotificationViewDelegate.NotificationItem(notification.notificationId,
                            notification.state, notification.payload, notification.timestamp);
                }
                return null;
            }
        }

        public final int getSize() {
            int size;
            synchronized(this) {
                size = this.items.size();
            }
            return size;
        }

        final void renderUpTo(int maxItems) {
            synchronized(this) {
                // Counts renderNext calls rather than rows: a skipped row uses a turn and titles
                // add extra rows. Holding the task lock for the whole loop blocks readers until
                // the batch is done.
                for (int i = 0; i < maxItems; ++i) {
                    if (!renderNext(false)) {
                        break;
                    }
                }
            }
        }

        public final NotificationViewDelegate.NotificationItem getItem(int position) {
            NotificationViewDelegate.NotificationItem item;
            synchronized(this) {
                item = this.items.get(position);
            }
            return item;
        }

        /**
         * A second call does nothing because of the null check. Afterwards nextItem returns null,
         * which also ends run.
         */
        public final void close() {
            synchronized(this) {
                if (this.cursor != null) {
                    this.cursor.close();
                    this.cursor = null;
                    this.dataSource = null;
                }
            }
        }

        public final NotificationViewDelegate.NotificationViewState getRenderInfo(int position) {
            NotificationViewDelegate.NotificationViewState renderInfo;
            synchronized(this) {
                renderInfo = this.renderInfos.get(position);
            }
            return renderInfo;
        }

        @Override
        public final void run() {
            // Stops on cancellation or when the cursor runs out; each row rendered here posts its
            // own insert notification.
            while (!cancelled && renderNext(true)) {}
        }
    }
}
