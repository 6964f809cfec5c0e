/*
 * Rebuilds a FileOpenable from a parcel that holds two strings: a file path first, then a second
 * string passed on as encodedFile.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.apps.viewer.data.FileOpenable;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Implementation of {@link android.os.Parcelable.Creator} for {@link FileOpenable}.
 */

public final class FileOpenableCreator implements Parcelable.Creator<FileOpenable> {

    @Override
    public FileOpenable createFromParcel(Parcel source) {
        String file = source.readString();
        String encodedFile = source.readString();
        FileOpenable openable = null;
        // If the FileOpenable constructor throws FileNotFoundException, the error is logged and
        // createFromParcel returns null instead of an openable.
        try {
            openable = new FileOpenable(new File(file), encodedFile);
        } catch (FileNotFoundException e) {
            Log.e("FileOpenable", "File not found ", e);
        }
        return openable;
    }

    @Override
    public FileOpenable[] newArray(int size) {
        return new FileOpenable[size];
    }
}
