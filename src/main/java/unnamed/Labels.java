/*
 * Defines two messages: LongValue carries an optional int64 as field 1, and LongWrapper nests one
 * LongValue as length-delimited field 1. In each class, sizing, writing and parsing use the same
 * tags. LongWrapper's size pass also stores the nested message's size in that message's
 * cachedSize. Null fields are neither counted nor written, so an empty message adds nothing beyond
 * the base class's size.
 */
package unnamed;

public interface Labels {
	public final static class LongValue extends ExtendableMessage<LongValue> {
		private Long timestamp = null;

		public LongValue() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		@Override
		protected final int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.timestamp != null) {
				long value = this.timestamp.longValue();
				// An int64 takes its 64-bit varint length directly, so a negative timestamp costs
				// 10 bytes plus the 1-byte tag.
				size += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(value);
			}
			return size;
		}

		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int lastTag = input.readTag();
				switch (lastTag) {
					case 0:
						break;
					case 8:
						this.timestamp = Long.valueOf(input.readInt64());
						continue;
					default:
						if (!super.storeUnknownField(input, lastTag)) {
							break;
						}
						continue;
				}
				return this;
			}
		}

		@Override
		public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.timestamp != null) {
				long value = this.timestamp.longValue();
				output.writeRawVarint32(8);
				output.writeRawVarint64(value);
			}
			super.writeTo(output);
		}
	}

	public final static class LongWrapper extends ExtendableMessage<LongWrapper> {
		private LongValue wrapped = null;

		public LongWrapper() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		@Override
		protected final int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.wrapped != null) {
				Message2 value = this.wrapped;
				int size2 = OutputWriter.computeRawVarint32Size(8);
				int computeSize = value.computeSerializedSize();
				value.cachedSize = computeSize;
				// A nested message costs its tag, a varint length prefix and its body; a 3-byte
				// LongValue gives 1 + 1 + 3 = 5.
				size += size2 + computeSize + OutputWriter.computeRawVarint32Size(computeSize);
			}
			return size;
		}

		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int lastTag = input.readTag();
				switch (lastTag) {
					case 0:
						break;
					// Tag 10 is field 1 with the length-delimited wire type. A repeated occurrence
					// merges into the existing LongValue instead of replacing it.
					case 10:
						if (this.wrapped == null) {
							this.wrapped = new LongValue();
						}
						input.readMessage(this.wrapped);
						continue;
					default:
						if (!super.storeUnknownField(input, lastTag)) {
							break;
						}
						continue;
				}
				return this;
			}
		}

		@Override
		public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.wrapped != null) {
				output.writeMessage(1, this.wrapped);
			}
			super.writeTo(output);
		}
	}
}
