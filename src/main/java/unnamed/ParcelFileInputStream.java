/*
 * A file input stream over a parcel file descriptor that keeps the descriptor for later checks. On
 * API 19 and later, each of the three read forms calls checkError once it reaches end of stream.
 * That call turns an error reported by the other side into an IOException instead of a quiet end.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

public final class ParcelFileInputStream extends FileInputStream {
    private ParcelFileDescriptor descriptor;

    public ParcelFileInputStream(ParcelFileDescriptor descriptor) {
        super(descriptor.getFileDescriptor());
        this.descriptor = descriptor;
    }

    // At end of stream, report any error the writing side attached to the descriptor.
    @Override
    public final int read() throws IOException {
        int value = super.read();
        if (value == -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.descriptor.checkError();
        }
        return value;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        // A read into an empty array returns 0 rather than -1, so it does not trigger the check.
        int number = super.read(b);
        if (number == -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.descriptor.checkError();
        }
        return number;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // Applies the same end-of-stream check as the single-byte read.
        int number = super.read(b, off, len);
        if (number == -1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.descriptor.checkError();
        }
        return number;
    }
}
