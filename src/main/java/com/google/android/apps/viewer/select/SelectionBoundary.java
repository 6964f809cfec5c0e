/*
 * Marks one end of a text selection on a page, either by character index or by a point whose index
 * is -1. The fixed page ends and atPoint build boundaries. writeToParcel and CREATOR move all four
 * fields as ints in one shared order, so changing either order breaks the other.
 */
package com.google.android.apps.viewer.select;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.util.BaseParcelable;

/**
 * One end of a text selection on a page: either a character index, or a point in page pixels
 * whose nearest character the renderer finds. An index of -1 means "at the point"; the page's
 * start and end are indexes 0 and {@link Integer#MAX_VALUE}.
 */
public class SelectionBoundary extends BaseParcelable {
  public static final SelectionBoundary PAGE_START = new SelectionBoundary(0, -1, -1, false);
  public static final SelectionBoundary PAGE_END =
      new SelectionBoundary(Integer.MAX_VALUE, -1, -1, false);

  public static final Parcelable.Creator<SelectionBoundary> CREATOR =
      new Parcelable.Creator<SelectionBoundary>() {
        @Override
        public SelectionBoundary createFromParcel(Parcel in) {
          // Reads in the order writeToParcel writes: index, x, y, then the direction as an int
          // where any non-zero value means true.
          int index = in.readInt();
          int x = in.readInt();
          int y = in.readInt();
          boolean rtl = in.readInt() != 0;
          return new SelectionBoundary(index, x, y, rtl);
        }

        @Override
        public SelectionBoundary[] newArray(int size) {
          return new SelectionBoundary[size];
        }
      };

  public final int index;
  public final int x;
  public final int y;
  public final boolean isRtl;

  public SelectionBoundary(int index, int x, int y, boolean isRtl) {
    this.index = index;
    this.x = x;
    this.y = y;
    this.isRtl = isRtl;
  }

  /**
   * A point boundary always has index -1 and isRtl false, so toString prints it as coordinates:
   * atPoint(5, 7) gives "@(5, 7)".
   */
  public static SelectionBoundary atPoint(int x, int y) {
    return new SelectionBoundary(-1, x, y, false);
  }

  public static SelectionBoundary atPoint(Point point) {
    return atPoint(point.x, point.y);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SelectionBoundary)) {
      return false;
    }
    SelectionBoundary other = (SelectionBoundary) o;
    return index == other.index && x == other.x && y == other.y && isRtl == other.isRtl;
  }

  @Override
  public int hashCode() {
    // Doubling the mixed value leaves the low bit for isRtl; int overflow just wraps, which still
    // keeps equal boundaries at equal hashes.
    return ((index * 31 + x) * 31 + y) * 2 + (isRtl ? 1 : 0);
  }

  @Override
  public String toString() {
    // An index of 0 or more prints as "@" and the index, with " rtl" if set: PAGE_END prints
    // "@2147483647".
    return index >= 0
        ? String.format("@%d%s", index, isRtl ? " rtl" : "")
        : String.format("@(%d, %d)", x, y);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(index);
    parcel.writeInt(x);
    parcel.writeInt(y);
    parcel.writeInt(isRtl ? 1 : 0);
  }
}
