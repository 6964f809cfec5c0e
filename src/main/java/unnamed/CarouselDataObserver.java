package unnamed;

/**
 * Passes the carousel data's row changes on to its adapter as item range notifications.
 */
final class CarouselDataObserver implements CarouselData.Observer {
  private CarouselRecyclerAdapter adapter;

  CarouselDataObserver(CarouselRecyclerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onRowsInserted(int start, int count) {
    adapter.notifyItemRangeInserted(start, count);
  }

  @Override
  public final void onRowsRemoved(int start, int count) {
    adapter.notifyItemRangeRemoved(start, count);
  }

  @Override
  public final void onRowsChanged(int start, int count) {
    adapter.notifyItemRangeChanged(start, count);
  }
}
