/*
 * Drives opening and closing of the discussion panel for a viewed file, handing the actual state
 * changes to the injected state controller. Opening flips the paused flag, then either asks the
 * host to discard pending work or logs an analytics event and moves the state fragment to the ALL
 * state. Closing stores a deferred callback on the host, then clears fragments, asks for
 * confirmation, or shows a discard dialog when unsaved edits exist. The nested loaded handler
 * reacts once discussions arrive: in fullscreen it reopens the panel, and it attaches comment
 * anchors to the current page, building that page's frame first if needed.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.apps.docs.discussion.bridge.BridgeDiscussionManager;
import com.google.android.apps.docs.discussion.state.BaseDiscussionStateMachineFragment;
import com.google.android.apps.docs.discussion.ui.edit.DiscardCommentDialogFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentFragment;
import com.google.android.apps.docs.discussion.ui.edit.EditCommentHandler;
import com.google.android.apps.docs.doclist.contentprovider.DocListProvider;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.viewer.data.FileType;
import com.google.android.apps.viewer.film.FilmView;
import com.google.android.apps.viewer.tracker.Category;
import com.google.android.libraries.docs.discussion.DiscussionMilestone;
import com.google.apps.docs.docos.client.mobile.model.api.DiscussionModel;

import javax.inject.Inject;

public final class DiscussionController {
    /**
     * Its handles are counted by the loaded handler when discussions arrive.
     */
    public final DiscussionStateTracker stateTracker;
    public EntryRepository<EntrySpec> entrySpecs;
    public final NetworkPolicy.PresenterFactoryBuilder presenterFactory;
    public SelectedEntryTracker resourceProvider;
    public final HostActivity activity;
    public ItemSelector jobRunner;
    public final DiscussionStateController host;
    public final DiscussionModel model;
    public final EnumStateMonitor<DiscussionMilestone> milestoneSource;
    public BridgeDiscussionManager.LifeCycleFragment lifeCycleFragment;
    /**
     * Toggled on each showDiscussions call; the loaded handler calls showDiscussions only while
     * this is false.
     */
    public boolean paused;
    public DiscussionSyncer launcher;
    /**
     * Set to null by closeDiscussions before the close begins.
     */
    public DiscussionsLoadedHandler loadedHandler;
    public AccountId accountInfo;
    public boolean reloadRequested;
    public final DiscussionCallbacks callbacks = new DiscussionCallbacks(this);
    /** The discussion fragment's place; hidden when the state is ready while the panel is open. */
    public final FragmentSlot fragment = new FragmentSlot();
    /** Comment input; enabled when the state is ready while the panel is closed. */
    public final InputState keyboard = new InputState();

    /** Whether the discussion fragment is shown. */
    public static final class FragmentSlot {
        /**
         * Starts true, so the fragment counts as shown until hide is called.
         */
        public boolean shown = true;

        public final void hide() {
            this.shown = false;
        }
    }

    /** Whether comment input is enabled. */
    public static final class InputState {
        public boolean enabled;

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /**
     * Throws NullPointerException for a null activity, presenter factory, syncer, state
     * controller, model or milestone source; the item selector, selected-entry tracker and entry
     * repository are stored even when null. Also initializes the doc list provider from the
     * activity.
     */
    @Inject
    public DiscussionController(final HostActivity activity, final NetworkPolicy.PresenterFactoryBuilder presenterFactory, final DiscussionSyncer launcher, final DiscussionStateController host, final DiscussionModel model, final EnumStateMonitor<DiscussionMilestone> milestoneSource, final ItemSelector jobRunner, final SelectedEntryTracker resourceProvider, final EntryRepository<EntrySpec> entrySpecs) {
        this.stateTracker = new DiscussionStateTracker();
        this.jobRunner = jobRunner;
        if (activity == null) {
            throw new NullPointerException();
        }
        this.activity = activity;
        if (presenterFactory == null) {
            throw new NullPointerException();
        }
        this.presenterFactory = presenterFactory;
        if (launcher == null) {
            throw new NullPointerException();
        }
        this.launcher = launcher;
        if (host == null) {
            throw new NullPointerException();
        }
        this.host = host;
        if (model == null) {
            throw new NullPointerException();
        }
        this.model = model;
        if (milestoneSource == null) {
            throw new NullPointerException();
        }
        this.milestoneSource = milestoneSource;
        this.resourceProvider = resourceProvider;
        this.entrySpecs = entrySpecs;
        DocListProvider.initializeFromContext(activity);
    }

    public final void showDiscussions() {
        // These lines invert paused: false becomes true and true becomes false.
        boolean paused = false;
        if (!this.paused) {
            paused = true;
        }
        this.paused = paused;
        final DiscussionStateController host = this.host;
        // Ensures the state fragment exists before its state is read below.
        host.ensureStateFragment();
        // Any state other than NO_DISCUSSION makes the host request a discard and return, skipping
        // the tracking and the transition.
        if (host.currentFragment.getState() != BaseDiscussionStateMachineFragment.State.NO_DISCUSSION) {
            host.requestDiscard();
            return;
        }
        final TrackerHelper.AbstractTracker tracker = (TrackerHelper.AbstractTracker)((Provider)host.eventLogger.anchorModel.provider).get();
        final ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
        builder.eventCode = 59000;
        // This overwrites the previous code, so the event is sent with 43013.
        builder.eventCode = 43013;
        Integer pageCount;
        // The page count is null when no page state is registered.
        if (PageStateRegistry.current != null) {
            pageCount = PageStateRegistry.current.pageCount;
        }
        else {
            pageCount = null;
        }
        tracker.setPageCount(pageCount).trackEvent(builder.build());
        final BaseDiscussionStateMachineFragment.State state = BaseDiscussionStateMachineFragment.State.ALL;
        final BaseDiscussionStateMachineFragment currentFragment = host.currentFragment;
        final FragmentManager3 v = ((Fragment)currentFragment).mFragmentManager;
        // The flag argument is whether the fragment is still in NO_DISCUSSION, the state the check
        // above required to reach this point.
        host.currentFragment = currentFragment.transitionTo(state, currentFragment.getState() == BaseDiscussionStateMachineFragment.State.NO_DISCUSSION, v);
        // Walks the listeners without notifying them.
        for (final Object listener : host.stateRelay) {
        }
        host.tracker.trackEvent("OpenDiscussionFragment");
    }

    public final void closeDiscussions(final Runnable runnable) {
        // Drops the loaded handler, then records a callback wrapping the runnable as the host's
        // deferred action before deciding how to close.
        this.loadedHandler = null;
        final CloseDiscussionsCallback deferredAction = new CloseDiscussionsCallback(this, runnable);
        final DiscussionStateController host = this.host;
        host.deferredAction = deferredAction;
        // With no unsaved edits, the host either asks for confirmation, passing a runnable that
        // starts the presenter, or clears its fragments at once.
        if (!host.hasUnsavedEdits()) {
            if (host.needsConfirmation()) {
                host.confirmBeforeLeaving(new PresenterStartRunnable(host));
                return;
            }
            host.clearFragments();
        }
        else {
            // True only in EDIT state with an edit fragment whose action is EDIT; it is passed on
            // to the discard dialog.
            final boolean b = host.currentFragment != null && host.currentFragment.getState() == BaseDiscussionStateMachineFragment.State.EDIT && host.editFragment != null && host.editFragment.action == EditCommentHandler.Action.EDIT;
            final EditCommentFragment editFragment = host.editFragment;
            boolean b2;
            if (editFragment.delegate.editor != null && editFragment.delegate.editor.isShown()) {
                b2 = true;
            }
            else {
                b2 = false;
            }
            // When the editor view is missing or not shown, the method returns without closing or
            // showing a dialog.
            if (!b2) {
                return;
            }
            final FragmentManager3 v = ((Fragment)editFragment).mFragmentManager;
            // The dialog tag is the fragment's tag followed by the suffix; for a tag "edit" it is
            // "editdiscardCommentDialog", and a null tag becomes the text "null" through
            // String.valueOf.
            final String tag = String.valueOf(((Fragment)editFragment).mTag);
            final String value = String.valueOf("discardCommentDialog");
            String concat;
            if (value.length() != 0) {
                concat = tag.concat(value);
            }
            else {
                concat = new String(tag);
            }
            DiscardCommentDialogFragment.showDialog(v, concat, b, true);
        }
    }

    /**
     * Runs when discussions finish loading, using the viewer delegate's fullscreen flag, pager,
     * progress bar and page index.
     */
    public static final class DiscussionsLoadedHandler
    {
        public final ViewerDelegate discussionView;

        public DiscussionsLoadedHandler(final ViewerDelegate discussionView) {
            this.discussionView = discussionView;
        }

        public final void onDiscussionsLoaded() {
            final int size = Lists.newArrayList(this.discussionView.discussionController.stateTracker.handles.values()).size();
            new StringBuilder(42).append("onDiscussionsLoaded - handles: ").append(size);
            // The panel reopens only in fullscreen while not paused; the progress bar is then
            // removed from layout and event type 8, a view-focused accessibility event, is sent.
            if (this.discussionView.fullscreen) {
                if (!this.discussionView.discussionController.paused) {
                    this.discussionView.discussionController.showDiscussions();
                    this.discussionView.progressBar.setVisibility(View.GONE);
                    this.discussionView.container.sendAccessibilityEvent(8);
                }
            }
            final FilmStrip viewerPager = this.discussionView.viewerPager;
            final int pageIndex = this.discussionView.pageIndex;
            // If a viewer already exists for the page, anchors are added at once; otherwise the
            // frame's listener is set below.
            if (viewerPager.viewerManager.getViewer(pageIndex) != null) {
                this.discussionView.addCommentAnchors();
                return;
            }
            final FilmStrip viewerPager2 = this.discussionView.viewerPager;
            final FrameReadyListener delegate = new FrameReadyListener(this);
            final int n = this.discussionView.pageIndex;
            FilmFrame filmFrame = viewerPager2.frames.get(n);
            // Builds the missing frame lazily: its view id is 100 plus the page index (page 3
            // gives 103), its width comes from the tab width, its height matches the parent (-1),
            // and it has 2-pixel side margins.
            if (filmFrame == null) {
                final FilmView filmView = viewerPager2.filmView;
                final FrameLayout layout = new FrameLayout(filmView.getContext());
                layout.setId(100 + n);
                if (ViewerFeatureFlags.debugColors) {
                    layout.setBackgroundColor(-65281);
                }
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(filmView.tabWidth(n), -1);
                layoutParams.setMargins(2, 0, 2, 0);
                ((LinearLayout)filmView).addView(layout, layoutParams);
                filmFrame = new FilmFrame(layout, n, viewerPager2.viewerManager, viewerPager2.previewFactory);
                // A new frame starts with the generic icon for an unknown file type.
                filmFrame.showIcon(viewerPager2.iconFactory.createIconView(FileType.UNKNOWN));
                // Caching the frame lets later calls for the same page reuse it rather than adding
                // another view.
                viewerPager2.frames.put(n, filmFrame);
                final Object[] array = { n };
                String.format("Built frame #%d", array);
                final TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker;
                final ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder((byte) 0);
                builder.eventCode = 59000;
                builder.category = Category.EVENT;
                builder.action = "iconLoaded";
                builder.label = "";
                // This replaces the earlier code, so the icon event is sent with 59001.
                builder.eventCode = 59001;
                tracker.trackEvent(builder.build());
            }
            // The listener is set on the found or newly built frame, replacing any listener set
            // before.
            filmFrame.stateListener = delegate;
        }
    }
}
