/*
 * Carries two optional floats and four optional ints, each null until set or read. mergeFrom loops
 * over tags and overwrites a field each time its tag appears, so the last occurrence wins.
 * computeSerializedSize and writeTo must walk the same non-null fields so the counted size matches
 * the written bytes. Unrecognised tags go to the superclass, whose output follows the known
 * fields.
 */
package unnamed;

public final class Point2 extends ExtendableMessage<Point2> {
  private Float x = null;
  private Float y = null;
  private Integer alpha = null;
  private Integer red = null;
  private Integer green = null;
  private Integer blue = null;

  /**
   * The constructor resets the inherited unknownFieldData and cachedSize; with every field null, a
   * fresh instance adds nothing of its own to the size or the output.
   */
  public Point2() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (x != null) {
      // A float always costs 4 bytes for its raw bits, matching the four-byte putInt in writeTo,
      // plus the tag.
      size += 4 + OutputWriter.computeRawVarint32Size(8);
    }
    if (y != null) {
      size += 4 + OutputWriter.computeRawVarint32Size(16);
    }
    if (alpha != null) {
      final int value = alpha;
      final int newSize = size + OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    if (red != null) {
      final int value = red;
      final int newSize = size + OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    if (green != null) {
      final int value = green;
      final int newSize = size + OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    if (blue != null) {
      final int value = blue;
      final int newSize = size + OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader source) throws ParseException2 {
    while (true) {
      final int tag = source.readTag();

      switch (tag) {
        // Tag 0 ends the merge; so does storeUnknownField returning false in the default branch.
        case 0:
          return this;
        case 13:
          x = Float.intBitsToFloat(source.readFixed32());
          break;
        case 21:
          y = Float.intBitsToFloat(source.readFixed32());
          break;
        case 24:
          alpha = source.readInt32();
          break;
        case 32:
          red = source.readInt32();
          break;
        case 40:
          green = source.readInt32();
          break;
        case 48:
          blue = source.readInt32();
          break;
        default:
          if (!super.storeUnknownField(source, tag))
            return this;
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (x != null) {
      final float val = x;
      output.writeRawVarint32(13);
      // floatToIntBits maps every NaN to one canonical pattern, and 1.0f becomes 0x3f800000;
      // readFixed32 followed by intBitsToFloat in mergeFrom reverses it.
      final int bits = Float.floatToIntBits(val);
      // Checking remaining() first turns a short buffer into OutputWriter's own exception carrying
      // position and limit, instead of the java.nio exception putInt would throw.
      if (output.buffer.remaining() >= 4)
        output.buffer.putInt(bits);
      else
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
    }
    if (y != null) {
      final float val = y;
      output.writeRawVarint32(21);
      final int bits = Float.floatToIntBits(val);
      if (output.buffer.remaining() >= 4)
        output.buffer.putInt(bits);
      else
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
    }
    if (alpha != null) {
      final int val = alpha;
      output.writeRawVarint32(24);
      output.writeRawVarint32(val);
    }
    if (red != null) {
      final int val = red;
      output.writeRawVarint32(32);
      output.writeRawVarint32(val);
    }
    if (green != null) {
      final int val = green;
      output.writeRawVarint32(40);
      output.writeRawVarint32(val);
    }
    if (blue != null) {
      final int val = blue;
      output.writeRawVarint32(48);
      output.writeRawVarint32(val);
    }
    // The superclass part goes after every known field; computeSerializedSize added its size
    // first, which is fine because the total does not depend on order.
    super.writeTo(output);
  }
}
