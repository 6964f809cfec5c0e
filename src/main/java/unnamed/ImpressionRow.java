package unnamed;

/**
 * One row of the developer impressions screen: the impression type's name, its code and the time
 * it was recorded.
 */
public final class ImpressionRow {
  public final String title;
  public final int count;
  public final String subtitle;

  public ImpressionRow(String title, int count, String subtitle) {
    this.title = title;
    this.count = count;
    this.subtitle = subtitle;
  }
}
