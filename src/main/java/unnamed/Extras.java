/*
 * Defines a message that holds one optional int32 count as field 1, varint-encoded.
 * computeSerializedSize predicts the exact bytes that writeTo emits. mergeFrom reads tag 8 back
 * and passes any other tag to the base class.
 */
package unnamed;

public interface Extras {
	public final static class Count extends ExtendableMessage<Count> {
		private Integer count = null;

		public Count() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		@Override
		protected final int computeSerializedSize() {
			int size;
			int size2 = super.computeSerializedSize();
			if (this.count != null) {
				int value = this.count.intValue();
				int size3 = OutputWriter.computeRawVarint32Size(8) + size2;
				// Non-negative values take their shortest varint length. A negative int is
				// sign-extended to 64 bits and always takes 10 bytes, so count -1 costs 1 + 10 =
				// 11.
				if (value >= 0) {
					size = size3 + OutputWriter.computeRawVarint32Size(value);
				} else {
					size = size3 + 10;
				}
			} else {
				size = size2;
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
						this.count = Integer.valueOf(input.readInt32());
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
			if (this.count != null) {
				int value = this.count.intValue();
				output.writeRawVarint32(8);
				if (value >= 0) {
					output.writeRawVarint32(value);
				} else {
					output.writeRawVarint64((long) value);
				}
			}
			super.writeTo(output);
		}
	}
}
