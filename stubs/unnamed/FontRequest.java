// Stand-in for the support library's FontResourcesParserCompat entries: what a font-family resource holds (font files, or a request to a font provider).
package unnamed;

/** The entries of a parsed {@code <font-family>} resource. */
public final class FontRequest {
  private FontRequest() {}

  /** A parsed font family: a {@link FontProviderEntry} or a {@link FamilyEntry}. */
  public interface FontRequestCallback {
  }

  /** A family fetched from a font provider. */
  public static final class FontProviderEntry implements FontRequestCallback {
    public final FontFamilyResolver.Request family;
    /** 0: block until fetched, 1: fetch in the background. */
    public final int fetchStrategy;
    /** Milliseconds to wait when blocking; -1 waits without limit. */
    public final int timeout;

    public FontProviderEntry(FontFamilyResolver.Request family, int fetchStrategy, int timeout) {
      this.family = family;
      this.fetchStrategy = fetchStrategy;
      this.timeout = timeout;
    }
  }

  /** One font file of a family: a font resource with its weight and style. */
  public static final class FontEntry {
    public final String fileName;
    public final int weight;
    public final boolean italic;
    public final int resourceId;

    public FontEntry(String fileName, int weight, boolean italic, int resourceId) {
      this.fileName = fileName;
      this.weight = weight;
      this.italic = italic;
      this.resourceId = resourceId;
    }
  }

  /** A family given as font files. */
  public static final class FamilyEntry implements FontRequestCallback {
    public final FontEntry[] entries;

    public FamilyEntry(FontEntry[] entries) {
      this.entries = entries;
    }
  }
}
