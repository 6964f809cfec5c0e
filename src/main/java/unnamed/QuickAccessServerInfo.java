package unnamed;

/**
 * Describes a quick access server response by its optional tag.
 */
public abstract class QuickAccessServerInfo {
  public abstract String getTag();

  /** Holds the tag used to create a server info. */
  public static final class Builder {
    public String tag;

    public Builder() {}

    /**
     * The byte argument is ignored; it behaves the same as the no-argument constructor.
     */
    public Builder(byte unused) {
      this();
    }
  }
}
