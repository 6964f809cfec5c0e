// Stand-in for protobuf-nano's unknown-field record: a field's tag and its raw bytes.
package unnamed;

import java.util.Arrays;

/** One field kept as read: its tag, and the bytes that followed the tag. */
public final class UnknownField {

  public final int tag;
  public final byte[] bytes;

  public UnknownField(int tag, byte[] bytes) {
    this.tag = tag;
    this.bytes = bytes;
  }

  int computeSerializedSize() {
    return OutputWriter.computeRawVarint32Size(tag) + bytes.length;
  }

  void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    output.writeRawVarint32(tag);
    output.writeRawBytes(bytes);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UnknownField)) {
      return false;
    }
    UnknownField other = (UnknownField) o;
    return tag == other.tag && Arrays.equals(bytes, other.bytes);
  }

  @Override
  public int hashCode() {
    return 31 * (527 + tag) + Arrays.hashCode(bytes);
  }
}
