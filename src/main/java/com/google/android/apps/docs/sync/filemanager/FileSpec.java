/*
 * Holds a value that names a file by its entry spec, revision and content kind, with equality,
 * hashing and string form all built from those three fields. Instances cross process boundaries as
 * Parcelables, written by writeToParcel and rebuilt through CREATOR.
 */
package com.google.android.apps.docs.sync.filemanager;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.entry.ContentKind;
import com.google.android.apps.docs.entry.EntrySpec;

import java.util.Arrays;
import java.util.Locale;

import unnamed.FileSpecCreator;

/**
 * Identifies a file by its entry, revision and content kind.
 *
 */
public class FileSpec implements Parcelable {

  private EntrySpec entrySpec;

  private long revision;

  private ContentKind kind;

  public FileSpec(EntrySpec entrySpec, long revision, ContentKind kind) {
    // Revision must be zero or more; 0 is accepted and -1 throws. The entry spec may be null, but
    // the kind may not.
    if (!(revision >= 0)) {
      throw new IllegalArgumentException();
    }
    this.entrySpec = entrySpec;
    this.revision = revision;
    if (kind == null) {
      throw new NullPointerException();
    }
    this.kind = kind;
  }

  public static final Parcelable.Creator<FileSpec> CREATOR = new FileSpecCreator();

  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof FileSpec) {
      FileSpec other = (FileSpec) obj;
      // Two null entry specs count as equal, so specs without an entry still compare by revision
      // and kind.
      return (this.entrySpec == other.entrySpec
          || (this.entrySpec != null && this.entrySpec.equals(other.entrySpec)))
          && this.revision == (other.revision) && this.kind.equals(other.kind);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The revision is boxed to a Long here, so equal specs give equal hashes.
    return Arrays.hashCode(new Object[]{this.entrySpec, this.revision, this.kind});
  }

  @Override
  public String toString() {
    return String.format(Locale.US, "FileSpec[%s %d %s]",
        this.entrySpec, this.revision, this.kind);
  }

  /**
   *
   * Writes this FileSpec to the provided {@code parcel}.
   *
   * @param parcel the parcel to write to
   * @param flags additional flags about how the object should be written
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Fields are written as entry spec, revision, kind, and CREATOR must read them back in that
    // same order.
    parcel.writeParcelable(this.entrySpec, flags);
    parcel.writeLong(this.revision);
    parcel.writeSerializable(this.kind);
  }
}
