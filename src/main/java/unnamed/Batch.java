/*
 * Encodes and parses a protobuf-style message with an optional int version (field 1), a repeated
 * list of Sample submessages (field 2) and an optional int total (field 3). When
 * computeSerializedSize runs before writeTo, it stores each sample's measured size in that
 * sample's cachedSize, and writeTo then uses that as the length prefix. mergeFrom reads tags until
 * tag 0 or until the superclass declines a tag, and it appends parsed samples after any it already
 * holds.
 */
package unnamed;

public final class Batch extends ExtendableMessage<Batch>
{
  private java.lang.Integer version = null;
  /**
   * Starts as the shared zero-length array, so a new Batch has no samples to count or write, and
   * mergeFrom has nothing to copy before appending.
   */
  private Sample[] samples = Sample.emptyArray();
  private java.lang.Integer total = null;

  public Batch()
  {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize()
  {
    int result = super.computeSerializedSize();

    if (version != null) {
      final int value = version;
      result += OutputWriter.computeRawVarint32Size(8) +
          OutputWriter.computeRawVarint32Size(value);
    }

    if (samples != null && samples.length > 0) {
      for (int i = 0; i < samples.length; i++) {
        final Message2 value = samples[i];
        if (value != null) {
          final int fieldSize = OutputWriter.computeRawVarint32Size(16);
          final int messageSize = value.computeSerializedSize();
          value.cachedSize = messageSize;
          // Each sample costs its tag, a varint length and its body: with the usual varint sizing,
          // a 5-byte sample adds 1 + 1 + 5 = 7.
          result += fieldSize + (messageSize + OutputWriter.computeRawVarint32Size(messageSize));
        }
      }
    }

    if (total != null) {
      final int value = total;
      result += OutputWriter.computeRawVarint32Size(24) +
          OutputWriter.computeRawVarint32Size(value);
    }

    return result;
  }

  @Override
  public final Message2 mergeFrom(InputReader input)
  {
    while (true) {
      final int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;

        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;

        case 8:
          version = input.readInt32();
          break;

        case 18:
          {
            // The new array keeps earlier samples in front. For example, with 2 held and dlen 3 it
            // has 5 slots, and indices 2 to 4 are filled here.
            final int dlen = FieldUtil.getRepeatedFieldArrayLength(input, 18);
            Sample[] r = this.samples;
            int index = r == null ? 0 : r.length;

            r = new Sample[dlen + index];
            if (index != 0) {
              java.lang.System.arraycopy(samples, 0, r, 0, index);
            }

            // The tag between successive entries is consumed inside the loop. After the last entry
            // the tag is left for the outer readTag, which is why the final slot is read outside
            // the loop.
            for (; index < r.length - 1; ++index) {
              r[index] = new Sample();
              input.readMessage(r[index]);
              input.readTag();
            }
            r[index] = new Sample();
            input.readMessage(r[index]);

            samples = r;
          }
          break;

        case 24:
          total = input.readInt32();
          break;
      }
    }
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException
  {
    if (version != null) {
      final int value = version;
      output.writeRawVarint32(8);
      output.writeRawVarint32(value);
    }

    if (samples != null && samples.length > 0) {
      for (int i = 0; i < samples.length; i++) {
        final Message2 value = samples[i];
        if (value != null) {
          output.writeRawVarint32(18);
          // A negative cachedSize means no size has been measured yet, so the sample is measured
          // here before its length is written.
          if (value.cachedSize < 0) value.cachedSize = value.computeSerializedSize();
          output.writeRawVarint32(value.cachedSize);
          value.writeTo(output);
        }
      }
    }

    if (total != null) {
      final int value = total;
      output.writeRawVarint32(24);
      output.writeRawVarint32(value);
    }

    super.writeTo(output);
  }

}
