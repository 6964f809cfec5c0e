/*
 * List observer bound to one page index of a ViewerDelegate. Each insert or change is passed
 * through MainThreadUtils.post to a runnable that checks, on the main thread, that the delegate is
 * still alive and that the event is at this index.
 */
package unnamed;

/**
 * Listens for item changes for a specific position.
 */
final class ItemLoadCallback implements ObservableList.ListObserver {
  public final ViewerDelegate presenter;
  public final int index;

  ItemLoadCallback(ViewerDelegate presenter, int index) {
    this.presenter = presenter;
    this.index = index;
  }

  @Override
  public final void onItemInserted(int index, Object obj) {
    MainThreadUtils.post(new ItemLoadedRunnable(this, index, (FileRecord) obj));
  }

  @Override
  public final void onItemChanged(int index, Object obj, Object obj2) {
    MainThreadUtils.post(new ItemPairLoadedRunnable(this, index, (FileRecord) obj, (FileRecord) obj2));
  }
}
