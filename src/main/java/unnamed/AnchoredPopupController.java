/*
 * Shows and hides one banner layout in a PopupWindow. The window is anchored to the bottom of the
 * current screen content: the top dialog fragment's view when there is one, otherwise the
 * activity's content view. Callers set bannerLayout first. showPopup measures it, clamps its size,
 * centers it horizontally and records anchorPosition, but shows the window only when the tracker's
 * window is attached and its activity is alive. hidePopup dismisses at once or after an exit
 * animation; the animation's listener clears the fields only if its window is still the current
 * one. Both paths post a ListenerNotifier so registered listeners learn the new state.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnchoredPopupController {
    /**
     * Notified asynchronously through ListenerNotifier after each show and hide.
     */
    public final Set<PopupListener> listeners = new HashSet<PopupListener>();
    /**
     * The current window. Each show replaces it and each hide nulls it, so deferred work compares
     * against it to ignore stale windows.
     */
    public PopupWindow popupWindow;
    /**
     * Content to show. It must be set before showPopup, which throws if it is null, and each hide
     * clears it.
     */
    public ViewGroup bannerLayout;
    public static final AnchoredPopupController.PopupToken TOKEN = new AnchoredPopupController.PopupToken();
    private static Interpolator interpolator = new ZoomInterpolator();
    /**
     * Top-left corner of the window in window coordinates, last computed by showPopup. Combined
     * with the window's size it gives getAnchorBounds.
     */
    private Point anchorPosition;
    private ErrorReporter errorReporter;
    /**
     * Margin kept on each side by the tablet width calculation.
     */
    private int marginPx;
    private Resources resources;
    /**
     * Finishes an animated hide when the exit animation ends.
     */
    final class DismissAnimationListener implements Animation.AnimationListener {
        private AnchoredPopupController presenter;
        private PopupWindow window;

        DismissAnimationListener(PopupWindow window) {

            this.presenter = AnchoredPopupController.this;
            // A null window is rejected up front so that onAnimationEnd can call equals on it.
            if (window == null) {
                throw new NullPointerException();
            } else {
                this.window = window;
            }
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            // If a later show replaced popupWindow during the animation, this end event leaves the
            // new window alone.
            if (this.window.equals(this.presenter.popupWindow)) {
                AnchoredPopupController presenter = this.presenter;
                boolean isShowing;
                // Only a window that is showing and still attached (its token is non-null) is
                // dismissed. The fields are cleared either way.
                if ((presenter.popupWindow != null) && (presenter.popupWindow.isShowing()) && (presenter.
                popupWindow.getContentView().getWindowToken() != null)) {
                    isShowing = true;
                } else {
                    isShowing = false;
                }
                if (isShowing) {
                    presenter.popupWindow.dismiss();
                }
                presenter.popupWindow = null;
                presenter.bannerLayout = null;
            }
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {

        }

        @Override
        public final void onAnimationStart(Animation animation) {

        }
    }
    @Inject
    public AnchoredPopupController(Context context, ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
        this.resources = context.getResources();
        this.marginPx = resources.getDimensionPixelOffset(R.dimen.errorview_margin);
    }

    /**
     * Returns null unless there is a window, a computed anchor and a visible banner. Example: an
     * anchor at (40, 900) with a 400x120 window gives (40, 900, 440, 1020).
     */
    public final Rect getAnchorBounds() {
        if (popupWindow != null && anchorPosition != null && isBannerVisible()) {
            return new Rect(anchorPosition.x, anchorPosition.y, 
                    (anchorPosition.x + popupWindow.getWidth()),
                    (anchorPosition.y + popupWindow.getHeight()));
        } else {
            return null;
        }
    }

    /**
     * currentHeight and width are dimension resource IDs, or negative to keep the computed size;
     * gravity is passed to showAtLocation. Nothing happens if the tracker's activity is not alive.
     */
    protected void showPopup(final ActivityTracker.LifecycleCallback tracker, final View.OnTouchListener outOfBoundsListener,
                             final int currentHeight, final int width, final int gravity) {
        Activity activity;
        Object[] arrayOfObject;
        Point size;
        int[] coordinates;
        boolean correctSize = false;

        if (bannerLayout == null) {
            throw new NullPointerException();
        }

        arrayOfObject = new Object[1];
        arrayOfObject[0] = width;
        activity = (tracker.isActivityAlive()) ? tracker.activityRef.get() : null;
        if (activity != null) {
            View baseView = null;
            // The popup goes over the topmost dialog fragment when one exists, so it is not hidden
            // behind the dialog.
            DialogFragment dialog = ViewUtils.findTopDialogFragment(activity);
            if (dialog != null) {
                baseView = dialog.mView;
                Dialog dialogRef = dialog.getDialog();
                // A dialog whose fragment view is null falls back to its window's content view,
                // and then to the decor view.
                if (baseView == null && dialogRef != null && dialogRef.getWindow() != null) {
                    View dialogDecorView = dialogRef.getWindow().getDecorView();
                    baseView = dialogDecorView.findViewById(android.R.id.content);
                    if (baseView == null) {
                        baseView = dialogDecorView;
                    }
                }
            }
            // Without a base view from a dialog, the activity's content view is used, or its decor
            // view if there is no content view.
            if (baseView == null && (baseView = activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content)) == null) {
                baseView = activity.getWindow().getDecorView();
            }

            if (bannerLayout != null) {
                correctSize = true;
            }

            if (!correctSize) {
                throw new IllegalStateException(String.valueOf("Size cannot be calculated if bannerLayout is null"));
            } else {
                size = new Point();
                // MeasureSpec mode 0 is UNSPECIFIED, so the banner measures to its natural size
                // and the parent sizes are only hints.
                int parentWidth = View.MeasureSpec.makeMeasureSpec(baseView.getWidth(), 0);
                int parentHeight = View.MeasureSpec.makeMeasureSpec(baseView.getHeight(), 0);
                bannerLayout.measure(parentWidth, parentHeight);
                Configuration configuration = this.resources.getConfiguration();

                boolean isLarge = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                                > Configuration.SCREENLAYOUT_SIZE_LARGE;

                boolean isSmall = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                                <= Configuration.SCREENLAYOUT_SIZE_LARGE;
                // Tablet-like: an extra-large screen, or a smaller size class with a
                // smallest width of at least 600dp
                boolean tabletLayout = isLarge ||
                        (isSmall && (configuration.smallestScreenWidthDp >= 600));

                // Phone layouts use the full width of the base view.
                if (!tabletLayout) {
                    size.x = baseView.getWidth();
                } else {
                    //ensure tablet text-friendly width
                    int viewWidth = bannerLayout.getMeasuredWidth();
                    // The measured width is clamped to the min and max tablet dimens, then capped
                    // at the base width minus a margin on each side. Example: min 320, max 560,
                    // measured 700, base 800, margin 16 gives min(min(560, 700), 768) = 560.
                    size.x = Math.min(Math.min(resources.getDimensionPixelSize
                            (R.dimen.error_view_max_width_tablet), Math.max
                            (resources.getDimensionPixelSize(R.dimen
                                    .error_view_min_width_tablet), viewWidth)),
                            baseView.getWidth() - 2 * marginPx);
                }

                int viewHeight = bannerLayout.getMeasuredHeight();
                // The measured height is clamped between the min and max height dimens.
                size.y = Math.min(resources.getDimensionPixelSize
                        (R.dimen.error_view_max_height), Math.max
                        (resources.getDimensionPixelSize(R.dimen
                                .error_view_min_height), viewHeight));

                // A non-negative currentHeight replaces the clamped height outright. A
                // non-negative width below can only narrow the width.
                if (currentHeight >= 0) {
                    size.y = resources.getDimensionPixelSize(currentHeight);
                }

                if (width >= 0) {
                    size.x = Math.min(resources.getDimensionPixelSize(width), size.x);
                }

                LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        size.x, size.y);
                bannerLayout.setLayoutParams(layoutParams);

                Point anchor = new Point();
                coordinates = new int[2];
                baseView.getLocationInWindow(coordinates);
                // Centers the banner horizontally when it is narrower. Example: base at x=0, 800
                // wide, banner 560 gives anchor.x = 0 + 120.
                if (size.x < baseView.getMeasuredWidth()) {
                    int offset = (baseView.getMeasuredWidth() - size.x) / 2;
                    anchor.x = coordinates[0] + offset;
                } else {
                    anchor.x = coordinates[0];
                }
                // Aligns the bottom of the banner with the bottom edge of the base view.
                anchor.y = coordinates[1] + baseView.getMeasuredHeight() - size.y;
                anchorPosition = anchor;
                popupWindow = new PopupWindow(bannerLayout, size.x, size.y);
                // Transparent background (color 0).
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                // Outside touches go to the listener only when one is given.
                if (outOfBoundsListener != null) {
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setTouchInterceptor(outOfBoundsListener);
                }

                // correctSize is reused as the show guard. popupWindow and anchorPosition are
                // already set at this point even if the window is not shown.
                correctSize = tracker.dismissed && tracker.isActivityAlive();

                if (correctSize) {
                    try {
                        popupWindow.showAtLocation(baseView, gravity, anchorPosition.x,
                                anchorPosition.y);
                    } catch (WindowManager.BadTokenException e) {

                        Map exceptionInfo = new HashMap();
                        exceptionInfo.put("isActivityFinishing", Boolean.toString(
                                activity.isFinishing()));
                        if (activity.getWindow() != null) {
                            exceptionInfo.put("isWindowActive", Boolean.toString(
                                    activity.getWindow().isActive()));
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            exceptionInfo.put("isActivityDestroyed", Boolean.toString(
                                    activity.isDestroyed()));
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            exceptionInfo.put("isMultiWindowMode", Boolean.toString(
                                    activity.isInMultiWindowMode()));
                        }
                        errorReporter.report(e, exceptionInfo);
                    }
                }
            }  //end checking for layout
        } //end checking for activity
    }


    /**
     * An animation is used only when requested and the API is KitKat or later. An animated hide
     * needs a live activity and throws NullPointerException without one.
     */
    public final void hidePopup(ActivityTracker.LifecycleCallback tracker, boolean animated) {
        Object[] arrayOfObject;
        if (tracker == null) {
            throw new NullPointerException();
        } else {
            boolean hasAnimationSupport = true;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                hasAnimationSupport = false;
            }
            animated = animated && (hasAnimationSupport);
            arrayOfObject = new Object[2];
            Object obj = "null";
            HostActivity activity = tracker.isActivityAlive() ? tracker.activityRef.get() : null;
            if (activity != null) {
                obj = tracker.isActivityAlive() ? (Activity)tracker.activityRef.get() :
                        null;
            }

            arrayOfObject[0] = obj;
            arrayOfObject[1] = animated;
            if (animated) {
                Activity realActivity;
                Animation animation;
                if (tracker.isActivityAlive()) {
                    activity = tracker.activityRef.get();
                } else {
                    activity = null;
                }

                if (activity == null) {
                    throw new NullPointerException();
                } else {
                    realActivity = (Activity)activity;
                    // bannerLayout is cleared at once, but popupWindow stays set until
                    // DismissAnimationListener runs and checks that it is still current.
                    if (bannerLayout != null) {
                        animation = AnimationUtils.loadAnimation(realActivity, R.anim.dropdown_exit);
                        animation.setAnimationListener(
                                new AnchoredPopupController.DismissAnimationListener(popupWindow));
                        animation.setInterpolator(interpolator);
                        bannerLayout.startAnimation(animation);
                        bannerLayout = null;
                    }
                }

            } else {

                boolean isWindowShowing;
                if (popupWindow != null && popupWindow.isShowing() &&
                        popupWindow.getContentView().getWindowToken() != null) {
                    isWindowShowing = true;
                } else {
                    isWindowShowing = false;
                }

                if (isWindowShowing) {
                    popupWindow.dismiss();
                }
                popupWindow = null;
                bannerLayout = null;
            }

            // Both branches null bannerLayout, so these bounds are null. Since withRect is false,
            // listeners get onVisibilityChanged with the effective animated flag.
            obj = getAnchorBounds();
            MainThreadUtils.mainHandler.post(new ListenerNotifier(this, false, animated, ((Rect)obj)));
        }
    }

    /**
     * Shows first, then starts the enter animation on the banner if animation was requested, the
     * API supports it and a live activity exists. Listeners then get onVisibilityChangedWithBounds
     * with the fade flag and the current bounds, which are null when there is no window, no anchor
     * or no visible banner.
     */
    public final void showPopupWithAnimation(ActivityTracker.LifecycleCallback tracker, boolean animate, View.OnTouchListener outOfBoundsListener, int height, int width, int gravity) {
        boolean sdkSupportsAnim = true;
        boolean fadeIn;
        Object obj;
        Object[] arrayOfObject;
        HostActivity activity;

        activity = tracker.isActivityAlive() ? tracker.activityRef.get() : null;
        arrayOfObject = new Object[2];
        arrayOfObject[0] = activity;
        arrayOfObject[1] = animate;
        showPopup(tracker, outOfBoundsListener, height, width, gravity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sdkSupportsAnim = false;
        }
        fadeIn = animate && sdkSupportsAnim;

        if ((fadeIn) && (bannerLayout != null) && (activity != null)) {
            obj =  AnimationUtils.loadAnimation(activity, R.anim.dropdown_enter);
            ((Animation) obj).setInterpolator(interpolator);
            bannerLayout.startAnimation((Animation) obj);
        }
        obj = getAnchorBounds();
        MainThreadUtils.mainHandler.post(new ListenerNotifier(this, true, fadeIn, ((Rect) obj)));
    }


    /**
     * Visible means a banner is set and its visibility is VISIBLE. The popup window itself is not
     * checked.
     */
    public final boolean isBannerVisible() {
        boolean isVisible;
        Object[] arrayOfObject;
        if ((bannerLayout == null) || (bannerLayout.getVisibility() != View.VISIBLE)) {
            isVisible = false;
        } else {
            isVisible = true;
        }
        arrayOfObject = new Object[2];
        arrayOfObject[0] = isVisible;
        arrayOfObject[1] = bannerLayout;
        return isVisible;
    }

     /**
      * Delayed auto-hide bound to a single window. It does nothing if that window was replaced or
      * is null, or if the tracker is detached or its activity is dead; otherwise it hides with
      * animation.
      */
     final class DismissPopupTask implements Runnable {
        private AnchoredPopupController presenter;
        private PopupWindow popup;
        private ActivityTracker.LifecycleCallback tracker;

        DismissPopupTask(ActivityTracker.LifecycleCallback tracker, PopupWindow popup) {
            this.presenter = AnchoredPopupController.this;
            this.tracker = tracker;
            this.popup = popup;
        }

        @Override
        public final void run() {
            if (this.popup != null) {
                if (this.popup.equals(this.presenter.popupWindow)) {
                    boolean isDismissable;
                    ActivityTracker.LifecycleCallback tracker = this.tracker;
                    if (tracker.dismissed && tracker.isActivityAlive()) {
                        isDismissable = true;
                    } else {
                        isDismissable = false;
                    }

                    if (isDismissable) {
                        presenter.hidePopup(this.tracker, true);
                    }
                }
            }
        }
    }
    public static final class PopupToken {
        PopupToken() {

        }
    }

    /**
     * Shows call the bounds variant and hides call the plain one; in both, the boolean carries the
     * effective animation flag.
     */
    public static interface PopupListener {
        void onVisibilityChanged(boolean click);
        void onVisibilityChangedWithBounds(boolean click, Rect bounds);
    }
}
