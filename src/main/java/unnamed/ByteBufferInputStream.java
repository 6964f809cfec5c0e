/*
 * Adapts a ByteBuffer to the InputStream API by reading from the buffer's current position and
 * advancing it. The buffer's position, limit and mark are the stream's only state. mark and reset
 * use the buffer's own mark, and readLimit is ignored.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public final class ByteBufferInputStream extends InputStream {
    
    /**
     * The stream holds the caller's buffer itself, so every read or skip moves the position that
     * any other holder of this buffer sees.
     */
    private ByteBuffer buffer;
    
    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }
    
    @Override
    public final int available() {
        return buffer.remaining();
    }
    
    @Override
    public final void mark(int readLimit) {
        synchronized (this) {
            buffer.mark();
        }
    }
    
    @Override
    public final boolean markSupported() {
        return true;
    }
    
    @Override
    public final int read() {
        int value;
        try {
            // Masking turns a signed byte such as -1 into 255, so -1 is left free to mean end of
            // stream.
            value = (buffer.get() & 0xff);
        } catch (BufferUnderflowException bufferUnderflowException) {
            value = -1;
        }
        return value;
    }
    
    @Override
    public final int read(byte[] bytes, int offset, int length) {
        int count;
        if (buffer.hasRemaining()) {
            // Returns fewer bytes than asked when fewer remain. With 3 remaining and length 10, it
            // copies 3 and returns 3. With bytes remaining and length 0, it returns 0 rather than
            // -1.
            count = Math.min(length, buffer.remaining());
            buffer.get(bytes, offset, count);
        } else {
            count = -1;
        }
        return count;
    }
    
    @Override
    public final void reset() throws IOException {
        synchronized (this) {
            try {
                buffer.reset();
            } catch (InvalidMarkException invalidMarkException) {
                // A reset before any mark raises InvalidMarkException, which is wrapped because
                // InputStream.reset may only throw IOException.
                throw new IOException((Throwable)invalidMarkException);
            }
        }
    }
    
    @Override
    public final long skip(long n) {
        long skipped = 0L;
        if (n > skipped) {
            // Clamping to remaining keeps the position within the limit. With 5 remaining and n of
            // 100, it skips 5. The minimum never exceeds remaining, so the cast to int cannot
            // overflow. A zero or negative n skips nothing.
            int step = (int) Math.min(buffer.remaining(), n);
            buffer.position(step + buffer.position());
            skipped = step;
        }
        return skipped;
    }
}
