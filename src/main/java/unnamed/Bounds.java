/*
 * Encodes and decodes six optional int32 fields, numbered 1 to 6, in the protobuf wire format,
 * building on ExtendableMessage. computeSerializedSize, writeTo and mergeFrom handle the fields in
 * the same order and must agree byte for byte. A null field is neither counted nor written.
 * mergeFrom overwrites only the fields it finds in the input and hands every other tag to the
 * superclass.
 */
package unnamed;

public final class Bounds extends ExtendableMessage<Bounds> {
  /**
   * Null means the field is absent. Any non-null value, including 0 or a negative number, is
   * encoded.
   */
  private Integer left   = null;
  private Integer right  = null;
  private Integer top    = null;
  private Integer bottom = null;
  private Integer front  = null;
  private Integer back   = null;

  public Bounds() {
    // A cached size of -1 marks the size as not yet computed, and enclosing writers recompute it
    // in that case.
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  /**
   * Calcule la taille du message en octets de manière incrémentale.
   */
  @Override
  protected final int computeSerializedSize() {
    // Starting from the superclass size also counts the bytes that super.writeTo adds at the end
    // of writeTo.
    int size = super.computeSerializedSize();

    if (this.left != null) {
      final int value = this.left;

      // Tags 8 to 48 fit in one varint byte. A non-negative value takes 1 to 5 bytes, and a
      // negative one takes 10 because writeTo sign-extends it to 64 bits. Example: left = 300
      // gives 1 + 2 = 3 bytes, and left = -1 gives 1 + 10 = 11.
      size += OutputWriter.computeRawVarint32Size(1 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.right != null) {
      final int value = this.right;

      size += OutputWriter.computeRawVarint32Size(2 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.top != null) {
      final int value = this.top;

      size += OutputWriter.computeRawVarint32Size(3 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.bottom != null) {
      final int value = this.bottom;

      size += OutputWriter.computeRawVarint32Size(4 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.front != null) {
      final int value = this.front;

      size += OutputWriter.computeRawVarint32Size(5 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.back != null) {
      final int value = this.back;

      size += OutputWriter.computeRawVarint32Size(6 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }

    return size;
  }

  /**
   * Lit les champs depuis le flux.
   */
  @Override
  public final Message2 mergeFrom(final InputReader input) {
    // The loop runs until readTag returns 0. A field seen twice keeps its last value, and fields
    // missing from the input keep their current values.
    while (true) {
      final int tag = input.readTag();

      switch (tag) {
        case 0:
          return this;
        case 1 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.left = value;

          break;
        }
        case 2 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.right = value;

          break;
        }
        case 3 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.top = value;

          break;
        }
        case 4 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.bottom = value;

          break;
        }
        case 5 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.front = value;

          break;
        }
        case 6 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.back = value;

          break;
        }
        default: {
          // Unmatched tags go here, including a known field number sent with another wire type. A
          // false result ends parsing and returns this message.
          if (!super.storeUnknownField(input, tag)) return this;
        }
      }
    }
  }

  /**
   * Sérialise les champs dans le flux.
   */
  @Override
  public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (this.left != null) {
      final int value = this.left;

      output.writeRawVarint32(1 << 3 | 0);
      // A negative value is written as a 64-bit varint so that it matches the 10 bytes counted in
      // computeSerializedSize.
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.right != null) {
      final int value = this.right;

      output.writeRawVarint32(2 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.top != null) {
      final int value = this.top;

      output.writeRawVarint32(3 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.bottom != null) {
      final int value = this.bottom;

      output.writeRawVarint32(4 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.front != null) {
      final int value = this.front;

      output.writeRawVarint32(5 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.back != null) {
      final int value = this.back;

      output.writeRawVarint32(6 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }

    // Superclass data is written last, after fields 1 to 6 in number order.
    super.writeTo(output);
  }
}
