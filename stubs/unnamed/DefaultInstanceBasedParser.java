// Stand-in for protobuf-lite's DefaultInstanceBasedParser: parses through the message's dynamicMethod.
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

/**
 * Parses messages of the default instance's type: a new mutable instance (dynamicMethod 5) reads
 * the input (3) and is then frozen (4).
 */
public class DefaultInstanceBasedParser<T extends GeneratedMessageLite<?, ?>> implements Parser<T> {
  private final T defaultInstance;

  public DefaultInstanceBasedParser(T defaultInstance) {
    this.defaultInstance = defaultInstance;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T parseFrom(byte[] data) {
    InputReader input = new InputReader(data);
    T message = (T) defaultInstance.dynamicMethod(5, null, null);
    message.dynamicMethod(3, input, ExtensionRegistryLite.getEmptyRegistry());
    input.checkLastTagWas(0);
    message.dynamicMethod(4, null, null);
    message.unknownFields.isMutable = false;
    return message;
  }
}
