package unnamed;

import android.net.Uri;

/**
 * A link to welcome content, made of a URI and a label.
 */
public interface ContentLink {

  /**
   * Returns the URI identifying the content link.
   *
   * @return the URI identifying the content link
   */
  Uri getUri();

  /**
   * Returns the label of the content link.
   *
   * @return the label of the content link
   */
  String getLabel();

}
