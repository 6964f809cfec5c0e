/*
 * Rebuilds UriIntentBuilderImpl objects for Android's parcel machinery: createFromParcel reads the
 * two fields back and calls the constructor, and newArray supplies typed arrays.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.doclist.documentopener.FileOpenerIntentCreatorImpl;
import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

/**
 * Reads a UriIntentBuilderImpl back in the order writeToParcel wrote it: the intent, then the open
 * method.
 */
public final class UriIntentBuilderImplCreator
    implements Parcelable.Creator<FileOpenerIntentCreatorImpl.UriIntentBuilderImpl> {

  @Override
  public final FileOpenerIntentCreatorImpl.UriIntentBuilderImpl createFromParcel(Parcel parcel) {
    // Intent's own class loader is passed so the nested parcelable can be instantiated.
    Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
    DocumentOpenMethod openMethod = (DocumentOpenMethod) parcel.readSerializable();
    return new FileOpenerIntentCreatorImpl.UriIntentBuilderImpl(intent, openMethod);
  }

  @Override
  public final FileOpenerIntentCreatorImpl.UriIntentBuilderImpl[] newArray(int size) {
    return new FileOpenerIntentCreatorImpl.UriIntentBuilderImpl[size];
  }
}
