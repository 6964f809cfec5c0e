// Stand-in for protobuf-nano's message base class: size, write and merge over the wire format.
package unnamed;

import java.util.Arrays;

/**
 * Base of the generated messages. A message sizes itself ({@link #computeSerializedSize}), writes
 * its fields ({@link #writeTo}) and merges fields read from an {@link InputReader}
 * ({@link #mergeFrom}). {@code cachedSize} holds the last computed size; -1 means not computed.
 */
public abstract class Message2 {

  public int cachedSize = -1;

  /** The encoded size of the fields; subclasses add theirs to the base's. */
  protected int computeSerializedSize() {
    return 0;
  }

  /** Computes the encoded size and keeps it in {@code cachedSize}. */
  public int getSerializedSize() {
    int size = computeSerializedSize();
    cachedSize = size;
    return size;
  }

  /** Writes the fields; subclasses write theirs, then call the base. */
  public void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
  }

  /** Reads fields until the end of the input (or of the current limit) and merges them. */
  public abstract Message2 mergeFrom(InputReader input);

  /** A shallow copy. */
  public Message2 cloneLite() throws CloneNotSupportedException {
    return (Message2) super.clone();
  }

  /** Writes {@code message} into the first {@code length} bytes of {@code data}. */
  public static void toByteArray(Message2 message, byte[] data, int length) {
    try {
      OutputWriter output = new OutputWriter(data, 0, length);
      message.writeTo(output);
      if (output.buffer.remaining() != 0) {
        throw new IllegalStateException("Did not write as much data as expected.");
      }
    } catch (OutputWriter.BufferOverflowException e) {
      throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
    }
  }

  /** The encoded bytes of {@code message}. */
  public static byte[] toByteArray(Message2 message) {
    byte[] result = new byte[message.getSerializedSize()];
    toByteArray(message, result, result.length);
    return result;
  }

  /** Merges the message encoded in {@code data[offset, offset + length)} into {@code message}. */
  public static <T extends Message2> T mergeFrom(T message, byte[] data, int offset, int length) {
    InputReader input = new InputReader(data, offset, length);
    message.mergeFrom(input);
    input.checkLastTagWas(0);
    return message;
  }

  /** True when both messages are of one class and encode to the same bytes. */
  public static boolean messagesEqual(Message2 a, Message2 b) {
    if (a == b) {
      return true;
    }
    if (a == null || b == null || a.getClass() != b.getClass()) {
      return false;
    }
    int size = a.getSerializedSize();
    if (b.getSerializedSize() != size) {
      return false;
    }
    return Arrays.equals(toByteArray(a), toByteArray(b));
  }
}
