/*
 * Serializes one impression record in the protocol buffer wire format. computeSerializedSize and
 * writeTo visit fields 1 to 8 in the same order through ImpressionFields, and mergeFrom reads them
 * back by tag. Every field starts null, meaning not set.
 */
package unnamed;

/**
 * One logged impression: its code (fields 1 and 2, as int and as long), the view it happened in
 * (3), its place in the session (4) and the place and time of the event before it (5, 6), when it
 * happened (7) and the details its modifiers wrote (8).
 */
public final class ItemEntry extends ExtendableMessage<ItemEntry> {

  /**
   * Created on the first call to emptyArray and reused after that; volatile, so a thread sees the
   * array once another thread has stored it.
   */
  private static volatile ItemEntry[] empty;

  public Integer impressionCode = null;

  public Long impressionCodeValue = null;

  public Integer viewCode = null;

  public Long sequenceNumber = null;

  public Long previousSequenceNumber = null;

  public Long previousEventTime = null;

  public ProfileMessage profile = null;

  public EnvelopeMessage envelope = null;

  public ItemEntry() {
    // A cachedSize of -1 marks the serialized size as not yet computed; an enclosing message's
    // writer computes it when it finds a negative value.
    unknownFieldData = null;
    cachedSize = -1;
  }

  /** A shared empty array, for repeated fields with no elements. */
  public static ItemEntry[] emptyArray() {
    if (empty == null) {
      empty = new ItemEntry[0];
    }
    return empty;
  }

  @Override
  protected final int computeSerializedSize() {
    // Starts from the base class's size, so whatever the base class holds is counted too.
    return super.computeSerializedSize()
        + ImpressionFields.size(1, impressionCode)
        + ImpressionFields.size(2, impressionCodeValue)
        + ImpressionFields.size(3, viewCode)
        + ImpressionFields.size(4, sequenceNumber)
        + ImpressionFields.size(5, previousSequenceNumber)
        + ImpressionFields.size(6, previousEventTime)
        + ImpressionFields.size(7, profile)
        + ImpressionFields.size(8, envelope);
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    ImpressionFields.write(output, 1, impressionCode);
    ImpressionFields.write(output, 2, impressionCodeValue);
    ImpressionFields.write(output, 3, viewCode);
    ImpressionFields.write(output, 4, sequenceNumber);
    ImpressionFields.write(output, 5, previousSequenceNumber);
    ImpressionFields.write(output, 6, previousEventTime);
    ImpressionFields.write(output, 7, profile);
    ImpressionFields.write(output, 8, envelope);
    // Called last, so what the base class holds follows the known fields on the wire.
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      // A tag is the field number times eight plus the wire type. So 8 is field 1 as a varint, and
      // 58 is field 7 length-delimited (7 × 8 + 2). A tag of 0 ends the loop.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8:
          impressionCode = Integer.valueOf(input.readInt32());
          break;
        case 16:
          impressionCodeValue = Long.valueOf(input.readInt64());
          break;
        case 24:
          viewCode = Integer.valueOf(input.readInt32());
          break;
        case 32:
          sequenceNumber = Long.valueOf(input.readInt64());
          break;
        case 40:
          previousSequenceNumber = Long.valueOf(input.readInt64());
          break;
        case 48:
          previousEventTime = Long.valueOf(input.readInt64());
          break;
        case 58:
          // An embedded message that appears again merges into the object already there instead of
          // replacing it.
          if (profile == null) {
            profile = new ProfileMessage();
          }
          input.readMessage(profile);
          break;
        case 66:
          if (envelope == null) {
            envelope = new EnvelopeMessage();
          }
          input.readMessage(envelope);
          break;
        default:
          // When storeUnknownField returns false, parsing stops and the message is returned as
          // read so far.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
