/*
 * Defines two messages, Record and RecordMeta, where a Record can carry a RecordMeta as nested
 * field 4. Both parse by looping over tags until the end tag. Enum-like integer fields are
 * accepted only within a fixed range; other values are pushed back and stored as unknown-field
 * data, so they are not lost. Integers are written as varints, with negative ones sign-extended to
 * 64 bits, which is why the size methods charge ten bytes for them. Output follows field-number
 * order, and then the base class writes its part.
 */
package unnamed;

public interface RecordMessages {
	static final class Record extends ExtendableMessage<Record> {
		/**
		 * Every field is boxed so that null can mean absent; only non-null fields are sized or
		 * written.
		 */
		private Integer kind = null;
		private Integer level = null;
		private Integer count = null;
		private RecordMeta meta = null;
		private Integer mode = null;
		private String label = null;
		public Record() {
			this.unknownFieldData = null;
			this.cachedSize = -1;
		}
		// Serialized size; negative varints take ten bytes.
		@Override
		protected final int computeSerializedSize() {
			// For example, kind = 3 adds 1 + 1 = 2 bytes and kind = -1 adds 1 + 10 = 11. A label
			// is charged its encodedLength, plus the varint size of that length, plus one tag
			// byte.
			int total = super.computeSerializedSize();if (this.kind != null) {final int n=this.kind;final int tagSize=OutputWriter.computeRawVarint32Size(8);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}if (this.level != null) {final int n=this.level;final int tagSize=OutputWriter.computeRawVarint32Size(16);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}if (this.count != null) {final int n=this.count;final int tagSize=OutputWriter.computeRawVarint32Size(24);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}if (this.meta != null) {final Message2 message=this.meta;final int tagSize=OutputWriter.computeRawVarint32Size(32);final int valueSize=message.computeSerializedSize();message.cachedSize=valueSize;total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}if (this.mode != null) {final int n=this.mode;final int tagSize=OutputWriter.computeRawVarint32Size(40);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}if (this.label != null) {final String s=this.label;final int tagSize=OutputWriter.computeRawVarint32Size(48);final int valueSize=OutputWriter.encodedLength(s);total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}return total;
		}
		// Reads fields until the end tag; enum values out of range are kept as unknown fields.
		@Override
		public final Message2 mergeFrom(final InputReader input) {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
				// The end tag 0 returns the record as parsed so far; tags not listed below go to
				// the unknown-field path.
				case 0: {
					return this;
				}
				default: {
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					continue;
				}
				case 8: {
					// Offset of the value within the buffer, saved before reading so that an
					// out-of-range value can be re-read as raw data.
					final int start = input.bufferPos - input.bufferStart;
					final int value = input.readInt32();
					// Only 0 to 4 are accepted; a value such as 7 leaves kind unchanged and the
					// field is kept as unknown data instead.
					switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4: {
						this.kind = value;
						continue;
					}
					default: {
						// Rewinding to the saved offset and the last tag lets storeUnknownField
						// consume the same bytes again and record them as they were.
						input.rewindToPositionAndTag(start, input.lastTag);
						this.storeUnknownField(input, tag);
						continue;
					}
					}
				}
				case 16: {
					final int start = input.bufferPos - input.bufferStart;
					final int value = input.readInt32();
					// The accepted range here is 0 to 12; other values take the unknown-field
					// path.
					switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12: {
						this.level = value;
						continue;
					}
					default: {
						input.rewindToPositionAndTag(start, input.lastTag);
						this.storeUnknownField(input, tag);
						continue;
					}
					}
				}
				case 24: {
					// Any int32 is taken as is, with no range check, and a later occurrence
					// overwrites an earlier one.
					this.count = input.readInt32();
					continue;
				}
				case 34: {
					// Reuses an existing RecordMeta, so repeated occurrences of field 4 merge into
					// it.
					if (this.meta == null) {
						this.meta = new RecordMeta();
					}
					input.readMessage(this.meta);
					continue;
				}
				case 40: {
					final int start = input.bufferPos - input.bufferStart;
					final int value = input.readInt32();
					// The accepted range here is 0 to 6.
					switch (value) {
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6: {
						this.mode = value;
						continue;
					}
					default: {
						input.rewindToPositionAndTag(start, input.lastTag);
						this.storeUnknownField(input, tag);
						continue;
					}
					}
				}
				case 50: {
					this.label = input.readString();
					continue;
				}
				}
			}
		}
		@Override
		public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.kind != null) {
				final int intValue = this.kind;
				// Writes the literal tag for field 1 with the varint type (1 << 3 | 0), then the
				// value.
				output.writeRawVarint32(8);
				if (intValue >= 0) {
					output.writeRawVarint32(intValue);
				}
				else {
					// Sign-extending to long produces the ten-byte form that computeSerializedSize
					// counts for negative values.
					output.writeRawVarint64((long) intValue);
				}
			}
			if (this.level != null) {
				final int intValue2 = this.level;
				output.writeRawVarint32(16);
				if (intValue2 >= 0) {
					output.writeRawVarint32(intValue2);
				}
				else {
					output.writeRawVarint64((long) intValue2);
				}
			}
			if (this.count != null) {
				final int intValue3 = this.count;
				output.writeRawVarint32(24);
				if (intValue3 >= 0) {
					output.writeRawVarint32(intValue3);
				}
				else {
					output.writeRawVarint64((long) intValue3);
				}
			}
			if (this.meta != null) {
				output.writeMessage(4, this.meta);
			}
			if (this.mode != null) {
				final int intValue4 = this.mode;
				output.writeRawVarint32(40);
				if (intValue4 >= 0) {
					output.writeRawVarint32(intValue4);
				}
				else {
					output.writeRawVarint64((long) intValue4);
				}
			}
			if (this.label != null) {
				// writeString writes field 6 with its own tag, which matches tag 50 in mergeFrom.
				output.writeString(6, this.label);
			}
			super.writeTo(output);
		}
	}

	/**
	 * Nested metadata for Record. Only kind is range-checked (0 to 2); three flags are booleans
	 * carried as varints, and the rest are plain int32 values plus a title string.
	 */
	static final class RecordMeta extends ExtendableMessage<RecordMeta> {
		private Integer kind = null;
		private Integer code = null;
		private Boolean enabled = null;
		private Boolean visible = null;
		private Integer priority = null;
		private Boolean locked = null;
		private Integer weight = null;
		private String title = null;
		public RecordMeta() {
			this.unknownFieldData = null;
			this.cachedSize = -1;
		}
		// Serialized size; negative varints take ten bytes, booleans one.
		@Override
		protected final int computeSerializedSize() {
			// Each boolean costs one value byte plus a one-byte tag, so setting all three flags
			// adds 6 bytes; weight = 300 adds 1 + 2 = 3.
			int total = super.computeSerializedSize();if (this.kind != null) {final int n=this.kind;final int tagSize=OutputWriter.computeRawVarint32Size(8);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}if (this.code != null) {final int n=this.code;final int tagSize=OutputWriter.computeRawVarint32Size(16);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}if (this.enabled != null) {this.enabled.booleanValue();total+=1+OutputWriter.computeRawVarint32Size(24);}if (this.visible != null) {this.visible.booleanValue();total+=1+OutputWriter.computeRawVarint32Size(32);}if (this.priority != null) {final int n=this.priority;final int tagSize=OutputWriter.computeRawVarint32Size(40);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}if (this.locked != null) {this.locked.booleanValue();total+=1+OutputWriter.computeRawVarint32Size(48);}if (this.weight != null) {final int n=this.weight;final int tagSize=OutputWriter.computeRawVarint32Size(56);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}if (this.title != null) {final String s=this.title;final int tagSize=OutputWriter.computeRawVarint32Size(64);final int valueSize=OutputWriter.encodedLength(s);total+=tagSize+(valueSize+OutputWriter.computeRawVarint32Size(valueSize));}return total;
		}
		// Reads fields until the end tag; enum values out of range are kept as unknown fields.
		@Override
		public final Message2 mergeFrom(final InputReader input) {
			while (true) {
				final int tag = input.readTag();
				switch (tag) {
				case 0: {
					return this;
				}
				default: {
					if (!super.storeUnknownField(input, tag)) {
						return this;
					}
					continue;
				}
				case 8: {
					// Saved so that an out-of-range kind can be rewound and stored as unknown
					// data.
					final int start = input.bufferPos - input.bufferStart;
					final int value = input.readInt32();
					// Only 0, 1 and 2 are accepted.
					switch (value) {
					case 0:
					case 1:
					case 2: {
						this.kind = value;
						continue;
					}
					default: {
						input.rewindToPositionAndTag(start, input.lastTag);
						this.storeUnknownField(input, tag);
						continue;
					}
					}
				}
				case 16: {
					this.code = input.readInt32();
					continue;
				}
				case 24: {
					// Any nonzero varint reads as true, so 1 and 2 both give true; only 0 gives
					// false.
					this.enabled = (input.readInt32() != 0);
					continue;
				}
				case 32: {
					this.visible = (input.readInt32() != 0);
					continue;
				}
				case 40: {
					this.priority = input.readInt32();
					continue;
				}
				case 48: {
					this.locked = (input.readInt32() != 0);
					continue;
				}
				case 56: {
					this.weight = input.readInt32();
					continue;
				}
				// Tag 66 is field 8 with the length-delimited wire type (8 << 3 | 2).
				case 66: {
					this.title = input.readString();
					continue;
				}
				}
			}
		}
		@Override
		public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.kind != null) {
				final int intValue = this.kind;
				output.writeRawVarint32(8);
				if (intValue >= 0) {
					output.writeRawVarint32(intValue);
				}
				else {
					output.writeRawVarint64((long) intValue);
				}
			}
			if (this.code != null) {
				final int intValue2 = this.code;
				output.writeRawVarint32(16);
				if (intValue2 >= 0) {
					output.writeRawVarint32(intValue2);
				}
				else {
					output.writeRawVarint64((long) intValue2);
				}
			}
			if (this.enabled != null) {
				// Booleans go through writeBool with their field number, unlike the int fields,
				// whose tags are written raw.
				output.writeBool(3, this.enabled);
			}
			if (this.visible != null) {
				output.writeBool(4, this.visible);
			}
			if (this.priority != null) {
				final int intValue3 = this.priority;
				output.writeRawVarint32(40);
				if (intValue3 >= 0) {
					output.writeRawVarint32(intValue3);
				}
				else {
					output.writeRawVarint64((long) intValue3);
				}
			}
			if (this.locked != null) {
				output.writeBool(6, this.locked);
			}
			if (this.weight != null) {
				final int intValue4 = this.weight;
				output.writeRawVarint32(56);
				if (intValue4 >= 0) {
					output.writeRawVarint32(intValue4);
				}
				else {
					output.writeRawVarint64((long) intValue4);
				}
			}
			if (this.title != null) {
				output.writeString(8, this.title);
			}
			super.writeTo(output);
		}
	}
}
