/*
 * Defines a message with one optional int32 count as field 1, parsed, sized and written as a
 * varint; any other tag is handed to the base class as unknown data.
 */
package unnamed;

public interface ValueMessages {
	static final class Value extends ExtendableMessage<Value> {
		private Integer count = null;
		public Value() {
			this.unknownFieldData = null;
			this.cachedSize = -1;
		}
		// Serialized size; negative varints take ten bytes.
		@Override
		protected final int computeSerializedSize() {
			// count = 150 costs 1 tag byte + 2 value bytes = 3, while count = -5 costs 1 + 10 =
			// 11.
			int total = super.computeSerializedSize();if (this.count != null) {final int n=this.count;final int tagSize=OutputWriter.computeRawVarint32Size(8);final int valueSize=(n>=0) ? OutputWriter.computeRawVarint32Size(n) : 10;total+=valueSize+tagSize;}return total;
		}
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
					// No range check is applied, and the last occurrence wins.
					this.count = input.readInt32();
					continue;
				}
				}
			}
		}
		@Override
		public final void writeTo(final OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.count != null) {
				final int intValue = this.count;
				output.writeRawVarint32(8);
				if (intValue >= 0) {
					output.writeRawVarint32(intValue);
				}
				else {
					output.writeRawVarint64((long) intValue);
				}
			}
			super.writeTo(output);
		}
	}
}
