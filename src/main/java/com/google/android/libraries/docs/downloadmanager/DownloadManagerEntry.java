/*
 * Snapshot of one download row: fromCursor reads eleven named columns from the cursor's current
 * row into final fields, and the entry can then travel through a Parcel. A Parcel holds no field
 * names, so writeToParcel and the Parcel constructor must list the fields in the same order and
 * with the same types. Adding a field means adding it at the same position in both, and also in
 * equals and hashCode.
 */
package com.google.android.libraries.docs.downloadmanager;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import unnamed.DownloadManagerEntryCreator;

public class DownloadManagerEntry implements Parcelable {
    /**
     * Creator the platform looks up when unparceling entries of this class.
     */
    public static final Creator<DownloadManagerEntry> CREATOR = new DownloadManagerEntryCreator();
    public final long bytesSoFar;
    public final String description;
    public final long downloadId;
    public final long lastModifiedTimestamp;
    public final String localUri;
    public final String mediaType;
    public final int reason;
    public final int status;
    public final String title;
    public final long totalSize;
    public final String uri;

    /**
     * Only fromCursor calls this, so every cursor-built entry passes through here with values
     * already read from the row.
     */
    private DownloadManagerEntry(long downloadId, String title, String uri, String localUri, int status, int reason, long lastModifiedTimestamp, String mediaType, String description, long totalSize, long bytesSoFar) {
        this.downloadId = downloadId;
        this.title = title;
        this.uri = uri;
        this.localUri = localUri;
        this.status = status;
        this.reason = reason;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.mediaType = mediaType;
        this.description = description;
        this.totalSize = totalSize;
        this.bytesSoFar = bytesSoFar;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: long id, three strings, two
     * ints, long timestamp, two strings, two longs. Any mismatch would shift every later read.
     */
    public DownloadManagerEntry(Parcel in) {
        this.downloadId = in.readLong();
        this.title = in.readString();
        this.uri = in.readString();
        this.localUri = in.readString();
        this.status = in.readInt();
        this.reason = in.readInt();
        this.lastModifiedTimestamp = in.readLong();
        this.mediaType = in.readString();
        this.description = in.readString();
        this.totalSize = in.readLong();
        this.bytesSoFar = in.readLong();
    }

    public static DownloadManagerEntry fromCursor(Cursor cursor) {
        if (cursor == null) {
            throw new NullPointerException();
        }
        // A fresh query cursor sits before the first row, so the caller must move it, for example
        // with moveToFirst, before calling; both before-first and after-last positions are
        // rejected.
        boolean inRange = (cursor.isBeforeFirst() || cursor.isAfterLast()) ? false : true;
        if (inRange) {
            // Each column is looked up by name on every call, so the column order in the query
            // does not matter.
            return new DownloadManagerEntry(cursor.getLong(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("title")), cursor.getString(cursor.getColumnIndex("uri")), cursor.getString(cursor.getColumnIndex("local_uri")), cursor.getInt(cursor.getColumnIndex("status")), cursor.getInt(cursor.getColumnIndex("reason")), cursor.getLong(cursor.getColumnIndex("last_modified_timestamp")), cursor.getString(cursor.getColumnIndex("media_type")), cursor.getString(cursor.getColumnIndex("description")), cursor.getLong(cursor.getColumnIndex("total_size")), cursor.getLong(cursor.getColumnIndex("bytes_so_far")));
        }
        throw new IllegalArgumentException(String.valueOf("Cursor must be in query range"));
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = false;
        if (other == this) {
            equal = true;
        } else if (other == null || !(other instanceof DownloadManagerEntry)) {
        } else {
            DownloadManagerEntry otherEntry = (DownloadManagerEntry) other;
            // Strings compare null-safely: two nulls match, but a null against a value does not;
            // numbers compare with ==. All eleven fields must match.
            if (this.downloadId == otherEntry.downloadId && (this.title == otherEntry.title || (this.title != null && this.title.equals(otherEntry.title)))) {
                equal = (this.uri == otherEntry.uri || (this.uri != null && this.uri.equals(otherEntry.uri))) && (this.localUri == otherEntry.localUri || (this.localUri != null && this.localUri.equals(otherEntry.localUri))) && this.status == otherEntry.status && this.reason == otherEntry.reason && this.lastModifiedTimestamp == otherEntry.lastModifiedTimestamp && ((this.mediaType == otherEntry.mediaType || (this.mediaType != null && this.mediaType.equals(otherEntry.mediaType))) && ((this.description == otherEntry.description || (this.description != null && this.description.equals(otherEntry.description))) && this.totalSize == otherEntry.totalSize && this.bytesSoFar == otherEntry.bytesSoFar));
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal entries always give equal
        // hashes.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.downloadId), this.title, this.uri, this.localUri, Integer.valueOf(this.status), Integer.valueOf(this.reason), Long.valueOf(this.lastModifiedTimestamp), this.mediaType, this.description, Long.valueOf(this.totalSize), Long.valueOf(this.bytesSoFar)});
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // This order is the wire format that the Parcel constructor reads back.
        destination.writeLong(this.downloadId);
        destination.writeString(this.title);
        destination.writeString(this.uri);
        destination.writeString(this.localUri);
        destination.writeInt(this.status);
        destination.writeInt(this.reason);
        destination.writeLong(this.lastModifiedTimestamp);
        destination.writeString(this.mediaType);
        destination.writeString(this.description);
        destination.writeLong(this.totalSize);
        destination.writeLong(this.bytesSoFar);
    }
}
