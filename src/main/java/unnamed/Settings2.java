/*
 * Carries ten optional ints, each read and written as a plain number with no range check.
 * mergeFrom reads tags until it sees 0 or until the superclass declines an unknown tag, and a
 * repeated tag overwrites the earlier value. computeSerializedSize and writeTo visit the fields in
 * the same order and share one sign rule: non-negative values use the 32-bit varint, and negative
 * ones use the 64-bit form, counted as 10 bytes. Changing that rule in one method but not the
 * other makes the counted size disagree with the written bytes.
 */
package unnamed;

public final class Settings2 extends ExtendableMessage<Settings2> {
  private Integer retries = null;
  private Integer timeout = null;
  private Integer maxSize = null;
  private Integer minSize = null;
  private Integer interval = null;
  private Integer backoff = null;
  private Integer priority = null;
  private Integer window = null;
  private Integer batchSize = null;
  private Integer queueLimit = null;

  /**
   * All ten fields start null, so a fresh instance contributes only the superclass part.
   */
  public Settings2() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  // negative values are written as ten-byte varints
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (retries != null) {
      final int value = retries;
      // Example: retries = 3 adds computeRawVarint32Size(8) + computeRawVarint32Size(3), while
      // retries = -1 adds the tag size plus 10.
      final int newSize = size + OutputWriter.computeRawVarint32Size(8) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (timeout != null) {
      final int value = timeout;
      final int newSize = size + OutputWriter.computeRawVarint32Size(16) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (maxSize != null) {
      final int value = maxSize;
      final int newSize = size + OutputWriter.computeRawVarint32Size(24) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (minSize != null) {
      final int value = minSize;
      final int newSize = size + OutputWriter.computeRawVarint32Size(32) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    // Sizes follow tag order, not declaration order: priority (40) and window (48) come before
    // interval (56) and backoff (64), as in writeTo.
    if (priority != null) {
      final int value = priority;
      final int newSize = size + OutputWriter.computeRawVarint32Size(40) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (window != null) {
      final int value = window;
      final int newSize = size + OutputWriter.computeRawVarint32Size(48) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (interval != null) {
      final int value = interval;
      final int newSize = size + OutputWriter.computeRawVarint32Size(56) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (backoff != null) {
      final int value = backoff;
      final int newSize = size + OutputWriter.computeRawVarint32Size(64) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (batchSize != null) {
      final int value = batchSize;
      final int newSize = size + OutputWriter.computeRawVarint32Size(72) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    if (queueLimit != null) {
      final int value = queueLimit;
      final int newSize = size + OutputWriter.computeRawVarint32Size(80) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      size = newSize;
    }
    return size;
  }

  @Override
  public final Message2 mergeFrom(InputReader source) {
    // Apart from exceptions raised by the reader, the loop exits only through the two returns: tag
    // 0 or a declined unknown tag.
    while (true) {
      final int tag = source.readTag();

      switch (tag) {
        case 0:
          return this;
        // Each case assigns directly, so any value is kept as read, negative ones included.
        case 8:
          retries = source.readInt32();
          break;
        case 16:
          timeout = source.readInt32();
          break;
        case 24:
          maxSize = source.readInt32();
          break;
        case 32:
          minSize = source.readInt32();
          break;
        case 40:
          priority = source.readInt32();
          break;
        case 48:
          window = source.readInt32();
          break;
        case 56:
          interval = source.readInt32();
          break;
        case 64:
          backoff = source.readInt32();
          break;
        case 72:
          batchSize = source.readInt32();
          break;
        case 80:
          queueLimit = source.readInt32();
          break;
        default:
          // An unknown tag is handed to the superclass; a false return ends the merge early,
          // keeping the fields read so far.
          if (!super.storeUnknownField(source, tag))
            return this;
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (retries != null) {
      final int val = retries;
      output.writeRawVarint32(8);
      // This sign branch must mirror the ternary in computeSerializedSize: a negative int goes to
      // writeRawVarint64, matching the 10 bytes counted there.
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (timeout != null) {
      final int val = timeout;
      output.writeRawVarint32(16);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (maxSize != null) {
      final int val = maxSize;
      output.writeRawVarint32(24);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (minSize != null) {
      final int val = minSize;
      output.writeRawVarint32(32);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    // Written in tag order, so priority comes before interval even though interval is declared
    // first.
    if (priority != null) {
      final int val = priority;
      output.writeRawVarint32(40);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (window != null) {
      final int val = window;
      output.writeRawVarint32(48);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (interval != null) {
      final int val = interval;
      output.writeRawVarint32(56);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (backoff != null) {
      final int val = backoff;
      output.writeRawVarint32(64);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (batchSize != null) {
      final int val = batchSize;
      output.writeRawVarint32(72);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    if (queueLimit != null) {
      final int val = queueLimit;
      output.writeRawVarint32(80);
      if (val >= 0)
        output.writeRawVarint32(val);
      else
        output.writeRawVarint64(val);
    }
    // Superclass output comes after all ten fields; its size was summed first in
    // computeSerializedSize, and the total does not depend on that order.
    super.writeTo(output);
  }
}
