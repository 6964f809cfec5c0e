package unnamed;

/**
 * How the app is installed on the device: the brand code of the build (field 1) and the install
 * type (field 2: 2 for a system app, 1 otherwise).
 */
public final class BuildInfo extends ExtendableMessage<BuildInfo> {

  public String brandCode = null;

  public Integer installType = null;

  public BuildInfo() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  protected final int computeSerializedSize() {
    return super.computeSerializedSize()
        + ImpressionFields.size(1, brandCode)
        + ImpressionFields.size(2, installType);
  }

  @Override
  public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    ImpressionFields.write(output, 1, brandCode);
    ImpressionFields.write(output, 2, installType);
    super.writeTo(output);
  }

  @Override
  public final Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          brandCode = input.readString();
          break;
        case 16:
          installType = Integer.valueOf(input.readInt32());
          break;
        default:
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
