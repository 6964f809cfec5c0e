// Stand-in for protobuf-lite's unknown-field set: the fields a lite message did not know, kept to write back.
package unnamed;

import java.util.Arrays;

/** Tags and values of unknown fields, in the order read. Frozen once its message is built. */
public final class UnknownFieldSetLite {

  /** The shared empty set; messages replace it before storing anything. */
  public static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite(0, new int[0], new Object[0], false);

  public int count;
  private int[] tags;
  /** Long for varint and fixed64, Integer for fixed32, byte[] for length-delimited, a set for groups. */
  private Object[] objects;
  private int memoizedSerializedSize = -1;
  public boolean isMutable;

  public UnknownFieldSetLite() {
    this(0, new int[8], new Object[8], true);
  }

  private UnknownFieldSetLite(int count, int[] tags, Object[] objects, boolean isMutable) {
    this.count = count;
    this.tags = tags;
    this.objects = objects;
    this.isMutable = isMutable;
  }

  static UnknownFieldSetLite mutableCopyOf(UnknownFieldSetLite first, UnknownFieldSetLite second) {
    int count = first.count + second.count;
    int[] tags = Arrays.copyOf(first.tags, count);
    System.arraycopy(second.tags, 0, tags, first.count, second.count);
    Object[] objects = Arrays.copyOf(first.objects, count);
    System.arraycopy(second.objects, 0, objects, first.count, second.count);
    return new UnknownFieldSetLite(count, tags, objects, true);
  }

  /** Adds a field read elsewhere (an enum value not known to the message, for one). */
  public void storeField(int tag, Object value) {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
    if (count == tags.length) {
      int capacity = count < 4 ? 8 : count * 2;
      tags = Arrays.copyOf(tags, capacity);
      objects = Arrays.copyOf(objects, capacity);
    }
    tags[count] = tag;
    objects[count] = value;
    count++;
  }

  /** Reads the field whose tag was just read and keeps it. False for an end-group tag. */
  public boolean mergeFieldFrom(int tag, InputReader input) {
    int fieldNumber = tag >>> 3;
    switch (tag & 7) {
      case OutputWriter.WIRETYPE_VARINT:
        storeField(tag, input.readRawVarint64());
        return true;
      case OutputWriter.WIRETYPE_FIXED32:
        storeField(tag, input.readRawLittleEndian32());
        return true;
      case OutputWriter.WIRETYPE_FIXED64:
        storeField(tag, input.readRawLittleEndian64());
        return true;
      case OutputWriter.WIRETYPE_LENGTH_DELIMITED:
        storeField(tag, input.readBytes());
        return true;
      case OutputWriter.WIRETYPE_START_GROUP: {
        UnknownFieldSetLite group = new UnknownFieldSetLite();
        while (true) {
          int groupTag = input.readTag();
          if (groupTag == 0 || !group.mergeFieldFrom(groupTag, input)) {
            break;
          }
        }
        input.checkLastTagWas((fieldNumber << 3) | OutputWriter.WIRETYPE_END_GROUP);
        storeField(tag, group);
        return true;
      }
      case OutputWriter.WIRETYPE_END_GROUP:
        return false;
      default:
        throw new ParseException2.InvalidWireTypeException("Protocol message tag had invalid wire type.");
    }
  }

  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    for (int i = 0; i < count; i++) {
      int tag = tags[i];
      size += OutputWriter.computeRawVarint32Size(tag);
      Object value = objects[i];
      switch (tag & 7) {
        case OutputWriter.WIRETYPE_VARINT:
          size += OutputWriter.computeRawVarint64Size((Long) value);
          break;
        case OutputWriter.WIRETYPE_FIXED32:
          size += 4;
          break;
        case OutputWriter.WIRETYPE_FIXED64:
          size += 8;
          break;
        case OutputWriter.WIRETYPE_LENGTH_DELIMITED: {
          int length = ((byte[]) value).length;
          size += OutputWriter.computeRawVarint32Size(length) + length;
          break;
        }
        // Any wire type other than the four above is counted as a group here. Protobuf-lite
        // handles only start-group this way and throws IllegalStateException for any other type;
        // this stub instead fails with ClassCastException unless the stored value is an
        // UnknownFieldSetLite.
        default:
          size += ((UnknownFieldSetLite) value).getSerializedSize()
              + OutputWriter.computeRawVarint32Size(((tag >>> 3) << 3) | OutputWriter.WIRETYPE_END_GROUP);
          break;
      }
    }
    memoizedSerializedSize = size;
    return size;
  }

  public void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    for (int i = 0; i < count; i++) {
      int tag = tags[i];
      output.writeRawVarint32(tag);
      Object value = objects[i];
      switch (tag & 7) {
        case OutputWriter.WIRETYPE_VARINT:
          output.writeRawVarint64((Long) value);
          break;
        case OutputWriter.WIRETYPE_FIXED32:
          output.writeRawLittleEndian32((Integer) value);
          break;
        case OutputWriter.WIRETYPE_FIXED64:
          output.writeRawLittleEndian64((Long) value);
          break;
        case OutputWriter.WIRETYPE_LENGTH_DELIMITED:
          output.writeBytes((byte[]) value);
          break;
        // As in getSerializedSize, every other wire type is written as a group, where
        // protobuf-lite throws for a wire type it does not know.
        default:
          ((UnknownFieldSetLite) value).writeTo(output);
          output.writeRawVarint32(((tag >>> 3) << 3) | OutputWriter.WIRETYPE_END_GROUP);
          break;
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof UnknownFieldSetLite)) {
      return false;
    }
    UnknownFieldSetLite other = (UnknownFieldSetLite) o;
    if (count != other.count || !Arrays.equals(Arrays.copyOf(tags, count), Arrays.copyOf(other.tags, count))) {
      return false;
    }
    return Arrays.deepEquals(Arrays.copyOf(objects, count), Arrays.copyOf(other.objects, count));
  }

  @Override
  public int hashCode() {
    return 31 * (527 + count) + Arrays.deepHashCode(Arrays.copyOf(objects, count));
  }
}
