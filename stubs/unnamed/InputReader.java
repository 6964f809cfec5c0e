// Stand-in for protobuf's coded input buffer (nano and lite): reads the wire format from a byte array.
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads protocol-buffer wire data from a byte array. Generated code reads the fields directly:
 * {@code bufferPos} is the next byte to read, {@code bufferStart} the first byte of the input (so
 * {@code bufferPos - bufferStart} is the position), {@code currentLimit} the absolute end of the
 * message being read ({@code Integer.MAX_VALUE} when none), and {@code lastTag} the tag last read.
 */
public final class InputReader {

  private static final int DEFAULT_RECURSION_LIMIT = 64;

  public final byte[] buffer;
  public int bufferStart;
  /** End of the readable bytes: the end of the input, or the current limit if that comes first. */
  public int bufferSize;
  /** Bytes of the input lying past the current limit. */
  public int bufferSizeAfterLimit;
  public int bufferPos;
  public int lastTag;
  public int currentLimit = Integer.MAX_VALUE;
  public int recursionDepth;

  public InputReader(byte[] data, int offset, int length) {
    buffer = data;
    bufferStart = offset;
    bufferSize = offset + length;
    bufferPos = offset;
  }

  public InputReader(byte[] data) {
    this(data, 0, data.length);
  }

  private static ParseException2 truncated() {
    return new ParseException2(
        "While parsing a protocol message, the input ended unexpectedly in the middle of a field."
            + " This could mean either that the input has been truncated or that an embedded"
            + " message misreported its own length.");
  }

  /** Reads a tag, or returns 0 at the end of the input or of the current limit. */
  public int readTag() {
    if (bufferPos == bufferSize) {
      lastTag = 0;
      return 0;
    }
    lastTag = readRawVarint32();
    if (lastTag == 0) {
      throw new ParseException2("Protocol message contained an invalid tag (zero).");
    }
    return lastTag;
  }

  /** Throws unless the tag last read is {@code value} (0 after a message read to its end). */
  public void checkLastTagWas(int value) {
    if (lastTag != value) {
      throw new ParseException2("Protocol message end-group tag did not match expected tag.");
    }
  }

  /** Skips the field whose tag was just read. Returns false for an end-group tag. */
  public boolean skipField(int tag) {
    switch (tag & 7) {
      case OutputWriter.WIRETYPE_VARINT:
        readRawVarint64();
        return true;
      case OutputWriter.WIRETYPE_FIXED64:
        readRawLittleEndian64();
        return true;
      case OutputWriter.WIRETYPE_LENGTH_DELIMITED:
        skipRawBytes(readRawVarint32());
        return true;
      case OutputWriter.WIRETYPE_START_GROUP:
        skipMessage();
        checkLastTagWas(((tag >>> 3) << 3) | OutputWriter.WIRETYPE_END_GROUP);
        return true;
      case OutputWriter.WIRETYPE_END_GROUP:
        return false;
      case OutputWriter.WIRETYPE_FIXED32:
        readRawLittleEndian32();
        return true;
      default:
        throw new ParseException2.InvalidWireTypeException("Protocol message tag had invalid wire type.");
    }
  }

  /** Skips fields up to the end of the input or an end-group tag. */
  public void skipMessage() {
    while (true) {
      int tag = readTag();
      if (tag == 0 || !skipField(tag)) {
        return;
      }
    }
  }

  public int readInt32() {
    return readRawVarint32();
  }

  public long readInt64() {
    return readRawVarint64();
  }

  public int readUInt32() {
    return readRawVarint32();
  }

  public long readUInt64() {
    return readRawVarint64();
  }

  public int readFixed32() {
    return readRawLittleEndian32();
  }

  public long readFixed64() {
    return readRawLittleEndian64();
  }

  /** A double: eight little-endian bytes. */
  public double readDouble() {
    return Double.longBitsToDouble(readRawLittleEndian64());
  }

  public String readString() {
    int size = readRawVarint32();
    if (size < 0) {
      throw new ParseException2("CodedInputStream encountered an embedded string or message which"
          + " claimed to have negative size.");
    }
    if (size > bufferSize - bufferPos) {
      throw truncated();
    }
    String result = new String(buffer, bufferPos, size, StandardCharsets.UTF_8);
    bufferPos += size;
    return result;
  }

  public byte[] readBytes() {
    int size = readRawVarint32();
    if (size < 0) {
      throw new ParseException2("CodedInputStream encountered an embedded string or message which"
          + " claimed to have negative size.");
    }
    if (size > bufferSize - bufferPos) {
      throw truncated();
    }
    byte[] result = new byte[size];
    System.arraycopy(buffer, bufferPos, result, 0, size);
    bufferPos += size;
    return result;
  }

  /** A copy of {@code length} bytes starting at {@code position}, without moving. */
  public byte[] readBytes(int position, int length) {
    if (length == 0) {
      return FieldUtil.EMPTY_BYTES;
    }
    byte[] copy = new byte[length];
    System.arraycopy(buffer, bufferStart + position, copy, 0, length);
    return copy;
  }

  /** Reads a length-delimited message into {@code message}. */
  public void readMessage(Message2 message) {
    int length = readRawVarint32();
    if (recursionDepth >= DEFAULT_RECURSION_LIMIT) {
      throw new ParseException2("Protocol message had too many levels of nesting.");
    }
    int oldLimit = pushLimit(length);
    recursionDepth++;
    message.mergeFrom(this);
    checkLastTagWas(0);
    recursionDepth--;
    popLimit(oldLimit);
  }

  /** Reads a varint of up to ten bytes and keeps its low 32 bits. */
  public int readRawVarint32() {
    return (int) readRawVarint64();
  }

  public long readRawVarint64() {
    int shift = 0;
    long result = 0;
    while (shift < 64) {
      byte b = readRawByte();
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
      shift += 7;
    }
    throw new ParseException2("CodedInputStream encountered a malformed varint.");
  }

  public int readRawLittleEndian32() {
    byte b1 = readRawByte();
    byte b2 = readRawByte();
    byte b3 = readRawByte();
    byte b4 = readRawByte();
    return (b1 & 0xFF) | ((b2 & 0xFF) << 8) | ((b3 & 0xFF) << 16) | ((b4 & 0xFF) << 24);
  }

  public long readRawLittleEndian64() {
    long low = readRawLittleEndian32() & 0xFFFFFFFFL;
    long high = readRawLittleEndian32() & 0xFFFFFFFFL;
    return low | (high << 32);
  }

  public byte readRawByte() {
    if (bufferPos == bufferSize) {
      throw truncated();
    }
    return buffer[bufferPos++];
  }

  public void skipRawBytes(int size) {
    if (size < 0) {
      throw new ParseException2("CodedInputStream encountered an embedded string or message which"
          + " claimed to have negative size.");
    }
    if (bufferPos + size > currentLimit) {
      skipRawBytes(currentLimit - bufferPos);
      throw truncated();
    }
    if (size > bufferSize - bufferPos) {
      throw truncated();
    }
    bufferPos += size;
  }

  /**
   * Limits reading to the next {@code byteLimit} bytes. Returns the previous limit, to be given
   * back to {@link #popLimit}.
   */
  public int pushLimit(int byteLimit) {
    if (byteLimit < 0) {
      throw new ParseException2("CodedInputStream encountered an embedded string or message which"
          + " claimed to have negative size.");
    }
    byteLimit += bufferPos;
    int oldLimit = currentLimit;
    if (byteLimit > oldLimit) {
      throw truncated();
    }
    currentLimit = byteLimit;
    recomputeBufferSizeAfterLimit();
    return oldLimit;
  }

  /** Shrinks {@code bufferSize} to the current limit, or widens it back to the input's end. */
  public void recomputeBufferSizeAfterLimit() {
    bufferSize += bufferSizeAfterLimit;
    int bufferEnd = bufferSize;
    if (bufferEnd > currentLimit) {
      bufferSizeAfterLimit = bufferEnd - currentLimit;
      bufferSize -= bufferSizeAfterLimit;
    } else {
      bufferSizeAfterLimit = 0;
    }
  }

  public void popLimit(int oldLimit) {
    currentLimit = oldLimit;
    recomputeBufferSizeAfterLimit();
  }

  public int getPosition() {
    return bufferPos - bufferStart;
  }

  /** Goes back to {@code position} (relative to the input's start) with {@code tag} as last tag. */
  public void rewindToPositionAndTag(int position, int tag) {
    if (position > bufferPos - bufferStart) {
      throw new IllegalArgumentException(
          "Position " + position + " is beyond current " + (bufferPos - bufferStart));
    }
    if (position < 0) {
      throw new IllegalArgumentException("Bad position " + position);
    }
    bufferPos = bufferStart + position;
    lastTag = tag;
  }

  // ---- lite messages (GeneratedMessageLite) ----

  public boolean readBool() {
    return readRawVarint64() != 0;
  }

  /** Bytes left before the current limit; -1 when no limit is set. */
  public int getBytesUntilLimit() {
    if (currentLimit == Integer.MAX_VALUE) {
      return -1;
    }
    return currentLimit - bufferPos;
  }

  /**
   * Reads a length-delimited lite message: a new instance of {@code defaultInstance}'s type,
   * parsed (dynamicMethod 3) and frozen (dynamicMethod 4).
   */
  @SuppressWarnings("unchecked")
  public <T extends GeneratedMessageLite<?, ?>> T readMessage(T defaultInstance,
      com.google.protobuf.ExtensionRegistryLite registry) {
    int length = readRawVarint32();
    if (recursionDepth >= DEFAULT_RECURSION_LIMIT) {
      throw new ParseException2("Protocol message had too many levels of nesting.");
    }
    int oldLimit = pushLimit(length);
    recursionDepth++;
    T message = (T) defaultInstance.dynamicMethod(5, null, null);
    message.dynamicMethod(3, this, registry);
    message.dynamicMethod(4, null, null);
    message.unknownFields.isMutable = false;
    checkLastTagWas(0);
    recursionDepth--;
    popLimit(oldLimit);
    return message;
  }
}
