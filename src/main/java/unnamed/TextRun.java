/*
 * Encodes a text run as four optional fields: a length-prefixed string at field 1, a 32-bit float
 * at field 2, and two booleans at fields 3 and 4. computeSerializedSize counts the bytes writeTo
 * emits, and mergeFrom keeps the last value read for each field.
 */
package unnamed;

public final class TextRun extends ExtendableMessage<TextRun> {
  /**
   * Null fields are skipped in both sizing and writing.
   */
  private String text = null;
  private Float weight = null;
  private Boolean bold = null;
  private Boolean italic = null;

  public TextRun() {
    unknownFieldData = null;
    cachedSize = -1;
  }

//=============================================================================================
// length
//=============================================================================================

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    String str2 = this.text;
    if (str2 != null) {
      // The string costs its encoded byte length, plus a varint of that length, plus the tag. A
      // 2-byte string adds the tag's size plus 3.
      int bytes = OutputWriter.encodedLength(str2);
      size += OutputWriter.computeRawVarint32Size(8) + (bytes + OutputWriter.computeRawVarint32Size(bytes));
    }
    Float w4 = this.weight;
    if (w4 != null) {
      // A float always takes exactly 4 value bytes.
      size += 4 + OutputWriter.computeRawVarint32Size(16);
    }
    Boolean b5 = this.bold;
    if (b5 != null) {
      size += 1 + OutputWriter.computeRawVarint32Size(24);
    }
    Boolean b6 = this.italic;
    if (b6 != null) {
      size += 1 + OutputWriter.computeRawVarint32Size(32);
    }
    return size;
  }

//=============================================================================================
// read
//=============================================================================================

  @Override
  public final Message2 mergeFrom(InputReader in) throws ParseException2 {
    while (true) {
      int tag = in.readTag();

      switch (tag) {
        case 10: {
          this.text = in.readString();
          break;
        }

        case 21: {
          // The 32-bit value from readFixed32 is reinterpreted as float bits, not converted
          // numerically.
          this.weight = Float.intBitsToFloat(in.readFixed32());
          break;
        }

        case 24: {
          // Any nonzero varint reads as true.
          this.bold = in.readInt32() != 0;
          break;
        }

        case 32: {
          this.italic = in.readInt32() != 0;
          break;
        }

        case 0: {
          return this;
        }

        default: {
          boolean unused = this.storeUnknownField(in, tag);
          if (!unused) {
            return this;
          }
        }
      }
    }
  }

//=============================================================================================
// write
//=============================================================================================

  @Override
  public final void writeTo(OutputWriter out) throws OutputWriter.BufferOverflowException {
    String text = this.text;
    if (text != null) {
      out.writeRawVarint32(10);
      out.writeString(text);
    }

    Float weight = this.weight;
    if (weight != null) {
      float x = weight;
      out.writeRawVarint32(21);
      int bits = Float.floatToIntBits(x);
      // Four bytes must remain for the float's bits; otherwise the write fails with the buffer's
      // position and limit before the value's bytes are put.
      if (out.buffer.remaining() < 4) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.putInt(bits);
    }

    Boolean bold = this.bold;
    if (bold != null) {
      out.writeRawVarint32(24);
      // Each flag writes a single 0 or 1 byte directly, which is the 1 byte counted for it in
      // computeSerializedSize.
      byte value = (byte) (bold ? 1 : 0);
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(value);
    }

    Boolean italic = this.italic;
    if (italic != null) {
      out.writeRawVarint32(32);
      byte value = (byte) (italic ? 1 : 0);
      if (!out.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(out.buffer.position(), out.buffer.limit());
      }
      out.buffer.put(value);
    }

    // Base-class data goes last.
    super.writeTo(out);
  }
}
