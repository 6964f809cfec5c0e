/*
 * Dagger factory whose get() wraps the activity from its provider in a new
 * FloatingHandleView.ActivityHolder on every call, so this factory never hands out the same holder
 * twice.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

import dagger.internal.Factory;

public final class FloatingHandleViewBuilderFactory
    implements Factory<FloatingHandleView.ActivityHolder> {
  private Provider<Activity> activityProvider;

  public FloatingHandleViewBuilderFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final FloatingHandleView.ActivityHolder get() {
    return new FloatingHandleView.ActivityHolder(activityProvider.get());
  }
}
