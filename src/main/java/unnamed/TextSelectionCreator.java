package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.select.SelectionBoundary;
import com.google.android.apps.viewer.select.TextSelection;

/** Reads a {@link TextSelection} back in the order it is written: start, then stop. */
public final class TextSelectionCreator implements Parcelable.Creator<TextSelection> {
  @Override
  public TextSelection createFromParcel(Parcel in) {
    SelectionBoundary start = in.readParcelable(SelectionBoundary.class.getClassLoader());
    SelectionBoundary stop = in.readParcelable(SelectionBoundary.class.getClassLoader());
    return new TextSelection(start, stop);
  }

  @Override
  public TextSelection[] newArray(int size) {
    return new TextSelection[size];
  }
}
