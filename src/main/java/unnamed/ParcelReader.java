/*
 * Decodes fields from a Parcel laid out as tagged fields. Each field starts with a header int
 * whose high 16 bits give the payload size; when those bits are all ones, the size follows as the
 * next int. readHeader checks an object header and returns the offset where the object ends. Each
 * typed reader takes the field's header int, resolves the size the same way and returns null for
 * size zero. After decoding, it jumps to the payload start plus the size, so any bytes the decoder
 * left unread are skipped. A reader must be called right after its header int was read, because
 * the long form consumes the following int.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;

public final class ParcelReader {

    /**
     * The message carries the parcel's current position and total size, so a failed read shows
     * where in the data it stopped.
     */
    public static final class ParcelReadException extends RuntimeException {
        public ParcelReadException(String message, Parcel parcel) {
            super(new StringBuilder(
                    (String.valueOf(message).length() + 41)).append(message)
                    .append(" Parcel: pos=").append(parcel.dataPosition()).append(" size=")
                    .append(parcel.dataSize()).toString());
        }
    }

    /**
     * Returns an absolute offset, the payload start plus the size, and only after both the header
     * value and the bounds have been checked.
     */
    public static int readHeader(Parcel in) {
        int f1 = in.readInt();

        // Masking keeps only the high half, and it equals -65536 only when that half is all ones.
        // Example: a high half of 0x0020 gives size 32, while a high half of 0xFFFF takes the size
        // from the next int.
        int f2 = 0xffff0000 & f1;
        if (f2 != -65536)  f2 = f1 >> 16 & 0xFFFF;
        else f2 = in.readInt();

        // start is taken after any extended size int has been read, so the size counts payload
        // bytes only.
        int start = in.dataPosition();

        // The low 16 bits must equal the fixed value 20293; anything else is rejected before the
        // size is used.
        if ((65535 & f1) != 20293) {
            String hex = String.valueOf(Integer.toHexString(f1));
            throw new ParcelReadException(hex.length() != 0 ? "Expected object header. Got 0x".concat(hex) : new String("Expected object header. Got 0x"), in);
        }

        int end = f2 + start;
        // end < start catches int overflow when a large extended size is added to start. end >
        // dataSize rejects sizes that run past the data: start 8 with size 100 and dataSize 60
        // gives end 108, which throws.
        if (end < start || end > in.dataSize())
            throw new ParcelReadException(new StringBuilder(54).append("Size read is invalid start=").append(start).append(" end=").append(end).toString(), in);

        return end;
    }

    /**
     * Resolves the size from a header int like the other readers, consuming the extended int when
     * needed, and throws unless it equals expected.
     */
    public static void validateSize(Parcel in, int header, int expected) {

        int size = 0xffff0000 & header;
        if (size != -65536)  size = header >> 16 & 0xFFFF;
        else size = in.readInt();

        if (size != expected) {
            String s = String.valueOf(Integer.toHexString(size));
            throw new ParcelReadException(new StringBuilder((String.valueOf(s).length() + 46)).append("Expected size ").append(expected).append(" got ").append(size).append(" (0x").append(s).append(")").toString(), in);
        }
    }

    /**
     * Same check for a size that has already been resolved. readInteger and readLong use it
     * because calling validateSize there would read an extended size a second time.
     */
    public static void validateSizeFixed(Parcel in, int actual, int expected) {
        if (actual != expected) {
            String s = String.valueOf(Integer.toHexString(actual));
            throw new ParcelReadException(new StringBuilder((String.valueOf(s).length() + 46)).append("Expected size ").append(expected).append(" got ").append(actual).append(" (0x").append(s).append(")").toString(), in);
        }
    }


    /**
     * Skips a field: it resolves the size and moves the position past the payload without decoding
     * anything.
     */
    public static void readParcelable(Parcel in, int s) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int position = in.dataPosition();
        in.setDataPosition(end + position);
    }

    /**
     * Size 0 means the field was written as null; any other size must be exactly 4. No jump
     * follows, so the position rests right after the int.
     */
    public static Integer readInteger(Parcel in, int s) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();
        if (end == 0) return null;

        validateSizeFixed(in, end, 4);

        return in.readInt();
    }

    /**
     * Same rules as readInteger, with a required size of 8.
     */
    public static Long readLong(Parcel in, int s) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        if (end == 0) return null;

        validateSizeFixed(in, end, 8);


        return in.readLong();
    }


    public static <T extends Parcelable> T readParcelable(Parcel in, int s, Parcelable.Creator<T> creator) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        // The payload start is recorded before the creator runs. The jump to start plus size
        // therefore lands at the field end however many bytes the creator consumed.
        int position = in.dataPosition();

        if (end == 0) return null;

        T parcelable = creator.createFromParcel(in);

        in.setDataPosition(end + position);

        return parcelable;
    }


    /**
     * Size 0 gives null rather than an empty array. A non-empty field is decoded by
     * Parcel.createTypedArray, and then the position is forced to the field end.
     */
    public static <T> T[] readTypedArray(Parcel in, int s, Parcelable.Creator<T> creator) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int i = in.dataPosition();
        T[] p = null;

        if (end != 0) {

            p = in.createTypedArray(creator);
            in.setDataPosition(end + i);
        }
        return p;
    }

    public static <T> ArrayList<T> readTypedList(Parcel in, int s, Parcelable.Creator<T> creator) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int i = in.dataPosition();
        ArrayList<T> ts = null;

        if (end != 0) {

            ts = in.createTypedArrayList(creator);
            in.setDataPosition(i + end);
        }
        return ts;
    }

    /**
     * The payload is a byte array that BigInteger(byte[]) reads as big-endian two's complement;
     * for example, bytes {0x01, 0x00} give 256.
     */
    public static BigInteger readBigInteger(Parcel in, int s) {


        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int i = in.dataPosition();
        BigInteger k = null;

        if (end != 0) {

            byte[] bytes = in.createByteArray();
            in.setDataPosition(i + end);
            k = new BigInteger(bytes);
        }
        return k;
    }

    /**
     * The payload is the unscaled value's bytes followed by an int scale. Bytes {0x04, 0xD2} with
     * scale 2 give 1234 × 10^-2 = 12.34.
     */
    public static BigDecimal readBigDecimal(Parcel in, int s) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int i = in.dataPosition();
        BigDecimal k = null;
        if (end != 0) {

            byte[] bytes = in.createByteArray();
            int scale = in.readInt();
            in.setDataPosition(i + end);
            k = new BigDecimal(new BigInteger(bytes), scale);
        }

        return k;
    }

    public static String readString(Parcel in, int s) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int position = in.dataPosition();

        String n = null;
        if (end != 0) {

            n = in.readString();
            in.setDataPosition(end + position);
        }

        return n;
    }

    public static IBinder readStrongBinder(Parcel in, int s) {

        int end = 0xffff0000 & s;
        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();


        int position = in.dataPosition();
        IBinder binder = null;
        if (end != 0) {
            binder = in.readStrongBinder();
            in.setDataPosition(end + position);
        }
        return binder;
    }

    public static Bundle readBundle(Parcel in, int s) {

        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int i = in.dataPosition();
        Bundle o = null;
        if (end != 0) {

            o = in.readBundle();
            in.setDataPosition(i + end);
        }

        return o;
    }

    public static byte[] readByteArray(Parcel in, int s) {

        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int k = in.dataPosition();
        byte[] m = null;
        if (end != 0) {

            m = in.createByteArray();
            in.setDataPosition(k + end);
        }

        return m;
    }

    /**
     * The payload is an element count followed by that many byte arrays, each in the form
     * Parcel.createByteArray reads.
     */
    public static byte[][] readByteArrayArray(Parcel in, int s) {

        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int k = in.dataPosition();
        byte[][] bArr = null;

        if (end != 0) {

            int j = in.readInt();
            bArr = new byte[j][];

            for (int i = 0; i < j; i++)
                bArr[i] = in.createByteArray();

            in.setDataPosition(end + k);
        }
        return bArr;
    }

    public static int[] readIntArray(Parcel in, int s) {

        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int k = in.dataPosition();
        int[] m = null;

        if (end != 0) {

            m = in.createIntArray();
            in.setDataPosition(k + end);
        }

        return m;
    }

    public static long[] readLongArray(Parcel in, int s) {

        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int k = in.dataPosition();
        long[] m = null;

        if (end != 0) {

            m = in.createLongArray();
            in.setDataPosition(k + end);
        }

        return m;
    }

    public static double[] readDoubleArray(Parcel in, int s) {

        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int k = in.dataPosition();
        double[] m = null;

        if (end != 0) {

            m = in.createDoubleArray();
            in.setDataPosition(k + end);
        }

        return m;
    }

    /**
     * Each element is a byte array followed by an int scale, the same pair readBigDecimal reads
     * for a single value.
     */
    public static BigDecimal[] readBigDecimalArray(Parcel in, int s) {

        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int k = in.dataPosition();
        BigDecimal[] m = null;

        if (end != 0) {


            int j = in.readInt();
            m = new BigDecimal[j];

            for (int i = 0; i < j; i++)
                m[i] = new BigDecimal(new BigInteger(in.createByteArray()), in.readInt());

            in.setDataPosition(k + end);
        }

        return m;
    }

    public static String[] readStringArray(Parcel in, int s) {
        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int k = in.dataPosition();
        String[] m = null;

        if (end != 0) {

            m = in.createStringArray();
            in.setDataPosition(k + end);
        }

        return m;
    }

    public static ArrayList<String> readStringList(Parcel in, int s) {

        int end = 0xffff0000 & s;

        if (end != -65536)  end = s >> 16 & 0xFFFF;
        else end = in.readInt();

        int k = in.dataPosition();
        ArrayList<String> m = null;

        if (end != 0) {

            m = in.createStringArrayList();
            in.setDataPosition(end + k);
        }

        return m;
    }

    /**
     * Returns a Parcel from Parcel.obtain holding a raw copy of exactly size bytes from the
     * payload start. The source parcel itself is only moved past those bytes.
     */
    public static Parcel readParcel(Parcel in, int p) {

        int end = 0xffff0000 & p;

        if (end != -65536)  end = p >> 16 & 0xFFFF;
        else end = in.readInt();

        int position = in.dataPosition();
        Parcel parcel = null;

        if (end != 0) {

            Parcel obtain = Parcel.obtain();
            obtain.appendFrom(in, position, end);
            parcel = obtain;

            in.setDataPosition(position + end);

        }

        return parcel;
    }

    public static Parcel[] readParcelArray(Parcel in, int p) {

        int end = 0xffff0000 & p;

        if (end != -65536)  end = p >> 16 & 0xFFFF;
        else end = in.readInt();

        int position = in.dataPosition();
        Parcel[] parcels = null;

        // The payload is a count, then for each element an int length and that many raw bytes; a
        // length of 0 becomes a null element. Each non-empty element is copied into its own
        // Parcel, and the position moves past it before the next length is read.
        if (end != 0) {
            int i, size = in.readInt();
            parcels = new Parcel[size];

            for (i = 0; i < size; i++) {
                int j = in.readInt();
                if (j != 0) {

                    int o = in.dataPosition();
                    Parcel parcel = Parcel.obtain();
                    parcel.appendFrom(in, o, j);
                    parcels[i] = parcel;

                    in.setDataPosition(o + j);
                } else parcels[i] = null;
            }

            in.setDataPosition(position + end);
        }

        return parcels;
    }
}
