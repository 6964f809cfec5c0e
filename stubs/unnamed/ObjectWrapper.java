// Stand-in for Play services' ObjectWrapper: wraps an object in an IObjectWrapper handle and unwraps it again.
package unnamed;

import android.os.IBinder;

/** A handle to an object of this process. */
public final class ObjectWrapper<T> extends CertificateWrapper.CertificateWrapperStub {
  private final T wrapped;

  public ObjectWrapper(T wrapped) {
    this.wrapped = wrapped;
  }

  /** The object behind a handle made in this process; null for null. */
  @SuppressWarnings("unchecked")
  public static <T> T unwrap(CertificateWrapper wrapper) {
    if (wrapper == null) {
      return null;
    }
    if (wrapper instanceof ObjectWrapper) {
      return ((ObjectWrapper<T>) wrapper).wrapped;
    }
    IBinder binder = wrapper.asBinder();
    if (binder instanceof ObjectWrapper) {
      return ((ObjectWrapper<T>) binder).wrapped;
    }
    throw new IllegalArgumentException("The object is not wrapped in this process: " + wrapper);
  }
}
