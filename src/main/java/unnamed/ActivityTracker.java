/*
 * Keeps track of which host activities are in the foreground for a PopupController and tells it
 * when that set changes. Each LifecycleCallback wraps one HostActivity weakly and receives its
 * lifecycle events. Resume and pause add it to or remove it from startedTrackers, and start and
 * stop do the same for resumedTrackers. Resume and pause also call refreshPending(false) while no
 * tracker is active. The dismissed flag becomes true when a live activity's window attaches, or
 * when the one-second fallback posted on resume fires; that same moment runs the single
 * pendingTask. All timing goes through one main-looper Handler.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public final class ActivityTracker {
    /**
     * Held weakly so the tracker does not by itself keep the controller reachable.
     */
    public final WeakReference<PopupController> activityRef;
    /**
     * One-shot task. The next onAttachedToWindow that finds a live activity runs it and then
     * clears it. A later assignment replaces an earlier task that has not run.
     */
    public LifecycleListener.AttachedToWindowListener pendingTask;
    /**
     * Filled in onResume and emptied in onPause. Because it is a HashSet, repeated resumes of one
     * callback add it only once.
     */
    public final Set<LifecycleCallback> startedTrackers = new HashSet<>();
    /**
     * Filled in onStart and emptied in onStop.
     */
    public final Set<LifecycleCallback> resumedTrackers = new HashSet<>();
    /**
     * While this is set, resume and pause skip refreshPending, and onStop of this same callback
     * dismisses the controller's popup.
     */
    public LifecycleCallback activeTracker;
    /**
     * Bound to the main looper, so the delayed runnables run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    ActivityTracker(PopupController presenter) {
        this.activityRef = new WeakReference<PopupController>(presenter);
    }

    /**
     * Listener for a single activity. It only accepts a HostActivity and keeps it weakly.
     */
    public final class LifecycleCallback implements LifecycleListener.AttachedToWindowListener, LifecycleListener.DetachedFromWindowListener, LifecycleListener.PauseListener, LifecycleListener.ResumeListener, LifecycleListener.StartListener, LifecycleListener.StopListener {
        private ActivityTracker tracker;
        public final WeakReference<HostActivity> activityRef;
        /**
         * True from a window attach seen with a live activity until the next detach. Code that
         * shows popups checks it together with isActivityAlive before drawing.
         */
        public boolean dismissed = false;
        /**
         * Calls onAttachedToWindow. It is posted one second after resume as a fallback for a
         * missing attach event, and attach, detach and pause cancel it.
         */
        private Runnable delayedDismiss;

        public LifecycleCallback(LifecycleHost activity) {
            this.tracker = ActivityTracker.this;
            this.delayedDismiss = new LifecycleCallbackRunner(this);
            // Any other LifecycleHost is rejected with IllegalArgumentException, so activityRef
            // always refers to a HostActivity.
            if ((activity instanceof HostActivity)) {
                this.activityRef = new WeakReference<HostActivity>((HostActivity)activity);
            } else {
                throw new IllegalArgumentException();
            }
        }

        @Override
        public final void onResume() {
            Object[] arrayOfObject;
            HostActivity activity = null;
            if (isActivityAlive()) {
                activity = activityRef.get();
            }
            arrayOfObject = new Object[1];
            arrayOfObject[0] = this.activityRef;
            // Only a live activity registers. A resume for a finishing or destroyed activity
            // changes nothing and schedules no fallback.
            if (activity != null) {
                this.tracker.startedTrackers.add(this);
                if (this.tracker.activeTracker == null) {
                    this.tracker.activityRef.get().refreshPending(
                            false);
                }
                // Example: a resume at t=0 with no attach by t=1000 ms runs onAttachedToWindow
                // then, which sets dismissed if the activity is still alive.
                this.tracker.handler.postDelayed(this.delayedDismiss, 1000);
            }
        }

        @Override
        public final void onPause() {
            Object[] arrayOfObject;
            arrayOfObject = new Object[1];
            arrayOfObject[0] = this.activityRef;
            // Only a callback that onResume registered does any work; a pause without an earlier
            // live resume is ignored.
            if (this.tracker.startedTrackers.contains(this)) {
                this.tracker.startedTrackers.remove(this);
                if (this.tracker.activeTracker == null) {
                    this.tracker.activityRef.get().refreshPending(false);
                }
                this.tracker.handler.removeCallbacks(this.delayedDismiss);
            }
        }

        @Override
        public final void onStart() {
            Object[] arrayOfObject;
            HostActivity activity = null;
            if (isActivityAlive()) {
                activity = activityRef.get();
            }
            arrayOfObject = new Object[1];
            arrayOfObject[0] = activity;
            if (activity != null) {
                this.tracker.resumedTrackers.add(this);
            }
        }

        @Override
        public final void onStop() {
            Object[] arrayOfObject;
            arrayOfObject = new Object[1];
            arrayOfObject[0] = this.activityRef;
            // Removal is a no-op if onStart never added this callback, for example when the
            // activity was already finishing at start.
            this.tracker.resumedTrackers.remove(this);
            if (this.tracker.activeTracker == this) {
                this.tracker.activityRef.get().dismiss(false);
            }
        }

        @Override
        public final void onAttachedToWindow() {
            // A dead activity clears the flag so nothing is shown into it. The fallback runnable
            // and pendingTask are left untouched in that case.
            if (!isActivityAlive()) {
                this.dismissed = false;
            } else {
                this.dismissed = true;
                this.tracker.handler.removeCallbacks(this.delayedDismiss);
                // The stored task runs first and the field is cleared afterwards.
                if (this.tracker.pendingTask != null) {
                    this.tracker.pendingTask.onAttachedToWindow();
                    this.tracker.pendingTask = null;
                }
            }
        }

        @Override
        public final void onDetachedFromWindow() {
            this.tracker.handler.removeCallbacks(this.delayedDismiss);
            this.dismissed = false;

        }

        /**
         * Alive means the weak reference still resolves and the activity is not finishing. On API
         * 17 and later, where isDestroyed exists, it must also not be destroyed; older APIs skip
         * that check.
         */
        public final boolean isActivityAlive() {
            boolean isDestroyed;
            HostActivity activity = activityRef.get();
            if ((activity != null) && (!activity.isFinishing())) {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (activity.isDestroyed())) {
                    isDestroyed = true;
                } else {
                    isDestroyed = false;
                }
                if (!isDestroyed) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final String toString() {
            HostActivity activity = null;
            if (isActivityAlive()) {
                activity = activityRef.get();
            }
            // Falls back to the default object string plus " null activity" when the activity is
            // gone or not alive. The builder is presized from the default string's length.
            if (activity != null) {
                return activity.toString();
            } else {
                return new StringBuilder(13 + 
                String.valueOf(super.toString()).length()).append(super.toString()).append(" null activity").toString();
            }
        }
    }
}
