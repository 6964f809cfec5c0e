/*
 * Adds to a start/stop text selection the page number, its highlight rectangles and the selected
 * text. It writes them to a Parcel in the order page, start, stop, rects, text, and
 * PageSelectionCreator has to read them back in that same order.
 */
package com.google.android.apps.viewer.select;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.PageSelectionCreator;

public class PageSelection extends TextSelection {
    public static final Parcelable.Creator<PageSelection> CREATOR;
    public final int page;
    public final List<Rect> rects;
    public final String text;

    static {
        CREATOR = new PageSelectionCreator();
    }

    public PageSelection(int page, SelectionBoundary start, SelectionBoundary stop, List<Rect> rects, String text) {
        super(start, stop);
        this.page = page;
        this.rects = rects;
        this.text = text;
    }

    public String toString() {
        // Only the number of rectangles is shown, not their coordinates or the text. A null rects
        // list makes this throw NullPointerException.
        return String.format("PageSelection(page=%d, start=%s, stop=%s, %d rects)", new Object[]{Integer.valueOf(this.page), this.start, this.stop, Integer.valueOf(this.rects.size())});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.page);
        parcel.writeParcelable(this.start, 0);
        parcel.writeParcelable(this.stop, 0);
        // writeList stores each Rect as a generic parcel value, which works because Rect is
        // Parcelable.
        parcel.writeList(this.rects);
        parcel.writeString(this.text);
    }
}
