/*
 * Carries nine optional values: six ints, two floats and a flag. mergeFrom dispatches on each tag
 * and overwrites the matching field, so a repeated tag keeps its last value; it stops on tag 0 or
 * when the superclass declines an unknown tag. writeTo emits the set fields in a fixed order and
 * computeSerializedSize sums the same fields, so a field added to one must be added to the other.
 * Ints here go straight through writeRawVarint32 with no sign branch.
 */
package unnamed;

public final class Sample2 extends ExtendableMessage<Sample2> {
  private Integer count = null;
  private Integer total = null;
  private Float ratio = null;
  private Float scale = null;
  private Integer low = null;
  private Integer high = null;
  private Boolean enabled = null;
  private Integer level = null;
  private Integer mode = null;

  /**
   * Every field starts null, so nothing of this class is written until a field is set or read.
   */
  public Sample2() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // For count = 200 this adds computeRawVarint32Size(8) + computeRawVarint32Size(200); negative
    // values are sized by the same call, matching how writeTo writes them.
    if (count != null) {
      final int value = count;
      final int newSize = size + OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    if (total != null) {
      final int value = total;
      final int newSize = size + OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    if (ratio != null) {
      // Four bytes for the float's raw bits, the amount the remaining() check in writeTo requires.
      final int newSize = size + 4 + OutputWriter.computeRawVarint32Size(24);
      size = newSize;
    }
    if (scale != null) {
      final int newSize = size + 4 + OutputWriter.computeRawVarint32Size(32);
      size = newSize;
    }
    if (low != null) {
      final int value = low;
      final int newSize = size + OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    if (high != null) {
      final int value = high;
      final int newSize = size + OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    if (enabled != null) {
      // A flag always takes one byte, because writeTo puts a single 0 or 1.
      final int newSize = size + 1 + OutputWriter.computeRawVarint32Size(56);
      size = newSize;
    }
    if (level != null) {
      final int value = level;
      final int newSize = size + OutputWriter.computeRawVarint32Size(64) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    if (mode != null) {
      final int value = mode;
      final int newSize = size + OutputWriter.computeRawVarint32Size(72) + OutputWriter.computeRawVarint32Size(value);
      size = newSize;
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader source) throws ParseException2 {
    while (true) {
      final int tag = source.readTag();

      switch (tag) {
        case 0:
          return this;
        case 8:
          count = source.readInt32();
          break;
        case 16:
          total = source.readInt32();
          break;
        case 29:
          ratio = Float.intBitsToFloat(source.readFixed32());
          break;
        case 37:
          scale = Float.intBitsToFloat(source.readFixed32());
          break;
        case 40:
          low = source.readInt32();
          break;
        case 48:
          high = source.readInt32();
          break;
        case 56:
          // Any nonzero value counts as true: a stored 5 reads back as true and is written out
          // again as 1.
          final boolean flag = source.readInt32() != 0;
          enabled = flag;
          break;
        case 64:
          level = source.readInt32();
          break;
        case 72:
          mode = source.readInt32();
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
    if (count != null) {
      final int val = count;
      output.writeRawVarint32(8);
      output.writeRawVarint32(val);
    }
    if (total != null) {
      final int val = total;
      output.writeRawVarint32(16);
      output.writeRawVarint32(val);
    }
    if (ratio != null) {
      final float val = ratio;
      output.writeRawVarint32(29);
      // floatToIntBits folds every NaN into one canonical pattern, so NaN payload bits do not
      // survive a round trip.
      final int bits = Float.floatToIntBits(val);
      // Failing early with position and limit replaces the java.nio exception putInt would raise
      // when fewer than four bytes remain.
      if (output.buffer.remaining() >= 4)
        output.buffer.putInt(bits);
      else
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
    }
    if (scale != null) {
      final float val = scale;
      output.writeRawVarint32(37);
      final int bits = Float.floatToIntBits(val);
      if (output.buffer.remaining() >= 4)
        output.buffer.putInt(bits);
      else
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
    }
    if (low != null) {
      final int val = low;
      output.writeRawVarint32(40);
      output.writeRawVarint32(val);
    }
    if (high != null) {
      final int val = high;
      output.writeRawVarint32(48);
      output.writeRawVarint32(val);
    }
    if (enabled != null) {
      final boolean val = enabled;
      output.writeRawVarint32(56);
      final byte bit = (byte) (val ? 1 : 0);
      // Same guard for the single flag byte: an empty buffer throws before anything is put.
      if (output.buffer.hasRemaining())
        output.buffer.put(bit);
      else
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
    }
    if (level != null) {
      final int val = level;
      output.writeRawVarint32(64);
      output.writeRawVarint32(val);
    }
    if (mode != null) {
      final int val = mode;
      output.writeRawVarint32(72);
      output.writeRawVarint32(val);
    }
    // The superclass part follows all nine fields.
    super.writeTo(output);
  }
}
