// Stand-in for Glide's Resource: a loaded item with a size, released with recycle.
package unnamed;

/** A decoded item held by the image loader until it is recycled. */
public interface Resource2<Z> {
  Class<Z> getResourceClass();

  /** The item itself. */
  Object get();

  /** Its size in bytes. */
  int getSize();

  /** Releases it; it must not be used afterwards. */
  void recycle();
}
