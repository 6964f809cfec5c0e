package unnamed;

import android.content.Context;

import dagger.internal.Factory;

@SuppressWarnings("javadoc")
public final class TouchDragTrackerFactory implements Factory<TouchDragTracker> {
  private Provider2<TouchEventDispatcher> dispatcherProvider;
  private Provider2<Context> contextProvider;

  public TouchDragTrackerFactory(Provider2<TouchEventDispatcher> dispatcherProvider,
      Provider2<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new tracker, which adds itself to the dispatcher's listeners.
   */
  @Override
  public final TouchDragTracker get() {
    return new TouchDragTracker(dispatcherProvider.get(), contextProvider.get());
  }

}
