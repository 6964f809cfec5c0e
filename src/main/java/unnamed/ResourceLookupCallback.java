package unnamed;

import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * A compute thread callback that resolves an entry fields record for a suggestion item.
 */
final class ResourceLookupCallback implements FunctionalInterfaces.Consumer<SuggestionItem> {

  /**
   * A handle onto the parent loader that this callback works on.
   */
  private CarouselInfoLoader loader;

  ResourceLookupCallback(CarouselInfoLoader loader) {
    this.loader = loader;
  }

  @Override
  public void accept(SuggestionItem param) {
    // Lookup or fetch the result.
    String id = param.getId();
    ResourceSpec resource = new ResourceSpec(loader.accountId, id);
    // The local store is tried first; the remote fetch, which also logs an event, runs only on a
    // miss and may give a null entry.
    EntryFields entry = loader.entryRepository.getEntry(resource);
    if (entry == null) {
      entry = loader.fetchEntry(resource);
    }

    // Install the item update task.
    DocumentMetadata chip = loader.predictionStore.toChip(entry);
    loader.runOnMain(new ItemUpdateByIdTask(loader, id, chip));
  }

};
