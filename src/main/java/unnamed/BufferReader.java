/*
 * Reads a big-endian binary buffer whose preamble is a zero-terminated header, a 4-byte offset
 * width and 8 more bytes. The constructor consumes that preamble, which leaves buffer positioned
 * just after it. It then builds two lookup tables whose sizes are derived from the width.
 * readOffset and seek advance the position of buffer, and peekOffset reads at an absolute index
 * without moving it. readString works on a separate duplicate, so string reads never change where
 * sequential reads resume.
 */
package unnamed;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class BufferReader {
    public final ByteBuffer buffer;
    public final int offsetWidth;
    public final int[] widths;
    public final IntHashMap codes;
    private ByteBuffer stringBuffer;

    public BufferReader(ByteBuffer buffer) {
        buffer.rewind();
        buffer.order(ByteOrder.BIG_ENDIAN);
        this.buffer = buffer;
        // The duplicate shares the bytes of buffer but keeps its own position, so readString can
        // reposition it freely.
        this.stringBuffer = buffer.duplicate();
        // Skip the zero-terminated header.
        while (buffer.get() != 0) {
            continue;
        }
        int offsetWidth = buffer.getInt();
        // Any positive width passes this check, but readOffset and peekOffset handle only 1, 2 and
        // 4 and throw IllegalStateException for any other width.
        if (!(offsetWidth > 0)) {
            throw new IllegalStateException();
        }
        this.offsetWidth = offsetWidth;
        buffer.getLong(); // Skip 8 bytes.
        // Make widths
        this.widths = new int[12];
        justifyBytes(this.widths, offsetWidth);
        // Initialize codes
        this.codes = new IntHashMap();
        this.codes.put(137, offsetWidth);
        this.codes.put(255, offsetWidth);
        this.codes.put(139, offsetWidth);
        this.codes.put(144, offsetWidth);
        this.codes.put(138, offsetWidth);
        this.codes.put(5, offsetWidth);
        this.codes.put(7, offsetWidth);
        this.codes.put(140, offsetWidth);
        this.codes.put(141, offsetWidth);
        // Each code maps to a byte count built from the width. With width 4, code 1 maps to 8,
        // codes 3, 2, 8 and 142 map to 12, codes 4 and 6 map to 8, and every other code maps to 4.
        this.codes.put(1, offsetWidth + offsetWidth);
        this.codes.put(3, 8 + offsetWidth);
        this.codes.put(2, 8 + offsetWidth);
        this.codes.put(8, 8 + offsetWidth);
        this.codes.put(142, 8 + offsetWidth);
        this.codes.put(4, 4 + offsetWidth);
        this.codes.put(6, 4 + offsetWidth);
    }

    /**
     * Slot 2 gets the offset width, and slots 4 to 11 get 1, 2, 4, 8 twice over, while slots 0, 1
     * and 3 stay 0.
     */
    private void justifyBytes(int[] codes, int offsetWidth) {
        codes[2] = offsetWidth;
        codes[4] = 1;
        codes[5] = 2;
        codes[6] = 4;
        codes[7] = 8;
        codes[8] = 1;
        codes[9] = 2;
        codes[10] = 4;
        codes[11] = 8;
    }

    /**
     * Advances the position by the width. The result is sign-extended, so a 1-byte 0xFF returns
     * -1.
     */
    public final int readOffset() {
        switch (offsetWidth) {
            case 1:
                return buffer.get();
            case 2:
                return buffer.getShort();
            case 4:
                return buffer.getInt();
            default: throw new IllegalStateException();
        }
    }

    /**
     * The 4-byte length at offset counts the width as well, so with width 4 and a stored length of
     * 10, six bytes are read from offset + 8 and decoded with the platform default charset.
     */
    public final String readString(int offset) {
        if (!(offset >= 0)) {
            throw new IllegalArgumentException();
        }
        int length = stringBuffer.getInt(offset);
        length -= offsetWidth;
        byte[] data = new byte[length];
        stringBuffer.position(offset + 4 + offsetWidth);
        stringBuffer.get(data);
        return new String(data, Charset.defaultCharset());
    }

    /**
     * The move is relative to the current position, not absolute. Going past the limit throws, and
     * the position is left unchanged.
     */
    public final void seek(int offset) {
        if (!(offset >= 0)) {
            throw new IllegalArgumentException();
        }
        int newPosition = offset + buffer.position();
        if (newPosition > buffer.limit()) {
            throw new BufferUnderflowException();
        }
        buffer.position(newPosition);
    }

    /**
     * The offset is an absolute index, so this neither moves nor depends on the current position.
     */
    public final int peekOffset(int offset) {
        switch (offsetWidth) {
            case 1:
                return buffer.get(offset);
            case 2:
                return buffer.getShort(offset);
            case 4:
                return buffer.getInt(offset);
            default: throw new IllegalStateException();
        }
    }
}
