// Stand-in for protobuf-nano's extendable message base: keeps unknown fields and extensions.
package unnamed;

/**
 * A message that keeps the fields it does not know, and extension values, in
 * {@code unknownFieldData}, so they are written back out after the known fields.
 */
public abstract class ExtendableMessage<M> extends Message2 {

  /** Unknown fields and extensions by field number; null while there are none. */
  public ExtensionFields unknownFieldData;

  @Override
  protected int computeSerializedSize() {
    int size = 0;
    if (unknownFieldData != null) {
      for (int i = 0; i < unknownFieldData.size(); i++) {
        size += unknownFieldData.valueAt(i).computeSerializedSize();
      }
    }
    return size;
  }

  @Override
  public void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
    if (unknownFieldData == null) {
      return;
    }
    for (int i = 0; i < unknownFieldData.size(); i++) {
      unknownFieldData.valueAt(i).writeTo(output);
    }
  }

  /** Keeps every field read as unknown; subclasses read the fields they declare first. */
  @Override
  public Message2 mergeFrom(InputReader input) {
    while (true) {
      int tag = input.readTag();
      if (tag == 0 || !storeUnknownField(input, tag)) {
        return this;
      }
    }
  }

  /**
   * Keeps the field whose tag was just read, as raw bytes. Returns false when the tag is an
   * end-group tag, which ends the message.
   */
  protected final boolean storeUnknownField(InputReader input, int tag) {
    int startPos = input.getPosition();
    if (!input.skipField(tag)) {
      return false;
    }
    int endPos = input.getPosition();
    storeField(tag >>> 3, new UnknownField(tag, input.readBytes(startPos, endPos - startPos)));
    return true;
  }

  /** Adds raw field data under {@code fieldNumber}. */
  protected final void storeField(int fieldNumber, UnknownField field) {
    FieldValue value = null;
    if (unknownFieldData == null) {
      unknownFieldData = new ExtensionFields();
    } else {
      value = unknownFieldData.get(fieldNumber);
    }
    if (value == null) {
      value = new FieldValue();
      unknownFieldData.put(fieldNumber, value);
    }
    value.addUnknownField(field);
  }

  /** The extension's value, parsed from the kept fields on first use; null if absent. */
  public final <T> T getExtension(ExtensionDescriptor<M, T> extension) {
    if (unknownFieldData == null) {
      return null;
    }
    FieldValue value = unknownFieldData.get(extension.tag >>> 3);
    return value == null ? null : value.getValue(extension);
  }

  /** Sets the extension's value; null removes it. */
  @SuppressWarnings("unchecked")
  public final <T> M setExtension(ExtensionDescriptor<M, T> extension, T value) {
    int fieldNumber = extension.tag >>> 3;
    if (value == null) {
      if (unknownFieldData != null) {
        unknownFieldData.remove(fieldNumber);
        if (unknownFieldData.isEmpty()) {
          unknownFieldData = null;
        }
      }
    } else {
      FieldValue field = null;
      if (unknownFieldData == null) {
        unknownFieldData = new ExtensionFields();
      } else {
        field = unknownFieldData.get(fieldNumber);
      }
      if (field == null) {
        unknownFieldData.put(fieldNumber, new FieldValue(extension, value));
      } else {
        field.setValue(extension, value);
      }
    }
    return (M) this;
  }

  /** A copy whose kept fields are copied too. */
  @SuppressWarnings("unchecked")
  public ExtendableMessage<M> cloneMessage() throws CloneNotSupportedException {
    ExtendableMessage<M> copy = (ExtendableMessage<M>) super.cloneLite();
    if (unknownFieldData != null) {
      copy.unknownFieldData = unknownFieldData.clone();
    }
    return copy;
  }
}
