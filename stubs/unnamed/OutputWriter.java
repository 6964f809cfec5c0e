// Stand-in for protobuf's coded output buffer (nano and lite): writes the wire format into a byte array.
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Writes protocol-buffer wire data into a fixed byte array. Messages size themselves first, so the
 * array is made exactly as long as the message; writing past its end throws
 * {@link BufferOverflowException}.
 */
public final class OutputWriter {

  /** Thrown when a write does not fit in the space left in the buffer. */
  public static class BufferOverflowException extends IOException {
    public BufferOverflowException(int position, int limit) {
      super("Out of space: position " + position + ", limit " + limit + ".");
    }
  }

  /** Wire types: the low three bits of a tag. */
  static final int WIRETYPE_VARINT = 0;
  static final int WIRETYPE_FIXED64 = 1;
  static final int WIRETYPE_LENGTH_DELIMITED = 2;
  static final int WIRETYPE_START_GROUP = 3;
  static final int WIRETYPE_END_GROUP = 4;
  static final int WIRETYPE_FIXED32 = 5;

  /** The bytes written so far run from the start of the wrapped range to buffer.position(). */
  public final ByteBuffer buffer;

  public OutputWriter(byte[] array, int offset, int length) {
    buffer = ByteBuffer.wrap(array, offset, length);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
  }

  public OutputWriter(byte[] array) {
    this(array, 0, array.length);
  }

  private BufferOverflowException overflow() {
    return new BufferOverflowException(buffer.position(), buffer.limit());
  }

  // ---- raw writes ----

  public void writeRawByte(int value) throws BufferOverflowException {
    if (!buffer.hasRemaining()) {
      throw overflow();
    }
    buffer.put((byte) value);
  }

  public void writeRawBytes(byte[] value) throws BufferOverflowException {
    writeRawBytes(value, 0, value.length);
  }

  public void writeRawBytes(byte[] value, int offset, int length) throws BufferOverflowException {
    if (buffer.remaining() < length) {
      throw overflow();
    }
    buffer.put(value, offset, length);
  }

  /** Writes an int as an unsigned varint: a negative value takes five bytes. */
  public void writeRawVarint32(int value) throws BufferOverflowException {
    while ((value & ~0x7F) != 0) {
      writeRawByte((value & 0x7F) | 0x80);
      value >>>= 7;
    }
    writeRawByte(value);
  }

  /** Writes a long as a varint: a negative value takes ten bytes. */
  public void writeRawVarint64(long value) throws BufferOverflowException {
    while ((value & ~0x7FL) != 0) {
      writeRawByte(((int) value & 0x7F) | 0x80);
      value >>>= 7;
    }
    writeRawByte((int) value);
  }

  public void writeRawLittleEndian32(int value) throws BufferOverflowException {
    if (buffer.remaining() < 4) {
      throw overflow();
    }
    buffer.putInt(value);
  }

  public void writeRawLittleEndian64(long value) throws BufferOverflowException {
    if (buffer.remaining() < 8) {
      throw overflow();
    }
    buffer.putLong(value);
  }

  /** Writes a string without its tag: the UTF-8 length as a varint, then the UTF-8 bytes. */
  public void writeString(String value) throws BufferOverflowException {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeRawVarint32(bytes.length);
    writeRawBytes(bytes);
  }

  /** Writes a byte array without its tag: the length as a varint, then the bytes. */
  public void writeBytes(byte[] value) throws BufferOverflowException {
    writeRawVarint32(value.length);
    writeRawBytes(value);
  }

  private void writeTag(int fieldNumber, int wireType) throws BufferOverflowException {
    writeRawVarint32((fieldNumber << 3) | wireType);
  }

  // ---- tagged writes ----

  public void writeBool(int fieldNumber, boolean value) throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_VARINT);
    writeRawByte(value ? 1 : 0);
  }

  public void writeFloat(int fieldNumber, float value) throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_FIXED32);
    writeRawLittleEndian32(Float.floatToIntBits(value));
  }

  public void writeString(int fieldNumber, String value) throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
    writeString(value);
  }

  public void writeBytes(int fieldNumber, byte[] value) throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
    writeBytes(value);
  }

  /** A nested message: tag, length, body. The length is the message's size, computed anew. */
  public void writeMessage(int fieldNumber, Message2 value) throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
    int size = value.computeSerializedSize();
    value.cachedSize = size;
    writeRawVarint32(size);
    value.writeTo(this);
  }

  // ---- sizes ----

  /** Bytes taken by an int written as an unsigned varint (1 to 5). */
  public static int computeRawVarint32Size(int value) {
    if ((value & (0xFFFFFFFF << 7)) == 0) return 1;
    if ((value & (0xFFFFFFFF << 14)) == 0) return 2;
    if ((value & (0xFFFFFFFF << 21)) == 0) return 3;
    if ((value & (0xFFFFFFFF << 28)) == 0) return 4;
    return 5;
  }

  /** Bytes taken by a long written as a varint (1 to 10). */
  public static int computeRawVarint64Size(long value) {
    int size = 1;
    while ((value & ~0x7FL) != 0) {
      size++;
      value >>>= 7;
    }
    return size;
  }

  /** UTF-8 length of a string, without its length prefix. Lone surrogates count one byte. */
  public static int encodedLength(CharSequence sequence) {
    int length = sequence.length();
    int bytes = 0;
    for (int i = 0; i < length; i++) {
      char c = sequence.charAt(i);
      if (c < 0x80) {
        bytes += 1;
      } else if (c < 0x800) {
        bytes += 2;
      } else if (Character.isHighSurrogate(c) && i + 1 < length
          && Character.isLowSurrogate(sequence.charAt(i + 1))) {
        bytes += 4;
        i++;
      } else if (Character.isSurrogate(c)) {
        bytes += 1;
      } else {
        bytes += 3;
      }
    }
    return bytes;
  }

  // ---- lite messages (GeneratedMessageLite) ----

  public void writeInt32(int fieldNumber, int value) throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_VARINT);
    // Negative ints take ten bytes, as their sign-extended long.
    writeRawVarint64(value);
  }

  /** A fixed64 field (doubles are written as their raw long bits). */
  public void writeFixed64(int fieldNumber, long value) throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_FIXED64);
    writeRawLittleEndian64(value);
  }

  public void writeInt64(int fieldNumber, long value) throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_VARINT);
    writeRawVarint64(value);
  }

  /** A nested lite message: tag, length, body. */
  public void writeMessage(int fieldNumber, GeneratedMessageLite<?, ?> value)
      throws BufferOverflowException {
    writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
    writeRawVarint32(value.getSerializedSize());
    value.writeTo(this);
  }

  private static int computeTagSize(int fieldNumber) {
    return computeRawVarint32Size(fieldNumber << 3);
  }

  public static int computeBoolSize(int fieldNumber) {
    return computeTagSize(fieldNumber) + 1;
  }

  /** A double takes its tag and eight bytes. */
  public static int computeDoubleSize(int fieldNumber) {
    return computeTagSize(fieldNumber) + 8;
  }

  public static int computeInt32SizeNoTag(int value) {
    return value >= 0 ? computeRawVarint32Size(value) : 10;
  }

  public static int computeInt32Size(int fieldNumber, int value) {
    return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
  }

  /** Enums are written as int32 varints. */
  public static int computeEnumSize(int fieldNumber, int value) {
    return computeInt32Size(fieldNumber, value);
  }

  public static int computeInt64SizeNoTag(long value) {
    return computeRawVarint64Size(value);
  }

  public static int computeInt64Size(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + computeInt64SizeNoTag(value);
  }

  public static int computeStringSizeNoTag(String value) {
    int length = encodedLength(value);
    return computeRawVarint32Size(length) + length;
  }

  public static int computeStringSize(int fieldNumber, String value) {
    return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
  }

  public static int computeMessageSize(int fieldNumber, GeneratedMessageLite<?, ?> value) {
    int size = value.getSerializedSize();
    return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
  }
}
