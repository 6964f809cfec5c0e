/*
 * Shows a title banner, optionally with a message line, in the activity of the first started
 * tracker held by an ActivityTracker, and announces it for accessibility. A show request displays
 * at once when the tracker is ready, or else stores a callback in state.pendingTask. setTitle,
 * setMessage and showWithListener post delayed runnables to the main handler instead of showing
 * directly. The anchored presenter owns the window and banner layout, and state.activeTracker
 * records which tracker the current banner belongs to until dismiss clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Set;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ActivityTracker.LifecycleCallback;
import unnamed.AnchoredPopupController.PopupToken;

@Deprecated
@Singleton
public class PopupController {

    public final Context context;
    public final AnchoredPopupController  presenter;
    public PresenterCallback  activeTip;
    public String  message;
    public String title;
    public boolean  enabled = true;

    /**
     * Created with this controller; holds the started trackers, the active tracker, the pending
     * show task and the handler used for accessibility announcements.
     */
    public ActivityTracker state = new ActivityTracker(this);

    @Inject
    public PopupController(Context context, AnchoredPopupController presenter, ConstrainedEventBus eventBus) {
        this.context = context;
        this.presenter = presenter;
        Handler handler = MainThreadUtils.mainHandler;
        // Runs from the main thread's queue after construction finishes, with the event bus this
        // constructor received.
        handler.post(new RemoveSelfRunnable(this, eventBus));
    }

    public final LifecycleCallback getFirstPending() {
        Iterator<LifecycleCallback> iterator = state.startedTrackers.iterator();
        // Returns null when no tracker has started; which tracker comes first depends on the set's
        // iteration order.
        LifecycleCallback pending = iterator.hasNext() ? iterator.next() : null;
        return pending;
    }

    /** Shows the tip and, if delayMs > 0, hides it again after delayMs milliseconds. */
    final void showTip(LifecycleCallback  activeTracker, long delayMs, String description, PopupToken token) {
        // The same activity is used for the dialog lookup and for the announcement below.
        HostActivity thisActivity = activeTracker.isActivityAlive() ? activeTracker.activityRef.get() : null;
        // Always shown with autoDismiss true and no touch listener, at the offsets and gravity
        // that subclasses supply.
        presenter.showPopupWithAnimation(activeTracker, true, null, getXOffset(), getYOffset(), getGravity());
        Object [] objArr = new Object[1];
        objArr[0] = thisActivity;
        View view = null;

        // Announcements target the focused view of the top dialog when there is one, and otherwise
        // the activity's decor view.
        DialogFragment dialogFragment = ViewUtils.findTopDialogFragment(thisActivity);
        if (dialogFragment != null && dialogFragment.getDialog() != null) {
            view = dialogFragment.getDialog().getCurrentFocus();
        }
        if (view == null) {
            view = thisActivity.getWindow().getDecorView();
        }

        // The description is announced 500 ms after the show call, on state.handler.
        state.handler.postDelayed(new AccessibilityAnnouncer(thisActivity, view, description), 500);

        // A delayMs of 0 or less leaves the tip up until something else dismisses it. For example,
        // 3000 hides it 3 s later through the presenter's DismissPopupTask on the main handler.
        if (delayMs > 0) { MainThreadUtils.mainHandler.postDelayed(presenter.new DismissPopupTask(activeTracker, presenter.popupWindow), delayMs); }
    }

    final void showWhenReady(LifecycleCallback activity, boolean autoDismiss, boolean showFullMessage) {
        Object[] objArray = new Object[4];
        objArray[0] = activeTip;
        objArray[1] = state.activeTracker;
        objArray[2] = autoDismiss;
        objArray[3] = activity;
        // The tracker is recorded as active even when the show is deferred, so dismiss can find it
        // in both cases.
        state.activeTracker = activity;
        // Shows at once only when the tracker's dismissed flag is set and its activity is alive.
        // Otherwise the request replaces any earlier pending task.
        if (activity.dismissed && activity.isActivityAlive()) {
            showNow(activity, autoDismiss, showFullMessage);
        } else {
            state.pendingTask = new DeferredShowCallback(this, activity, autoDismiss, showFullMessage);
        }
    }

    public final void setTitle(String title2) {
        // A visible banner is dismissed with animation only when the title actually changes;
        // TextUtils.equals treats two nulls as equal.
        if (presenter.isBannerVisible() && !TextUtils.equals(this.title, title2)) { dismiss(true); }
        // Null is rejected after the dismiss step, so a null title can still close the banner
        // before this throws.
        if (title2 == null) { throw new NullPointerException(); }
        this.title = title2;
        // The banner is refreshed 500 ms later rather than redrawn here.
        MainThreadUtils.mainHandler.postDelayed(new DeferredRefreshRunnable(this, false), 500);
    }

    public final void showWithListener(String title2, PresenterCallback tipCallback) {
        String dismissText = this.context.getString(R.string.banner_dismiss);
        // Nothing is shown for 1000 ms. The runnable then receives the title, the localized
        // dismiss label and the callback.
        MainThreadUtils.mainHandler.postDelayed(new ShowBannerRunnable(this, true, title2, dismissText, tipCallback), 1000);
    }

    final void refreshPending(boolean autoDismiss) {
        Set<LifecycleCallback>  pendingTrackers = state.startedTrackers;
        Object[] objArray = new Object[2];
        objArray[0] = pendingTrackers;
        objArray[1] = autoDismiss;
        // With no started tracker, an EmptyCheckTask runs once after 2000 ms on the background
        // thread of a new java.util.Timer, not on the main thread. Each such call creates another
        // Timer.
        if (pendingTrackers.isEmpty()) {
            new Timer().schedule(new EmptyCheckTask(this, pendingTrackers), 2000);
        } else {
            // Re-shows only when a tip callback is set: the current banner is dismissed without
            // animation, then the first tracker is shown the full message.
            if (activeTip != null) {
                if (state.activeTracker != null) { dismiss(false); }
                showWhenReady(getFirstPending(), autoDismiss, true);
            }
        }
    }

    /**
     * @return true if another banner is already visible, otherwise false.
     */
    public final boolean showFor(ViewGroup popupLayout, long delayMs, String description, PopupToken token) {
        boolean alreadyVisible = presenter.isBannerVisible();
        // When skipped, the visibility flag is returned unchanged, so a disabled controller, or
        // one with no started tracker, returns false without showing anything.
        if (alreadyVisible || !enabled || state.startedTrackers.isEmpty()) {
            Object [] objArr = new Object[1];
            objArr[0] = alreadyVisible;
        } else {
            // The caller's layout becomes the banner before the tracker is chosen, even if the
            // show is then deferred.
            presenter.bannerLayout = popupLayout;
            LifecycleCallback pending = getFirstPending();
            state.activeTracker = pending;
            // A ready tracker is shown now; any other gets a DelayedShowCallback that replaces any
            // earlier pending task.
            if (pending != null && pending.dismissed && pending.isActivityAlive()) {
                showTip(pending, delayMs, description, token);
            } else if (pending != null) {
                state.pendingTask = new DelayedShowCallback(this, pending, delayMs, description, token);
            }
            alreadyVisible = false;
        }
        return alreadyVisible;
    }

    /* Method to get gravity */
    public int getGravity() {
        // START follows layout direction, so the banner sits top-left in left-to-right layouts and
        // top-right in right-to-left ones.
        return GravityCompat.START | Gravity.TOP;
    }

    /* Method to get value for X offset*/
    public int getXOffset() {
        // The base returns -1; subclasses such as ChoicePopup override this.
        return -1;
    }

    /** Method to get value for Y offset*/
    public int getYOffset() {
        // Only showTip uses this; showNow passes -1 for the vertical offset directly.
        return -1;
    }

    final void showNow(LifecycleCallback activity, boolean autoDismiss, boolean showFullMessage) {
        // Does nothing when the controller is disabled, the tracker isn't ready, its activity is
        // gone or a banner is already visible.
        if (enabled && activity.dismissed && activity.isActivityAlive() && !presenter.isBannerVisible()) {
            Object [] objArr = new Object[2];
            objArr[0] = activity;
            objArr[1] = autoDismiss;

            // Each show inflates a fresh banner layout with no parent, replacing the presenter's
            // current layout.
            presenter.bannerLayout = (ViewGroup) LayoutInflater.from(activity.isActivityAlive() ? activity.activityRef.get() : null).inflate(R.layout.banner_pair, null);
            ViewGroup popupLayout = this.presenter.bannerLayout;
            // Showing needs a title; without one set, this throws NullPointerException.
            if (title == null) { throw new NullPointerException(); }
            ((TextView) popupLayout.findViewById(R.id.banner_text)).setText(title);
            TextView subtext = (TextView) popupLayout.findViewById(R.id.banner_subtext);

            // The full form requires message to be set, makes the subtext dismiss the banner on
            // click and passes an outside-touch listener. The short form hides the subtext and
            // passes no listener.
            if (showFullMessage) {
                if (message == null) { throw new NullPointerException(); }
                subtext.setText(message);
                subtext.setVisibility(View.VISIBLE);
                subtext.setOnClickListener(new DismissOnClickListener(this));
                AnchoredPopupController popupPresenter = this.presenter;
                OutsideTouchListener touchListener = new OutsideTouchListener(this);
                popupPresenter.showPopupWithAnimation(activity, autoDismiss, touchListener , getXOffset(), -1, getGravity());
            } else {
                subtext.setVisibility(View.GONE);
                this.presenter.showPopupWithAnimation(activity, autoDismiss, null, getXOffset(), -1, getGravity());
            }

            Activity thisActivity = (activity.isActivityAlive() ? activity.activityRef.get() : (HostActivity) null);
            DialogFragment dialogFragment = ViewUtils.findTopDialogFragment(thisActivity);
            View focusedView = (dialogFragment == null || dialogFragment.getDialog() == null) ? null : dialogFragment.getDialog().getCurrentFocus();
            if (focusedView == null) { focusedView = thisActivity.getWindow().getDecorView(); }
            // Only the title is announced, even when the message line is shown.
            String description = title;

            HostActivity hostActivity = activity.isActivityAlive() ? activity.activityRef.get() : (HostActivity) null;
            state.handler.postDelayed(new AccessibilityAnnouncer(hostActivity, focusedView, description), 500);
        }
    }

    public final void setMessage(String message2) {
        // Mirrors setTitle line for line, except that the refresh runnable is posted with true.
        if (presenter.isBannerVisible() && !TextUtils.equals(title, message2)) { dismiss(true); }
        if (message2 == null) { throw new NullPointerException(); }
        title = message2;
        Handler handler = MainThreadUtils.mainHandler;
        handler.postDelayed(new DeferredRefreshRunnable(this, true), 500);
    }

    /**
     * Dismisses the banner, if it's currently shown.
     */
    public final void dismiss(boolean animate) {
        // Does nothing when no tracker is active, leaving activeTip and any pending task as they
        // are.
        LifecycleCallback activeTracker = state.activeTracker;
        if (activeTracker != null) {
            // A live activity gets the requested animation; activeTip and pendingTask are not
            // touched on this path.
            if (presenter != null && activeTracker.isActivityAlive()) {
                presenter.hidePopup(activeTracker, animate);
            } else {
                // With the activity gone, the tip callback is confirmed and cleared, the popup is
                // hidden without animation and any deferred show is dropped.
                if (activeTip != null) {
                    activeTip.onConfirm();
                    activeTip = null;
                }
                if (presenter != null) { presenter.hidePopup(activeTracker, false); }
                state.pendingTask = null;
            }
            // Cleared on both paths, so a second dismiss is a no-op.
            state.activeTracker = null;
        }
    }

    public final void dismissActive() {
        // Does nothing without a tip callback. Otherwise it confirms the callback once and hides
        // the popup 200 ms later, leaving state.activeTracker set.
        if (activeTip != null) {
            activeTip.onConfirm();
            activeTip = null;
            AnchoredPopupController dismissPopup = presenter;
            LifecycleCallback callback = state.activeTracker;
            Handler handler = MainThreadUtils.mainHandler;
            handler.postDelayed(dismissPopup.new DismissPopupTask(callback, dismissPopup.popupWindow), 200);
        }
    }

    /**
     * Every KeyEventHolder this subscriber receives dismisses the active tip.
     */
    @Subscribe
    public void onKeyEvent(KeyEventHolder event) {
        dismissActive();
    }
}
