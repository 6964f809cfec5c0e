/*
 * Supplies an image URL sized to the requested width and height.
 */
package unnamed;

public interface SizedUrlProvider {

  String getUrl(int width, int height);
}
