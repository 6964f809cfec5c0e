/*
 * Abstract base for backup records that are parcelable and comparable to each other; it adds no
 * members.
 */
package com.google.android.apps.docs.drive.carbon;

import android.os.Parcelable;

public abstract class BackupInfo implements Parcelable, Comparable<BackupInfo> {
}
