/*
 * Dagger factory that builds a new SelectionAnimationHelper on every get() call, taking one value
 * from each of its four providers in constructor order.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.doclist.selection.view.FloatingHandleView;

import dagger.internal.Factory;

@SuppressWarnings("javadoc")
public final class SelectionAnimationHelperFactory implements Factory<SelectionAnimationHelper> {
  private Provider<AnimationOverlayController> overlayProvider;
  private Provider<CachedSelectionModel> contextProvider;
  private Provider<Activity> activityProvider;
  private Provider<FloatingHandleView.ActivityHolder> handleBuilderProvider;

  public SelectionAnimationHelperFactory(Provider<AnimationOverlayController> overlayProvider,
      Provider<CachedSelectionModel> contextProvider,
      Provider<Activity> activityProvider,
      Provider<FloatingHandleView.ActivityHolder> handleBuilderProvider) {
    this.overlayProvider = overlayProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.handleBuilderProvider = handleBuilderProvider;
  }

  @Override
  public final SelectionAnimationHelper get() {
    // Each new helper reads the activity's resources and the handle offset again in its
    // constructor, so nothing carries over between calls.
    return new SelectionAnimationHelper(overlayProvider.get(), contextProvider.get(),
        activityProvider.get(), handleBuilderProvider.get());
  }
}
