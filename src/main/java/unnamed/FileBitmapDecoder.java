/*
 * Decodes an image file into a bitmap in three passes over one in-memory copy of the file. decode
 * first reads the whole file into a per-thread buffer through bufferStream. It then opens a fresh
 * stream over those bytes to test for an animated GIF, a second to read only the size and MIME
 * type through readBounds, and a third to decode the pixels through decodeBitmap. Both scratch
 * buffers are thread-local, so threads sharing one decoder do not share scratch memory. The result
 * carries the bitmap, the flag from readBounds and the image type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.libraries.docs.images.Dimension;
import com.google.android.libraries.docs.images.ImageType;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class FileBitmapDecoder implements ImageDecoder {
    /**
     * Read buffer for each thread. bufferStream may replace it with a larger copy, which is kept
     * for later calls on that thread.
     */
    private ThreadLocal<byte[]> readBuffers = new DecodeBufferLocal();
    /**
     * Scratch space for each thread, passed to BitmapFactory as inTempStorage in both decoding
     * passes.
     */
    private ThreadLocal<byte[]> tempStorage = new TempStorageLocal();

    FileBitmapDecoder() {
    }

    /**
     * Decodes the bitmap at full size (inSampleSize 1) and always closes the stream, even when
     * decoding throws.
     */
    private final Bitmap decodeBitmap(InputStream inputStream, DecodeBounds decodeBounds, BitmapProvider bitmapProvider) throws IOException {
        if (inputStream == null) {
            throw new NullPointerException();
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inTempStorage = this.tempStorage.get();
            // The flag is true when the header pass reported a MIME type other than image/gif.
            // Only then does the provider supply a bitmap of the measured size to reuse as
            // inBitmap, and the result is marked mutable.
            if (decodeBounds.mayHaveAlpha) {
                options.inBitmap = bitmapProvider.decode(decodeBounds.size);
                options.inMutable = true;
            }
            return BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            inputStream.close();
        }
    }

    /** Reads the whole stream into a growing per-thread buffer and closes the stream. */
    private final DataSource2 bufferStream(InputStream inputStream) throws IOException {
        try {
            byte[] bArr = this.readBuffers.get();
            int read = 0;
            int i = 0;
            // Loops until read returns -1 at end of stream, with i counting the bytes filled so
            // far. A read of 0 changes nothing, and the loop simply reads again.
            while (read >= 0) {
                read = inputStream.read(bArr, i, bArr.length - i);
                if (read > 0) {
                    i += read;
                    int length = bArr.length - i;
                    // A full buffer grows by 16384 bytes. For example, a 40000-byte file fills
                    // 16384 bytes and grows the buffer to 32768, fills that and grows it to 49152,
                    // then ends with i = 40000.
                    if (length <= 0) {
                        int length2 = bArr.length + 16384;
                        // A negative size means the int addition overflowed, and this is reported
                        // as an IllegalArgumentException.
                        if (length2 < 0) {
                            Object[] objArr = new Object[1];
                            objArr[0] = Integer.valueOf(length2);
                            throw new IllegalArgumentException(Preconditions.format("Invalid minLength: %s", objArr));
                        }
                        if (bArr.length < length2) {
                            bArr = Arrays.copyOf(bArr, length2);
                        }
                    }
                }
            }
            // Stores the possibly enlarged buffer so the next call on this thread starts with it.
            // The returned source wraps this same array, so its streams must be read before this
            // thread buffers another file.
            this.readBuffers.set(bArr);
            // An empty file leaves i at 0, and the source's constructor rejects that with
            // IllegalArgumentException.
            return new ByteArrayStreamSource(bArr, i);
        } finally {
            inputStream.close();
        }
    }

    private final DecodeBounds readBounds(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new NullPointerException();
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is parsed: BitmapFactory fills outWidth, outHeight and outMimeType
            // without allocating pixels.
            options.inJustDecodeBounds = true;
            options.inSampleSize = 1;
            options.inTempStorage = this.tempStorage.get();
            BitmapFactory.decodeStream(inputStream, null, options);
            Dimension dimension = new Dimension(options.outWidth, options.outHeight);
            boolean z = false;
            // A null MIME type or a GIF gives false; any other reported type gives true.
            if (options.outMimeType != null && !"image/gif".equals(options.outMimeType)) {
                z = true;
            }
            return new DecodeBounds(dimension, z);
        } finally {
            inputStream.close();
        }
    }

    @Override
    public final DecodeResult decode(File file, BitmapProvider bitmapProvider) throws IOException {
        CloseableStack closeableStack = new CloseableStack(CloseableStack.SUPPRESSOR);
        FileInputStream fileInputStream = new FileInputStream(file);
        closeableStack.stack.addFirst(fileInputStream);
        // bufferStream reads the file to its end and closes the file stream before any decoding
        // starts.
        DataSource2 bufferStream = bufferStream(fileInputStream);
        ImageType imageType = ImageType.STATIC;
        // Each pass opens its own stream over the buffered bytes, because each pass consumes the
        // stream it reads.
        InputStream gifStream = bufferStream.openStream();
        try {
            if (AnimatedGifDetector.isAnimatedGif(gifStream)) {
                imageType = ImageType.ANIMATED_GIF;
            }
        } finally {
            gifStream.close();
        }
        InputStream boundsStream = bufferStream.openStream();
        DecodeBounds readBounds;
        try {
            readBounds = readBounds(boundsStream);
        } finally {
            boundsStream.close();
        }
        InputStream bitmapStream = bufferStream.openStream();
        try {
            // This pass depends on readBounds having run first: its size and flag decide whether a
            // reused bitmap is requested.
            return new DecodeResult(decodeBitmap(bitmapStream, readBounds, bitmapProvider), readBounds.mayHaveAlpha, imageType);
        } finally {
            bitmapStream.close();
        }
    }

    /**
     * Replays the first length bytes of an array as a new stream on each openStream call. The
     * constructor needs a non-null array and a positive length.
     */
    static final class ByteArrayStreamSource extends DataSource2 {
        private byte[] data;
        private int length;

        public ByteArrayStreamSource(byte[] bArr, int i) {
            boolean z = i > 0;
            if (z) {
                if (bArr != null) {
                    this.data = bArr;
                    this.length = i;
                    return;
                }
                throw new NullPointerException();
            }
            throw new IllegalArgumentException();
        }

        @Override
        public final InputStream openStream() {
            return new ByteArrayInputStream(this.data, 0, this.length);
        }
    }

    @Singleton
    public static final class DecoderFactory implements ImageDecoder.DecoderFactory {
        @Inject
        DecoderFactory() {
        }

        @Override
        public final ImageDecoder create() {
            // Each create call returns a new decoder, and each decoder has its own thread-local
            // buffers.
            return new FileBitmapDecoder();
        }
    }

    /**
     * Result of the header pass: the decoded dimensions and the flag computed in readBounds.
     */
    static final class DecodeBounds {
        public final boolean mayHaveAlpha;
        public final Dimension size;

        public DecodeBounds(Dimension dimension, boolean z) {
            this.size = dimension;
            this.mayHaveAlpha = z;
        }
    }
}
