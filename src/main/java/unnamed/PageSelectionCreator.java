/*
 * Turns a parcel back into a PageSelection by reading its fields one by one and handing them to
 * the PageSelection constructor; newArray gives the framework typed arrays of the right size.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.select.PageSelection;
import com.google.android.apps.viewer.select.SelectionBoundary;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a {@link PageSelection} back in the order it is written: page, start, stop, rects, text.
 */
public final class PageSelectionCreator implements Parcelable.Creator<PageSelection> {
  @Override
  public PageSelection createFromParcel(Parcel in) {
    int page = in.readInt();
    SelectionBoundary start = in.readParcelable(SelectionBoundary.class.getClassLoader());
    SelectionBoundary stop = in.readParcelable(SelectionBoundary.class.getClassLoader());
    List<Rect> rects = new ArrayList<>();
    // readList appends to the fresh list, so rects holds each Rect in the order it was written.
    in.readList(rects, Rect.class.getClassLoader());
    String text = in.readString();
    return new PageSelection(page, start, stop, rects, text);
  }

  @Override
  public PageSelection[] newArray(int size) {
    return new PageSelection[size];
  }
}
