// Stand-in for protobuf-nano's field data: one field's raw occurrences, or its parsed extension value.
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The data kept for one field number: while nobody asked for it as an extension, the raw
 * occurrences in {@code unknowns}; once read through an {@link ExtensionDescriptor}, the parsed
 * {@code value} and its {@code descriptor}.
 */
public final class FieldValue implements Cloneable {

  public ExtensionDescriptor<?, ?> descriptor;
  public Object value;
  public List<UnknownField> unknowns;

  FieldValue() {
    unknowns = new ArrayList<>();
  }

  <T> FieldValue(ExtensionDescriptor<?, T> descriptor, T value) {
    this.descriptor = descriptor;
    this.value = value;
  }

  void addUnknownField(UnknownField field) {
    if (unknowns == null) {
      // Already parsed: re-encode the value, then keep the new occurrence after it.
      unknowns = toUnknownFields();
      value = null;
      descriptor = null;
    }
    unknowns.add(field);
  }

  @SuppressWarnings("unchecked")
  <T> T getValue(ExtensionDescriptor<?, T> extension) {
    if (value != null) {
      if (descriptor != extension) {
        throw new IllegalStateException("Tried to getExtension with a different Extension.");
      }
    } else {
      descriptor = extension;
      value = extension.getValueFrom(unknowns);
      unknowns = null;
    }
    return (T) value;
  }

  <T> void setValue(ExtensionDescriptor<?, T> extension, T newValue) {
    descriptor = extension;
    value = newValue;
    unknowns = null;
  }

  int computeSerializedSize() {
    if (value != null) {
      return descriptor.computeSerializedSize(value);
    }
    int size = 0;
    for (UnknownField field : unknowns) {
      size += field.computeSerializedSize();
    }
    return size;
  }

  void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (value != null) {
      descriptor.writeTo(value, output);
    } else {
      for (UnknownField field : unknowns) {
        field.writeTo(output);
      }
    }
  }

  private List<UnknownField> toUnknownFields() {
    List<UnknownField> fields = new ArrayList<>();
    if (value == null) {
      return fields;
    }
    Object[] elements;
    if (descriptor.repeated) {
      elements = new Object[Array.getLength(value)];
      for (int i = 0; i < elements.length; i++) {
        elements[i] = Array.get(value, i);
      }
    } else {
      elements = new Object[] {value};
    }
    for (Object element : elements) {
      if (element != null) {
        Message2 message = (Message2) element;
        int size = message.getSerializedSize();
        byte[] bytes = new byte[OutputWriter.computeRawVarint32Size(size) + size];
        try {
          OutputWriter output = new OutputWriter(bytes);
          output.writeRawVarint32(size);
          message.writeTo(output);
        } catch (IOException e) {
          throw new IllegalStateException(e);
        }
        fields.add(new UnknownField(descriptor.tag, bytes));
      }
    }
    return fields;
  }

  private byte[] toByteArray() {
    byte[] result = new byte[computeSerializedSize()];
    try {
      writeTo(new OutputWriter(result));
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FieldValue)) {
      return false;
    }
    FieldValue other = (FieldValue) o;
    if (value == null && other.value == null) {
      return unknowns.equals(other.unknowns);
    }
    return Arrays.equals(toByteArray(), other.toByteArray());
  }

  @Override
  public int hashCode() {
    return 527 + Arrays.hashCode(toByteArray());
  }

  @Override
  public FieldValue clone() {
    FieldValue copy = new FieldValue();
    copy.descriptor = descriptor;
    if (unknowns == null) {
      copy.unknowns = null;
    } else {
      copy.unknowns.addAll(unknowns);
    }
    if (value == null) {
      // nothing parsed
    } else if (value instanceof Message2[]) {
      Message2[] values = (Message2[]) value;
      Message2[] cloned = (Message2[]) Array.newInstance(values.getClass().getComponentType(), values.length);
      for (int i = 0; i < values.length; i++) {
        cloned[i] = cloneMessage(values[i]);
      }
      copy.value = cloned;
    } else if (value instanceof Message2) {
      copy.value = cloneMessage((Message2) value);
    } else {
      copy.value = value;
    }
    return copy;
  }

  private static Message2 cloneMessage(Message2 message) {
    if (message == null) {
      return null;
    }
    try {
      return message instanceof ExtendableMessage
          ? ((ExtendableMessage<?>) message).cloneMessage()
          : message.cloneLite();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
