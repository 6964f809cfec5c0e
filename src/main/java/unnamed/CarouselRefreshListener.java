package unnamed;

import java.util.List;

/**
 * A listener on the {@link NavigationPathHolder}, listens for refreshes (path changes).
 *
 * <p>A refresh triggers refetching the entries of the loaded items.
 */
final class CarouselRefreshListener implements NavigationPathListener {
  /** The controller being decorated. */
  private CarouselController owner;

  /** Construct a new refresh listener to forward path refreshes to {@code target}. */
  CarouselRefreshListener(CarouselController target) {
    owner = target;
  }

  /** Nothing to do when the path is updated. */
  @Override
  public final void onPathUpdated() {}

  /**
   * When the navigation path is refreshed, launch new data fetch tasks.
   */
  @Override
  public final void onPathRefreshed() {
    // check if we can re-launch
    if (owner.isReady()) {
      CarouselInfoLoader fetcher = owner.loader;

      // Refetch the entry of each item that has a spec.
      for (List<CarouselInfoLoader.CarouselItem> group : fetcher.sections) {
        for (CarouselInfoLoader.CarouselItem info : group) {
          // Items without a spec have no backing entry and are skipped.
          if (info.item != null) {
            // Each fetch runs on the executor and returns its result through the loader's queue.
            fetcher.executor.execute(new SpecFetchTask(fetcher, info));
          }
        }
      }
    }
  }
}
