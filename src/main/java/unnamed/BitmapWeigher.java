package unnamed;

import com.google.android.libraries.docs.images.data.RawPixelData;

/**
 * A function for computing the weight of a bitmap.  Used to manage the thumbnail cache.
 */
final class BitmapWeigher implements CacheWeigher {
  @Override
  public int weigh(Object value) {
    // A released or closed pointer gives null here, and getByteCount then throws
    // NullPointerException.
    ReferenceCounted pointer = (ReferenceCounted) value;
    ReferenceCounted.SharedState ref = pointer.sharedState;
    Object obj;
    if (ref.refCount.get() == 0L) {
      obj = null;
    } else {
      obj = ref.value;
    }
    if (pointer.closed.get()) {
      obj = null;
    }
    return ((RawPixelData) obj).getCapacity();
  }
}
