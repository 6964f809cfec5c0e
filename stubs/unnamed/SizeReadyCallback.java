// Stand-in for Glide's SizeReadyCallback: told the size a target wants its resource at.
package unnamed;

/** Receives the width and height, in pixels, that a target wants. */
public interface SizeReadyCallback {
  void onSizeReady(int width, int height);
}
