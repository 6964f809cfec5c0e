/*
 * Dagger factory that builds a new TouchDragTracker on each get() call. Because the constructor
 * adds the tracker to the dispatcher's listeners, every call registers one more listener.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;

@SuppressWarnings("javadoc")
public final class TouchDragTrackerFactory implements Factory<TouchDragTracker> {
  private Provider<TouchEventDispatcher> dispatcherProvider;
  private Provider<Context> contextProvider;

  public TouchDragTrackerFactory(Provider<TouchEventDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final TouchDragTracker get() {
    return new TouchDragTracker(dispatcherProvider.get(), contextProvider.get());
  }

}
