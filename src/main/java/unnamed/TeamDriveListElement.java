/*
 * Builds and binds one team drive row for a list or a grid. The constructor inflates the matching
 * layout, finds its views, fixes the row at its measured height and sends root clicks to the item
 * callback. Binding through setItem or updateTeamDrive sets the title, plural details and colors,
 * then registers ThumbnailPreDrawListener so the background image is requested once the row has a
 * real size. TeamDriveWatcherCallback, TeamDriveUpdateRunnable and TeamDriveEntryFetchCallback
 * refetch a pushed drive through entryLoader and reapply it only while the row still shows it.
 * Scroll offsets drive the fade and slide step set by setExpanded.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.TextView;

import com.google.android.apps.docs.doclist.selection.DocListViewModeQuerier;
import com.google.android.apps.docs.view.DocThumbnailView;
import com.google.android.apps.docs.view.uriview.UriBackgroundView;
import com.google.android.libraries.docs.color.Color;
import com.google.android.libraries.docs.images.Dimension;

import java.io.IOException;

public final class TeamDriveListElement implements TeamDriveItemTag {
    private static Interpolator linearInterpolator;
    /**
     * Root height measured once in the constructor. It sets the thumbnail slide distance in
     * setExpanded and is the value getPosition returns.
     */
    private int measuredHeight;
    public final UriBackgroundView thumbnailView;
    /**
     * Set by ThumbnailPreDrawListener from the laid-out root size; it is null until the first
     * pre-draw.
     */
    public Dimension thumbnailSize;
    public TeamDriveResult teamDrive;

    private FilterHolder teamDriveWatcherSource;
    /**
     * Line limit read from resources and used when middle-ellipsizing the title.
     */
    private int maxLines;
    /**
     * Replaced on each setExpanded call. The constructor calls setExpanded, so it is already set
     * when onOffsetChanged first runs.
     */
    private AnimationStep fadeAnimator;

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    private TeamDriveActionCallback holderListener;

    private View actionView;

    private static Interpolator dragInterpolator;


    public final AsyncTaskRunner entryLoader;

    private View dimOverlay;
    private TextView titleView;
    private static ColorHolder defaultColor;

    public final UnifiedActionsHandler thumbnailProvider;
    /**
     * Closed and dropped whenever setItem binds a new item.
     */
    private Releasable watcher = null;

    public final ViewGroup rootView;
    private TextView detailsView;

    public TeamDriveItemTag.ItemCallback listener;

    public TeamDriveListElement(LayoutInflater inflater, ThumbnailImageHolder.ThumbnailViewCreator viewCreator, UnifiedActionsHandler thumbnailProvider, AsyncTaskRunner entryLoader, DocListViewModeQuerier viewModeQuerier, ViewGroup parent, boolean isGrid, FilterHolder teamDriveWatcherSource) {
        super();
        this.preDrawListener = new ThumbnailPreDrawListener(this);
        this.thumbnailProvider = thumbnailProvider;
        this.entryLoader = entryLoader;
        // The watcher source is required; a null source fails before any view is inflated.
        if (teamDriveWatcherSource == null) {
            throw new NullPointerException();
        } else {
            this.teamDriveWatcherSource = teamDriveWatcherSource;
            this.maxLines = parent.getResources().getInteger(2131755031);
            boolean showQuickActions;
            // Grid rows get no quick-action view and no selection overlay, so setSelected and the
            // action-click setup skip them.
            if (isGrid) {
                this.rootView = (ViewGroup) inflater.inflate(2130968936, parent, false);
                this.actionView = null;
                this.dimOverlay = null;
            } else {
                this.rootView = (ViewGroup) inflater.inflate(2130968935, parent, false);
                this.dimOverlay = Views.findView(this.rootView, 2131690454);
                // The quick-action layout is added only when a view-mode querier exists and
                // reports DEFAULT mode.
                showQuickActions = viewModeQuerier == null || !DocListViewModeQuerier.ViewMode.DEFAULT.equals(viewModeQuerier.getViewMode()) ? false : true;
                if (showQuickActions) {
                    ViewGroup actionGroup = (ViewGroup) Views.findView(this.rootView, 2131690060);
                    inflater.inflate(2130968734, actionGroup);
                    this.actionView = Views.findView(this.rootView, 2131690052);
                } else {
                    this.actionView = null;
                }
            }

            this.thumbnailView = (UriBackgroundView) Views.findView(this.rootView, 2131690451);
            this.thumbnailView.setApplyColorFilter(isGrid);
            this.thumbnailView.setBackgroundHolder(viewCreator);
            this.holderListener = new TeamDriveActionCallback(this);
            // Tagging the root with the action callback and with this element lets code that holds
            // only the view reach both.
            this.rootView.setTag(2131689491, holderListener);
            this.rootView.setTag(2131689558, this);
            this.titleView = (TextView) Views.findView(this.rootView, 2131690452);
            this.detailsView = (TextView) Views.findView(this.rootView, 2131690453);
            if (isGrid) {
                // Large screens and sw600dp devices get a wider left margin for the details text.
                Resources resources = this.rootView.getResources();
                // showQuickActions is reused here as a wide-screen flag. The screen size class is
                // taken from the low four bits of screenLayout; when that class is 3 or below, a
                // smallest width of at least 600dp also sets the flag.
                showQuickActions = (resources.getConfiguration().screenLayout & 15) > 3 ? true : false;
                if (!showQuickActions) {
                    Configuration config = resources.getConfiguration();
                    showQuickActions = (config.screenLayout & 15) <= 3 && config.smallestScreenWidthDp >= 600 ? true : false;
                }

                if (showQuickActions) {
                    int horizontalPadding = this.rootView.getResources().getDimensionPixelSize(2131558994);
                    TextView detailsView = this.detailsView;
                    if (detailsView == null) {
                        throw new NullPointerException();
                    }

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) detailsView.getLayoutParams();
                    // The layout params are set again only when the margin differs, which avoids a
                    // needless layout request.
                    if (layoutParams.leftMargin != horizontalPadding) {
                        layoutParams.leftMargin = horizontalPadding;
                        detailsView.setLayoutParams(layoutParams);
                    }
                }
            }

            // Measuring with unspecified specs gives the row its natural height. That height is
            // then written into its layout params as a fixed height.
            this.rootView.measure(0, 0);
            int measuredHeight = this.rootView.getMeasuredHeight();
            this.rootView.getLayoutParams().height = measuredHeight;
            this.measuredHeight = measuredHeight;
            // This must come after the measurement, because the slide distance is derived from
            // measuredHeight.
            this.setExpanded(true);
            this.rootView.setOnClickListener(new ElementClickListener(this));
        }
    }

    @Override
    public final void clear() {
        // Hides the title and stops the row from taking clicks. The bound item and its colors stay
        // as they are.
        Views.setViewsVisible(false, new View[]{this.titleView});
        this.rootView.setClickable(false);
    }

    @Override
    public final void onOffsetChanged(float delta) {
        // Passes the scroll offset to the current animation step.
        this.fadeAnimator.apply(delta);
    }

    @Override
    public final void setHolder(HolderCallback holder) {
        // The holder goes to the action callback stored as a root tag, not to this element.
        this.holderListener.holder = holder;
    }

    @Override
    public final void setCallback(TeamDriveItemTag.ItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void setItem(TeamDriveResult item) {
        // The views are updated before the old watcher is closed, so the row shows the new item
        // even if closing fails.
        this.updateTeamDrive(item);
        if (this.watcher != null) {
            try {
                this.watcher.close();
            } catch (IOException e) {
                // A close failure is logged at error level when the configured log level allows
                // it. Otherwise it is ignored, and the watcher is dropped either way.
                if (6 >= LogConfig.level) {
                    Log.e("TeamDriveListElementImpl", "teamDriveWatcher close failed", e);
                }
            }
            this.watcher = null;
        }
        if (item != null) {
            FilterHolder source = this.teamDriveWatcherSource;
            new TeamDriveWatcherCallback(this);
            this.watcher = source.filter;
        }

    }

    /**
     * Stores the drive, refreshes theme colors, fills the thumbnail with a flat drive color, then
     * binds the text. Both setItem and TeamDriveEntryFetchCallback call it.
     */
    final void updateTeamDrive(TeamDriveResult item) {
        this.teamDrive = item;
        this.updateThemeColor();
        ColorHolder color;
        if (this.teamDrive == null) {
            // A null drive uses the shared default color.
            color = defaultColor;
        } else {
            color = new ColorHolder(this.teamDrive.editor.color.rgbColor);
        }

        ColorDrawable drawable = new ColorDrawable(color.argb);
        ((DocThumbnailView) this.thumbnailView).setThumbnail(drawable);
        // The pre-draw listener removes itself after one run. Registering it on every bind
        // therefore requests the background once per bind, at the row's size on the next frame.
        this.rootView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
        if (item == null) {
            // With no item, the title, its content description and the details are all emptied.
            this.titleView.setText(EllipsizeUtils.ellipsizeMiddle("", this.maxLines));
            Views.setContentDescription("", this.titleView);
            this.detailsView.setText("");
        } else {
            String name = item.editor.name;
            // The title is middle-ellipsized to maxLines, while the content description keeps the
            // full name.
            this.titleView.setText(EllipsizeUtils.ellipsizeMiddle(name, this.maxLines));
            Views.setContentDescription(name, this.titleView);
            int count = item.getTeamDriveId();
            boolean hideExtraInfo = item.editor.hideExtraInfo;
            String extraInfo = item.editor.extraInfo;
            Resources resources = rootView.getContext().getResources();
            Object[] quantityArgs = new Object[1];
            quantityArgs[0] = count;
            // The plural form is chosen from count under the device locale, so for example a count
            // of 1 and a count of 5 can select different strings.
            String details = resources.getQuantityString(2131820677, count, quantityArgs);
            // Extra info is joined through a second format string only when it is not hidden and
            // is neither null nor empty.
            if (!hideExtraInfo && !Strings.isNullOrEmpty(extraInfo)) {
                details = rootView.getContext().getResources().getString(2131887713, new Object[]{details, extraInfo});
            }

            detailsView.setText(details);
            if (actionView != null) {
                // The action listener is attached only for a non-null drive, because its click
                // reads the drive's entry spec.
                actionView.setOnClickListener(new ThumbnailClickListener(this));
            }
        }
    }

    @Override
    public final void setExpanded(boolean expanded) {
        // The details text always fades, using the path interpolator from the static block.
        AlphaStep alphaStep = new AlphaStep(detailsView, dragInterpolator);
        if (expanded) {
            // Expanded rows also slide the thumbnail by a quarter of the row height. For example,
            // a measuredHeight of 203 gives 50 px after integer division.
            fadeAnimator = new CompositeStep(alphaStep, new TranslateYStep(thumbnailView, measuredHeight / 4, linearInterpolator));
        } else {
            fadeAnimator = new CompositeStep(alphaStep);
        }
    }

    @Override
    public final void setSelected(boolean selected) {
        if (dimOverlay != null) {
            View dim = dimOverlay;
            // 0 is View.VISIBLE and 8 is View.GONE. Grid rows have no overlay, so this method does
            // nothing for them.
            int visibility = selected ? 0 : 8;
            dim.setVisibility(visibility);
        }
    }

    @Override
    public final TeamDriveResult getItem() {
        return teamDrive;
    }

    @Override
    public final ViewGroup getContainer() {
        return rootView;
    }

    @Override
    public final int getPosition() {
        // Returns the height measured in the constructor.
        return measuredHeight;
    }

    /**
     * Picks the drive color or the default color, tints the overlay with it and hands it to the
     * thumbnail view as its theme color.
     */
    final void updateThemeColor() {
        ColorHolder color;
        if (this.teamDrive == null) {
            color = defaultColor;
        } else {
            color = new ColorHolder(this.teamDrive.editor.color.rgbColor);
        }
        // Only the RGB bits of the color are kept; for example, 0xFF336699 becomes 0x37336699.
        if (dimOverlay != null) {
            // Theme color with a fixed translucent alpha.
            dimOverlay.setBackgroundColor(0x37000000 | 0xffffff & color.argb);
        }
        this.thumbnailView.setThemeColor(color);
    }

    static {
        Object pathInterpolator;
        // PathInterpolator requires Lollipop. Older devices get CompatPathInterpolator built with
        // the same control points.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pathInterpolator = new PathInterpolator(0.3F, 0.1F, 0.9F, 0.9F);
        } else {
            pathInterpolator = new CompatPathInterpolator(0.3F, 0.1F, 0.9F, 0.9F);
        }
        dragInterpolator = (Interpolator) pathInterpolator;
        linearInterpolator = new LinearInterpolator();
        defaultColor = new ColorHolder(Color.DEFAULT.colorValue);
    }
}
