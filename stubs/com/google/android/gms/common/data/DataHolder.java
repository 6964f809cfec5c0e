// Stand-in for Play services' DataHolder: the members this app calls.
package com.google.android.gms.common.data;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.zza;

import java.io.Closeable;

import unnamed.DataHolderCreator;
import unnamed.ParcelWriter;

/**
 * Rows of named columns held in one or more cursor windows. Written as field 1 (columns),
 * 2 (windows), 3 (status code), 4 (metadata) and 1000 (version).
 */
public final class DataHolder extends zza implements Closeable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new DataHolderCreator();

    public final int versionCode;
    public final String[] columns;
    public final CursorWindow[] windows;
    public final int statusCode;
    public final Bundle metadata;
    /** Column name to column index, filled by {@link #validateContents()}. */
    public Bundle columnIndices;
    /** The first row held by each window, filled by {@link #validateContents()}. */
    public int[] windowRowOffsets;
    /** The number of rows over all windows, filled by {@link #validateContents()}. */
    public int rowCount;
    private boolean closed;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.versionCode = versionCode;
        this.columns = columns;
        this.windows = windows;
        this.statusCode = statusCode;
        this.metadata = metadata;
    }

    /** Indexes the columns by name and records the first row of each window. */
    public void validateContents() {
        columnIndices = new Bundle();
        for (int i = 0; i < columns.length; i++) {
            columnIndices.putInt(columns[i], i);
        }
        windowRowOffsets = new int[windows.length];
        int rows = 0;
        for (int i = 0; i < windows.length; i++) {
            windowRowOffsets[i] = rows;
            rows += windows[i].getNumRows();
        }
        rowCount = rows;
    }

    /** Returns the index of the window that holds the given row. */
    public int getWindowIndex(int row) {
        if (row < 0 || row >= rowCount) {
            throw new IllegalStateException("row " + row + " out of range 0.." + rowCount);
        }
        int index = 0;
        for (int i = 0; i < windowRowOffsets.length; i++) {
            if (windowRowOffsets[i] <= row) index = i;
        }
        return index;
    }

    /** Throws unless the column exists, the holder is open and the row is in range. */
    public void checkColumnAndRow(String column, int row) {
        if (columnIndices == null || !columnIndices.containsKey(column)) {
            throw new IllegalArgumentException("No such column: " + column);
        }
        if (isClosed()) {
            throw new IllegalArgumentException("Buffer is closed.");
        }
        if (row < 0 || row >= rowCount) {
            throw new android.database.CursorIndexOutOfBoundsException(row, rowCount);
        }
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            for (CursorWindow window : windows) {
                window.close();
            }
        }
    }

    public int getCount() {
        return rowCount;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(0xFFFF0000 | 20293);
        out.writeInt(0);
        int start = out.dataPosition();
        ParcelWriter.writeStringArray(out, 1, columns);
        ParcelWriter.writeParcelableArray(out, 2, windows, flags);
        out.writeInt(4 << 16 | 3);
        out.writeInt(statusCode);
        ParcelWriter.writeBundle(out, 4, metadata);
        out.writeInt(4 << 16 | 1000);
        out.writeInt(versionCode);
        ParcelWriter.endSizeField(out, start);
    }
}
