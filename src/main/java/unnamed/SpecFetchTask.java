package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * A runnable, queued to fetch entry data from the cache.
 */
final class SpecFetchTask implements Runnable {

  /** The loader to work with. */
  private CarouselInfoLoader loader;

  /** The item whose backing entry to fetch. */
  private CarouselInfoLoader.CarouselItem request;

  /** Constructs a prefetch task to get backing entry info for {@code request}. */
  SpecFetchTask(CarouselInfoLoader loader, CarouselInfoLoader.CarouselItem request) {
    this.loader = loader;
    this.request = request;
  }

  /** Gets the entry for the item's spec and submits a task with the converted entry. */
  @Override
  public final void run() {
    // Copies the fields into locals so the whole run works on one loader and one item, even if the
    // fields are reassigned meanwhile.
    CarouselInfoLoader loader = this.loader;
    CarouselInfoLoader.CarouselItem request = this.request;
    EntryFields entry =
        loader.entryRepository.getEntry(
            new ResourceSpec(loader.accountId, request.item.getId()));
    // The converted entry is passed on as a new queued task rather than applied here, so the
    // result is handled through the loader's queue.
    loader.runOnMain(new ItemSelectionTask(loader, request, loader.predictionStore.toChip(entry)));
  }
}
