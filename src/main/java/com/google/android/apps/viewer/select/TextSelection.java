/*
 * Holds the start and stop SelectionBoundary of a text selection and writes both to a Parcel as
 * Parcelables, start first. TextSelectionCreator must read them back in that order.
 */
package com.google.android.apps.viewer.select;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.viewer.util.BaseParcelable;

import unnamed.TextSelectionCreator;

public class TextSelection extends BaseParcelable {
    public static final Parcelable.Creator<TextSelection> CREATOR;
    public static final TextSelection EMPTY_SELECTION;
    public final SelectionBoundary start;
    public final SelectionBoundary stop;

    static {
        CREATOR = new TextSelectionCreator();
        // Start and stop are the same PAGE_START boundary, so this selection covers no text.
        EMPTY_SELECTION = new TextSelection(SelectionBoundary.PAGE_START, SelectionBoundary.PAGE_START);
    }

    public TextSelection(SelectionBoundary start, SelectionBoundary stop) {
        super();
        this.start = start;
        this.stop = stop;
    }

    public String toString() {
        return String.format("TextSelection(start=%s, stop=%s)", new Object[]{this.start, this.stop});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.start, 0);
        parcel.writeParcelable(this.stop, 0);
    }
}
