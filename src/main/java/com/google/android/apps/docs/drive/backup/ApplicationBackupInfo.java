/*
 * Holds one application's backup entry (label, optional backup size, enabled flag, package name
 * and version), passes it through a Parcel and orders entries by label. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, with a presence byte before the
 * size. loadIcon looks up the package icon once through PackageManager and caches the outcome in
 * cachedIcon, including a failed lookup.
 */
package com.google.android.apps.docs.drive.backup;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Absent;
import unnamed.ApplicationBackupInfoCreator;
import unnamed.Optional;
import unnamed.PresentOptional;

public class ApplicationBackupInfo
    implements Parcelable, Comparable
{

    public static final android.os.Parcelable.Creator<ApplicationBackupInfo> CREATOR = new ApplicationBackupInfoCreator();
    public final String label;
    /**
     * A null size means none is known; ManageBackupActivity lists only entries whose size is
     * non-null.
     */
    public Long backupSize;
    public boolean enabled;
    public String packageName;
    public int appVersion;
    /**
     * Three states: null means not yet loaded, Absent means the lookup failed, and a present value
     * holds the bitmap.
     */
    public Optional<Bitmap> cachedIcon;

    public ApplicationBackupInfo(Parcel parcel)
    {
        label = parcel.readString();
        Long size;
        boolean flag;
        // A zero presence byte stands for a null size, and then no long follows in the parcel.
        if (parcel.readByte() == 0)
        {
            size = null;
        } else
        {
            size = Long.valueOf(parcel.readLong());
        }
        backupSize = size;
        if (parcel.readByte() != 0)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        enabled = flag;
        packageName = parcel.readString();
        appVersion = parcel.readInt();
    }

    /**
     * Other fields keep their defaults: backupSize null, enabled false, packageName null,
     * appVersion 0.
     */
    public ApplicationBackupInfo(String label)
    {
        this.label = label;
    }

    public final Bitmap loadIcon(PackageManager packagemanager)
    {
        // Only the first call queries PackageManager; later calls return the cached bitmap or
        // null.
        if (cachedIcon == null)
        {
            Absent absent = Absent.INSTANCE;
            PresentOptional<Bitmap> presentoptional;
            try
            {
                Drawable drawable = packagemanager.getApplicationIcon(packageName);
                Bitmap bitmap;
                // A BitmapDrawable hands back its own bitmap; any other drawable is drawn into a
                // new ARGB_8888 bitmap of its intrinsic size.
                if (drawable instanceof BitmapDrawable)
                {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else
                {
                    // Render non-bitmap icons into a new bitmap of their intrinsic size
                    Bitmap rendered = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), android.graphics.Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(rendered);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    bitmap = rendered;
                }
                // A null bitmap throws here, which the Throwable handler below turns into a cached
                // Absent before rethrowing.
                if (bitmap == null)
                {
                    throw new NullPointerException();
                }
                presentoptional = new PresentOptional<>(bitmap);
            }
            catch (PackageManager.NameNotFoundException namenotfoundexception)
            {
                // An unknown package is cached as absent, so this and all later calls return null
                // without asking again.
                cachedIcon = absent;
                return cachedIcon.orNull();
            }
            catch (Throwable throwable)
            {
                // Other failures also cache Absent before rethrowing, so the next call returns
                // null instead of retrying.
                cachedIcon = absent;
                throw throwable;
            }
            cachedIcon = presentoptional;
        }
        return cachedIcon.orNull();
    }

    @Override
    public int compareTo(Object obj)
    {
        ApplicationBackupInfo other = (ApplicationBackupInfo) obj;
        String ownLabel = label;
        // A null label compares as the empty string, so it sorts before any non-empty label; e.g.
        // null vs "Maps" compares "" to "Maps" and comes out negative.
        if (ownLabel == null)
        {
            ownLabel = "";
        }
        String otherLabel = other.label;
        if (otherLabel == null)
        {
            otherLabel = "";
        }
        return ownLabel.compareTo(otherLabel);
    }

    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        byte trueByte = 1;
        parcel.writeString(label);
        // The size is written as a presence byte, then the long only when present, matching what
        // the Parcel constructor expects.
        if (backupSize == null)
        {
            parcel.writeByte((byte)0);
        } else
        {
            parcel.writeByte((byte)1);
            parcel.writeLong(backupSize.longValue());
        }
        byte enabledByte;
        if (enabled)
        {
            enabledByte = trueByte;
        } else
        {
            enabledByte = 0;
        }
        parcel.writeByte(enabledByte);
        parcel.writeString(packageName);
        parcel.writeInt(appVersion);
    }
}
