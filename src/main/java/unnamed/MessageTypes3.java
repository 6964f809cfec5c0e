/*
 * Defines the message classes of a protocol-buffer style binary format. Each class can write
 * itself as tagged fields, read itself back from tagged input, and compute its encoded size. Every
 * field is a boxed value or a reference, and null means the field is absent. writeTo emits the
 * present fields in field-number order and then calls the base class. mergeFrom reads tags until
 * tag 0 or until the base class declines one, and tags it does not know go to the base class as
 * unknown data. computeSerializedSize adds up the same bytes and stores each child's body size in
 * that child's cachedSize. ProfileEnvelope wraps Profile, Profile holds Line and Function lists
 * and a ProfileBody, ProfileBody holds Annotation2, EmptyMessage, Summary and Group lists, Group
 * holds Mapping and Label lists, and NamedValue is the leaf that most of them embed.
 */
package unnamed;

/**
 * Acts only as a namespace: it declares no methods of its own, and every message below is a nested
 * final class, which is implicitly public and static because it sits inside an interface.
 */
public interface MessageTypes3 {

	/**
	 * Top-level record with seven fields numbered 1 to 7: kind, unit, duration, a repeated Line
	 * list, a repeated Function list, a ProfileBody and a time value. A wire tag is the field
	 * number shifted left by three, ORed with the wire type (0 for varint, 2 for
	 * length-delimited), so tag 8 is field 1 as a varint and tag 34 is field 4 as a nested
	 * message.
	 */
	final class Profile extends ExtendableMessage<Profile> {

		/**
		 * Field 1. It is read as an int32, but mergeFrom only stores values 0 to 4; a null value
		 * means the field was never set or never accepted.
		 */
		private Integer kind_;
		/**
		 * Field 2. It follows the same 0 to 4 acceptance rule as kind_ in mergeFrom.
		 */
		private Integer unit_;
		/**
		 * Field 3, a varint int64 (tag 24); a negative value costs the full 10 varint bytes on the
		 * wire.
		 */
		private Long durationNanos_;
		/**
		 * Field 4 (tag 34), repeated Line. It starts as the shared zero-length array, and
		 * mergeFrom replaces it with a longer copy each time it reads a run of entries.
		 */
		private Line[] samples_;
		/**
		 * Field 5 (tag 42), repeated Function; it grows the same way as samples_.
		 */
		private Function[] mappings_;
		/**
		 * Field 6 (tag 50), a single nested ProfileBody. Repeated occurrences on the wire are
		 * merged into one instance rather than replacing it.
		 */
		private ProfileBody header_;
		/**
		 * Field 7 (tag 56), a varint int64.
		 */
		private Long timeNanos_;

		/**
		 * Emits the present fields in ascending field-number order, each as a tag varint followed
		 * by its payload, and skips null fields entirely. The byte count must match
		 * computeSerializedSize exactly, because the sizes stored in children's cachedSize
		 * describe these same bytes.
		 */
		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (kind_ != null) {
				int intField = kind_;
				out.writeRawVarint32(8);
				// A non-negative int goes out as a 32-bit varint, so 3 is one byte and 300 is two.
				// A negative int is sign-extended to 64 bits first, so -1 always takes 10 bytes;
				// the size pass assumes that same 10.
				if (intField >= 0) {
					out.writeRawVarint32(intField);
				} else {
					out.writeRawVarint64((long) intField);
				}
			}
			if (unit_ != null) {
				int intField = unit_;
				out.writeRawVarint32(16);
				if (intField >= 0) {
					out.writeRawVarint32(intField);
				} else {
					out.writeRawVarint64((long) intField);
				}
			}
			if (durationNanos_ != null) {
				out.writeRawVarint32(24);
				out.writeRawVarint64(durationNanos_.longValue());
			}
			// Each element becomes its own tag-plus-length record under field 4, so three Lines
			// produce three separate records. Null slots are skipped here and are also skipped by
			// the size pass.
			if (samples_ != null && samples_.length > 0) {
				for (int i = 0; i < samples_.length; i++) {
					Line element = samples_[i];
					if (element != null) {
						out.writeMessage(4, element);
					}
				}
			}
			// Each Function is written as its own field 5 record, in array order.
			if (mappings_ != null && mappings_.length > 0) {
				for (int i = 0; i < mappings_.length; i++) {
					Function element = mappings_[i];
					if (element != null) {
						out.writeMessage(5, element);
					}
				}
			}
			// The header goes out as a length-delimited message under field 6, and its length
			// prefix comes from the body size counted in computeSerializedSize.
			if (header_ != null) {
				out.writeMessage(6, header_);
			}
			// Tag 56 is field 7 with wire type 0, written as a plain 64-bit varint.
			if (timeNanos_ != null) {
				out.writeRawVarint32(56);
				out.writeRawVarint64(timeNanos_.longValue());
			}
			// The base class writes last, so anything it holds follows all known fields in the
			// output.
			super.writeTo(out);
		}

		/**
		 * Reads one tag at a time and dispatches on the full tag value, which combines field
		 * number and wire type. The read merges into the current state: a later scalar overwrites
		 * an earlier one, repeated fields append to the existing arrays, and nested messages merge
		 * into the instances already present. Calling mergeFrom twice on the same object therefore
		 * accumulates both inputs.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					// Tag 0 can never be a real field tag, because field numbers start at 1, so it
					// ends the parse and returns this message.
					case 0:
						return this;
					default:
						// Any tag without a case, including a known field number sent with an
						// unexpected wire type, is handed to the base class. If the base class
						// reports false, parsing stops and returns the message as filled so far.
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8: {
						// Stores the read offset, relative to the buffer start, before the value
						// is consumed, so that the default branch can rewind and re-read this
						// whole field as unknown data.
						int tmpBegin = input.bufferPos - input.bufferStart;
						int value = input.readInt32();
						// values outside 0..4 are kept as unknown fields
						switch (value) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
								// Only the accepted values 0 to 4 reach kind_; any earlier kind_
								// stays untouched when a value is rejected.
								kind_ = value;
								break;
							default:
								// Rewinding to tmpBegin with lastTag puts the reader back where it
								// stood just after the tag. storeUnknownField can then consume the
								// value bytes itself; without the rewind they would already have
								// been read, and the unknown store would see the wrong bytes.
								input.rewindToPositionAndTag(tmpBegin, input.lastTag);
								super.storeUnknownField(input, tag);
								break;
						}
						break;
					}
					// Same accept-or-rewind handling as tag 8, applied to unit_. For example, a
					// value of 9 leaves unit_ as it was and routes the field to unknown storage.
					case 16: {
						int tmpBegin = input.bufferPos - input.bufferStart;
						int value = input.readInt32();
						switch (value) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
								unit_ = value;
								break;
							default:
								input.rewindToPositionAndTag(tmpBegin, input.lastTag);
								super.storeUnknownField(input, tag);
								break;
						}
						break;
					}
					case 24:
						// Any later tag 24 in the same input overwrites this value.
						durationNanos_ = input.readRawVarint64();
						break;
					case 34: {
						// Counts how many consecutive tag 34 entries begin at the current
						// position. The code below relies on that count being at least 1, since
						// the first tag of the run has already been read; list.length - 1 is used
						// as an index without a check.
						int i = FieldUtil.getRepeatedFieldArrayLength(input, 34);
						// A null array is treated as length 0, so the first run of entries needs
						// no copy.
						int listSize = samples_ == null ? 0 : samples_.length;
						// For example, 2 existing samples plus a run of 3 gives a new array of
						// length 5, with slots 0 and 1 copied over and slots 2 to 4 parsed.
						Line[] list = new Line[listSize + i];
						if (listSize != 0) {
							System.arraycopy(samples_, 0, list, 0, listSize);
						}
						// Parses every new element except the last. For the run of 3 above, the
						// loop handles slots 2 and 3.
						for (int j = listSize; j < list.length - 1; j++) {
							list[j] = new Line();
							input.readMessage(list[j]);
							// Consumes the tag of the next element in the run, which the count
							// guarantees is another tag 34, so that readMessage next starts at
							// that element's length prefix.
							input.readTag();
						}
						// The last element is read without consuming a following tag, so the outer
						// loop's readTag sees whatever field comes after the run.
						list[list.length - 1] = new Line();
						input.readMessage(list[list.length - 1]);
						// The field is replaced only after every element has been read. If a read
						// fails partway, the previous array stays in place unchanged.
						samples_ = list;
						break;
					}
					case 42: {
						// Same run-and-append scheme as tag 34, applied to Function entries under
						// field 5.
						int j = FieldUtil.getRepeatedFieldArrayLength(input, 42);
						int listSize = mappings_ == null ? 0 : mappings_.length;
						Function[] list = new Function[listSize + j];
						if (listSize != 0) {
							System.arraycopy(mappings_, 0, list, 0, listSize);
						}
						// Every Function except the last is followed by a readTag that consumes
						// the next tag 42 in the run.
						for (int k = listSize; k < list.length - 1; k++) {
							list[k] = new Function();
							input.readMessage(list[k]);
							input.readTag();
						}
						// The final entry leaves the next tag unread for the outer loop to handle.
						list[list.length - 1] = new Function();
						input.readMessage(list[list.length - 1]);
						mappings_ = list;
						break;
					}
					case 50:
						// The existing header is reused when there is one, so two field 6 records
						// are combined into a single ProfileBody instead of the second replacing
						// the first.
						if (header_ == null) {
							header_ = new ProfileBody();
						}
						input.readMessage(header_);
						break;
					case 56:
						// Any later tag 56 overwrites this value.
						timeNanos_ = input.readRawVarint64();
						break;
				}
			}
		}

		/**
		 * Returns the exact byte count writeTo would emit: for each present field, its tag size
		 * plus its payload, plus the base class size. While doing this it stores each nested
		 * child's body size in the child's cachedSize.
		 */
		@Override
		protected final int computeSerializedSize() {
			// 10 is the width of a sign-extended negative int varint. It serves as the default for
			// kind_ and is replaced with the real varint width when the value is non-negative.
			int dataSize = 10;
			// Starts from the base class size, so whatever the base class writes is included in
			// the total.
			int size = super.computeSerializedSize();
			if (kind_ != null) {
				int intField = kind_;
				// The tag size is computed from 8, which is field 1 shifted left by three; tag 8
				// fits in one byte.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				if (intField >= 0) {
					dataSize = OutputWriter.computeRawVarint32Size(intField);
				}
				// For example, kind_ = 2 adds 1 tag byte and 1 data byte, 2 in all, while a
				// negative kind_ adds 1 + 10 = 11.
				size += dataSize + fieldTagSize;
			}
			if (unit_ != null) {
				int intField = unit_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				// dataSize is reset to 10 here because the kind_ branch may have lowered it.
				// Without the reset, a negative unit_ would be sized with kind_'s shorter width.
				dataSize = 10;
				if (intField >= 0) {
					dataSize = OutputWriter.computeRawVarint32Size(intField);
				}
				size += dataSize + fieldTagSize;
			}
			if (durationNanos_ != null) {
				long longField = durationNanos_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(24);
				// computeRawVarint64Size matches writeRawVarint64: 0 is 1 byte, 300 is 2 bytes,
				// and any negative value is 10 bytes.
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (samples_ != null && samples_.length > 0) {
				for (int i = 0; i < samples_.length; i++) {
					Line element = samples_[i];
					if (element != null) {
						// The tag size is taken from 32, which is field 4 shifted without the
						// wire-type bits. It gives the same byte count as the written tag 34,
						// because the low three bits never push a tag across a 7-bit varint
						// boundary.
						int fieldTagSize = OutputWriter.computeRawVarint32Size(32);
						int bodySize = element.computeSerializedSize();
						// The body size is stored on the child, whose cachedSize starts at -1
						// until a parent's size pass sets it.
						element.cachedSize = bodySize;
						// A nested record costs tag + length prefix + body. A 5-byte body adds 1 +
						// 1 + 5 = 7, and a 200-byte body adds 1 + 2 + 200 = 203, because 200 needs
						// a two-byte varint.
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (mappings_ != null && mappings_.length > 0) {
				for (int i = 0; i < mappings_.length; i++) {
					Function element = mappings_[i];
					if (element != null) {
						// Field 5's tag size is taken from 40, that is 5 shifted left by three;
						// one byte, the same as tag 42.
						int fieldTagSize = OutputWriter.computeRawVarint32Size(40);
						int bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (header_ != null) {
				// Field 6's tag size is taken from 48, which matches the written tag 50 at one
				// byte.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(48);
				int bodySize = header_.computeSerializedSize();
				header_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (timeNanos_ != null) {
				// Field 7 is sized like field 3: one tag byte plus the 64-bit varint width of the
				// value.
				long longField = timeNanos_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(56);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			return size;
		}

		/**
		 * A fresh Profile has every field absent, both repeated fields set to the shared empty
		 * arrays rather than null, no unknown data, and cachedSize at -1.
		 */
		public Profile() {
			kind_ = null;
			unit_ = null;
			durationNanos_ = null;
			samples_ = Line.emptyArray();
			mappings_ = Function.emptyArray();
			header_ = null;
			timeNanos_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Wrapper message with one optional field, a Profile under field 1 (tag 10, length-delimited).
	 */
	final class ProfileEnvelope extends ExtendableMessage<ProfileEnvelope> {

		private Profile profile_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (profile_ != null) {
				// The Profile is written as a nested record, with its length prefix taken from the
				// size pass.
				out.writeMessage(1, profile_);
			}
			super.writeTo(out);
		}

		/**
		 * Reads tags until tag 0 or until the base class declines one. Field 1 merges into the
		 * existing Profile, and every other tag goes to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						// Reusing an existing Profile means several field 1 records combine, with
						// their sample lists appended and their scalars overwritten.
						if (profile_ == null) {
							profile_ = new Profile();
						}
						input.readMessage(profile_);
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (profile_ != null) {
				// The tag size is taken from 8, field 1 shifted left; it is one byte, the same as
				// tag 10.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				int bodySize = profile_.computeSerializedSize();
				// The Profile's own size pass also stores the body sizes of its children, so one
				// call here fills in cachedSize through the whole tree below it.
				profile_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			return size;
		}

		/**
		 * Starts with no Profile, no unknown data and cachedSize -1.
		 */
		public ProfileEnvelope() {
			profile_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Leaf message holding a 64-bit fixed-width number as field 1 and a string as field 2. Many
	 * other messages embed it as a child.
	 */
	final class NamedValue extends ExtendableMessage<NamedValue> {

		/**
		 * Field 1, stored on the wire as 8 little-endian bytes rather than as a varint, so its
		 * encoded size never depends on the value.
		 */
		private Long number_;
		private String text_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (number_ != null) {
				long longField = number_;
				// Tag 9 is field 1 with wire type 1, the 64-bit fixed-width type.
				out.writeRawVarint32(9);
				// Always writes 8 bytes: the value 1 takes as much space as the largest long.
				out.writeRawLittleEndian64(longField);
			}
			if (text_ != null) {
				// The string goes out under field 2 (tag 18) as a length-prefixed byte sequence.
				out.writeString(2, text_);
			}
			super.writeTo(out);
		}

		/**
		 * Tag 9 reads 8 little-endian bytes and tag 18 reads a string. A repeated occurrence of
		 * either field overwrites the earlier value, and all other tags go to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 9:
						number_ = input.readRawLittleEndian64();
						break;
					case 18:
						text_ = input.readString();
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (number_ != null) {
				// The tag size is taken from 8 instead of 9; both fit in one byte.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				// A fixed64 payload is always 8 bytes, so a present number_ adds 1 + 8 = 9 bytes.
				int fieldSize = 8;
				size += fieldSize + fieldTagSize;
			}
			if (text_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				String field = text_;
				// The payload is counted in encoded bytes, not chars. If encodedLength reports 3
				// bytes, the field adds 1 tag byte + 1 length byte + 3 = 5.
				int fieldSize = OutputWriter.encodedLength((CharSequence) field);
				size += fieldTagSize + (fieldSize + OutputWriter.computeRawVarint32Size(fieldSize));
			}
			return size;
		}

		/**
		 * Both fields start absent, with no unknown data and cachedSize -1.
		 */
		public NamedValue() {
			number_ = null;
			text_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Pairs an int32 key under field 1 with a NamedValue under field 2.
	 */
	final class Label extends ExtendableMessage<Label> {

		/**
		 * Returns one zero-length Label array that every caller shares. It is created on first use
		 * under the common lazy-init lock, and a zero-length array has no slots to change, so a
		 * single instance serves every message.
		 */
		public static Label[] emptyArray() {
			// Checking before taking the lock means that once the array exists, later calls never
			// lock.
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					// The check is repeated inside the lock so that two threads racing past the
					// first check still create only one array.
					if (emptyCache == null) {
						emptyCache = new Label[0];
					}
				}
			}
			return emptyCache;
		}

		/**
		 * volatile makes the reference published by one thread visible to others that read it
		 * without taking the lock.
		 */
		private static volatile Label[] emptyCache;

		/**
		 * Field 1, an int32 written as a varint; negative keys cost 10 bytes.
		 */
		private Integer key_;
		/**
		 * Field 2, a nested NamedValue under tag 18.
		 */
		private NamedValue value_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (key_ != null) {
				int intField = key_;
				out.writeRawVarint32(8);
				// Same sign rule as elsewhere: a non-negative key uses a 32-bit varint, and a
				// negative one is widened to 64 bits.
				if (intField >= 0) {
					out.writeRawVarint32(intField);
				} else {
					out.writeRawVarint64((long) intField);
				}
			}
			if (value_ != null) {
				out.writeMessage(2, value_);
			}
			super.writeTo(out);
		}

		/**
		 * Tag 8 sets key_, overwriting any earlier value, and tag 18 merges into value_. Every
		 * other tag goes to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						key_ = input.readInt32();
						break;
					case 18:
						// An existing NamedValue is reused, so two field 2 records merge their
						// number and text.
						if (value_ == null) {
							value_ = new NamedValue();
						}
						input.readMessage(value_);
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (key_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				int intField = key_;
				// 10 covers a negative key. For a non-negative one, such as 5, the real width
				// replaces it, giving 1 + 1 = 2 bytes.
				int dataSize = 10;
				if (intField >= 0) {
					dataSize = OutputWriter.computeRawVarint32Size(intField);
				}
				size += dataSize + fieldTagSize;
			}
			if (value_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				// Sizes the child first so its cachedSize is set before the parent total is
				// formed.
				int bodySize = value_.computeSerializedSize();
				value_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			return size;
		}

		/**
		 * Both fields start absent, with no unknown data and cachedSize -1.
		 */
		public Label() {
			key_ = null;
			value_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Message with no declared fields. It overrides neither writeTo nor computeSerializedSize, so
	 * both come from the base class, and mergeFrom passes every tag to the base class.
	 */
	final class EmptyMessage extends ExtendableMessage<EmptyMessage> {

		/**
		 * Same double-checked lazy creation as Label.emptyArray, producing one shared zero-length
		 * EmptyMessage array.
		 */
		public static EmptyMessage[] emptyArray() {
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new EmptyMessage[0];
					}
				}
			}
			return emptyCache;
		}

		private static volatile EmptyMessage[] emptyCache;

		/**
		 * There are no known fields, so each nonzero tag is offered to the base class. The parse
		 * ends at tag 0 or when the base class declines a tag.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
				}
			}
		}

		/**
		 * Only the base class state needs setting: no unknown data and cachedSize -1.
		 */
		public EmptyMessage() {
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Holds a NamedValue under field 1, an int32 under field 2 and a varint int64 under field 3.
	 * Profile keeps a repeated list of these under its field 5.
	 */
	final class Function extends ExtendableMessage<Function> {

		/**
		 * Lazily creates the shared zero-length Function array that Profile's constructor uses for
		 * mappings_.
		 */
		public static Function[] emptyArray() {
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new Function[0];
					}
				}
			}
			return emptyCache;
		}

		private static volatile Function[] emptyCache;

		/**
		 * Field 1, a nested NamedValue (tag 10).
		 */
		private NamedValue info_;
		/**
		 * Field 2, an int32 varint (tag 16).
		 */
		private Integer index_;
		/**
		 * Field 3, a varint int64 (tag 24).
		 */
		private Long offset_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (info_ != null) {
				out.writeMessage(1, info_);
			}
			if (index_ != null) {
				int intField = index_;
				out.writeRawVarint32(16);
				if (intField >= 0) {
					out.writeRawVarint32(intField);
				} else {
					out.writeRawVarint64((long) intField);
				}
			}
			if (offset_ != null) {
				out.writeRawVarint32(24);
				out.writeRawVarint64(offset_.longValue());
			}
			super.writeTo(out);
		}

		/**
		 * Tag 10 merges into info_, tags 16 and 24 overwrite index_ and offset_, and anything else
		 * goes to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						if (info_ == null) {
							info_ = new NamedValue();
						}
						input.readMessage(info_);
						break;
					case 16:
						index_ = input.readInt32();
						break;
					case 24:
						offset_ = input.readRawVarint64();
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			// Declared once for the method; the index_ branch resets it to 10 before use.
			int dataSize = 10;
			int size = super.computeSerializedSize();
			if (info_ != null) {
				// Field 1's tag size is taken from 8, one byte like the written tag 10.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				int bodySize = info_.computeSerializedSize();
				info_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (index_ != null) {
				int intField = index_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				dataSize = 10;
				if (intField >= 0) {
					dataSize = OutputWriter.computeRawVarint32Size(intField);
				}
				// For example, index_ = 200 adds 1 tag byte + 2 data bytes = 3.
				size += dataSize + fieldTagSize;
			}
			if (offset_ != null) {
				long longField = offset_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(24);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			return size;
		}

		/**
		 * All three fields start absent, with no unknown data and cachedSize -1.
		 */
		public Function() {
			info_ = null;
			index_ = null;
			offset_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Holds two int32 varints under fields 1 and 2 and a NamedValue under field 3 (tag 26). Group
	 * keeps a repeated list of these.
	 */
	final class Mapping extends ExtendableMessage<Mapping> {

		/**
		 * Lazily creates the shared zero-length Mapping array that Group's constructor uses for
		 * items_.
		 */
		public static Mapping[] emptyArray() {
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new Mapping[0];
					}
				}
			}
			return emptyCache;
		}

		private static volatile Mapping[] emptyCache;

		/**
		 * Field 1, an int32 written as a varint.
		 */
		private Integer id_;
		/**
		 * Field 2, an int32 with the same sign rule.
		 */
		private Integer flags_;
		/**
		 * Field 3, a nested NamedValue.
		 */
		private NamedValue note_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (id_ != null) {
				int intField = id_;
				out.writeRawVarint32(8);
				if (intField >= 0) {
					out.writeRawVarint32(intField);
				} else {
					out.writeRawVarint64((long) intField);
				}
			}
			if (flags_ != null) {
				int intField = flags_;
				out.writeRawVarint32(16);
				// A negative flags_ value is written as a 10-byte sign-extended varint, matching
				// the 10 the size pass assumes.
				if (intField >= 0) {
					out.writeRawVarint32(intField);
				} else {
					out.writeRawVarint64((long) intField);
				}
			}
			if (note_ != null) {
				out.writeMessage(3, note_);
			}
			super.writeTo(out);
		}

		/**
		 * Tags 8 and 16 overwrite the two ints, tag 26 merges into note_, and everything else goes
		 * to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						id_ = input.readInt32();
						break;
					case 16:
						flags_ = input.readInt32();
						break;
					case 26:
						if (note_ == null) {
							note_ = new NamedValue();
						}
						input.readMessage(note_);
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			int dataSize = 10;
			int size = super.computeSerializedSize();
			if (id_ != null) {
				int intField = id_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				// The reset to 10 is repeated before each int field, so each branch starts from
				// the negative-value width no matter what an earlier branch left behind.
				dataSize = 10;
				if (intField >= 0) {
					dataSize = OutputWriter.computeRawVarint32Size(intField);
				}
				size += dataSize + fieldTagSize;
			}
			if (flags_ != null) {
				int intField = flags_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				dataSize = 10;
				if (intField >= 0) {
					dataSize = OutputWriter.computeRawVarint32Size(intField);
				}
				size += dataSize + fieldTagSize;
			}
			if (note_ != null) {
				// Field 3's tag size is taken from 24, one byte like the written tag 26.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(24);
				int bodySize = note_.computeSerializedSize();
				note_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			return size;
		}

		/**
		 * All fields start absent, with no unknown data and cachedSize -1.
		 */
		public Mapping() {
			id_ = null;
			flags_ = null;
			note_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Holds a NamedValue under field 1, an int32 under field 2 and a varint int64 under field 3.
	 * Profile keeps a repeated list of these under its field 4.
	 */
	final class Line extends ExtendableMessage<Line> {

		/**
		 * Lazily creates the shared zero-length Line array that Profile's constructor uses for
		 * samples_.
		 */
		public static Line[] emptyArray() {
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new Line[0];
					}
				}
			}
			return emptyCache;
		}

		private static volatile Line[] emptyCache;

		/**
		 * Field 1, a nested NamedValue (tag 10).
		 */
		private NamedValue function_;
		/**
		 * Field 2, an int32 varint.
		 */
		private Integer lineNumber_;
		/**
		 * Field 3, a varint int64; any negative value takes 10 bytes.
		 */
		private Long address_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (function_ != null) {
				out.writeMessage(1, function_);
			}
			if (lineNumber_ != null) {
				int intField = lineNumber_;
				out.writeRawVarint32(16);
				if (intField >= 0) {
					out.writeRawVarint32(intField);
				} else {
					out.writeRawVarint64((long) intField);
				}
			}
			if (address_ != null) {
				out.writeRawVarint32(24);
				out.writeRawVarint64(address_.longValue());
			}
			super.writeTo(out);
		}

		/**
		 * Tag 10 merges into function_, tags 16 and 24 overwrite the scalars, and other tags go to
		 * the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10:
						if (function_ == null) {
							function_ = new NamedValue();
						}
						input.readMessage(function_);
						break;
					case 16:
						lineNumber_ = input.readInt32();
						break;
					case 24:
						address_ = input.readRawVarint64();
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			int dataSize = 10;
			int size = super.computeSerializedSize();
			if (function_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				int bodySize = function_.computeSerializedSize();
				function_.cachedSize = bodySize;
				// For example, a NamedValue body of 9 bytes (a lone fixed64 field) adds 1 + 1 + 9
				// = 11 bytes here.
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (lineNumber_ != null) {
				int intField = lineNumber_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				// The value resets to 10 before the sign check, so a negative lineNumber_ is sized
				// as a full 64-bit varint.
				dataSize = 10;
				if (intField >= 0) {
					dataSize = OutputWriter.computeRawVarint32Size(intField);
				}
				size += dataSize + fieldTagSize;
			}
			if (address_ != null) {
				long longField = address_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(24);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			return size;
		}

		/**
		 * All fields start absent, with no unknown data and cachedSize -1.
		 */
		public Line() {
			function_ = null;
			lineNumber_ = null;
			address_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Holds an int32 under field 1, a varint int64 under field 2 (tag 16) and a NamedValue under
	 * field 3 (tag 26). ProfileBody uses it both for many single fields and for several repeated
	 * lists.
	 */
	final class Annotation2 extends ExtendableMessage<Annotation2> {

		/**
		 * Lazily creates the shared zero-length Annotation2 array that ProfileBody's constructor
		 * uses for all seven of its Annotation2 lists.
		 */
		public static Annotation2[] emptyArray() {
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new Annotation2[0];
					}
				}
			}
			return emptyCache;
		}

		private static volatile Annotation2[] emptyCache;

		/**
		 * Field 1, an int32 varint.
		 */
		private Integer code_;
		/**
		 * Field 2, a 64-bit varint. Here it comes second, unlike Line, where the same name is
		 * field 3.
		 */
		private Long address_;
		/**
		 * Field 3, a nested NamedValue.
		 */
		private NamedValue detail_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (code_ != null) {
				int intField = code_;
				out.writeRawVarint32(8);
				if (intField >= 0) {
					out.writeRawVarint32(intField);
				} else {
					out.writeRawVarint64((long) intField);
				}
			}
			if (address_ != null) {
				out.writeRawVarint32(16);
				out.writeRawVarint64(address_.longValue());
			}
			if (detail_ != null) {
				out.writeMessage(3, detail_);
			}
			super.writeTo(out);
		}

		/**
		 * Tags 8 and 16 overwrite code_ and address_, tag 26 merges into detail_, and other tags
		 * go to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						code_ = input.readInt32();
						break;
					case 16:
						address_ = input.readRawVarint64();
						break;
					case 26:
						if (detail_ == null) {
							detail_ = new NamedValue();
						}
						input.readMessage(detail_);
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			int dataSize = 10;
			int size = super.computeSerializedSize();
			if (code_ != null) {
				int intField = code_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				dataSize = 10;
				if (intField >= 0) {
					dataSize = OutputWriter.computeRawVarint32Size(intField);
				}
				size += dataSize + fieldTagSize;
			}
			if (address_ != null) {
				long longField = address_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				// For example, address_ = 1 adds 1 tag byte + 1 data byte = 2, while any negative
				// address_ adds 1 + 10 = 11.
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (detail_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(24);
				int bodySize = detail_.computeSerializedSize();
				detail_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			return size;
		}

		/**
		 * All fields start absent, with no unknown data and cachedSize -1.
		 */
		public Annotation2() {
			code_ = null;
			address_ = null;
			detail_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Large record with fields 1 to 64, excluding 60: four int64 values (1-4), six repeated
	 * Annotation2 lists (5-10), one Annotation2 (11), another Annotation2 list (12), lists of
	 * EmptyMessage (13), Summary (14) and Group (15), int64 metrics (16-29), an Annotation2 (30),
	 * an int64 (31), thirteen Annotation2 records (32-44), fifteen int64 values (45-59), an
	 * Annotation2 (61) and three int64 metrics (62-64). Field 60 has no case, so it is kept as
	 * unknown data.
	 */
	final class ProfileBody extends ExtendableMessage<ProfileBody> {

		/**
		 * Fields 1 to 4 are varint int64s with one-byte tags 8, 16, 24 and 32.
		 */
		private Long startTime_;
		private Long endTime_;
		private Long gapTime_;
		private Long totalTime_;
		/**
		 * Fields 5 to 10, in declaration order, are repeated Annotation2 lists with tags 42, 50,
		 * 58, 66, 74 and 82.
		 */
		private Annotation2[] entriesOne_;
		private Annotation2[] entriesTwo_;
		private Annotation2[] entriesThree_;
		private Annotation2[] entriesFour_;
		private Annotation2[] entriesFive_;
		private Annotation2[] entriesSix_;
		/**
		 * Field 11 (tag 90), a single Annotation2 that merges across occurrences.
		 */
		private Annotation2 singleEntry_;
		/**
		 * Field 12 (tag 98), a repeated Annotation2 list.
		 */
		private Annotation2[] entriesSeven_;
		/**
		 * Field 13 (tag 106), a repeated list of EmptyMessage. Those elements hold only what their
		 * base class keeps.
		 */
		private EmptyMessage[] framesList_;
		/**
		 * Field 14 (tag 114), a repeated Summary list.
		 */
		private Summary[] groupsList_;
		/**
		 * Field 15 (tag 122), a repeated Group list.
		 */
		private Group[] blocksList_;
		/**
		 * metric1_ through metric14_ are fields 16 to 29. Their tags, 128 to 232, each need two
		 * varint bytes.
		 */
		private Long metric1_;
		private Long metric2_;
		private Long metric3_;
		private Long metric4_;
		private Long metric5_;
		private Long metric6_;
		private Long metric7_;
		private Long metric8_;
		private Long metric9_;
		private Long metric10_;
		private Long metric11_;
		private Long metric12_;
		private Long metric13_;
		private Long metric14_;
		/**
		 * Field 30 (tag 242), a single Annotation2.
		 */
		private Annotation2 detailRecord_;
		/**
		 * Field 31 (tag 248), a varint int64.
		 */
		private Long metric15_;
		/**
		 * recordA_ through recordM_ are fields 32 to 44, single Annotation2 messages with tags 258
		 * to 354 in steps of 8.
		 */
		private Annotation2 recordA_;
		private Annotation2 recordB_;
		private Annotation2 recordC_;
		private Annotation2 recordD_;
		private Annotation2 recordE_;
		private Annotation2 recordF_;
		private Annotation2 recordG_;
		private Annotation2 recordH_;
		private Annotation2 recordI_;
		private Annotation2 recordJ_;
		private Annotation2 recordK_;
		private Annotation2 recordL_;
		private Annotation2 recordM_;
		/**
		 * value1_ through value15_ are fields 45 to 59, varint int64s with tags 360 to 472.
		 */
		private Long value1_;
		private Long value2_;
		private Long value3_;
		private Long value4_;
		private Long value5_;
		private Long value6_;
		private Long value7_;
		private Long value8_;
		private Long value9_;
		private Long value10_;
		private Long value11_;
		private Long value12_;
		private Long value13_;
		private Long value14_;
		private Long value15_;
		/**
		 * Field 61 (tag 490), a single Annotation2; field 60 is skipped.
		 */
		private Annotation2 detailLink_;
		/**
		 * metric16_ to metric18_ are fields 62 to 64, with tags 496, 504 and 512.
		 */
		private Long metric16_;
		private Long metric17_;
		private Long metric18_;

		/**
		 * Writes the present fields in ascending field-number order and skips nulls and null array
		 * slots. Scalars go out as tag plus varint, and messages and list elements as
		 * length-delimited records.
		 */
		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			if (startTime_ != null) {
				out.writeRawVarint32(8);
				out.writeRawVarint64(startTime_.longValue());
			}
			if (endTime_ != null) {
				out.writeRawVarint32(16);
				out.writeRawVarint64(endTime_.longValue());
			}
			if (gapTime_ != null) {
				out.writeRawVarint32(24);
				out.writeRawVarint64(gapTime_.longValue());
			}
			if (totalTime_ != null) {
				out.writeRawVarint32(32);
				out.writeRawVarint64(totalTime_.longValue());
			}
			// Each non-null Annotation2 in the list is written as its own field 5 record, so the
			// array order is the wire order.
			if (entriesOne_ != null && entriesOne_.length > 0) {
				for (int i = 0; i < entriesOne_.length; i++) {
					Annotation2 element = entriesOne_[i];
					if (element != null) {
						out.writeMessage(5, element);
					}
				}
			}
			if (entriesTwo_ != null && entriesTwo_.length > 0) {
				for (int i = 0; i < entriesTwo_.length; i++) {
					Annotation2 element = entriesTwo_[i];
					if (element != null) {
						out.writeMessage(6, element);
					}
				}
			}
			if (entriesThree_ != null && entriesThree_.length > 0) {
				for (int i = 0; i < entriesThree_.length; i++) {
					Annotation2 element = entriesThree_[i];
					if (element != null) {
						out.writeMessage(7, element);
					}
				}
			}
			if (entriesFour_ != null && entriesFour_.length > 0) {
				for (int i = 0; i < entriesFour_.length; i++) {
					Annotation2 element = entriesFour_[i];
					if (element != null) {
						out.writeMessage(8, element);
					}
				}
			}
			if (entriesFive_ != null && entriesFive_.length > 0) {
				for (int i = 0; i < entriesFive_.length; i++) {
					Annotation2 element = entriesFive_[i];
					if (element != null) {
						out.writeMessage(9, element);
					}
				}
			}
			if (entriesSix_ != null && entriesSix_.length > 0) {
				for (int i = 0; i < entriesSix_.length; i++) {
					Annotation2 element = entriesSix_[i];
					if (element != null) {
						out.writeMessage(10, element);
					}
				}
			}
			// Field 11 is written once, even though mergeFrom may have merged several wire records
			// into it.
			if (singleEntry_ != null) {
				out.writeMessage(11, singleEntry_);
			}
			if (entriesSeven_ != null && entriesSeven_.length > 0) {
				for (int i = 0; i < entriesSeven_.length; i++) {
					Annotation2 element = entriesSeven_[i];
					if (element != null) {
						out.writeMessage(12, element);
					}
				}
			}
			// Each frame is written as a field 13 record, whose body is whatever the EmptyMessage
			// base class holds.
			if (framesList_ != null && framesList_.length > 0) {
				for (int i = 0; i < framesList_.length; i++) {
					EmptyMessage element = framesList_[i];
					if (element != null) {
						out.writeMessage(13, element);
					}
				}
			}
			if (groupsList_ != null && groupsList_.length > 0) {
				for (int i = 0; i < groupsList_.length; i++) {
					Summary element = groupsList_[i];
					if (element != null) {
						out.writeMessage(14, element);
					}
				}
			}
			if (blocksList_ != null && blocksList_.length > 0) {
				for (int i = 0; i < blocksList_.length; i++) {
					Group element = blocksList_[i];
					if (element != null) {
						out.writeMessage(15, element);
					}
				}
			}
			// 128 is field 16 shifted left by three, the first tag here that needs two varint
			// bytes.
			if (metric1_ != null) {
				out.writeRawVarint32(128);
				out.writeRawVarint64(metric1_.longValue());
			}
			if (metric2_ != null) {
				out.writeRawVarint32(136);
				out.writeRawVarint64(metric2_.longValue());
			}
			if (metric3_ != null) {
				out.writeRawVarint32(144);
				out.writeRawVarint64(metric3_.longValue());
			}
			if (metric4_ != null) {
				out.writeRawVarint32(152);
				out.writeRawVarint64(metric4_.longValue());
			}
			if (metric5_ != null) {
				out.writeRawVarint32(160);
				out.writeRawVarint64(metric5_.longValue());
			}
			if (metric6_ != null) {
				out.writeRawVarint32(168);
				out.writeRawVarint64(metric6_.longValue());
			}
			if (metric7_ != null) {
				out.writeRawVarint32(176);
				out.writeRawVarint64(metric7_.longValue());
			}
			if (metric8_ != null) {
				out.writeRawVarint32(184);
				out.writeRawVarint64(metric8_.longValue());
			}
			if (metric9_ != null) {
				out.writeRawVarint32(192);
				out.writeRawVarint64(metric9_.longValue());
			}
			if (metric10_ != null) {
				out.writeRawVarint32(200);
				out.writeRawVarint64(metric10_.longValue());
			}
			if (metric11_ != null) {
				out.writeRawVarint32(208);
				out.writeRawVarint64(metric11_.longValue());
			}
			if (metric12_ != null) {
				out.writeRawVarint32(216);
				out.writeRawVarint64(metric12_.longValue());
			}
			if (metric13_ != null) {
				out.writeRawVarint32(224);
				out.writeRawVarint64(metric13_.longValue());
			}
			if (metric14_ != null) {
				out.writeRawVarint32(232);
				out.writeRawVarint64(metric14_.longValue());
			}
			// writeMessage takes the field number (30) and builds the tag itself; mergeFrom
			// matches the full tag 242.
			if (detailRecord_ != null) {
				out.writeMessage(30, detailRecord_);
			}
			if (metric15_ != null) {
				out.writeRawVarint32(248);
				out.writeRawVarint64(metric15_.longValue());
			}
			// Fields 32 to 44 follow one after another, one optional Annotation2 each.
			if (recordA_ != null) {
				out.writeMessage(32, recordA_);
			}
			if (recordB_ != null) {
				out.writeMessage(33, recordB_);
			}
			if (recordC_ != null) {
				out.writeMessage(34, recordC_);
			}
			if (recordD_ != null) {
				out.writeMessage(35, recordD_);
			}
			if (recordE_ != null) {
				out.writeMessage(36, recordE_);
			}
			if (recordF_ != null) {
				out.writeMessage(37, recordF_);
			}
			if (recordG_ != null) {
				out.writeMessage(38, recordG_);
			}
			if (recordH_ != null) {
				out.writeMessage(39, recordH_);
			}
			if (recordI_ != null) {
				out.writeMessage(40, recordI_);
			}
			if (recordJ_ != null) {
				out.writeMessage(41, recordJ_);
			}
			if (recordK_ != null) {
				out.writeMessage(42, recordK_);
			}
			if (recordL_ != null) {
				out.writeMessage(43, recordL_);
			}
			if (recordM_ != null) {
				out.writeMessage(44, recordM_);
			}
			// 360 is field 45 shifted left by three.
			if (value1_ != null) {
				out.writeRawVarint32(360);
				out.writeRawVarint64(value1_.longValue());
			}
			if (value2_ != null) {
				out.writeRawVarint32(368);
				out.writeRawVarint64(value2_.longValue());
			}
			if (value3_ != null) {
				out.writeRawVarint32(376);
				out.writeRawVarint64(value3_.longValue());
			}
			if (value4_ != null) {
				out.writeRawVarint32(384);
				out.writeRawVarint64(value4_.longValue());
			}
			if (value5_ != null) {
				out.writeRawVarint32(392);
				out.writeRawVarint64(value5_.longValue());
			}
			if (value6_ != null) {
				out.writeRawVarint32(400);
				out.writeRawVarint64(value6_.longValue());
			}
			if (value7_ != null) {
				out.writeRawVarint32(408);
				out.writeRawVarint64(value7_.longValue());
			}
			if (value8_ != null) {
				out.writeRawVarint32(416);
				out.writeRawVarint64(value8_.longValue());
			}
			if (value9_ != null) {
				out.writeRawVarint32(424);
				out.writeRawVarint64(value9_.longValue());
			}
			if (value10_ != null) {
				out.writeRawVarint32(432);
				out.writeRawVarint64(value10_.longValue());
			}
			if (value11_ != null) {
				out.writeRawVarint32(440);
				out.writeRawVarint64(value11_.longValue());
			}
			if (value12_ != null) {
				out.writeRawVarint32(448);
				out.writeRawVarint64(value12_.longValue());
			}
			if (value13_ != null) {
				out.writeRawVarint32(456);
				out.writeRawVarint64(value13_.longValue());
			}
			if (value14_ != null) {
				out.writeRawVarint32(464);
				out.writeRawVarint64(value14_.longValue());
			}
			if (value15_ != null) {
				out.writeRawVarint32(472);
				out.writeRawVarint64(value15_.longValue());
			}
			// Field 61 comes directly after field 59. Field 60 has no member, so only the base
			// class can write it.
			if (detailLink_ != null) {
				out.writeMessage(61, detailLink_);
			}
			if (metric16_ != null) {
				out.writeRawVarint32(496);
				out.writeRawVarint64(metric16_.longValue());
			}
			if (metric17_ != null) {
				out.writeRawVarint32(504);
				out.writeRawVarint64(metric17_.longValue());
			}
			// 512 is field 64; its tag is still two varint bytes.
			if (metric18_ != null) {
				out.writeRawVarint32(512);
				out.writeRawVarint64(metric18_.longValue());
			}
			super.writeTo(out);
		}

		/**
		 * Each case label is a full tag: a varint field uses field*8 and a length-delimited one
		 * uses field*8+2. Scalars are overwritten, lists grow by runs, single messages merge into
		 * their existing instance, and any other tag, field 60 included, goes to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						startTime_ = input.readRawVarint64();
						break;
					case 16:
						endTime_ = input.readRawVarint64();
						break;
					case 24:
						gapTime_ = input.readRawVarint64();
						break;
					case 32:
						totalTime_ = input.readRawVarint64();
						break;
					case 42: {
						// Counts the run of consecutive tag 42 entries that starts with the one
						// already read; the indexing below relies on it being at least 1.
						int i = FieldUtil.getRepeatedFieldArrayLength(input, 42);
						int listSize = entriesOne_ == null ? 0 : entriesOne_.length;
						// For example, an empty entriesOne_ and a run of 2 gives a 2-slot array.
						// Slot 0 is read and followed by a readTag, and slot 1 is read last.
						Annotation2[] list = new Annotation2[i + listSize];
						if (listSize != 0) {
							System.arraycopy(entriesOne_, 0, list, 0, listSize);
						}
						for (int j = listSize; j < list.length - 1; j++) {
							list[j] = new Annotation2();
							input.readMessage(list[j]);
							// Consumes the tag of the next element in the run before that
							// element's readMessage.
							input.readTag();
						}
						list[list.length - 1] = new Annotation2();
						input.readMessage(list[list.length - 1]);
						// The field is replaced only after the whole run has been read, so a
						// failure partway leaves the old list.
						entriesOne_ = list;
						break;
					}
					case 50: {
						// Same run-and-append scheme for field 6 (tag 50).
						int j = FieldUtil.getRepeatedFieldArrayLength(input, 50);
						int listSize = entriesTwo_ == null ? 0 : entriesTwo_.length;
						Annotation2[] list = new Annotation2[j + listSize];
						if (listSize != 0) {
							System.arraycopy(entriesTwo_, 0, list, 0, listSize);
						}
						for (int k = listSize; k < list.length - 1; k++) {
							list[k] = new Annotation2();
							input.readMessage(list[k]);
							input.readTag();
						}
						list[list.length - 1] = new Annotation2();
						input.readMessage(list[list.length - 1]);
						entriesTwo_ = list;
						break;
					}
					case 58: {
						// Same scheme for field 7 (tag 58).
						int k = FieldUtil.getRepeatedFieldArrayLength(input, 58);
						int listSize = entriesThree_ == null ? 0 : entriesThree_.length;
						Annotation2[] list = new Annotation2[k + listSize];
						if (listSize != 0) {
							System.arraycopy(entriesThree_, 0, list, 0, listSize);
						}
						for (int l = listSize; l < list.length - 1; l++) {
							list[l] = new Annotation2();
							input.readMessage(list[l]);
							input.readTag();
						}
						list[list.length - 1] = new Annotation2();
						input.readMessage(list[list.length - 1]);
						entriesThree_ = list;
						break;
					}
					case 66: {
						// Same scheme for field 8 (tag 66).
						int l = FieldUtil.getRepeatedFieldArrayLength(input, 66);
						int listSize = entriesFour_ == null ? 0 : entriesFour_.length;
						Annotation2[] list = new Annotation2[l + listSize];
						if (listSize != 0) {
							System.arraycopy(entriesFour_, 0, list, 0, listSize);
						}
						for (int i2 = listSize; i2 < list.length - 1; i2++) {
							list[i2] = new Annotation2();
							input.readMessage(list[i2]);
							input.readTag();
						}
						list[list.length - 1] = new Annotation2();
						input.readMessage(list[list.length - 1]);
						entriesFour_ = list;
						break;
					}
					case 74: {
						// Same scheme for field 9 (tag 74).
						int i2 = FieldUtil.getRepeatedFieldArrayLength(input, 74);
						int listSize = entriesFive_ == null ? 0 : entriesFive_.length;
						Annotation2[] list = new Annotation2[i2 + listSize];
						if (listSize != 0) {
							System.arraycopy(entriesFive_, 0, list, 0, listSize);
						}
						for (int j2 = listSize; j2 < list.length - 1; j2++) {
							list[j2] = new Annotation2();
							input.readMessage(list[j2]);
							input.readTag();
						}
						list[list.length - 1] = new Annotation2();
						input.readMessage(list[list.length - 1]);
						entriesFive_ = list;
						break;
					}
					case 82: {
						// Same scheme for field 10 (tag 82).
						int j2 = FieldUtil.getRepeatedFieldArrayLength(input, 82);
						int listSize = entriesSix_ == null ? 0 : entriesSix_.length;
						Annotation2[] list = new Annotation2[j2 + listSize];
						if (listSize != 0) {
							System.arraycopy(entriesSix_, 0, list, 0, listSize);
						}
						for (int k2 = listSize; k2 < list.length - 1; k2++) {
							list[k2] = new Annotation2();
							input.readMessage(list[k2]);
							input.readTag();
						}
						list[list.length - 1] = new Annotation2();
						input.readMessage(list[list.length - 1]);
						entriesSix_ = list;
						break;
					}
					case 90:
						// Field 11 (tag 90) merges into the existing instance instead of replacing
						// it.
						if (singleEntry_ == null) {
							singleEntry_ = new Annotation2();
						}
						input.readMessage(singleEntry_);
						break;
					case 98: {
						// Same run-and-append scheme for field 12 (tag 98).
						int k2 = FieldUtil.getRepeatedFieldArrayLength(input, 98);
						int listSize = entriesSeven_ == null ? 0 : entriesSeven_.length;
						Annotation2[] list = new Annotation2[k2 + listSize];
						if (listSize != 0) {
							System.arraycopy(entriesSeven_, 0, list, 0, listSize);
						}
						for (int l2 = listSize; l2 < list.length - 1; l2++) {
							list[l2] = new Annotation2();
							input.readMessage(list[l2]);
							input.readTag();
						}
						list[list.length - 1] = new Annotation2();
						input.readMessage(list[list.length - 1]);
						entriesSeven_ = list;
						break;
					}
					case 106: {
						// Frames (tag 106) are parsed as EmptyMessage, so every field inside them
						// goes to each element's base class.
						int l2 = FieldUtil.getRepeatedFieldArrayLength(input, 106);
						int listSize = framesList_ == null ? 0 : framesList_.length;
						EmptyMessage[] list = new EmptyMessage[l2 + listSize];
						if (listSize != 0) {
							System.arraycopy(framesList_, 0, list, 0, listSize);
						}
						for (int i3 = listSize; i3 < list.length - 1; i3++) {
							list[i3] = new EmptyMessage();
							input.readMessage(list[i3]);
							input.readTag();
						}
						list[list.length - 1] = new EmptyMessage();
						input.readMessage(list[list.length - 1]);
						framesList_ = list;
						break;
					}
					case 114: {
						// Summary entries (tag 114) are appended in runs like the Annotation2
						// lists.
						int i3 = FieldUtil.getRepeatedFieldArrayLength(input, 114);
						int listSize = groupsList_ == null ? 0 : groupsList_.length;
						Summary[] list = new Summary[i3 + listSize];
						if (listSize != 0) {
							System.arraycopy(groupsList_, 0, list, 0, listSize);
						}
						for (int j3 = listSize; j3 < list.length - 1; j3++) {
							list[j3] = new Summary();
							input.readMessage(list[j3]);
							input.readTag();
						}
						list[list.length - 1] = new Summary();
						input.readMessage(list[list.length - 1]);
						groupsList_ = list;
						break;
					}
					case 122: {
						// Group entries (tag 122) are appended in runs; each Group parses its own
						// Mapping and Label lists.
						int j3 = FieldUtil.getRepeatedFieldArrayLength(input, 122);
						int listSize = blocksList_ == null ? 0 : blocksList_.length;
						Group[] list = new Group[j3 + listSize];
						if (listSize != 0) {
							System.arraycopy(blocksList_, 0, list, 0, listSize);
						}
						for (int k3 = listSize; k3 < list.length - 1; k3++) {
							list[k3] = new Group();
							input.readMessage(list[k3]);
							input.readTag();
						}
						list[list.length - 1] = new Group();
						input.readMessage(list[list.length - 1]);
						blocksList_ = list;
						break;
					}
					// Tags 128 to 232 are fields 16 to 29 as varints; each later occurrence
					// overwrites the earlier one.
					case 128:
						metric1_ = input.readRawVarint64();
						break;
					case 136:
						metric2_ = input.readRawVarint64();
						break;
					case 144:
						metric3_ = input.readRawVarint64();
						break;
					case 152:
						metric4_ = input.readRawVarint64();
						break;
					case 160:
						metric5_ = input.readRawVarint64();
						break;
					case 168:
						metric6_ = input.readRawVarint64();
						break;
					case 176:
						metric7_ = input.readRawVarint64();
						break;
					case 184:
						metric8_ = input.readRawVarint64();
						break;
					case 192:
						metric9_ = input.readRawVarint64();
						break;
					case 200:
						metric10_ = input.readRawVarint64();
						break;
					case 208:
						metric11_ = input.readRawVarint64();
						break;
					case 216:
						metric12_ = input.readRawVarint64();
						break;
					case 224:
						metric13_ = input.readRawVarint64();
						break;
					case 232:
						metric14_ = input.readRawVarint64();
						break;
					// 242 is field 30 with wire type 2.
					case 242:
						if (detailRecord_ == null) {
							detailRecord_ = new Annotation2();
						}
						input.readMessage(detailRecord_);
						break;
					case 248:
						metric15_ = input.readRawVarint64();
						break;
					// 258 is field 32 with wire type 2. The record cases continue in steps of 8,
					// up to 354 for field 44.
					case 258:
						if (recordA_ == null) {
							recordA_ = new Annotation2();
						}
						input.readMessage(recordA_);
						break;
					case 266:
						if (recordB_ == null) {
							recordB_ = new Annotation2();
						}
						input.readMessage(recordB_);
						break;
					case 274:
						if (recordC_ == null) {
							recordC_ = new Annotation2();
						}
						input.readMessage(recordC_);
						break;
					case 282:
						if (recordD_ == null) {
							recordD_ = new Annotation2();
						}
						input.readMessage(recordD_);
						break;
					case 290:
						if (recordE_ == null) {
							recordE_ = new Annotation2();
						}
						input.readMessage(recordE_);
						break;
					case 298:
						if (recordF_ == null) {
							recordF_ = new Annotation2();
						}
						input.readMessage(recordF_);
						break;
					case 306:
						if (recordG_ == null) {
							recordG_ = new Annotation2();
						}
						input.readMessage(recordG_);
						break;
					case 314:
						if (recordH_ == null) {
							recordH_ = new Annotation2();
						}
						input.readMessage(recordH_);
						break;
					case 322:
						if (recordI_ == null) {
							recordI_ = new Annotation2();
						}
						input.readMessage(recordI_);
						break;
					case 330:
						if (recordJ_ == null) {
							recordJ_ = new Annotation2();
						}
						input.readMessage(recordJ_);
						break;
					case 338:
						if (recordK_ == null) {
							recordK_ = new Annotation2();
						}
						input.readMessage(recordK_);
						break;
					case 346:
						if (recordL_ == null) {
							recordL_ = new Annotation2();
						}
						input.readMessage(recordL_);
						break;
					case 354:
						if (recordM_ == null) {
							recordM_ = new Annotation2();
						}
						input.readMessage(recordM_);
						break;
					// 360 is field 45 as a varint; the value cases run in steps of 8, up to 472
					// for field 59.
					case 360:
						value1_ = input.readRawVarint64();
						break;
					case 368:
						value2_ = input.readRawVarint64();
						break;
					case 376:
						value3_ = input.readRawVarint64();
						break;
					case 384:
						value4_ = input.readRawVarint64();
						break;
					case 392:
						value5_ = input.readRawVarint64();
						break;
					case 400:
						value6_ = input.readRawVarint64();
						break;
					case 408:
						value7_ = input.readRawVarint64();
						break;
					case 416:
						value8_ = input.readRawVarint64();
						break;
					case 424:
						value9_ = input.readRawVarint64();
						break;
					case 432:
						value10_ = input.readRawVarint64();
						break;
					case 440:
						value11_ = input.readRawVarint64();
						break;
					case 448:
						value12_ = input.readRawVarint64();
						break;
					case 456:
						value13_ = input.readRawVarint64();
						break;
					case 464:
						value14_ = input.readRawVarint64();
						break;
					case 472:
						value15_ = input.readRawVarint64();
						break;
					// 490 is field 61 with wire type 2. Tag 482 (field 60) has no case and falls
					// to default.
					case 490:
						if (detailLink_ == null) {
							detailLink_ = new Annotation2();
						}
						input.readMessage(detailLink_);
						break;
					case 496:
						metric16_ = input.readRawVarint64();
						break;
					case 504:
						metric17_ = input.readRawVarint64();
						break;
					// 512 is field 64, the highest field this class reads.
					case 512:
						metric18_ = input.readRawVarint64();
						break;
				}
			}
		}

		/**
		 * Sums the same fields writeTo emits, in the same order, storing each nested child's body
		 * size in its cachedSize on the way.
		 */
		@Override
		protected final int computeSerializedSize() {
			// i and bodySize are shared by all the loops and message blocks below, and each block
			// overwrites them before use.
			int i;
			int bodySize;

			int size = super.computeSerializedSize();
			if (startTime_ != null) {
				// Tag 8 is one byte, so startTime_ = 0 adds 2 bytes and a negative startTime_ adds
				// 11.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				long longField = startTime_;
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (endTime_ != null) {
				long longField = endTime_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (gapTime_ != null) {
				long longField = gapTime_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(24);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (totalTime_ != null) {
				long longField = totalTime_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(32);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (entriesOne_ != null && entriesOne_.length > 0) {
				for (i = 0; i < entriesOne_.length; i++) {
					Annotation2 element = entriesOne_[i];
					if (element != null) {
						// The tag size is taken from 40 (field 5 shifted left); it is one byte,
						// the same as the written tag 42.
						int fieldTagSize = OutputWriter.computeRawVarint32Size(40);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (entriesTwo_ != null && entriesTwo_.length > 0) {
				for (i = 0; i < entriesTwo_.length; i++) {
					Annotation2 element = entriesTwo_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(48);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (entriesThree_ != null && entriesThree_.length > 0) {
				for (i = 0; i < entriesThree_.length; i++) {
					Annotation2 element = entriesThree_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(56);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (entriesFour_ != null && entriesFour_.length > 0) {
				for (i = 0; i < entriesFour_.length; i++) {
					Annotation2 element = entriesFour_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(64);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (entriesFive_ != null && entriesFive_.length > 0) {
				for (i = 0; i < entriesFive_.length; i++) {
					Annotation2 element = entriesFive_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(72);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (entriesSix_ != null && entriesSix_.length > 0) {
				for (i = 0; i < entriesSix_.length; i++) {
					Annotation2 element = entriesSix_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(80);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (singleEntry_ != null) {
				// Field 11's tag size is taken from 88, one byte like tag 90.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(88);
				bodySize = singleEntry_.computeSerializedSize();
				singleEntry_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (entriesSeven_ != null && entriesSeven_.length > 0) {
				for (i = 0; i < entriesSeven_.length; i++) {
					Annotation2 element = entriesSeven_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(96);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (framesList_ != null && framesList_.length > 0) {
				for (i = 0; i < framesList_.length; i++) {
					EmptyMessage element = framesList_[i];
					if (element != null) {
						// An EmptyMessage whose base class holds nothing may have a body size of
						// 0, which still costs 1 tag byte + 1 length byte.
						int fieldTagSize = OutputWriter.computeRawVarint32Size(104);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (groupsList_ != null && groupsList_.length > 0) {
				for (i = 0; i < groupsList_.length; i++) {
					Summary element = groupsList_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(112);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (blocksList_ != null && blocksList_.length > 0) {
				for (i = 0; i < blocksList_.length; i++) {
					Group element = blocksList_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(120);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (metric1_ != null) {
				long longField = metric1_;
				// From field 16 on, tags take 2 bytes, so metric1_ = 1 adds 2 + 1 = 3 bytes.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(128);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric2_ != null) {
				long longField = metric2_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(136);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric3_ != null) {
				long longField = metric3_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(144);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric4_ != null) {
				long longField = metric4_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(152);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric5_ != null) {
				long longField = metric5_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(160);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric6_ != null) {
				long longField = metric6_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(168);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric7_ != null) {
				long longField = metric7_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(176);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric8_ != null) {
				long longField = metric8_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(184);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric9_ != null) {
				long longField = metric9_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(192);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric10_ != null) {
				long longField = metric10_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(200);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric11_ != null) {
				long longField = metric11_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(208);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric12_ != null) {
				long longField = metric12_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(216);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric13_ != null) {
				long longField = metric13_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(224);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric14_ != null) {
				long longField = metric14_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(232);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (detailRecord_ != null) {
				// The tag size is taken from 240 rather than the written 242; both are two bytes.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(240);
				bodySize = detailRecord_.computeSerializedSize();
				detailRecord_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (metric15_ != null) {
				long longField = metric15_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(248);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (recordA_ != null) {
				// The tag size is taken from 256 (field 32 shifted left); it is two bytes, like
				// the written 258.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(256);
				bodySize = recordA_.computeSerializedSize();
				recordA_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordB_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(264);
				bodySize = recordB_.computeSerializedSize();
				recordB_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordC_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(272);
				bodySize = recordC_.computeSerializedSize();
				recordC_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordD_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(280);
				bodySize = recordD_.computeSerializedSize();
				recordD_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordE_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(288);
				bodySize = recordE_.computeSerializedSize();
				recordE_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordF_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(296);
				bodySize = recordF_.computeSerializedSize();
				recordF_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordG_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(304);
				bodySize = recordG_.computeSerializedSize();
				recordG_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordH_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(312);
				bodySize = recordH_.computeSerializedSize();
				recordH_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordI_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(320);
				bodySize = recordI_.computeSerializedSize();
				recordI_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordJ_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(328);
				bodySize = recordJ_.computeSerializedSize();
				recordJ_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordK_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(336);
				bodySize = recordK_.computeSerializedSize();
				recordK_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordL_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(344);
				bodySize = recordL_.computeSerializedSize();
				recordL_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (recordM_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(352);
				bodySize = recordM_.computeSerializedSize();
				recordM_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (value1_ != null) {
				long longField = value1_;
				// Tag 360 needs two bytes, so value1_ = 300 adds 2 + 2 = 4 bytes.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(360);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value2_ != null) {
				long longField = value2_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(368);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value3_ != null) {
				long longField = value3_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(376);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value4_ != null) {
				long longField = value4_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(384);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value5_ != null) {
				long longField = value5_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(392);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value6_ != null) {
				long longField = value6_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(400);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value7_ != null) {
				long longField = value7_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(408);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value8_ != null) {
				long longField = value8_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(416);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value9_ != null) {
				long longField = value9_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(424);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value10_ != null) {
				long longField = value10_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(432);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value11_ != null) {
				long longField = value11_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(440);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value12_ != null) {
				long longField = value12_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(448);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value13_ != null) {
				long longField = value13_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(456);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value14_ != null) {
				long longField = value14_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(464);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (value15_ != null) {
				long longField = value15_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(472);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (detailLink_ != null) {
				// The tag size is taken from 488 (field 61 shifted left); it is two bytes, like
				// the written 490.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(488);
				bodySize = detailLink_.computeSerializedSize();
				detailLink_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			if (metric16_ != null) {
				long longField = metric16_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(496);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric17_ != null) {
				long longField = metric17_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(504);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (metric18_ != null) {
				long longField = metric18_;
				// 512 still fits in a two-byte varint, since two bytes hold values up to 16383.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(512);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			return size;
		}

		/**
		 * A fresh ProfileBody has every scalar and single message absent and every repeated field
		 * set to its element class's shared empty array, so mergeFrom can append to them without a
		 * null check.
		 */
		public ProfileBody() {
			startTime_ = null;
			endTime_ = null;
			gapTime_ = null;
			totalTime_ = null;
			entriesOne_ = Annotation2.emptyArray();
			entriesTwo_ = Annotation2.emptyArray();
			entriesThree_ = Annotation2.emptyArray();
			entriesFour_ = Annotation2.emptyArray();
			entriesFive_ = Annotation2.emptyArray();
			entriesSix_ = Annotation2.emptyArray();
			singleEntry_ = null;
			entriesSeven_ = Annotation2.emptyArray();
			framesList_ = EmptyMessage.emptyArray();
			groupsList_ = Summary.emptyArray();
			blocksList_ = Group.emptyArray();
			metric1_ = null;
			metric2_ = null;
			metric3_ = null;
			metric4_ = null;
			metric5_ = null;
			metric6_ = null;
			metric7_ = null;
			metric8_ = null;
			metric9_ = null;
			metric10_ = null;
			metric11_ = null;
			metric12_ = null;
			metric13_ = null;
			metric14_ = null;
			detailRecord_ = null;
			metric15_ = null;
			recordA_ = null;
			recordB_ = null;
			recordC_ = null;
			recordD_ = null;
			recordE_ = null;
			recordF_ = null;
			recordG_ = null;
			recordH_ = null;
			recordI_ = null;
			recordJ_ = null;
			recordK_ = null;
			recordL_ = null;
			recordM_ = null;
			value1_ = null;
			value2_ = null;
			value3_ = null;
			value4_ = null;
			value5_ = null;
			value6_ = null;
			value7_ = null;
			value8_ = null;
			value9_ = null;
			value10_ = null;
			value11_ = null;
			value12_ = null;
			value13_ = null;
			value14_ = null;
			value15_ = null;
			detailLink_ = null;
			metric16_ = null;
			metric17_ = null;
			metric18_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Holds a repeated Mapping list under field 1, a repeated Label list under field 2 and a
	 * single NamedValue under field 3. ProfileBody keeps these as its field 15 list.
	 */
	final class Group extends ExtendableMessage<Group> {

		/**
		 * Lazily creates the shared zero-length Group array that ProfileBody's constructor uses
		 * for blocksList_.
		 */
		public static Group[] emptyArray() {
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new Group[0];
					}
				}
			}
			return emptyCache;
		}

		private static volatile Group[] emptyCache;

		/**
		 * Field 1 (tag 10), a repeated Mapping list starting as the shared empty array.
		 */
		private Mapping[] items_;
		/**
		 * Field 2 (tag 18), a repeated Label list starting as the shared empty array.
		 */
		private Label[] labelList_;
		/**
		 * Field 3 (tag 26), a single NamedValue.
		 */
		private NamedValue summary_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			// Every non-null Mapping is written as its own field 1 record; Labels follow as field
			// 2 records, then the summary.
			if (items_ != null && items_.length > 0) {
				for (int i = 0; i < items_.length; i++) {
					Mapping element = items_[i];
					if (element != null) {
						out.writeMessage(1, element);
					}
				}
			}
			if (labelList_ != null && labelList_.length > 0) {
				for (int i = 0; i < labelList_.length; i++) {
					Label element = labelList_[i];
					if (element != null) {
						out.writeMessage(2, element);
					}
				}
			}
			if (summary_ != null) {
				out.writeMessage(3, summary_);
			}
			super.writeTo(out);
		}

		/**
		 * Tags 10 and 18 append runs of Mapping and Label entries, tag 26 merges into summary_,
		 * and other tags go to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 10: {
						// Counts the consecutive tag 10 run that begins with the tag just read.
						// Three Mappings onto an empty list give a 3-slot array, with two reads
						// followed by a readTag and one final read.
						int i = FieldUtil.getRepeatedFieldArrayLength(input, 10);
						int listSize = items_ == null ? 0 : items_.length;
						Mapping[] list = new Mapping[listSize + i];
						if (listSize != 0) {
							System.arraycopy(items_, 0, list, 0, listSize);
						}
						for (int j = listSize; j < list.length - 1; j++) {
							list[j] = new Mapping();
							input.readMessage(list[j]);
							// Consumes the next element's tag 10 so that the following readMessage
							// starts at its length prefix.
							input.readTag();
						}
						list[list.length - 1] = new Mapping();
						input.readMessage(list[list.length - 1]);
						items_ = list;
						break;
					}
					case 18: {
						// Same run-and-append scheme for Label entries under tag 18.
						int j = FieldUtil.getRepeatedFieldArrayLength(input, 18);
						int listSize = labelList_ == null ? 0 : labelList_.length;
						Label[] list = new Label[listSize + j];
						if (listSize != 0) {
							System.arraycopy(labelList_, 0, list, 0, listSize);
						}
						for (int k = listSize; k < list.length - 1; k++) {
							list[k] = new Label();
							input.readMessage(list[k]);
							input.readTag();
						}
						list[list.length - 1] = new Label();
						input.readMessage(list[list.length - 1]);
						labelList_ = list;
						break;
					}
					case 26:
						// An existing summary is reused, so several field 3 records merge into one
						// NamedValue.
						if (summary_ == null) {
							summary_ = new NamedValue();
						}
						input.readMessage(summary_);
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			// Shared by the two loops; the summary block uses its own bodySize1 instead.
			int i;
			int bodySize;

			int size = super.computeSerializedSize();
			if (items_ != null && items_.length > 0) {
				for (i = 0; i < items_.length; i++) {
					Mapping element = items_[i];
					if (element != null) {
						// The tag size is taken from 8, one byte like the written tag 10.
						int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (labelList_ != null && labelList_.length > 0) {
				for (i = 0; i < labelList_.length; i++) {
					Label element = labelList_[i];
					if (element != null) {
						int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
						bodySize = element.computeSerializedSize();
						element.cachedSize = bodySize;
						size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
					}
				}
			}
			if (summary_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(24);
				int bodySize1 = summary_.computeSerializedSize();
				summary_.cachedSize = bodySize1;
				// For example, a summary holding only a 3-byte string (a 5-byte body) adds 1 + 1 +
				// 5 = 7 bytes.
				size += fieldTagSize + (bodySize1 + OutputWriter.computeRawVarint32Size(bodySize1));
			}
			return size;
		}

		/**
		 * Both lists start as the shared empty arrays, and the summary starts absent.
		 */
		public Group() {
			items_ = Mapping.emptyArray();
			labelList_ = Label.emptyArray();
			summary_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}

	/**
	 * Holds six varint int64 values under fields 1 to 6 (tags 8 to 48) and a NamedValue under
	 * field 7 (tag 58). ProfileBody keeps a repeated list of these under its field 14.
	 */
	final class Summary extends ExtendableMessage<Summary> {

		/**
		 * Lazily creates the shared zero-length Summary array that ProfileBody's constructor uses
		 * for groupsList_.
		 */
		public static Summary[] emptyArray() {
			if (emptyCache == null) {
				synchronized (Internal2.LAZY_INIT_LOCK) {
					if (emptyCache == null) {
						emptyCache = new Summary[0];
					}
				}
			}
			return emptyCache;
		}

		private static volatile Summary[] emptyCache;

		/**
		 * Fields 1 to 6 are stored as nullable Longs, and each is written only when non-null.
		 */
		private Long startNanos_;
		private Long endNanos_;
		private Long sampleCount_;
		private Long minValue_;
		private Long maxValue_;
		private Long totalValue_;
		/**
		 * Field 7, a nested NamedValue.
		 */
		private NamedValue info_;

		@Override
		public final void writeTo(OutputWriter out)
				throws OutputWriter.BufferOverflowException {
			// Each present int64 is a one-byte tag followed by its 64-bit varint, in field order 1
			// to 6.
			if (startNanos_ != null) {
				out.writeRawVarint32(8);
				out.writeRawVarint64(startNanos_.longValue());
			}
			if (endNanos_ != null) {
				out.writeRawVarint32(16);
				out.writeRawVarint64(endNanos_.longValue());
			}
			if (sampleCount_ != null) {
				out.writeRawVarint32(24);
				out.writeRawVarint64(sampleCount_.longValue());
			}
			if (minValue_ != null) {
				out.writeRawVarint32(32);
				out.writeRawVarint64(minValue_.longValue());
			}
			if (maxValue_ != null) {
				out.writeRawVarint32(40);
				out.writeRawVarint64(maxValue_.longValue());
			}
			if (totalValue_ != null) {
				out.writeRawVarint32(48);
				out.writeRawVarint64(totalValue_.longValue());
			}
			// Field 7 is written last among the known fields, just before the base class output.
			if (info_ != null) {
				out.writeMessage(7, info_);
			}
			super.writeTo(out);
		}

		/**
		 * Tags 8 to 48 overwrite their int64 field with the latest occurrence, tag 58 merges into
		 * info_, and other tags go to the base class.
		 */
		@Override
		public final Message2 mergeFrom(InputReader input) {
			while (true) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						return this;
					default:
						if (!super.storeUnknownField(input, tag)) {
							return this;
						}
						break;
					case 8:
						startNanos_ = input.readRawVarint64();
						break;
					case 16:
						endNanos_ = input.readRawVarint64();
						break;
					case 24:
						sampleCount_ = input.readRawVarint64();
						break;
					case 32:
						minValue_ = input.readRawVarint64();
						break;
					case 40:
						maxValue_ = input.readRawVarint64();
						break;
					case 48:
						totalValue_ = input.readRawVarint64();
						break;
					case 58:
						// An existing info_ is reused, so repeated field 7 records merge their
						// number and text.
						if (info_ == null) {
							info_ = new NamedValue();
						}
						input.readMessage(info_);
						break;
				}
			}
		}

		@Override
		protected final int computeSerializedSize() {
			int size = super.computeSerializedSize();
			if (startNanos_ != null) {
				int fieldTagSize = OutputWriter.computeRawVarint32Size(8);
				long longField = startNanos_;
				// For example, startNanos_ = 1000 adds 1 tag byte + 2 varint bytes = 3.
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (endNanos_ != null) {
				long longField = endNanos_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(16);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (sampleCount_ != null) {
				long longField = sampleCount_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(24);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (minValue_ != null) {
				long longField = minValue_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(32);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (maxValue_ != null) {
				long longField = maxValue_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(40);
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (totalValue_ != null) {
				long longField = totalValue_;
				int fieldTagSize = OutputWriter.computeRawVarint32Size(48);
				// A negative totalValue_ adds 1 + 10 = 11 bytes, the same width writeRawVarint64
				// produces.
				size += OutputWriter.computeRawVarint64Size(longField) + fieldTagSize;
			}
			if (info_ != null) {
				// The tag size is taken from 56 (field 7 shifted left); it is one byte, the same
				// as tag 58.
				int fieldTagSize = OutputWriter.computeRawVarint32Size(56);
				int bodySize = info_.computeSerializedSize();
				info_.cachedSize = bodySize;
				size += fieldTagSize + (bodySize + OutputWriter.computeRawVarint32Size(bodySize));
			}
			return size;
		}

		/**
		 * All seven fields start absent, with no unknown data and cachedSize -1.
		 */
		public Summary() {
			startNanos_ = null;
			endNanos_ = null;
			sampleCount_ = null;
			minValue_ = null;
			maxValue_ = null;
			totalValue_ = null;
			info_ = null;
			unknownFieldData = null;
			cachedSize = -1;
		}
	}
}
