/*
 * Observer on a position value: when the second value is null or differs from the first, it posts
 * a DeferredHideRunnable to the main handler, which leaves fullscreen if the delegate is still
 * live and in fullscreen.
 */
package unnamed;

/**
 * Listens for position changes.
 */
final class PositionChangeListener implements Observable.Observer {
  public final ViewerDelegate presenter;


  PositionChangeListener(ViewerDelegate presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onChanged(Object obj, Object obj2) {
    Integer num = (Integer) obj;
    Integer num2 = (Integer) obj2;
    if (num2 == null || !num2.equals(num)) {
      PositionChangeListener callbacks = this;
      DeferredHideRunnable deferredHideRunnable = new DeferredHideRunnable(callbacks);
      MainThreadUtils.mainHandler.post(deferredHideRunnable);
    }
  }
}
