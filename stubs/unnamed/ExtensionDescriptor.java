// Stand-in for protobuf-nano's extension key: a message-typed extension field of an extendable message.
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * An extension of messages of type {@code M}, carrying values of type {@code T}: a message class,
 * or an array of a message class when {@code repeated}. {@code tag} is the field's full tag,
 * {@code (fieldNumber << 3) | 2}.
 */
public class ExtensionDescriptor<M, T> {

  public final Class<T> clazz;
  public final int tag;
  public final boolean repeated;

  public ExtensionDescriptor(Class<T> clazz, int tag, boolean repeated) {
    this.clazz = clazz;
    this.tag = tag;
    this.repeated = repeated;
  }

  private Class<?> messageClass() {
    return repeated ? clazz.getComponentType() : clazz;
  }

  /** Parses the kept occurrences: all of them for a repeated extension, else the last one. */
  final T getValueFrom(List<UnknownField> data) {
    if (data == null) {
      return null;
    }
    if (repeated) {
      List<Object> elements = new ArrayList<>();
      for (UnknownField field : data) {
        if (field.bytes.length != 0) {
          elements.add(readData(new InputReader(field.bytes)));
        }
      }
      Object array = Array.newInstance(clazz.getComponentType(), elements.size());
      for (int i = 0; i < elements.size(); i++) {
        Array.set(array, i, elements.get(i));
      }
      return clazz.cast(array);
    }
    if (data.isEmpty()) {
      return null;
    }
    return clazz.cast(readData(new InputReader(data.get(data.size() - 1).bytes)));
  }

  private Object readData(InputReader input) {
    try {
      Message2 message = (Message2) messageClass().getDeclaredConstructor().newInstance();
      input.readMessage(message);
      return message;
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("Error creating instance of class " + messageClass(), e);
    }
  }

  final int computeSerializedSize(Object value) {
    if (!repeated) {
      return computeElementSize((Message2) value);
    }
    int size = 0;
    int length = Array.getLength(value);
    for (int i = 0; i < length; i++) {
      Object element = Array.get(value, i);
      if (element != null) {
        size += computeElementSize((Message2) element);
      }
    }
    return size;
  }

  private int computeElementSize(Message2 message) {
    int size = message.getSerializedSize();
    return OutputWriter.computeRawVarint32Size(tag) + OutputWriter.computeRawVarint32Size(size) + size;
  }

  final void writeTo(Object value, OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (!repeated) {
      writeElement((Message2) value, output);
      return;
    }
    int length = Array.getLength(value);
    for (int i = 0; i < length; i++) {
      Object element = Array.get(value, i);
      if (element != null) {
        writeElement((Message2) element, output);
      }
    }
  }

  private void writeElement(Message2 message, OutputWriter output) throws OutputWriter.BufferOverflowException {
    output.writeRawVarint32(tag);
    int size = message.getSerializedSize();
    output.writeRawVarint32(size);
    message.writeTo(output);
  }
}
