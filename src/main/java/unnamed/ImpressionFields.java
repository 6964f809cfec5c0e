package unnamed;

/**
 * Sizes and writes the optional fields of the impression messages (a null value is absent and
 * takes no bytes), so each message sizes and writes a field under the same number.
 */
final class ImpressionFields {

  private ImpressionFields() {
  }

  static int tagSize(int fieldNumber) {
    return OutputWriter.computeRawVarint32Size(fieldNumber << 3);
  }

  /** Negative ints take ten bytes, as they are written sign-extended to 64 bits. */
  static int size(int fieldNumber, Integer value) {
    if (value == null) {
      return 0;
    }
    int v = value.intValue();
    return tagSize(fieldNumber) + (v >= 0 ? OutputWriter.computeRawVarint32Size(v) : 10);
  }

  static int size(int fieldNumber, Long value) {
    return value == null ? 0 : tagSize(fieldNumber) + OutputWriter.computeRawVarint64Size(value.longValue());
  }

  static int size(int fieldNumber, Boolean value) {
    return value == null ? 0 : tagSize(fieldNumber) + 1;
  }

  static int size(int fieldNumber, String value) {
    if (value == null) {
      return 0;
    }
    int length = OutputWriter.encodedLength(value);
    return tagSize(fieldNumber) + OutputWriter.computeRawVarint32Size(length) + length;
  }

  /** Also stores the nested message's size on it, as writeTo reads it back. */
  static int size(int fieldNumber, Message2 value) {
    if (value == null) {
      return 0;
    }
    int length = value.computeSerializedSize();
    value.cachedSize = length;
    return tagSize(fieldNumber) + OutputWriter.computeRawVarint32Size(length) + length;
  }

  static void write(OutputWriter output, int fieldNumber, Integer value)
      throws OutputWriter.BufferOverflowException {
    if (value != null) {
      int v = value.intValue();
      output.writeRawVarint32(fieldNumber << 3);
      if (v >= 0) {
        output.writeRawVarint32(v);
      } else {
        output.writeRawVarint64(v);
      }
    }
  }

  static void write(OutputWriter output, int fieldNumber, Long value)
      throws OutputWriter.BufferOverflowException {
    if (value != null) {
      output.writeRawVarint32(fieldNumber << 3);
      output.writeRawVarint64(value.longValue());
    }
  }

  static void write(OutputWriter output, int fieldNumber, Boolean value)
      throws OutputWriter.BufferOverflowException {
    if (value != null) {
      output.writeBool(fieldNumber, value.booleanValue());
    }
  }

  static void write(OutputWriter output, int fieldNumber, String value)
      throws OutputWriter.BufferOverflowException {
    if (value != null) {
      output.writeString(fieldNumber, value);
    }
  }

  static void write(OutputWriter output, int fieldNumber, Message2 value)
      throws OutputWriter.BufferOverflowException {
    if (value != null) {
      output.writeMessage(fieldNumber, value);
    }
  }
}
