/*
 * Defines a message holding seven optional nested messages as fields 1 to 7, each encoded as a
 * length-delimited entry. mergeFrom reads tags until the end tag and creates each nested message
 * the first time its tag appears. Size computation and writeTo both skip null fields, so a null
 * field is simply absent from the output. Both handle the fields in field-number order and then
 * call the base class for its own part.
 */
package unnamed;

public interface EnvelopeMessages {
	static final class Envelope extends ExtendableMessage<Envelope> {
		/**
		 * Each field stays null until it is set or parsed; null means absent, and the field adds
		 * nothing to the size or the output.
		 */
		private RecordMessages.Record record = null;
		private ValueMessages.Value value = null;
		private Extras.Count extra = null;
		private Numbers.PackedIntArray detail = null;
		private Messages3.Envelope summary = null;
		private Labels.LongWrapper payload = null;
		private Composite.Options footer = null;
		public Envelope() {
			this.unknownFieldData = null;
			// Starts at -1, the same value a nested message holds until computeSerializedSize
			// overwrites its cachedSize.
			this.cachedSize = -1;
		}
		// Serialized size; also caches each nested message's size.
		@Override
		protected final int computeSerializedSize() {
			// Each present field adds tag bytes, length-prefix bytes and body bytes. For example,
			// a 200-byte record body adds 1 + 2 + 200 = 203, because 200 needs a two-byte varint.
			// The tag size is computed from the field number shifted left by three, and all seven
			// tags fit in one byte.
			int total = super.computeSerializedSize();if (this.record != null) {final Message2 message=this.record;final int tagSize=OutputWriter.computeRawVarint32Size(8);final int valueSize=message.computeSerializedSize();message.cachedSize=valueSize;total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}if (this.value != null) {final Message2 message=this.value;final int tagSize=OutputWriter.computeRawVarint32Size(16);final int valueSize=message.computeSerializedSize();message.cachedSize=valueSize;total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}if (this.extra != null) {final Message2 message=this.extra;final int tagSize=OutputWriter.computeRawVarint32Size(24);final int valueSize=message.computeSerializedSize();message.cachedSize=valueSize;total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}if (this.detail != null) {final Message2 message=this.detail;final int tagSize=OutputWriter.computeRawVarint32Size(32);final int valueSize=message.computeSerializedSize();message.cachedSize=valueSize;total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}if (this.summary != null) {final Message2 message=this.summary;final int tagSize=OutputWriter.computeRawVarint32Size(40);final int valueSize=message.computeSerializedSize();message.cachedSize=valueSize;total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}if (this.payload != null) {final Message2 message=this.payload;final int tagSize=OutputWriter.computeRawVarint32Size(48);final int valueSize=message.computeSerializedSize();message.cachedSize=valueSize;total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}if (this.footer != null) {final Message2 message=this.footer;final int tagSize=OutputWriter.computeRawVarint32Size(56);final int valueSize=message.computeSerializedSize();message.cachedSize=valueSize;total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}return total;
		}
		@Override
		public final Message2 mergeFrom(final InputReader input) {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
				// Tag 0 marks the end of input, and the message parsed so far is returned.
				case 0: {
					return this;
				}
				default: {
					// Unrecognized tags are handed to the base class to keep; when it reports
					// false, parsing stops early and keeps the fields read so far.
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					continue;
				}
				// Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
				case 10: {
					// An existing instance is reused, so a repeated occurrence of field 1 merges
					// into the earlier value instead of replacing it.
					if (this.record == null) {
						this.record = new RecordMessages.Record();
					}
					input.readMessage(this.record);
					continue;
				}
				case 18: {
					if (this.value == null) {
						this.value = new ValueMessages.Value();
					}
					input.readMessage(this.value);
					continue;
				}
				case 26: {
					if (this.extra == null) {
						this.extra = new Extras.Count();
					}
					input.readMessage(this.extra);
					continue;
				}
				case 34: {
					if (this.detail == null) {
						this.detail = new Numbers.PackedIntArray();
					}
					input.readMessage(this.detail);
					continue;
				}
				case 42: {
					if (this.summary == null) {
						this.summary = new Messages3.Envelope();
					}
					input.readMessage(this.summary);
					continue;
				}
				case 50: {
					if (this.payload == null) {
						this.payload = new Labels.LongWrapper();
					}
					input.readMessage(this.payload);
					continue;
				}
				case 58: {
					if (this.footer == null) {
						this.footer = new Composite.Options();
					}
					input.readMessage(this.footer);
					continue;
				}
				}
			}
		}
		@Override
		public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.record != null) {
				output.writeMessage(1, this.record);
			}
			if (this.value != null) {
				output.writeMessage(2, this.value);
			}
			if (this.extra != null) {
				output.writeMessage(3, this.extra);
			}
			if (this.detail != null) {
				output.writeMessage(4, this.detail);
			}
			if (this.summary != null) {
				output.writeMessage(5, this.summary);
			}
			if (this.payload != null) {
				output.writeMessage(6, this.payload);
			}
			if (this.footer != null) {
				output.writeMessage(7, this.footer);
			}
			// Base-class data is written after all known fields.
			super.writeTo(output);
		}
	}
}
