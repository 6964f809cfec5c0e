package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Storage class for info loader results.
 */
final class PredictionStore {
  /** Cached results for documents with these specs. */
  private Map<String, CacheSlot<DocumentMetadata>> resultsBySpec = new HashMap<>();

  /** A filter for removed entries. */
  private AccountProvider accountProvider;

  PredictionStore(AccountProvider accountProvider) {
    this.accountProvider = accountProvider;
  }

  /**
   * Gets the current cached results for {@code spec}, creating if necessary.
   *
   * @param spec The spec to find results for.
   */
  final CacheSlot<DocumentMetadata> loaderFor(String spec) {
    // Slots are created lazily and never removed, so every spec ever asked about keeps a slot in
    // the map.
    CacheSlot<DocumentMetadata> currentLoader = resultsBySpec.get(spec);
    if (currentLoader == null) {
      currentLoader = new CacheSlot<>();
      resultsBySpec.put(spec, currentLoader);
    }
    return currentLoader;
  }

  /**
   * Converts a loaded entry into a chip.
   *
   * @param entry The loaded entry.
   * @return The converted chip, or {@code null} if there is no entry, it is a root, or it is
   *     pending removal.
   */
  final DocumentMetadata toChip(EntryFields entry) {
    DocumentMetadata chip = null;
    // A null entry, a root, or an entry whose spec is pending removal yields a null chip, and
    // storing null still counts as a result.
    if (entry != null && !entry.isEncrypted() &&
        !accountProvider.getPendingEntries(true).contains(entry.getEntrySpec())) {
      DocumentMetadata.Builder builder = new DocumentMetadata.Builder();
      builder.title = entry.getFileName();
      builder.kind = entry.getKind();
      builder.mimeType = entry.getMimeType();
      // The shared flag is taken from the shortcut state, and the team drive id from the shortcut
      // target.
      builder.shared = entry.isShortcut();
      builder.teamDriveId = entry.getShortcutTarget();
      chip = builder.build();
    }
    return chip;
  }

  /**
   * Stores a chip for a {@link CarouselInfoLoader.CarouselItem}.
   *
   * @param spec {@link CarouselInfoLoader.CarouselItem} describing the request spec.
   * @param chip The associated item to display.
   * @return Whether or not the data changed.
   */
  final boolean storeResult(CarouselInfoLoader.CarouselItem spec, DocumentMetadata chip) {
    if (spec == null || spec.item == null) {
      return false;
    }

    CacheSlot<DocumentMetadata> cache = loaderFor(spec.item.getId());
    // An unchanged value reports no change: the same reference, including null on both sides, or
    // an equal chip. A slot that is not yet valid always takes the value.
    if (cache.valid && (chip == cache.value || (chip != null && chip.equals(cache.value)))) {
      return false;
    }
    cache.value = chip;
    cache.valid = true;
    return true;
  }

  /**
   * Returns whether a cached result exists and can be used for {@code spec}.
   *
   * @param spec The spec to find {@link DocumentMetadata} in the cache for.
   * @param considerShareState Whether the chip's team drive id should be weighed in the match.
   */
  final boolean hasCachedResult(CarouselInfoLoader.CarouselItem spec, boolean considerShareState) {
    CacheSlot<DocumentMetadata> cache =
        spec.item != null ? loaderFor(spec.item.getId()) : null;
    // A valid slot holding null means the entry was filtered out, which does not count as usable.
    if (cache == null || !cache.valid || cache.value == null) {
      return false;
    }
    // When share state matters, the spec's label must match the chip's team drive id; two nulls
    // match.
    if (considerShareState && !TextUtils.equals(spec.item.getLabel(), cache.value.teamDriveId())) {
      return false;
    }
    return true;
  }


}
