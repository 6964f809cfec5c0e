/*
 * Builds the header list of the activity viewer for one activity record. Row 0 describes who did
 * what and when, rows 1 to N come from the event renderer, then there is one row per target item,
 * and a final row holds the More button. Row counts and view types are recomputed from
 * activityData, currentEntry and the expanded flag on every call, so getItemCount, getItemViewType
 * and onBindViewHolder must agree on that layout. Avatar photos come from photoCache; a photo that
 * is not cached yet is loaded with avatarCallback attached, which starts refreshListener on
 * success. Tapping a target runs OpenEntryTask, which finds or fetches the entry and opens it, and
 * tapping More flips expanded and reloads the list.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;
import com.google.android.apps.docs.entry.Kind;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.apps.docs.entry.recentactivity.event.EventType;
import com.google.api.services.appsactivity.model.Event;
import com.google.api.services.appsactivity.model.Photo;
import com.google.api.services.appsactivity.model.Target;
import com.google.api.services.appsactivity.model.User;
import unnamed.MoreExecutors;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.util.Locale;

/**
 * A {@link RecyclerView} adapter used for the entry header of the activity viewer.
 */
final class ActivityEntryAdapter extends MergeableRecyclerAdapter {

    /**
     * Tracked when the More button expands the target list; see ExpandToggleListener.
     */
    public static final TrackerEvent expandEvent;

    /**
     * Tracked when a target row is tapped; see OpenEntryClickListener.
     */
    public static final TrackerEvent openEntryEvent;

    static {
        // Both events are built once, each from its own builder with a distinct impression code.
        TrackerEventBuilder.Builder openEntryBuilder = new TrackerEventBuilder.Builder();
        openEntryBuilder.impressionCode = 1570;
        openEntryEvent = openEntryBuilder.build();
        TrackerEventBuilder.Builder expandBuilder = new TrackerEventBuilder.Builder();
        expandBuilder.impressionCode = 1569;
        expandEvent = expandBuilder.build();
    }

    /**
     * View types for the four row kinds; getItemViewType maps positions to them and
     * getViewTypeCount reports how many there are.
     */
    private static final int VIEW_TYPE_ACTION = 0;
    private static final int VIEW_TYPE_TARGET = 1;
    private static final int VIEW_TYPE_MORE = 2;
    private static final int VIEW_TYPE_EVENT = 3;

    /**
     * Caps both how many users createAvatars turns into drawables and how many the stacked
     * drawable draws; four fills the 2x2 grid of half-size cells.
     */
    private static final int MAX_VISIBLE_AVATARS = 4;
    /**
     * Target rows shown while collapsed; the More row and ExpandToggleListener test the same value
     * written as the literal 3.
     */
    private static final int MAX_VISIBLE_TARGETS = 3;

    /**
     * A view holder pattern class for an activity entry object.
     */
    static final class EntryViewHolder {
        public ImageView avatar;
        public TextView people;
        public TextView action;
        public TextView timestamp;
    }

    /**
     * A view holder pattern class for an entry target object.
     */
    static final class TargetViewHolder {
        public View row;
        public ImageView icon;
        public TextView title;
    }

    /**
     * A simple {@link Drawable} that draws a collection of avatars in a stack.
     */
    static final class StackedAvatarDrawable extends Drawable {

        private Paint paint = new Paint();
        /**
         * Children are drawn in list order, so later avatars cover earlier ones where they
         * overlap.
         */
        private ImmutableList<Drawable> drawables;

        /**
         * Instantiates a new StackedAvatarDrawable based on a collection of Drawables
         *
         * @param drawables the avatar drawables
         */
        public StackedAvatarDrawable(ImmutableList<Drawable> drawables) {
            this.drawables = drawables;
        }

        @Override
        public void draw(Canvas canvas) {
            // Only the first four children are drawn, matching the four cells laid out in
            // onBoundsChange.
            int totalDrawables = Math.min(drawables.size(), MAX_VISIBLE_AVATARS);
            for (int i = 0; i < totalDrawables; i++) {
                drawables.get(i).draw(canvas);
            }
        }

        /**
         * Lays the drawables out in a grid of half-size cells, or, when there are exactly two,
         * places them overlapping from the top left and bottom right corners.
         */
        @Override
        protected void onBoundsChange(Rect bounds) {
            int width, height;
            if (drawables.size() != 2) {
                width = bounds.width() / 2;
                height = bounds.height() / 2;
                int i = 0;
                // Cells are filled column by column because x is the outer loop, so three avatars
                // go top-left, bottom-left, top-right; the return stops as soon as every child has
                // bounds.
                for (int x = bounds.left; x < bounds.left + 2 * width; x += width) {
                    for (int y = bounds.top; y < bounds.top + 2 * height; y += height) {
                        drawables.get(i).setBounds(x, y, x + width, y + height);
                        i++;
                        if (i >= drawables.size()) {
                            return;
                        }
                    }
                }
            } else {
                // Each of the two avatars takes about two thirds of each side: a 90-pixel width
                // gives 59, so the second starts at 31 and they overlap by 28 pixels.
                width = (int) (0.666 * bounds.width());
                height = (int) (0.666 * bounds.height());
                drawables.get(0).setBounds(bounds.left, bounds.top, bounds.left + width,
                        bounds.top + height);
                // The second avatar is anchored to the bottom right, so it is drawn over the
                // lower-right part of the first.
                drawables.get(1).setBounds(bounds.right - width, bounds.bottom - height, bounds.right,
                        bounds.bottom);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // The alpha is pushed to each child as well, since draw delegates to the children
            // rather than painting with this paint.
            paint.setAlpha(alpha);
            for (int i = 0; i < drawables.size(); i++) {
                drawables.get(i).setAlpha(alpha);
            }
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            // As with setAlpha, the filter reaches every child and the drawable redraws.
            paint.setColorFilter(cf);
            for (int i = 0; i < drawables.size(); i++) {
                drawables.get(i).setColorFilter(cf);
            }
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // The avatars are circular and may overlap, so parts of the bounds stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * A task that fetches and opens the entry for a target of the activity.
     */
    final class OpenEntryTask extends AsyncCallback {

        /**
         * Resource id of the target to open; fetchEntry combines it with the current entry's
         * account.
         */
        private String resourceId;

        public OpenEntryTask(String resourceId) {
            super((byte) 0);
            this.resourceId = resourceId;
        }

        /**
         * Reads the entry from the local repository and, only when it is missing, asks
         * entryFetcher to request it and then reads the repository again. Authentication, parse
         * and I/O failures of that request are caught with no action, so the method returns null
         * and onResult shows the error toast.
         */
        private EntryFields fetchEntry(EntryRepository entryRepository) {
            // This uses the adapter's currentEntry field; the local variable of the same name is
            // only declared on the next line.
            ResourceSpec resourceSpec = new ResourceSpec(currentEntry.getEntryAccountId(), resourceId);
            EntryFields currentEntry = entryRepository.getEntry(resourceSpec);
            if (currentEntry == null) {
                try {
                    entryFetcher.requestEntry(resourceSpec);
                    currentEntry = entryRepository.getEntry(resourceSpec);
                } catch (AuthenticatorException e) {
                } catch (ParseException | IOException e) {
                }
            }
            return currentEntry;
        }

        @Override
        public Object run(Object input) {
            // The task runner passes in the entry repository; the value returned here, the entry
            // or null, is what onResult receives.
            EntryRepository entryRepository = (EntryRepository) input;
            return fetchEntry(entryRepository);
        }

        @Override
        public void onResult(Object result) {
            // Opening needs both an entry and an intent from intentFactory; a null at either step
            // falls through to the toast.
            EntryFields entry = (EntryFields) result;
            if (entry != null) {
                Intent intent = intentFactory.createIntent(entry, DocumentOpenMethod.OPEN);
                if (intent != null) {
                    activity.startActivity(intent);
                    return;
                }
            }
            Toast.makeText(context, 2131886831, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Layout resources inflated for the More, target, entry and event rows respectively.
     */
    private static int moreLayout = 2130968684;
    private static int targetLayout = 2130968687;
    private static int entryLayout = 2130968686;
    private static int eventLayout = 2130968685;

    /**
     * An {@link View.OnClickListener} used to toggle the activity expanded state when a view is
     * clicked.
     */
    private View.OnClickListener moreClickListener = new ExpandToggleListener(this);

    /**
     * A {@link FutureCallback} used to notify that an avatar has been loaded so that the activity
     * viewer header view can be refreshed.
     */
    private FutureCallback<Bitmap> avatarCallback = new AvatarLoadCallback(this);

    public final EntryExecutor entryFetcher;
    public final Context context;
    /**
     * Started by AvatarLoadCallback whenever an avatar photo finishes loading.
     */
    public final Lifecycle refreshListener;
    public final Activity activity;
    /**
     * Package-private so OpenEntryClickListener can run OpenEntryTask on it.
     */
    AsyncTaskRunner taskRunner;
    private LayoutInflater inflater;
    /**
     * Formats event times relative to the clock reading taken in the constructor.
     */
    private RelativeDateFormatter dateFormatter;
    public final IntentFactory intentFactory;
    public final ActivityEvent activityData;
    public final EntryFields currentEntry;
    /**
     * When true, all targets are shown instead of at most three; flipped by ExpandToggleListener
     * and read by getTargetRowCount and the More row.
     */
    public boolean expanded = false;
    private PhotoCache photoCache;
    /**
     * Image used when the activity has no users to draw.
     */
    private Bitmap defaultAvatar;
    public final UiEventTracker tracker;

    /**
     * Constructs an activity adapter from an {@link ActivityEvent} and the currently opened {@link
     * EntryFields}.
     */
    ActivityEntryAdapter(Context context, AsyncTaskRunner taskRunner, EntryExecutor entryFetcher,
            PhotoCache photoCache, IntentFactory intentFactory, Clock clock, Activity activity,
            ActivityEvent activityData, EntryFields currentEntry, Lifecycle refreshListener,
            UiEventTracker tracker) {
        super();
        this.context = context;
        this.activity = activity;
        this.entryFetcher = entryFetcher;
        this.taskRunner = taskRunner;
        this.currentEntry = currentEntry;
        this.activityData = activityData;
        this.photoCache = photoCache;
        this.refreshListener = refreshListener;
        this.tracker = tracker;
        inflater = LayoutInflater.from(context);
        defaultAvatar = BitmapFactory
                .decodeResource(context.getResources(), 2130837656);
        this.intentFactory = intentFactory;
        // The relative date formatter is anchored to the clock's time at construction, so dates
        // shown later are still measured against that moment.
        Time time = new Time();
        time.set(clock.read());
        dateFormatter = new RelativeDateFormatter(context, time);
        // Stable ids rely on getItemId, which keeps the More row's id the same whether or not the
        // list is expanded.
        setHasStableIds(true);
    }

    /**
     * Builds the avatar image for up to four users. Each user gets a circular placeholder carrying
     * their name unless the photo is already cached. An uncached photo is requested with
     * avatarCallback attached, and a malformed photo URL keeps the placeholder. Zero drawables
     * give the default avatar, one is returned as is, and two or more are wrapped in a
     * StackedAvatarDrawable.
     */
    private Drawable createAvatars(ImmutableList<User> users) {
        int maxAvatars = Math.min(users.size(), MAX_VISIBLE_AVATARS);
        ImmutableList.Builder<Drawable> avatarListBuilder = new ImmutableList.Builder<>();
        for (int i = 0; i < maxAvatars; i++) {
            User user = users.get(i);
            Photo photo = user.getPhoto();
            FadeImageDrawable avatarDrawable = new FadeImageDrawable(context.getResources());
            avatarDrawable.isCircular = true;
            avatarDrawable.displayName = user.getName();
            avatarDrawable.identifier = user.getName();
            if (photo != null) {
                try {
                    URL photoUrl = new URL(photo.getUrl());
                    Bitmap bitmap = photoCache.getCachedPhoto(photoUrl);
                    if (bitmap != null) {
                        Drawable drawable = new CircleDrawable(bitmap);
                        avatarListBuilder.add(drawable);
                    } else {
                        // The direct executor runs avatarCallback on whichever thread completes
                        // the load; this bind still shows the placeholder.
                        Futures.addCallback(photoCache.loadPhoto(photoUrl), avatarCallback,
                                MoreExecutors.DirectExecutor.INSTANCE);
                        avatarListBuilder.add(avatarDrawable);
                    }
                } catch (MalformedURLException e) {
                    avatarListBuilder.add(avatarDrawable);
                }
            } else {
                avatarListBuilder.add(avatarDrawable);
            }
        }
        ImmutableList<Drawable> avatarList = avatarListBuilder.build();
        Drawable avatarStack;
        switch (avatarList.size()) {
            case 0:
                avatarStack = new CircleDrawable(defaultAvatar);
                break;
            case 1:
                avatarStack = avatarList.get(0);
                break;
            default:
                avatarStack = new StackedAvatarDrawable(avatarList);
        }
        return avatarStack;
    }

    /**
     * Number of renderer-supplied event rows: zero when there is no combined event, when its
     * primary type has no EventType, or when the renderer reports no events.
     */
    private final int getEventRowCount() {
        Event event = activityData.activity.getCombinedEvent();
        EventType eventType = null;
        if (event != null) {
            eventType = EventType.fromName(event.getPrimaryEventType());
        }
        int numEvents = 0;
        if (eventType != null) {
            EventRenderer eventRenderer = eventType.createRenderer(activityData, currentEntry);
            if (eventRenderer.hasEvents()) {
                numEvents = eventRenderer.getEventCount();
            }
        }
        return numEvents;
    }

    /**
     * Target rows are left out when the combined event's own target is the entry being viewed, or
     * when a known renderer says it does not show targets. Otherwise the count is capped at three
     * while collapsed: five targets give 3, or 5 once expanded.
     */
    private final int getTargetRowCount() {
        Target target = activityData.activity.getCombinedEvent().getTarget();
        boolean event = target != null && target.getId().equals(currentEntry.getResourceId());
        int numTargets = 0;
        if (!event) {
            Event combinedEvent = activityData.activity.getCombinedEvent();
            EventType eventType = null;
            if (combinedEvent != null) {
                eventType = EventType.fromName(combinedEvent.getPrimaryEventType());
            }
            EventRenderer eventRenderer = null;
            if (eventType != null) {
                eventRenderer = eventType.createRenderer(activityData, currentEntry);
            }
            if ((eventRenderer == null) || (eventRenderer.showsTargets())) {
                if (expanded) {
                    numTargets = activityData.targets.size();
                } else {
                    numTargets = Math.min(MAX_VISIBLE_TARGETS, activityData.targets.size());
                }
            }
        }
        return numTargets;
    }

    @Override
    public int getItemCount() {
        // The entry row and the More row are always counted, even when the More button is hidden.
        // For example, 2 events and 5 collapsed targets give 1 + 1 + 2 + 3 = 7.
        return 1                 // the activity entry
                + 1              // "Show More..." row
                + getEventRowCount()     // the number of events
                + getTargetRowCount();   // the number of targets
    }

    @Override
    public long getItemId(int position) {
        // The More row's id is the position it would hold with every target shown, so 2 events and
        // 5 targets give 8 whether collapsed or expanded, and that id is larger than any event or
        // target position. Event and target rows use their position, and the entry row is 0.
        long id;
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_ACTION) {
            id = 0;
        } else if (type == VIEW_TYPE_MORE) {
            id = getEventRowCount() + activityData.targets.size() + 1;
        } else {
            id = position;
        }
        return id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Entry and target views keep their holder in the view tag for onBindViewHolder, while
        // event and More views get no tag. Unknown view types get the target layout through the
        // default label, which Java uses only when no case matches.
        switch (viewType) {
            case VIEW_TYPE_ACTION: {
                view = inflater.inflate(entryLayout, parent, false);
                EntryViewHolder holder = new EntryViewHolder();
                holder.avatar = (ImageView) view.findViewById(R.id.avatar);
                holder.people = (TextView) view.findViewById(R.id.description_users);
                holder.action = (TextView) view.findViewById(R.id.description_action);
                holder.timestamp = (TextView) view.findViewById(R.id.description_timestamp);
                view.setTag(holder);
                break;
            }
            case VIEW_TYPE_TARGET:
            default: {
                view = inflater.inflate(targetLayout, parent, false);
                TargetViewHolder holder = new TargetViewHolder();
                holder.row = view.findViewById(R.id.row);
                holder.icon = (ImageView) view.findViewById(R.id.mime_type_icon);
                holder.title = (TextView) view.findViewById(R.id.title);
                view.setTag(holder);
                break;
            }
            case VIEW_TYPE_EVENT: {
                view = inflater.inflate(eventLayout, parent, false);
                break;
            }
            case VIEW_TYPE_MORE: {
                view = inflater.inflate(moreLayout, parent, false);
                break;
            }
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        switch (getItemViewType(position)) {
            case VIEW_TYPE_TARGET: {
                // Targets start right after the entry row and the event rows, so with 2 events
                // position 3 maps to target 0.
                Target target = activityData.targets.asList()
                        .get(position - getEventRowCount() - 1);
                TargetViewHolder targetHolder = (TargetViewHolder) view.getTag();
                // If the view carries no TargetViewHolder, a warning is logged when
                // LogConfig.level is at most 5 (Log.WARN), and a new target view with its own
                // holder is inflated to bind against.
                if (targetHolder == null) {
                    // to deal with problems in getItemViewType
                    if (5 >= LogConfig.level) {
                        Log.w("ActivityEntryAdapter", String.format(Locale.US,
                                "Something is wrong with getItemViewType", new Object[0]));
                    }
                    view = inflater.inflate(targetLayout, null, false);
                    TargetViewHolder holder2 = new TargetViewHolder();
                    holder2.row = view.findViewById(R.id.row);
                    holder2.icon = (ImageView) view.findViewById(R.id.mime_type_icon);
                    holder2.title = (TextView) view.findViewById(R.id.title);
                    view.setTag(holder2);
                    targetHolder = (TargetViewHolder) view.getTag();
                }
                targetHolder.title.setText(target.getName());
                Resources resources = context.getResources();
                String mimeType = target.getMimeType();
                Kind kind = Kind.fromMimeType(mimeType);
                int icon = IconResolver.resolveIcon(kind, mimeType, false);
                // Collection icons are tinted through ColorSpec before display; other kinds use
                // the icon resource unchanged.
                if (Kind.COLLECTION.equals(kind)) {
                    Drawable d = context.getResources().getDrawable(icon);
                    d = ColorSpec.tintDrawable(context.getResources(), d, null, false);
                    targetHolder.icon.setImageDrawable(d);
                } else {
                    targetHolder.icon.setImageResource(icon);
                }
                // The icon's content description names the item's kind for screen readers.
                targetHolder.icon.setContentDescription(resources.getString(KindTitleMap.getTitleResId(kind)));
                String resourceId = target.getId();
                // A new listener is set on each bind, so a recycled row opens the target it now
                // shows.
                targetHolder.row.setOnClickListener(new OpenEntryClickListener(this, resourceId));
                break;
            }
            case VIEW_TYPE_EVENT: {
                // Event rows start at position 1, so the renderer gets a zero-based index.
                int eventIndex = position - 1;
                Event event = activityData.activity.getCombinedEvent();
                EventType eventType = null;
                if (event != null) {
                    eventType = EventType.fromName(event.getPrimaryEventType());
                }
                if (eventType != null) {
                    EventRenderer eventRenderer = eventType.createRenderer(activityData, currentEntry);
                    // The MOVE renderer is cast to MoveEventRenderer to use the bindEvent variant
                    // that also takes a Context.
                    if (eventType == EventType.MOVE) {
                        MoveEventRenderer moveEventRenderer = (MoveEventRenderer) eventRenderer;
                        moveEventRenderer.bindEvent(view, eventIndex, context);
                    } else {
                        eventRenderer.bindEvent(view, eventIndex);
                    }
                }
                break;
            }
            case VIEW_TYPE_ACTION: {
                Resources resources = context.getResources();
                EntryViewHolder entryViewHolder = (EntryViewHolder) view.getTag();
                // The entry row cannot be bound without the current entry.
                if (currentEntry == null) {
                    throw new NullPointerException();
                }
                Event event = activityData.activity.getCombinedEvent();
                EventType eventType = EventType.fromName(event.getPrimaryEventType());
                ImmutableList<User> users = activityData.users.asList();
                String userList = "";
                int count = activityData.users.size();
                // The event time arrives as a BigInteger and is narrowed to a long of milliseconds
                // for the formatter.
                BigInteger eventTime = event.getEventTimeMillis();
                String date = dateFormatter.format(eventTime.longValue());
                entryViewHolder.timestamp.setText(date);

                // The people line depends on the number of users: one name, two names, or the
                // first name plus a quantity string over the rest, so four users give the first
                // name and a count of 3. With no users the line stays empty.
                if (count > 0) {
                    Resources resources2 = context.getResources();
                    User firstUser = users.get(0);
                    int size = users.size();
                    switch (size) {
                        case 1:
                            userList = resources2.getString(2131887456,
                                    firstUser.getName());
                            break;
                        case 2:
                            User secondUser = users.get(1);
                            userList = resources2.getString(2131887457,
                                    firstUser.getName(), secondUser.getName());
                            break;
                        default:
                            userList = resources2.getQuantityString(
                                    2131820635, (size - 1), firstUser.getName(),
                                    (size - 1));
                    }
                }
                entryViewHolder.people.setText(userList);

                // The avatar is rebuilt on every bind, so a photo that has entered the cache since
                // the last bind replaces its placeholder.
                Drawable avatarStack = createAvatars(users);
                entryViewHolder.avatar.setImageDrawable(avatarStack);
                CharSequence eventMsg;
                // A primary type with no EventType falls back to showing its raw type name.
                if (eventType != null) {
                    EventRenderer eventRenderer = eventType.createRenderer(activityData, currentEntry);
                    eventMsg = eventRenderer.getDescription(resources);
                } else {
                    eventMsg = event.getPrimaryEventType();
                }
                entryViewHolder.action.setText(eventMsg);
                break;
            }
            case VIEW_TYPE_MORE: {
                View moreButton = view.findViewById(R.id.more_button);
                // If the view has no more_button, one is taken from a newly inflated More layout
                // so the calls below have a view to act on.
                if (moreButton == null) {
                    moreButton = inflater.inflate(moreLayout, null, false)
                            .findViewById(R.id.more_button);
                }
                // The button shows only while collapsed with more than three targets; once
                // expanded it is GONE.
                boolean showMoreButton = activityData.targets.size() > 3 && !expanded;
                moreButton.setVisibility(showMoreButton ? View.VISIBLE : View.GONE);
                moreButton.setOnClickListener(moreClickListener);
                break;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // One type per VIEW_TYPE constant.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are classified in layout order: 0 is the entry, 1 to numEvents are events, the
        // next getTargetRowCount positions are targets, and anything after is the More row. With 2
        // events and 3 shown targets, positions 3 to 5 are targets and 6 is More.
        if (position == 0) {
            return VIEW_TYPE_ACTION;
        }

        int numEvents = getEventRowCount();
        if (position <= numEvents) {
            return VIEW_TYPE_EVENT;
        }

        if (position <= numEvents + getTargetRowCount()) {
            return VIEW_TYPE_TARGET;
        }

        return VIEW_TYPE_MORE;
    }
}
