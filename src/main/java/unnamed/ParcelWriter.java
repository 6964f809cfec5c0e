/*
 * Encodes fields in the layout ParcelReader decodes. A non-null value gets a header int with all
 * ones in the high 16 bits and the type in the low bits, then a placeholder size int, then its
 * payload. Once the payload is written, the position goes back to the placeholder, the real size
 * replaces it, and the position returns to the end. A null value is either dropped, or, where a
 * nullable flag is set, written as the bare type; for a type within the low 16 bits, the zero high
 * half reads back as size 0, which means null.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {

    /**
     * With nullable false, a null string writes nothing, so the field is absent from the parcel
     * entirely.
     */
    public static void writeString(Parcel out, int type, String n, boolean nullable) {

        if (n == null) {
            if (nullable) out.writeInt(type | 0);
            return;
        }

        out.writeInt(0xFFFF0000| type);
        out.writeInt(0);

        // cursor marks the first payload byte, and cursor - 4 is the placeholder. Example: header
        // at 0, placeholder at 4 and payload from 8 to 28 gives size 20, written at offset 4.
        int cursor = out.dataPosition();
        out.writeString(n);
        int cursor2 = out.dataPosition();

        out.setDataPosition(cursor - 4);
        out.writeInt(cursor2 - cursor);
        out.setDataPosition(cursor2);
    }

    public static void writeBundle(Parcel parcel, int type, Bundle bundle) {
        if (bundle == null) return;

        parcel.writeInt(0xFFFF0000 | type);
        parcel.writeInt(0);

        int start = parcel.dataPosition();
        parcel.writeBundle(bundle);
        int end = parcel.dataPosition();

        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int type, Parcelable value, int flags, boolean nullable) {
        if (value == null) {

            if (nullable) parcel.writeInt(type | 0);
            return;
        }

        parcel.writeInt(0xFFFF0000 | type);
        parcel.writeInt(0);

        int start = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        int end = parcel.dataPosition();

        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }


    public static void writeByteArray(Parcel parcel, int type, byte[] m, boolean nullable) {

        if (m == null) {

            if (nullable) parcel.writeInt(type | 0);
            return;
        }

        parcel.writeInt(0xFFFF0000 | type);

        parcel.writeInt(0);

        int start = parcel.dataPosition();
        parcel.writeByteArray(m);
        int end = parcel.dataPosition();


        parcel.setDataPosition(start - 4);


        parcel.writeInt(end - start);

        parcel.setDataPosition(end);
    }


    /**
     * The payload is the element count, then for each element either a 0 or a length-prefixed
     * block from writeNestedParcelable. Elements are written with flags 0 and no caller-supplied
     * value.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int type, List<T> n, boolean nullable) {

        if (n == null) {
            if (nullable) parcel.writeInt(type | 0);
            return;
        }

        parcel.writeInt(0xFFFF0000 | type);
        parcel.writeInt(0);

        int viewStart = parcel.dataPosition();
        int size = n.size();
        parcel.writeInt(size);

        for (int i = 0; i < size; i++) {

            Parcelable parcelable = n.get(i);

            if (parcelable == null) {
                parcel.writeInt(0);
            } else
                writeNestedParcelable(parcel, parcelable, 0);

        }

        int end = parcel.dataPosition();
        parcel.setDataPosition(viewStart - 4);

        parcel.writeInt(end - viewStart);
        parcel.setDataPosition(end);
    }

    /**
     * Back-patches a size placeholder for a caller that wrote its own header and placeholder.
     * viewStart must be the position just after the placeholder int, and the payload must end at
     * the current position.
     */
    public static void endSizeField(Parcel parcel, int viewStart) {
        int end = parcel.dataPosition();
        int i = end - viewStart;
        parcel.setDataPosition(viewStart - 4);
        parcel.writeInt(i);
        parcel.setDataPosition(end);
    }

    /**
     * Writes one length-prefixed element: an int that is later overwritten, then the element's own
     * bytes, then their length patched into that int, matching what readParcelArray reads per
     * element. An element that writes no bytes gets length 0, which reads back like a null
     * element.
     */
    private static <T extends Parcelable> void writeNestedParcelable(Parcel parcel, T parcelable, int flags) {

        int position = parcel.dataPosition();
        parcel.writeInt(1);


        int i = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);

        int end = parcel.dataPosition();
        parcel.setDataPosition(position);

        parcel.writeInt(end - i);

        parcel.setDataPosition(end);
    }

    public static void writeIntArray(Parcel parcel, int type, int[] m) {

        if (m == null) return;

        parcel.writeInt(0xFFFF0000 | type);

        parcel.writeInt(0);

        int viewStart = parcel.dataPosition();
        parcel.writeIntArray(m);
        int end = parcel.dataPosition();

        parcel.setDataPosition(viewStart - 4);
        parcel.writeInt(end - viewStart);

        parcel.setDataPosition(end);
    }

    public static void writeParcelableArray(Parcel parcel, int type, Parcelable[] m, int flags) {

        // Unlike writeParcelableList, a null array writes nothing and has no nullable form, and
        // the caller's flags reach every element.
        if (m == null) return;

        parcel.writeInt(0xFFFF0000 | type);

        parcel.writeInt(0);


        int viewStart = parcel.dataPosition();

        int size = m.length;
        parcel.writeInt(size);

        for (int i = 0; i < size; i++) {

            Parcelable parcelable = m[i];

            if (parcelable == null) {
                parcel.writeInt(0);
            } else
                writeNestedParcelable(parcel, parcelable, flags);

        }

        int end = parcel.dataPosition();

        parcel.setDataPosition(viewStart - 4);


        parcel.writeInt(end - viewStart);


        parcel.setDataPosition(end);
    }

    public static void writeStringArray(Parcel parcel, int type, String[] m) {

        if (m == null) return;

        parcel.writeInt(0xFFFF0000 | type);

        parcel.writeInt(0);


        int viewStart = parcel.dataPosition();
        parcel.writeStringArray(m);
        int end = parcel.dataPosition();


        parcel.setDataPosition(viewStart - 4);


        parcel.writeInt(end - viewStart);


        parcel.setDataPosition(end);
    }


    public static void writeStringList(Parcel parcel, int type, List<String> m, boolean nullable) {

        if (m == null) {
            if (nullable) parcel.writeInt(type | 0);
            return;
        }

        parcel.writeInt(0xFFFF0000 | type);
        parcel.writeInt(0);


        int viewStart = parcel.dataPosition();
        parcel.writeStringList(m);
        int end = parcel.dataPosition();


        parcel.setDataPosition(viewStart - 4);


        parcel.writeInt(end - viewStart);
        parcel.setDataPosition(end);
    }

    /**
     * Writes the count first, then each inner array with Parcel.writeByteArray, the form
     * readByteArrayArray reads back.
     */
    public static void writeByteArrayArray(Parcel parcel, int type, byte[][] bArr) {

        if (bArr == null) return;

        parcel.writeInt(0xFFFF0000 | type);

        parcel.writeInt(0);

        int viewStart = parcel.dataPosition();

        int size = bArr.length;
        parcel.writeInt(size);

        for (int i = 0; i < size; i++) {
            parcel.writeByteArray(bArr[i]);
        }

        int end = parcel.dataPosition();

        parcel.setDataPosition(viewStart - 4);

        parcel.writeInt(end - viewStart);


        parcel.setDataPosition(end);
    }

    public static void writeIBinder(Parcel parcel, int type, IBinder iBinder) {

        // A null binder writes nothing, so the field is missing rather than marked null.
        if (iBinder == null) return;


        parcel.writeInt(0xFFFF0000 | type);

        parcel.writeInt(0);

        int viewStart = parcel.dataPosition();
        parcel.writeStrongBinder(iBinder);
        int end = parcel.dataPosition();


        parcel.setDataPosition(viewStart - 4);

        parcel.writeInt(end - viewStart);


        parcel.setDataPosition(end);
    }

}
