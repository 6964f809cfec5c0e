/*
 * After each resume, schedules a DelayedLoadRunnable on the main handler to run 2000 ms later,
 * which defers the post-resume launch tracking by two seconds.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;

public final class DelayedLoadListener implements LifecycleListener.PostResumeListener {
public final DocListActivity activity;
public DelayedLoadListener(DocListActivity docListActivity) {
this.activity = docListActivity;
}
@Override
public final void onPostResume() {
MainThreadUtils.mainHandler.postDelayed(new DelayedLoadRunnable(this), 2000);
}
}
