/*
 * Manages the header above the document list. It shows either a collapsed plain header or a
 * team-drive card, and sizes both the header container and a spacer view. bind runs once: it finds
 * the root container and drawer list, builds an OverlayHeader, and registers that header's scroll
 * listener. The inner ThemeHeaderHolder registers on the event bus and reacts to each DocumentInfo
 * event. With no team drive it shows the collapsed header; with one it builds a card and sets the
 * container height from the card position. Holder code shares the owner's container, headerOffset
 * and headerList, and calls schedulePositionUpdate after every height change so the overlay
 * repositions.
 */
package com.google.android.apps.docs.doclist.foldertheme;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.google.android.apps.docs.R;

import unnamed.ContextCompat;
import unnamed.TeamDriveResult;
import unnamed.DocumentInfo;
import unnamed.ContextEventBus;
import unnamed.HostActivity;
import unnamed.OverlayHeader;
import unnamed.ScrollCoordinator;
import unnamed.StatusBarThemer;
import unnamed.Subscribe;
import unnamed.TeamDriveItemTag;
import unnamed.TeamDriveListElement;
import unnamed.TeamDriveThemeConfig;
import unnamed.TeamDriveViewFactory;
import unnamed.Views;

public final class FolderThemeViewHeader {

    /**
     * Which header the holder is showing; a new holder starts at UNINITIALIZED.
     */
    enum State {
        UNINITIALIZED,
        NON_TEAM_DRIVE,
        TEAM_DRIVE}

    public static ListAdapter defaultAdapter = null;
    public final ContextEventBus dispatcher;
    /**
     * Assigned in bind; holder code calls schedulePositionUpdate on it, so bind must have run
     * before any holder resizes views.
     */
    public OverlayHeader headerList;
    public final TeamDriveViewFactory themeData;
    public final StatusBarThemer driveController;
    public View headerView;
    public ThemeHeaderHolder headerHolder;
    /**
     * The root_container view that the holder empties and refills with either the collapsed header
     * or the team-drive card.
     */
    public ViewGroup container;
    /**
     * Subtracted from spacer heights in setSpacerHeight and negated in collapse.
     */
    public int headerOffset = 0;
    public boolean visible = true;
    private HostActivity activity;
    /**
     * Non-null once bind has run, which is what blocks a second bind.
     */
    private OverlayHeader.HeaderHolder scrollListener;

    public FolderThemeViewHeader(HostActivity activity, ContextEventBus dispatcher, TeamDriveViewFactory themeData,
                                 StatusBarThemer driveController) {
        this.activity = activity;
        this.dispatcher = dispatcher;
        this.themeData = themeData;
        this.driveController = driveController;
    }

    /**
     * Binding twice throws IllegalStateException, because scrollListener is already set.
     */
    public final void bind(ScrollCoordinator registrar, ViewGroup viewGroup) {
        boolean unbound;
        if (this.scrollListener == null) {
            unbound = true;
        } else {
            unbound = false;
        }

        if (!unbound) {
            throw new IllegalStateException();
        }
        // Both views are looked up in the activity, so bind needs the activity's layout to be
        // inflated first.
        this.container = (ViewGroup) Views.findInActivity(this.activity, R.id.root_container);
        View drawerList = Views.findInActivity(this.activity, R.id.drawer_list);
        Views.updateViews(drawerList);

        // The state setter and the holder both get this object, letting the OverlayHeader reach
        // back into this header's fields.
        OverlayHeader.HeaderStateSetter stateSetter = new OverlayHeader.HeaderStateSetter(this);
        this.scrollListener = new OverlayHeader.HeaderHolder(this);

        this.headerList = new OverlayHeader(this.scrollListener, drawerList, this.container, stateSetter);

        ListAdapter adapter = this.headerList.mergeAdapter;
        // Row 0 is only requested when the merged adapter has rows, so getView(0) is never called
        // on an empty adapter. Afterwards any holder already set is collapsed.
        if (this.headerList.mergeAdapter.getCount() > 0) {
            adapter.getView(0, (View) null, viewGroup);
            if (this.headerHolder != null) {
                this.headerHolder.collapse();
            }
        }

        // Without a drawer list there is nothing to scroll, so no scroll listener is registered.
        if (drawerList != null) {
            registrar.addScrollListener(this.headerList.scrollListener);
        }
    }

    /**
     * Holds one header container and switches the owner's container between the collapsed header
     * and a team-drive card. State records which of the two is showing.
     */
    public final class ThemeHeaderHolder implements OverlayHeader.OffsetListener {

        public final ViewGroup container;
        private FolderThemeViewHeader owner;
        private TeamDriveItemTag themeAdapter;
        private TeamDriveViewFactory themeData;
        private View headerView;
        private State state;
        /**
         * Full height of the owner's container when the header is expanded, read from the
         * team_drive_header_height dimension.
         */
        private int expandedHeight;
        /**
         * Receives the header view and a scroll offset each time the container height is reset.
         */
        private OverlayHeader.ScrollPositionCallback callbacks;

        public ThemeHeaderHolder(ViewGroup viewGroup, OverlayHeader.ScrollPositionCallback callbacks,
                                 ContextEventBus eventBus, TeamDriveViewFactory themeData) {
            owner = FolderThemeViewHeader.this;
            state = State.UNINITIALIZED;
            this.callbacks = callbacks;
            this.themeData = themeData;

            Context context = viewGroup.getContext();
            // Inflating against viewGroup without attaching gives the container layout params,
            // which setSpacerHeight and collapse read through getLayoutParams.
            this.container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.team_drive_header, viewGroup, false);

            // The tag lets code that only holds the view find this holder.
            this.container.setTag(R.id.classRef, this);
            // Registering here is what delivers DocumentInfo events to onCursorLoaded.
            eventBus.register(this);

            this.expandedHeight = context.getResources().getDimensionPixelSize(R.dimen.team_drive_header_height);
            // State is still UNINITIALIZED here, so the collapsed header is shown straight away
            // with the grey background.
            updateBackground();
        }

        /**
         * Empties the spacer, drops its background, and sets its height to height minus
         * headerOffset, with a floor of 1. For example, with offset 48: height 30 gives 1, and
         * height 100 gives 52.
         */
        private void setSpacerHeight(int height) {
            container.removeAllViews();
            container.setBackground((Drawable) null);
            Views.updateViews(container);
            int offset = this.owner.headerOffset;

            View spacer;
            int newHeight;
            FolderThemeViewHeader header;
            // Heights that do not exceed the header offset leave a one pixel spacer.
            if (height <= offset) {
                header = this.owner;
                spacer = this.container;
                newHeight = 1;
                android.view.ViewGroup.LayoutParams params = spacer.getLayoutParams();
                params.height = newHeight;
                spacer.setLayoutParams(params);
                // Position update after the layout change, so the overlay tracks the new spacer
                // height.
                header.headerList.schedulePositionUpdate();
            } else {
                header = this.owner;
                spacer = this.container;
                newHeight = height - this.owner.headerOffset;
                android.view.ViewGroup.LayoutParams params = spacer.getLayoutParams();
                params.height = newHeight;
                spacer.setLayoutParams(params);
                header.headerList.schedulePositionUpdate();
            }
        }

        /**
         * Picks a background for the current state, makes sure the collapsed header view exists,
         * and then moves to NON_TEAM_DRIVE. The layout reset and background are applied only on
         * entering that state, not when it is already set.
         */
        private void updateBackground() {
            Drawable background;
            switch (this.state) {
                case UNINITIALIZED:
                    background = new ColorDrawable(ContextCompat.getColor(this.container.getContext(),
                        R.color.grey_300));
                    break;
                case NON_TEAM_DRIVE:
                    // Reuses the existing team-drive item's background, mutated so changes do not
                    // affect other drawables that share its state; falls back to grey when no item
                    // or background exists.
                    View item = Views.findView(this.owner.container, R.id.team_drive_item);
                    Drawable itemBackground = null;
                    if (item != null) {
                        itemBackground = item.getBackground();
                    }
                    if (itemBackground != null) {
                        background = itemBackground.mutate();
                    } else {
                        background = new ColorDrawable(ContextCompat.getColor(this.container.getContext(),
                            R.color.grey_300));
                    }
                    break;
                case TEAM_DRIVE:
                    // onCursorLoaded sets TEAM_DRIVE only after assigning themeAdapter, and
                    // nothing clears themeAdapter before this read, so getItem has a card to read
                    // here.
                    TeamDriveResult entry = this.themeAdapter.getItem();
                    Context ctx = this.container.getContext();
                    int color = TeamDriveThemeConfig.computeTeamDriveColor(ctx, entry).argb;
                    background = new ColorDrawable(color);
                    break;
                default:
                    throw new IllegalStateException("getCurrentBackgroundDrawable state is undefined.");
            }

            // A null headerView means the collapsed header is not showing (first call, or the card
            // replaced it). The container is emptied, the card reference dropped, and the
            // collapsed layout inflated.
            if (this.headerView == null) {
                this.owner.container.removeAllViews();
                this.themeAdapter = null;
                this.headerView = null;
                this.headerView = LayoutInflater.from(this.owner.container.getContext()).inflate(R.layout.collapsed_team_drive_header, this.owner.container, false);
                this.headerView.setTag(R.id.classRef, this);
                this.owner.container.addView(this.headerView);
                Views.updateViews(this.owner.container);
            }

            if (!State.NON_TEAM_DRIVE.equals(this.state)) {
                this.state = State.NON_TEAM_DRIVE;
                FolderThemeViewHeader header = this.owner;
                ViewGroup ownerContainer = this.owner.container;
                // Restores the container to expandedHeight and reports scroll position 0 for the
                // collapsed header.
                int height = this.expandedHeight;
                android.view.ViewGroup.LayoutParams params = ownerContainer.getLayoutParams();
                params.height = height;
                ownerContainer.setLayoutParams(params);
                header.headerList.schedulePositionUpdate();
                this.callbacks.onScrollPosition(this.headerView, 0);
                // With a non-negative headerOffset, a height of 0 produces the 1-pixel spacer.
                this.setSpacerHeight(0);
                StatusBarThemer themer = this.owner.driveController;
                boolean themed = false;
                if (themer.theme != null) {
                    // The item background is set directly only when no theme exists or applyTheme
                    // returns false.
                    themed = themer.applyTheme(themer.theme, true);
                }

                if (!themed) {
                    View teamDriveItem = Views.findView(this.owner.container, R.id.team_drive_item);
                    if (teamDriveItem != null && background != null) {
                        teamDriveItem.setBackground(background);
                    }
                }

                // Clears any vertical translation so the header is not left partly scrolled away.
                this.owner.container.setTranslationY(0.0F);
            }
        }

        /**
         * Unless a team-drive card is showing, sets the spacer height to minus headerOffset; for
         * example, an offset of 0 gives height 0.
         */
        public final void collapse() {
            if (!State.TEAM_DRIVE.equals(this.owner.headerHolder.state)) {
                FolderThemeViewHeader header = this.owner;
                View spacer = this.container;
                int height = -this.owner.headerOffset;
                android.view.ViewGroup.LayoutParams params = spacer.getLayoutParams();
                params.height = height;
                spacer.setLayoutParams(params);
                header.headerList.schedulePositionUpdate();
            }

        }

        @Override
        public final void onOffsetChanged(float f) {
            // Offset changes reach only a team-drive card; the collapsed header ignores them.
            if (this.themeAdapter != null) {
                this.themeAdapter.onOffsetChanged(f);
            }

        }

        @Subscribe
        public final void onCursorLoaded(DocumentInfo event) {
            TeamDriveResult entry = event.getTeamDrive();
            if (entry == null) {
                this.updateBackground();
            } else {
                boolean isLocal = event.isLocal();
                boolean isRoot = event.isRoot();
                // The card is built once and reused for later events. updateBackground drops it
                // when switching back to the collapsed header.
                if (this.themeAdapter == null) {
                    this.owner.container.removeAllViews();
                    this.themeAdapter = null;
                    // Nulling headerView makes a later updateBackground inflate the collapsed
                    // header again.
                    this.headerView = null;

                    TeamDriveViewFactory factory = this.themeData;
                    ViewGroup parent = this.owner.container;
                    this.themeAdapter = new TeamDriveListElement(factory.layoutInflater,
                        factory.cardFactoryProvider.get().pagerFactory.createHolder(true), factory.thumbnailLoader,
                        factory.imageLoader, null, parent, true, factory.lookup);
                    this.themeAdapter.clear();
                    this.owner.container.addView(this.themeAdapter.getContainer());
                }

                this.state = State.TEAM_DRIVE;
                this.themeAdapter.setItem(entry);
                // The card is expanded only away from the drive root.
                this.themeAdapter.setExpanded(!isRoot);
                // At the root the container takes expandedHeight with scroll 0. Elsewhere its
                // height comes from the card position.
                if (isRoot) {
                    FolderThemeViewHeader header = this.owner;
                    ViewGroup ownerContainer = this.owner.container;
                    int height = this.expandedHeight;
                    android.view.ViewGroup.LayoutParams params = ownerContainer.getLayoutParams();
                    params.height = height;
                    ownerContainer.setLayoutParams(params);
                    header.headerList.schedulePositionUpdate();
                    this.callbacks.onScrollPosition((View) this.owner.container, 0);
                    this.setSpacerHeight(0);
                    this.owner.container.setTranslationY(0.0F);
                } else {
                    int height = this.themeAdapter.getPosition();
                    FolderThemeViewHeader header = this.owner;
                    ViewGroup ownerContainer = this.owner.container;
                    android.view.ViewGroup.LayoutParams params = ownerContainer.getLayoutParams();
                    params.height = height;
                    ownerContainer.setLayoutParams(params);
                    header.headerList.schedulePositionUpdate();
                    // Scroll offset is how far the card height exceeds expandedHeight, floored at
                    // 0. For example, position 300 with expandedHeight 200 gives 100, and position
                    // 150 gives 0.
                    int scrollOffset = height - this.expandedHeight;
                    if (scrollOffset <= 0) {
                        scrollOffset = 0;
                    }

                    this.callbacks.onScrollPosition((View) this.owner.container, scrollOffset);
                    // Only local events carry the scroll offset into the spacer; others reset it,
                    // giving 1 pixel for a non-negative offset. For example, offset 100 with
                    // headerOffset 48 gives a 52-pixel spacer.
                    if (isLocal) {
                        this.setSpacerHeight(scrollOffset);
                    } else {
                        this.setSpacerHeight(0);
                    }
                }

            }
        }
    }
}
