/*
 * Immutable holder of a page's URL, title and parsed UrlDetails; getResult serves the
 * UrlInfoSource contract, and toString prints all three fields.
 */
package unnamed;

/**
 * Instances of this class must be immutable once created.
 */
public final class UrlInformation implements UrlLoadingView.UrlInfoSource {
  public final String title;
  public final UrlDetails result;
  public final String url;

  public UrlInformation(String url, String title, UrlDetails result) {
    this.url = url;
    this.title = title;
    this.result = result;
  }

  @Override
  public final UrlDetails getResult() {
    return this.result;
  }

  @Override
  public final String toString() {
    return String.format("UrlInformation[title=%s, url=%s, result=%s", this.title, this.url, this.result);
  }
}
