/*
 * Serves file records from an in-memory list to listeners as a FileInfoSource binder stub, and
 * parcels the list by flattening each record into its bundle. writeToParcel emits a Bundle array
 * and the Parcel constructor rebuilds the records from it with FileRecord.fromBundle, so the two
 * must stay in step.
 */
package com.google.android.apps.viewer.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileInfoSource;
import unnamed.FileItem;
import unnamed.FileProperty;
import unnamed.FileRecord;
import unnamed.ListFileInfoSourceCreator;

/**
 * A {@link FileInfoSource} backed by a list of {@link FileRecord}.
 */
public class ListFileInfoSource extends FileInfoSource.Stub implements Parcelable {
    public final static Parcelable.Creator<ListFileInfoSource> CREATOR
        = new ListFileInfoSourceCreator();

    private List<FileRecord> infos;

    /**
     * Create a ListFileInfoSource with an array of FileRecord.
     */
    public ListFileInfoSource(FileRecord[] list) {
        // Arrays.asList gives a fixed-size list backed by the caller's array, so later writes to
        // that array show through here.
        infos = Arrays.asList(list);
    }

    @Override
    public final void requestFileInfo(int position, FileInfoSource.Listener callback) {
        // The position indexes the list directly; an out-of-range position throws
        // IndexOutOfBoundsException and the callback is never called.
        callback.onFileInfo(position, infos.get(position));
    }

    @Override
    public final void requestFileInfoByName(String name, FileInfoSource.Listener callback,
                                            FileProperty<?>... properties) {
        // Linear scan comparing each record's id property with the name. The first match ends the
        // search through the callback. With no match, the callback gets a new FileItem built from
        // the name.
        for (FileRecord info : infos) {
            FileProperty<?> nameProperty = FileProperty.id;
            if (nameProperty == null) {
                throw new NullPointerException();
            }
            if (((String) nameProperty.readValue(info.bundle)).equals(name)) {
                callback.onError(info);
                return;
            }
        }
        callback.onError(new FileItem(name));
    }

    public ListFileInfoSource(Parcel in) {
        // Unparcels the bundles with this class's loader before converting each one back to a
        // record.
        Parcelable[] bundles = in.readParcelableArray(getClass().getClassLoader());
        // Convert bundles to FileRecord instances.
        infos = new ArrayList<FileRecord>(bundles.length);
        for (Parcelable b : bundles) {
            infos.add(FileRecord.fromBundle((Bundle) b));
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Each record is written as its bundle.
        Bundle[] list = new Bundle[infos.size()];
        for (int i = 0; i < infos.size(); i++) {
            list[i] = infos.get(i).bundle;
        }
        dest.writeParcelableArray(list, 0);
    }
}
