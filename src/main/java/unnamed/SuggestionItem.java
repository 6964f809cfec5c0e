package unnamed;

/**
 * An item suggested by the next doc list backend.
 */
public abstract class SuggestionItem {
  /**
   * @return the id of the item.
   */
  public abstract String getId();

  /**
   * @return the title of the item.
   */
  public abstract String getTitle();

  /**
   * @return the subtitle of the item.
   */
  public abstract String getSubtitle();

  /**
   * Builder for constructing instances of next doc items
   */
  public static final class Builder {
    public String id;
    public String title;
    public String subtitle;

    public Builder() {}

    /**
     * The byte parameter is unused and only sets this overload apart.
     */
    Builder(byte ignored) {
      this();
    }
  }
}
