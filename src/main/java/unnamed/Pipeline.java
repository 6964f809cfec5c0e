/*
 * Carries one optional int as field 1, sizing, writing and merging it on top of
 * ExtendableMessage's handling of unknown fields.
 */
package unnamed;

/**
 * The release channel the impressions come from (field 1): 1 experimental, 2 daily, 3 dogfood,
 * 4 release; unset for any other mode.
 */
public final class Pipeline extends ExtendableMessage<Pipeline> {

  public Integer pipelineSource = null;

  public Pipeline() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    return super.computeSerializedSize() + ImpressionFields.size(1, pipelineSource);
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    ImpressionFields.write(output, 1, pipelineSource);
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // Tag 0 marks the end of the input.
        case 0:
          return this;
        // Tag 8 is field 1 as a varint, (1 << 3) | 0; if field 1 repeats, the last value wins.
        case 8:
          pipelineSource = Integer.valueOf(input.readInt32());
          break;
        default:
          // Other tags go to storeUnknownField, and a false result ends the merge.
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
