/*
 * Holds a link as a protobuf-style message with four optional fields: href, a nested Constraint
 * target, text and title. It measures, reads and writes them in field order 1 to 4. Unset fields
 * stay null and are skipped in both size and output. Fields it does not know are kept by the
 * superclass and written after its own.
 */
package unnamed;

public final class Link2 extends ExtendableMessage<Link2> {
    private String href = null;
    private Constraint target = null;
    private String text = null;
    private String title = null;

    public Link2() {
      // A size of -1 means not yet measured, so an enclosing message's writeTo measures it before
      // writing its length prefix.
      cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
      // Each string counts a one-byte tag, a varint length and its UTF-8 bytes; for example, href
      // "ab" adds 1 + 1 + 2 = 4. Storing the target's size here lets writeTo reuse it instead of
      // measuring again.
      int size = super.computeSerializedSize(); if (this.href != null) { String str = this.href; int tag = OutputWriter.computeRawVarint32Size(8); int k = OutputWriter.encodedLength(str); int size2 = tag + k + OutputWriter.computeRawVarint32Size(k); size += size2; } if (this.target != null) { Message2 localMessage2 = this.target; int tag = OutputWriter.computeRawVarint32Size(16); int msgLen = localMessage2.computeSerializedSize(); localMessage2.cachedSize = msgLen; size += tag + (msgLen + OutputWriter.computeRawVarint32Size(msgLen)); } if (this.text != null) { String str = this.text; int tag = OutputWriter.computeRawVarint32Size(24); int k = OutputWriter.encodedLength(str); int size2 = tag + k + OutputWriter.computeRawVarint32Size(k); size += size2; } if (this.title != null) { String str = this.title; int tag = OutputWriter.computeRawVarint32Size(32); int k = OutputWriter.encodedLength(str); int size2 = tag + k + OutputWriter.computeRawVarint32Size(k); return size + size2; } return size;
    }

    @Override
    public final Message2 mergeFrom(InputReader paramInputReader) {
      while (true) {
    	// A tag is the field number shifted left by 3 plus the wire type, so 18 is field 2 with a
    	// length-delimited value; 0 means the input has ended.
    	int i = paramInputReader.readTag();
        switch (i) {
	        case 0:
	          return this;
	        case 10:
	            this.href = paramInputReader.readString();
	          break;
	        case 18:
	          // An existing target is merged into rather than replaced, so repeated field 2 data
	          // combines.
	          if (this.target == null)
	          {
	            this.target = new Constraint();
	          }
	          paramInputReader.readMessage(this.target);
	          break;
	        case 26:
	          this.text = paramInputReader.readString();
	          break;
	        case 34:
	          this.title = paramInputReader.readString();
	          break;
	        default:
	          // Unknown tags are kept so writeTo can send them again; when they can't be kept,
	          // reading stops.
	          if (super.storeUnknownField(paramInputReader, i))
	          {
	            break;
	          }
	
	          return this;
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter paramOutputWriter) throws OutputWriter.BufferOverflowException {
      // The target's length prefix comes before its bytes and uses the cached size when it is set;
      // unknown fields go last.
      if (this.href != null) { String str = this.href; paramOutputWriter.writeRawVarint32(10); paramOutputWriter.writeString(str); } if (this.target != null) { Message2 localMessage2 = this.target; paramOutputWriter.writeRawVarint32(18); if (localMessage2.cachedSize < 0) { localMessage2.cachedSize = localMessage2.computeSerializedSize(); } paramOutputWriter.writeRawVarint32(localMessage2.cachedSize); localMessage2.writeTo(paramOutputWriter); } if (this.text != null) { String str = this.text; paramOutputWriter.writeRawVarint32(26); paramOutputWriter.writeString(str); } if (this.title != null) { String str = this.title; paramOutputWriter.writeRawVarint32(34); paramOutputWriter.writeString(str); } super.writeTo(paramOutputWriter);
    }
  }
