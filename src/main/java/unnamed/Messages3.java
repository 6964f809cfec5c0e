/*
 * Defines a tree of messages: Envelope nests an IntPair, a Group, a BoolPair and a BoolFlag; Group
 * holds a size and repeated SampleList entries; each SampleList holds repeated Sample entries and
 * an optional mode. Every class pairs computeSerializedSize, writeTo and mergeFrom over the same
 * field numbers. Each parent's size pass stores every non-null child's computed size into that
 * child's cachedSize as it adds it up. Null fields are skipped on both the size and write paths,
 * and any tag a class does not match goes to the base class's storeUnknownField.
 */
package unnamed;

public interface Messages3 {
	/**
	 * Fields here start at number 2: tags 16 and 24 are fields 2 and 3 with the varint wire type.
	 * A tag 8 therefore falls through to storeUnknownField.
	 */
	public final static class IntPair extends ExtendableMessage<IntPair> {
		private Integer start = null;
		private Integer end = null;

		public IntPair() {
			unknownFieldData = null;
			// -1 marks the size as not yet computed; a parent's size pass overwrites it.
			cachedSize = -1;
		}

		@Override
		protected final int computeSerializedSize() {
			int size;
			int size2 = super.computeSerializedSize();
			if (this.start != null) {
				int value = this.start.intValue();
				int size3 = OutputWriter.computeRawVarint32Size(16) + size2;
				if (value >= 0) {
					size2 = OutputWriter.computeRawVarint32Size(value) + size3;
				} else {
					// A negative int32 is sign-extended to 64 bits and always needs 10 bytes. This
					// must match the writeRawVarint64 branch in writeTo, or every enclosing length
					// prefix would be off.
					size2 = size3 + 10;
				}
			}
			if (this.end != null) {
				int value2 = this.end.intValue();
				size = size2 + OutputWriter.computeRawVarint32Size(24);
				if (value2 >= 0) {
					size += OutputWriter.computeRawVarint32Size(value2);
				} else {
					size += 10;
				}
			} else {
				size = size2;
			}
			return size;
		}

		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				// A tag of 0 stops reading and returns this. A tag that storeUnknownField rejects
				// also stops it, keeping whatever fields were read so far.
				switch (tag) {
					case 0:
						break;
					case 16:
						this.start = Integer.valueOf(input.readInt32());
						continue;
					case 24:
						this.end = Integer.valueOf(input.readInt32());
						continue;
					default:
						if (!super.storeUnknownField(input, tag)) {
							break;
						}
						continue;
				}
				return this;
			}
		}

		@Override
		public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.start != null) {
				int value = this.start.intValue();
				output.writeRawVarint32(16);
				// Mirrors the size pass: a start of 300 writes tag 16 and then two varint bytes,
				// counted there as 1 + 2 = 3.
				if (value >= 0) {
					output.writeRawVarint32(value);
				} else {
					output.writeRawVarint64((long) value);
				}
			}
			if (this.end != null) {
				int value2 = this.end.intValue();
				output.writeRawVarint32(24);
				if (value2 >= 0) {
					output.writeRawVarint32(value2);
				} else {
					output.writeRawVarint64((long) value2);
				}
			}
			super.writeTo(output);
		}
	}

	public final static class BoolPair extends ExtendableMessage<BoolPair> {
		private Boolean flagOne = null;
		private Boolean flagTwo = null;

		public BoolPair() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		@Override
		protected final int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.flagOne != null) {
				this.flagOne.booleanValue();
				// A bool is always one varint byte after its 1-byte tag, so each present flag adds
				// exactly 2 bytes.
				size += OutputWriter.computeRawVarint32Size(8) + 1;
			}
			if (this.flagTwo != null) {
				this.flagTwo.booleanValue();
				return size + OutputWriter.computeRawVarint32Size(16) + 1;
			}
			return size;
		}

		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						break;
					case 8:
						// Any nonzero varint decodes as true, not only 1.
						this.flagOne = Boolean.valueOf(input.readInt32() != 0);
						continue;
					case 16:
						this.flagTwo = Boolean.valueOf(input.readInt32() != 0);
						continue;
					default:
						if (!super.storeUnknownField(input, tag)) {
							break;
						}
						continue;
				}
				return this;
			}
		}

		@Override
		public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.flagOne != null) {
				// writeBool with field numbers 1 and 2 yields tags 8 and 16, the ones mergeFrom
				// matches.
				output.writeBool(1, this.flagOne.booleanValue());
			}
			if (this.flagTwo != null) {
				output.writeBool(2, this.flagTwo.booleanValue());
			}
			super.writeTo(output);
		}
	}

	public final static class BoolFlag extends ExtendableMessage<BoolFlag> {
		private Boolean enabled = null;

		public BoolFlag() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		@Override
		protected final int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (this.enabled != null) {
				this.enabled.booleanValue();
				// A present flag costs 2 bytes whether true or false. Only null costs nothing, so
				// null and false stay distinct on the wire.
				return size + OutputWriter.computeRawVarint32Size(8) + 1;
			}
			return size;
		}

		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						break;
					case 8:
						this.enabled = Boolean.valueOf(input.readInt32() != 0);
						continue;
					default:
						if (!super.storeUnknownField(input, tag)) {
							break;
						}
						continue;
				}
				return this;
			}
		}

		@Override
		public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
			if (this.enabled != null) {
				output.writeBool(1, this.enabled.booleanValue());
			}
			super.writeTo(output);
		}
	}

	/**
	 * Holds four optional nested messages as fields 1 to 4. An absent child is left null and
	 * produces no bytes.
	 */
	public final static class Envelope extends ExtendableMessage<Envelope> {
		private IntPair header = null;
		private Group body = null;
		private BoolPair footer = null;
		private BoolFlag trailer = null;

		public Envelope() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		@Override
		protected final int computeSerializedSize() {
			int size;
			int size2 = super.computeSerializedSize();
			if (this.header != null) {
				Message2 value = this.header;
				// The size pass counts tags 8, 16, 24 and 32, while parsing matches 10, 18, 26 and
				// 34. Each of these tags is a single byte, so the totals agree.
				int size3 = OutputWriter.computeRawVarint32Size(8) + size2;
				int computeSize = value.computeSerializedSize();
				value.cachedSize = computeSize;
				// A child with size 0 still costs 1 + 1 + 0 = 2 bytes: its tag, a one-byte length
				// of zero and no body.
				size2 = size3 + computeSize + OutputWriter.computeRawVarint32Size(computeSize);
			}
			if (this.body != null) {
				Message2 value2 = this.body;
				int size4 = size2 + OutputWriter.computeRawVarint32Size(16);
				int computeSize2 = value2.computeSerializedSize();
				value2.cachedSize = computeSize2;
				size2 = size4 + computeSize2 + OutputWriter.computeRawVarint32Size(computeSize2);
			}
			if (this.footer != null) {
				Message2 value3 = this.footer;
				int size5 = size2 + OutputWriter.computeRawVarint32Size(24);
				int computeSize3 = value3.computeSerializedSize();
				value3.cachedSize = computeSize3;
				size2 = size5 + computeSize3 + OutputWriter.computeRawVarint32Size(computeSize3);
			}
			if (this.trailer != null) {
				Message2 value4 = this.trailer;
				int size6 = size2 + OutputWriter.computeRawVarint32Size(32);
				int computeSize4 = value4.computeSerializedSize();
				value4.cachedSize = computeSize4;
				size = size6 + computeSize4 + OutputWriter.computeRawVarint32Size(computeSize4);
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
					// Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire
					// type. A repeated child merges into the existing object rather than replacing
					// it.
					case 10:
						if (this.header == null) {
							this.header = new IntPair();
						}
						input.readMessage(this.header);
						continue;
					case 18:
						if (this.body == null) {
							this.body = new Group();
						}
						input.readMessage(this.body);
						continue;
					case 26:
						if (this.footer == null) {
							this.footer = new BoolPair();
						}
						input.readMessage(this.footer);
						continue;
					case 34:
						if (this.trailer == null) {
							this.trailer = new BoolFlag();
						}
						input.readMessage(this.trailer);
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
			// Children go out in field-number order 1 to 4, and the base class's data always comes
			// last.
			if (this.header != null) {
				output.writeMessage(1, this.header);
			}
			if (this.body != null) {
				output.writeMessage(2, this.body);
			}
			if (this.footer != null) {
				output.writeMessage(3, this.footer);
			}
			if (this.trailer != null) {
				output.writeMessage(4, this.trailer);
			}
			super.writeTo(output);
		}
	}

	public final static class Sample extends ExtendableMessage<Sample> {
		/**
		 * A zero-length array shared by every caller, created on first use. volatile makes the
		 * published reference visible to threads that skip the lock.
		 */
		private static volatile Sample[] emptyCache;
		private Integer count = null;
		private Integer index = null;
		private Long timestamp = null;

		public Sample() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		public static Sample[] emptyArray() {
			// Double-checked locking: the second null check inside the lock stops two threads that
			// both saw null from each creating an array.
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new Sample[0];
					}
				}
			}
			return emptyCache;
		}

		@Override
		protected final int computeSerializedSize() {
			int size;
			int size2 = super.computeSerializedSize();
			if (this.count != null) {
				int value = this.count.intValue();
				int size3 = OutputWriter.computeRawVarint32Size(8) + size2;
				if (value >= 0) {
					size = size3 + OutputWriter.computeRawVarint32Size(value);
				} else {
					size = size3 + 10;
				}
			} else {
				size = size2;
			}
			// index adds onto the running total whether or not count was present, because the else
			// branch above already seeded size with the base size.
			if (this.index != null) {
				int value2 = this.index.intValue();
				size += OutputWriter.computeRawVarint32Size(16);
				if (value2 >= 0) {
					size += OutputWriter.computeRawVarint32Size(value2);
				} else {
					size += 10;
				}
			}
			if (this.timestamp != null) {
				long value3 = this.timestamp.longValue();
				// timestamp takes the int64 path, so it needs no separate negative branch; its
				// varint64 size is already 10 for negative values.
				size += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(value3);
			}
			return size;
		}

		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						break;
					case 8:
						this.count = Integer.valueOf(input.readInt32());
						continue;
					case 16:
						this.index = Integer.valueOf(input.readInt32());
						continue;
					case 24:
						this.timestamp = Long.valueOf(input.readInt64());
						continue;
					default:
						if (!super.storeUnknownField(input, tag)) {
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
			if (this.index != null) {
				int value2 = this.index.intValue();
				output.writeRawVarint32(16);
				if (value2 >= 0) {
					output.writeRawVarint32(value2);
				} else {
					output.writeRawVarint64((long) value2);
				}
			}
			if (this.timestamp != null) {
				long value3 = this.timestamp.longValue();
				output.writeRawVarint32(24);
				output.writeRawVarint64(value3);
			}
			super.writeTo(output);
		}
	}

	public final static class SampleList extends ExtendableMessage<SampleList> {
		private static volatile SampleList[] emptyCache;
		/**
		 * Defaults to the shared empty array, so an unset list is empty rather than null; the
		 * size, write and merge code still also accept null.
		 */
		private Sample[] samples = Sample.emptyArray();
		private Integer mode = null;

		public SampleList() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		public static SampleList[] emptyArray() {
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new SampleList[0];
					}
				}
			}
			return emptyCache;
		}

		@Override
		protected final int computeSerializedSize() {
			int size;
			int size2 = super.computeSerializedSize();
			// Null entries are skipped here and in writeTo, so they are neither counted nor
			// written.
			if (this.samples != null && this.samples.length > 0) {
				for (int i = 0; i < this.samples.length; i++) {
					Message2 element = this.samples[i];
					if (element != null) {
						int size3 = size2 + OutputWriter.computeRawVarint32Size(8);
						int computeSize = element.computeSerializedSize();
						element.cachedSize = computeSize;
						size2 = size3 + computeSize + OutputWriter.computeRawVarint32Size(computeSize);
					}
				}
			}
			if (this.mode != null) {
				int value = this.mode.intValue();
				int size4 = size2 + OutputWriter.computeRawVarint32Size(16);
				if (value >= 0) {
					size = size4 + OutputWriter.computeRawVarint32Size(value);
				} else {
					size = size4 + 10;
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
					case 10:
						// Counts the run of consecutive tag-10 entries so the array grows once per
						// run. New entries are appended after any existing ones.
						int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 10);
						int i = this.samples == null ? 0 : this.samples.length;
						Sample[] newArray = new Sample[(arrayLength + i)];
						if (i != 0) {
							System.arraycopy(this.samples, 0, newArray, 0, i);
						}
						// Every element except the last is followed by readTag, which consumes the
						// next entry's tag. The last one is read alone, so the outer loop's
						// readTag sees whatever follows the run. With 2 existing samples and a run
						// of 3, the array has length 5: indices 2 and 3 are filled in this loop
						// and index 4 after it.
						while (i < newArray.length - 1) {
							newArray[i] = new Sample();
							input.readMessage(newArray[i]);
							input.readTag();
							i++;
						}
						newArray[i] = new Sample();
						input.readMessage(newArray[i]);
						this.samples = newArray;
						continue;
					case 16:
						// Records where the value starts, relative to bufferStart, before
						// readInt32 moves past it, so a rejected value can be read again.
						int oldPos = input.bufferPos - input.bufferStart;
						int value = input.readInt32();
						switch (value) {
							// Only 0 and 1 are kept in mode.
							case 0:
							case 1:
								this.mode = Integer.valueOf(value);
								continue;
							default:
								// Not a known mode: step back and keep it as an unknown field
								input.rewindToPositionAndTag(oldPos, input.lastTag);
								storeUnknownField(input, lastTag);
								continue;
						}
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
			if (this.samples != null && this.samples.length > 0) {
				for (int i = 0; i < this.samples.length; i++) {
					Sample element = this.samples[i];
					if (element != null) {
						output.writeMessage(1, element);
					}
				}
			}
			if (this.mode != null) {
				int value = this.mode.intValue();
				output.writeRawVarint32(16);
				if (value >= 0) {
					output.writeRawVarint32(value);
				} else {
					output.writeRawVarint64((long) value);
				}
			}
			super.writeTo(output);
		}
	}

	/**
	 * Group is the middle level of the tree: Envelope's field 2 is a Group, which holds
	 * SampleLists, which in turn hold Samples.
	 */
	public final static class Group extends ExtendableMessage<Group> {
		private Integer size = null;
		private SampleList[] groups = SampleList.emptyArray();

		public Group() {
			unknownFieldData = null;
			cachedSize = -1;
		}

		@Override
		protected final int computeSerializedSize() {
			int size;
			int size2 = super.computeSerializedSize();
			// this.size is the message's int field 1; the local size is the running byte total.
			if (this.size != null) {
				int value = this.size.intValue();
				int size3 = OutputWriter.computeRawVarint32Size(8) + size2;
				if (value >= 0) {
					size = size3 + OutputWriter.computeRawVarint32Size(value);
				} else {
					size = size3 + 10;
				}
			} else {
				size = size2;
			}
			if (this.groups != null && this.groups.length > 0) {
				for (int i = 0; i < this.groups.length; i++) {
					Message2 element = this.groups[i];
					if (element != null) {
						// Each non-null SampleList adds a 1-byte tag, its length varint and its
						// body. The counted tag 16 has the same one-byte length as tag 18, which
						// mergeFrom reads.
						int size4 = size + OutputWriter.computeRawVarint32Size(16);
						int computeSize = element.computeSerializedSize();
						element.cachedSize = computeSize;
						size = size4 + computeSize + OutputWriter.computeRawVarint32Size(computeSize);
					}
				}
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
						this.size = Integer.valueOf(input.readInt32());
						continue;
					case 18:
						// Uses the same batched append as SampleList's samples, keyed on tag 18:
						// field 2, length-delimited.
						int arrayLength = FieldUtil.getRepeatedFieldArrayLength(input, 18);
						int i = this.groups == null ? 0 : this.groups.length;
						SampleList[] newArray = new SampleList[(arrayLength + i)];
						if (i != 0) {
							System.arraycopy(this.groups, 0, newArray, 0, i);
						}
						while (i < newArray.length - 1) {
							newArray[i] = new SampleList();
							input.readMessage(newArray[i]);
							input.readTag();
							i++;
						}
						newArray[i] = new SampleList();
						input.readMessage(newArray[i]);
						this.groups = newArray;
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
			if (this.size != null) {
				int value = this.size.intValue();
				output.writeRawVarint32(8);
				if (value >= 0) {
					output.writeRawVarint32(value);
				} else {
					output.writeRawVarint64((long) value);
				}
			}
			if (this.groups != null && this.groups.length > 0) {
				for (int i = 0; i < this.groups.length; i++) {
					SampleList element = this.groups[i];
					if (element != null) {
						// Entries go out as field 2, after size (field 1) and before the base
						// class's data.
						output.writeMessage(2, element);
					}
				}
			}
			super.writeTo(output);
		}
	}
}
