package unnamed;

import com.google.android.apps.docs.entry.Kind;

/**
 * One chip of the quick access carousel: a document with the reason it is suggested, or a
 * placeholder shown while its metadata loads. {@link ChipSpecImpl} is the value implementation.
 */
public abstract class CarouselRow {

  /** Whether this row only holds the place of a chip whose metadata is not loaded yet. */
  abstract boolean isPlaceholder();

  /** The document's id (empty for placeholders). */
  abstract String getId();

  /** The reason shown under the title, for example when the document was last opened. */
  abstract String getReason();

  abstract String getTitle();

  abstract Kind getKind();

  abstract String getMimeType();

  abstract boolean isShared();

  /** When the suggestion was fetched, in milliseconds since the epoch (0 for pinned items). */
  abstract long getFetchTimeMs();

  /** The position in the server's suggestion list (-1 for pinned items). */
  abstract int getPredictionIndex();

  abstract QuickAccessServerInfo getServerInfo();
}
