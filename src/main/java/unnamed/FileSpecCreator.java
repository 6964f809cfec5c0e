/*
 * Rebuilds a FileSpec from a Parcel by reading an EntrySpec, a revision code and a content kind.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.sync.filemanager.FileSpec;

/**
 * Creates {@link FileSpec} instances from a {@link Parcel}.
 */
public final class FileSpecCreator implements Parcelable.Creator<FileSpec> {
  @Override
  public FileSpec createFromParcel(Parcel input) {
    EntrySpec entrySpec =
        input.readParcelable(getClass().getClassLoader());
    long revisionCode = input.readLong();
    ContentKind contentKind =
        (ContentKind) input.readSerializable();

    return new FileSpec(entrySpec, revisionCode, contentKind);
  }

  @Override
  public FileSpec[] newArray(int size) {
    return new FileSpec[size];
  }
}
