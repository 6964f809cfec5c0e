/*
 * Reads and writes a message made of four optional nested messages, fields 1 to 4, each as a
 * length-delimited protobuf record. computeSerializedSize caches each child's size in its
 * cachedSize, and writeTo reuses that value as the length prefix. mergeFrom reads tags until 0 or
 * one the base class will not keep, merging repeats into the existing child.
 */
package unnamed;

public final class Bundle7 extends ExtendableMessage<Bundle7> {
    private Document info = null;
    private SectionSettings details = null;
    private Label extras = null;
    private Config2 meta = null;

    public Bundle7() {
      // -1 marks the size as not yet known, so a parent's writeTo sizes this message before
      // writing its length prefix.
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // Each present child adds its tag byte, its body length and the varint holding that length.
      // The tag size is taken on 8, 16, 24 and 32, while writeTo emits 10, 18, 26 and 34; all are
      // under 128, so both take one byte. A 200-byte child costs 1 + 2 + 200 = 203 bytes, since
      // 200 needs a two-byte varint.
      int size = super.computeSerializedSize(); if (this.info != null) { Message2 localMessage2 = this.info; int tag = OutputWriter.computeRawVarint32Size(8); int msgLen = localMessage2.computeSerializedSize(); localMessage2.cachedSize = msgLen; size += tag + (msgLen + OutputWriter.computeRawVarint32Size(msgLen)); } if (this.details != null) { Message2 localMessage2 = this.details; int tag = OutputWriter.computeRawVarint32Size(16); int msgLen = localMessage2.computeSerializedSize(); localMessage2.cachedSize = msgLen; size += tag + (msgLen + OutputWriter.computeRawVarint32Size(msgLen)); } if (this.extras != null) { Message2 localMessage2 = this.extras; int tag = OutputWriter.computeRawVarint32Size(24); int msgLen = localMessage2.computeSerializedSize(); localMessage2.cachedSize = msgLen; size += tag + (msgLen + OutputWriter.computeRawVarint32Size(msgLen)); } if (this.meta != null) { Message2 localMessage2 = this.meta; int tag = OutputWriter.computeRawVarint32Size(32); int msgLen = localMessage2.computeSerializedSize(); localMessage2.cachedSize = msgLen; return size + tag + (msgLen + OutputWriter.computeRawVarint32Size(msgLen)); } return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader input) {
      while (true) {
        int n = input.readTag();
        switch (n) {
          case 0:
        	return this;
          case 10:
            // An existing child is reused, so a repeated field 1 merges into it rather than
            // replacing it; the three cases below do the same.
            if (this.info == null)
            {
              this.info = new Document();
            }
            input.readMessage(this.info);
            break;
          case 18:
            if (this.details == null)
            {
              this.details = new SectionSettings();
            }
            input.readMessage(this.details);
            break;
          case 26:
            if (this.extras == null)
            {
              this.extras = new Label();
            }
            input.readMessage(this.extras);
            break;
          case 34:
            if (this.meta == null)
            {
              this.meta = new Config2();
            }
            input.readMessage(this.meta);
            break;
          default:
            // If storeUnknownField does not accept the tag, parsing stops and returns the message
            // as read so far.
            if (super.storeUnknownField(input, n))
            {
              break;
            }

            return this;
          }
      }
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // A child whose cachedSize is still negative is sized here; otherwise the value left by
      // computeSerializedSize is used as is. That pass must therefore come after the child's last
      // change, or the prefix will not match the bytes.
      if (this.info != null) { Message2 localMessage2 = this.info; output.writeRawVarint32(10); if (localMessage2.cachedSize < 0) { localMessage2.cachedSize = localMessage2.computeSerializedSize(); } output.writeRawVarint32(localMessage2.cachedSize); localMessage2.writeTo(output); } if (this.details != null) { Message2 localMessage2 = this.details; output.writeRawVarint32(18); if (localMessage2.cachedSize < 0) { localMessage2.cachedSize = localMessage2.computeSerializedSize(); } output.writeRawVarint32(localMessage2.cachedSize); localMessage2.writeTo(output); } if (this.extras != null) { Message2 localMessage2 = this.extras; output.writeRawVarint32(26); if (localMessage2.cachedSize < 0) { localMessage2.cachedSize = localMessage2.computeSerializedSize(); } output.writeRawVarint32(localMessage2.cachedSize); localMessage2.writeTo(output); } if (this.meta != null) { Message2 localMessage2 = this.meta; output.writeRawVarint32(34); if (localMessage2.cachedSize < 0) { localMessage2.cachedSize = localMessage2.computeSerializedSize(); } output.writeRawVarint32(localMessage2.cachedSize); localMessage2.writeTo(output); } super.writeTo(output);
    }
  }
