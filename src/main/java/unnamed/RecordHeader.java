/*
 * Encodes and decodes, in the protobuf wire format, a message with a nested Extent under field 1,
 * five int32 fields numbered 2 to 6, an enum-like mode (0 to 4) under field 7 and a boolean under
 * field 8. computeSerializedSize caches Extent's size, and writeTo emits it as Extent's length
 * prefix. mergeFrom overwrites scalar fields, merges into an existing Extent, and keeps
 * out-of-range enum values as unknown fields. Extent holds a single enum-like field limited to 0
 * to 5.
 */
package unnamed;

public final class RecordHeader extends ExtendableMessage<RecordHeader> {
  private Extent extent = null;
  private Integer start = null;
  private Integer end = null;
  private Integer step = null;
  private Integer count = null;
  private Integer limit = null;
  private Integer mode = null;
  private Boolean enabled = null;

  public RecordHeader() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  /**
   * Calcule la taille du message en octets de manière incrémentale.
   */
  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();

    if (this.extent != null) {
      final Message2 m = this.extent;

      final int ds = OutputWriter.computeRawVarint32Size(1 << 3);
      int ss = m.computeSerializedSize();
      m.cachedSize = ss;
      // Example: an Extent with unit = 3 and nothing from its superclass measures 2 bytes, so
      // field 1 adds 1 tag + 1 length + 2 = 4.
      size += ds + (ss + OutputWriter.computeRawVarint32Size(ss));
    }
    if (this.start != null) {
      final int value = this.start;

      size += OutputWriter.computeRawVarint32Size(2 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.end != null) {
      final int value = this.end;

      size += OutputWriter.computeRawVarint32Size(3 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.step != null) {
      final int value = this.step;

      size += OutputWriter.computeRawVarint32Size(4 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.count != null) {
      final int value = this.count;

      size += OutputWriter.computeRawVarint32Size(5 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.limit != null) {
      final int value = this.limit;

      size += OutputWriter.computeRawVarint32Size(6 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.mode != null) {
      final int value = this.mode;

      size += OutputWriter.computeRawVarint32Size(7 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
    }
    if (this.enabled != null) {
      final boolean value = this.enabled;

      // Field 8's tag is 64, which still fits one varint byte, plus one value byte.
      size += 1 + OutputWriter.computeRawVarint32Size(8 << 3);
    }

    return size;
  }

  /**
   * Lit les champs depuis le flux.
   */
  @Override
  public final Message2 mergeFrom(final InputReader input) {
    while (true) {
      final int tag = input.readTag();

      switch (tag) {
        case 0:
          return this;
        case 1 << 3 | 2: {
          // Extent is created on its first occurrence and reused afterwards, so repeated
          // occurrences of field 1 merge into one Extent.
          if (this.extent == null) this.extent = new Extent();
          input.readMessage(this.extent);

          break;
        }
        case 2 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.start = value;

          break;
        }
        case 3 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.end = value;

          break;
        }
        case 4 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.step = value;

          break;
        }
        case 5 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.count = value;

          break;
        }
        case 6 << 3 | 0: {
          final int value;

          value = input.readRawVarint32();

          this.limit = value;

          break;
        }
        case 7 << 3 | 0: {
          // The offset is saved before the read so that an out-of-range mode can be rewound and
          // stored under tag 56. mode then keeps its previous value.
          final int position = input.bufferPos - input.bufferStart;
          final int value    = input.readRawVarint32();

          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
              this.mode = value;
              break;
            }
            default: {
              // valeur hors énumération : conservée comme champ inconnu
              input.rewindToPositionAndTag(position, input.lastTag);
              storeUnknownField(input, tag);
              break;
            }
          }

          break;
        }
        case 8 << 3 | 0: {
          final boolean value;

          // Any non-zero varint reads as true.
          value = input.readRawVarint32() != 0;

          this.enabled = value;

          break;
        }
        default: {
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
    if (this.extent != null) {
      final Message2 m = this.extent;

      output.writeRawVarint32(1 << 3 | 2);
      // la taille a normalement déjà été calculée
      if (m.cachedSize < 0) m.cachedSize = m.computeSerializedSize();
      // This prefix must equal the bytes Extent.writeTo writes next, so Extent must not change
      // between sizing and writing.
      output.writeRawVarint32(m.cachedSize);
      m.writeTo(output);
    }
    if (this.start != null) {
      final int value = this.start;

      output.writeRawVarint32(2 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.end != null) {
      final int value = this.end;

      output.writeRawVarint32(3 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.step != null) {
      final int value = this.step;

      output.writeRawVarint32(4 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.count != null) {
      final int value = this.count;

      output.writeRawVarint32(5 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.limit != null) {
      final int value = this.limit;

      output.writeRawVarint32(6 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.mode != null) {
      final int value = this.mode;

      output.writeRawVarint32(7 << 3 | 0);
      if (value >= 0) output.writeRawVarint32(value);
      else output.writeRawVarint64((long) value);
    }
    if (this.enabled != null) {
      final boolean value = this.enabled;

      output.writeRawVarint32(8 << 3 | 0);
      final byte raw = (byte)(value ? 1 : 0);
      // The raw byte bypasses the writer's own methods, so the space check is made explicitly
      // here.
      if (!output.buffer.hasRemaining()) {
        throw new OutputWriter.BufferOverflowException(output.buffer.position(), output.buffer.limit());
      }
      output.buffer.put(raw);
    }

    // Superclass data follows all eight fields and matches the base size counted first in
    // computeSerializedSize.
    super.writeTo(output);
  }

  /**
   * A single enum-like field, unit, that accepts 0 to 5 on input. Any other value is kept as
   * unknown field 1 and leaves unit unchanged.
   */
  public static final class Extent extends ExtendableMessage<Extent> {
    private Integer unit  = null;

    public Extent() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
    }

    /**
     * Calcule la taille du message en octets de manière incrémentale.
     */
    @Override
    protected final int computeSerializedSize() {
      int size = super.computeSerializedSize();

      if (this.unit != null) {
        final int value = this.unit;

        // The tag (8) and any unit from 0 to 5 take one byte each, so such a unit adds 2 bytes.
        size += OutputWriter.computeRawVarint32Size(1 << 3) + (value >= 0 ? OutputWriter.computeRawVarint32Size(value) : 10);
      }

      return size;
    }

    /**
     * Lit les champs depuis le flux.
     */
    @Override
    public final Message2 mergeFrom(final InputReader input) {
      while (true) {
        final int tag = input.readTag();

        switch (tag) {
          case 0:
            return this;
          case 1 << 3 | 0: {
            // The offset is taken before the value is read so that the default branch can rewind
            // to it and store the value under tag 8.
            final int position = input.bufferPos - input.bufferStart;
            final int value    = input.readRawVarint32();

            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5: {
                this.unit = value;
                break;
              }
              default: {
                // valeur hors énumération : conservée comme champ inconnu
                input.rewindToPositionAndTag(position, input.lastTag);
                storeUnknownField(input, tag);
                break;
              }
            }

            break;
          }
          default: {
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
      if (this.unit != null) {
        final int value = this.unit;

        output.writeRawVarint32(1 << 3 | 0);
        if (value >= 0) output.writeRawVarint32(value);
        else output.writeRawVarint64((long) value);
      }

      super.writeTo(output);
    }
  }
}
