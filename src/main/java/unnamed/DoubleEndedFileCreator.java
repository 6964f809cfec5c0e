/*
 * Rebuilds a DoubleEndedFile from six untagged ints, so each value is known only by its position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.pdflib.DoubleEndedFile;

public final class DoubleEndedFileCreator implements Parcelable.Creator<DoubleEndedFile> {
    @Override
    public final DoubleEndedFile createFromParcel(Parcel in) {
      // Read in DoubleEndedFile.writeToParcel order: identity first, then the four sizes.
      DoubleEndedFile file = new DoubleEndedFile(in.readInt(), in.readInt());
      // Each pair must be read in the order it was written; swapping two reads here gives the file
      // wrong sizes rather than an error, since all six values are plain ints.
      int headerSize = in.readInt();
      int footerSize = in.readInt();
      file.setReadableSizes(headerSize, footerSize);
      int requestedHeaderSize = in.readInt();
      int requestedFooterSize = in.readInt();
      file.setRequestedSizes(requestedHeaderSize, requestedFooterSize);
      return file;
    }

    @Override
    public final DoubleEndedFile[] newArray(int size) {
      return new DoubleEndedFile[size];
    }
  }
