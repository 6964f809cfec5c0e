/*
 * Supplies a Parcelable.ClassLoaderCreator that rebuilds RtlAwareViewPager.SavedState objects and
 * casts them to the caller's type T.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.libraries.docs.view.rtl.RtlAwareViewPager;

/**
 * Holds a creator for RtlAwareViewPager.SavedState.
 */
@Deprecated
public final class SavedStateFactory {

  /** Creates RtlAwareViewPager.SavedState instances, with or without a class loader. */
  public static final class SavedStateCreator<T> implements Parcelable.ClassLoaderCreator<T> {
    private DeprecatedMarker<T> factory;

    public SavedStateCreator(DeprecatedMarker<T> factory) {
      this.factory = factory;
    }

    @Override
    public T createFromParcel(Parcel source) {
      // Passes a null class loader to the SavedState constructor.
      return (T) new RtlAwareViewPager.SavedState(source, null);
    }

    @Override
    public T createFromParcel(Parcel source, ClassLoader loader) {
      return (T) new RtlAwareViewPager.SavedState(source, loader);
    }

    @Override
    public T[] newArray(int size) {
      // The array's runtime type is RtlAwareViewPager.SavedState[] whatever T is, so storing any
      // other type in it throws ArrayStoreException.
      return (T[]) new RtlAwareViewPager.SavedState[size];
    }
  }
}
