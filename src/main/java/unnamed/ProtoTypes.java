/*
 * Defines six message classes that each work out their encoded byte size and write their set
 * fields to an OutputWriter as tagged records, where a tag is the field number shifted left by
 * three bits plus a wire type, followed by a varint or a length-prefixed value. Options is the
 * outer message: it holds an array of Entry and one each of StringPair, PackedFields, BytesMessage
 * and Version, and its size pass computes each child's size and stores it in that child's
 * cachedSize. Fields still at their default (0, empty string, empty array, null message, 180000
 * for timeoutMillis, -1 for Version.mode) are neither counted nor written. Base-class data is
 * written after every declared field. In every class, clone, cloneMessage and cloneLite all end in
 * a private copy method. In every class, equals and hashCode treat unknown data of size 0 the same
 * as null.
 */
package unnamed;

import java.util.Arrays;

/**
 * Message classes bundled in a single interface.
 */
public interface ProtoTypes {
    /**
     * Repeated string, int32 and int64 fields.
     */
    final class PackedFields extends ExtendableMessage implements Cloneable {
        /**
         * Repeated string field 1.
         */
        private String[] names;
        /**
         * Repeated string field 2.
         */
        private String[] tags;
        /**
         * Repeated int32 field 3.
         */
        private int[] counts;
        /**
         * Repeated int64 field 4.
         */
        private long[] firstIds;
        /**
         * Repeated int64 field 5.
         */
        private long[] secondIds;

        /**
         * Constructs an empty instance.
         */
        public PackedFields() {
            // Each repeated field starts as a shared empty array rather than null, so the size and
            // write loops find no elements. cachedSize starts at -1; Options replaces it with the
            // computed size when it sizes this message as a child.
            names = FieldUtil.EMPTY_STRING_ARRAY;
            tags = FieldUtil.EMPTY_STRING_ARRAY;
            counts = FieldUtil.EMPTY_INT_ARRAY;
            firstIds = FieldUtil.EMPTY_LONG_ARRAY;
            secondIds = FieldUtil.EMPTY_LONG_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Clones this message and copies its non-empty arrays.
         * @return the clone
         */
        private final PackedFields copy() {
            // Takes the base clone from super.cloneMessage, then gives the clone its own copy of
            // each non-empty array, so setting an element in one message is not seen in the other.
            // Null and empty arrays are left as the base clone has them, since an empty array has
            // no slots to change. The base call declares CloneNotSupportedException; this class
            // implements Cloneable, and any such exception becomes an AssertionError.
            PackedFields result;
            try {
                result = (PackedFields)super.cloneMessage();
            } catch (CloneNotSupportedException ex) {
                throw new AssertionError(ex);
            }

            if (this.names != null && this.names.length > 0)
                result.names = this.names.clone();
            if (this.tags != null && this.tags.length > 0)
                result.tags = this.tags.clone();
            if (this.counts != null && this.counts.length > 0)
                result.counts = this.counts.clone();
            if (this.firstIds != null && this.firstIds.length > 0)
                result.firstIds = this.firstIds.clone();
            if (this.secondIds != null && this.secondIds.length > 0)
                result.secondIds = this.secondIds.clone();

            return result;
        }

        @Override
        protected final int computeSerializedSize() {
            // Starts from the size the base class reports and adds each repeated field. Each test
            // here must match the test in writeTo for the same field: an element that is counted
            // but not written, or written but not counted, makes the reported size disagree with
            // the bytes produced.
            int size = super.computeSerializedSize();
            // Each non-null string adds its encodedLength plus a varint length prefix. Null
            // elements are skipped here just as writeTo skips them. Example: names = {"ab", null}
            // with encodedLength 2 gives dataSize 3 and dataCount 1, so the field adds 3 + 1 tag
            // byte = 4.
            if (this.names != null && this.names.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.names.length; i++) {
                    String element = this.names[i];
                    if (element != null) {
                        dataCount++;
                        int elementSize = OutputWriter.encodedLength(element);
                        dataSize += elementSize + OutputWriter.computeRawVarint32Size(elementSize);
                    }
                }
                size += dataSize;
                // Fields 1 and 2 have tags below 128 (field number times eight plus the wire
                // type), so each tag fits in a single varint byte, and the total tag cost is one
                // byte per written element.
                int tagSize = 1;
                size += tagSize * dataCount;
            }
            // Same rule as field 1: the count covers only non-null strings, because those are the
            // only ones writeTo emits with field number 2.
            if (this.tags != null && this.tags.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.tags.length; i++) {
                    String element = this.tags[i];
                    if (element != null) {
                        dataCount++;
                        int elementSize = OutputWriter.encodedLength(element);
                        dataSize += elementSize + OutputWriter.computeRawVarint32Size(elementSize);
                    }
                }
                size += dataSize;
                int tagSize = 1;
                size += tagSize * dataCount;
            }
            // Every int element is written, so the count is the full length with no null check. A
            // negative int32 is sign-extended to 64 bits when written, and a 64-bit negative
            // varint always takes ten bytes. Example: counts = {300, -1} gives 2 + 10 data bytes
            // plus 2 tag bytes = 14.
            if (this.counts != null && this.counts.length > 0) {
                int dataSize = 0;
                int dataCount = this.counts.length;
                for (int i = 0; i < this.counts.length; i++) {
                    int element = this.counts[i];
                    int elementSize = element >= 0 ? OutputWriter.computeRawVarint32Size(element) : 10;
                    dataSize += elementSize;
                }
                size += dataSize;
                int tagSize = 1;
                size += tagSize * dataCount;
            }
            // int64 values are sized with the 64-bit varint size directly, so negative longs also
            // cost ten bytes. A 0 element is still counted, because repeated elements have no
            // default to skip.
            if (this.firstIds != null && this.firstIds.length > 0) {
                int dataSize = 0;
                int dataCount = this.firstIds.length;
                for (int i = 0; i < this.firstIds.length; i++) {
                    long element = this.firstIds[i];
                    int elementSize = OutputWriter.computeRawVarint64Size(element);
                    dataSize += elementSize;
                }
                size += dataSize;
                int tagSize = 1;
                size += tagSize * dataCount;
            }
            // Same rule as field 4, with field 5's one-byte tag.
            if (this.secondIds != null && this.secondIds.length > 0) {
                int dataSize = 0;
                int dataCount = this.secondIds.length;
                for (int i = 0; i < this.secondIds.length; i++) {
                    long element = this.secondIds[i];
                    int elementSize = OutputWriter.computeRawVarint64Size(element);
                    dataSize += elementSize;
                }
                size += dataSize;
                int tagSize = 1;
                size += tagSize * dataCount;
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException {
            // Writes fields in ascending field number. Strings go through writeString with their
            // field number. Numbers are written as a raw tag varint followed by the value.
            if (this.names != null && this.names.length > 0) {
                for (int i = 0; i < this.names.length; i++) {
                    String element = this.names[i];
                    if (element != null)
                        output.writeString(1, element);
                }
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; i++) {
                    String element = this.tags[i];
                    if (element != null)
                        output.writeString(2, element);
                }
            }
            // Writes the tag before every element, so three counts produce three tag-value pairs.
            // This matches the one tag byte per element counted in computeSerializedSize.
            if (this.counts != null && this.counts.length > 0) {
                for (int i = 0; i < this.counts.length; i++) {
                    int element = this.counts[i];
                    // 24 is field 3 shifted left by three with wire type 0 (varint). Negative
                    // values go through the 64-bit writer so they are sign-extended to ten bytes,
                    // matching the 10 counted for them in computeSerializedSize.
                    output.writeRawVarint32(24);
                    if (element >= 0)
                        output.writeRawVarint32(element);
                    else
                        output.writeRawVarint64(element);
                }
            }
            if (this.firstIds != null && this.firstIds.length > 0) {
                for (int i = 0; i < this.firstIds.length; i++) {
                    long element = this.firstIds[i];
                    // 32 here and 40 below are the varint tags for fields 4 and 5.
                    output.writeRawVarint32(32);
                    output.writeRawVarint64(element);
                }
            }
            if (this.secondIds != null && this.secondIds.length > 0) {
                for (int i = 0; i < this.secondIds.length; i++) {
                    long element = this.secondIds[i];
                    output.writeRawVarint32(40);
                    output.writeRawVarint64(element);
                }
            }
            // Base-class data goes after all declared fields.
            super.writeTo(output);
        }

        /**
         * cloneMessage, cloneLite and clone all return copy(). copy calls the base class's
         * cloneMessage, not this override, so the chain ends there instead of looping back.
         */
        @Override
        public final ExtendableMessage cloneMessage() throws CloneNotSupportedException {
            return (PackedFields)clone();
        }

        @Override
        public final Message2 cloneLite() throws CloneNotSupportedException {
            return (PackedFields)clone();
        }

        @Override
        public final Object clone() {
            return copy();
        }

        @Override
        public final boolean equals(Object that) {
            // Compares the five arrays through Internal2.equals, then the unknown data. Unknown
            // data that is null or has size 0 counts as absent, so a message holding an empty
            // unknownFieldData equals one holding null.
            if (that == this)
                return true;
            else if (!(that instanceof PackedFields))
                return false;
            final PackedFields thatMessage = (PackedFields)that;
            if (!Internal2.equals(this.names, thatMessage.names))
                return false;
            if (!Internal2.equals(this.tags, thatMessage.tags))
                return false;
            if (!Internal2.equals(this.counts, thatMessage.counts))
                return false;
            if (!Internal2.equals(this.firstIds, thatMessage.firstIds))
                return false;
            if (!Internal2.equals(this.secondIds, thatMessage.secondIds))
                return false;

            // When this side has non-empty unknown data, the result is whatever its equals returns
            // for the other side's unknown data. When only the other side has non-empty unknown
            // data, the messages differ.
            if ((this.unknownFieldData != null && this.unknownFieldData.size != 0)) {
                return this.unknownFieldData.equals(thatMessage.unknownFieldData);
            } else if ((thatMessage.unknownFieldData != null && thatMessage.unknownFieldData.size != 0)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Seeds with the hash of the class name, then folds each field in by adding it and
            // multiplying by 31, so field order matters. Empty unknown data adds nothing, which
            // keeps hashCode consistent with equals, since equals also ignores it.
            int hashCode = getClass().getName().hashCode();
            hashCode = 31 * (hashCode + 527);
            hashCode = 31 * (hashCode + Internal2.hashCode(this.names));
            hashCode = 31 * (hashCode + Internal2.hashCode(this.tags));
            hashCode = 31 * (hashCode + Internal2.hashCode(this.counts));
            hashCode = 31 * (hashCode + Internal2.hashCode(this.firstIds));
            hashCode = 31 * (hashCode + Internal2.hashCode(this.secondIds));

            if (this.unknownFieldData != null && this.unknownFieldData.size != 0) {
                hashCode += this.unknownFieldData.hashCode();
            }

            return hashCode;
        }
    }

    /**
     * Two string fields.
     */
    final class StringPair extends ExtendableMessage implements Cloneable {
        /**
         * Single string field 2.
         */
        private String key = "";
        /**
         * Single string field 3.
         */
        private String value = "";

        /**
         * Constructs an empty instance.
         */
        public StringPair() {
            // key and value already start at "" from their initializers, so only the base fields
            // are set here.
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Clones this message.
         * @return the clone
         */
        private final StringPair copy() {
            // Only the base clone is made. Both fields hold Strings, which cannot be changed, so
            // the clone can share them with the original.
            StringPair result;
            try {
                result = (StringPair)super.cloneMessage();
            } catch (CloneNotSupportedException ex) {
                throw new AssertionError(ex);
            }


            return result;
        }

        @Override
        protected final int computeSerializedSize() {
            // key is field 2 and value is field 3. A null or empty string is treated as unset and
            // adds nothing, the same test writeTo uses. Example: key "id" with encodedLength 2
            // adds 2 + 1 tag byte + 1 length byte = 4.
            int size = super.computeSerializedSize();
            if (this.key != null && !this.key.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int elementSize = OutputWriter.encodedLength(this.key);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            if (this.value != null && !this.value.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(24);
                int elementSize = OutputWriter.encodedLength(this.value);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException {
            // Writes key then value, each only when non-empty, then base-class data.
            if (this.key != null && !this.key.equals(""))
                output.writeString(2, this.key);
            if (this.value != null && !this.value.equals(""))
                output.writeString(3, this.value);
            super.writeTo(output);
        }

        /**
         * cloneMessage, cloneLite and clone all return copy(), which calls the base implementation
         * directly, so the chain does not recurse.
         */
        @Override
        public final ExtendableMessage cloneMessage() throws CloneNotSupportedException {
            return (StringPair)clone();
        }

        @Override
        public final Message2 cloneLite() throws CloneNotSupportedException {
            return (StringPair)clone();
        }

        @Override
        public final Object clone() {
            return copy();
        }

        @Override
        public final boolean equals(Object that) {
            // null and "" are distinct here: a null key does not equal an empty key, even though
            // neither one is written, so two messages with identical encodings can compare
            // unequal.
            if (that == this)
                return true;
            else if (!(that instanceof StringPair))
                return false;
            final StringPair thatMessage = (StringPair)that;
            if (this.key == null) {
                if (thatMessage.key != null) {
                    return false;
                }
            } else if (!this.key.equals(thatMessage.key)) {
                return false;
            }
            if (this.value == null) {
                if (thatMessage.value != null) {
                    return false;
                }
            } else if (!this.value.equals(thatMessage.value)) {
                return false;
            }

            if ((this.unknownFieldData != null && this.unknownFieldData.size != 0)) {
                return this.unknownFieldData.equals(thatMessage.unknownFieldData);
            } else if ((thatMessage.unknownFieldData != null && thatMessage.unknownFieldData.size != 0)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // The bare multiply by 31 on the next line folds in a zero term before key and value.
            // It changes the result, so removing it changes every StringPair hash.
            int hashCode = getClass().getName().hashCode();
            hashCode = 31 * (hashCode + 527);
            hashCode = 31 * hashCode;
            hashCode = 31 * (hashCode + (this.key == null ? 0 : this.key.hashCode()));
            hashCode = 31 * (hashCode + (this.value == null ? 0 : this.value.hashCode()));

            if (this.unknownFieldData != null && this.unknownFieldData.size != 0) {
                hashCode += this.unknownFieldData.hashCode();
            }

            return hashCode;
        }
    }

    /**
     * Bytes, repeated bytes and string fields.
     */
    final class BytesMessage extends ExtendableMessage implements Cloneable {
        /**
         * Single bytes field 1.
         */
        private byte[] data;
        /**
         * Single string field 4.
         */
        private String text;
        /**
         * Repeated bytes field 2.
         */
        private byte[][] chunks;

        /**
         * Constructs an empty instance.
         */
        public BytesMessage() {
            // data and chunks start at shared empty arrays and text at "", all of which the size
            // and write passes treat as unset.
            data = FieldUtil.EMPTY_BYTES;
            text = "";
            chunks = FieldUtil.EMPTY_BYTES_ARRAY;
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Clones this message and copies the outer chunk array.
         * @return the clone
         */
        private final BytesMessage copy() {
            // Gives the clone a fresh outer chunks array, so replacing a chunk slot in one message
            // is not seen in the other. The byte arrays inside that array are the same objects in
            // both messages, because cloning an array copies only its slots. data is left as the
            // base clone has it.
            BytesMessage result;
            try {
                result = (BytesMessage)super.cloneMessage();
            } catch (CloneNotSupportedException ex) {
                throw new AssertionError(ex);
            }

            if (this.chunks != null && this.chunks.length > 0)
                result.chunks = this.chunks.clone();

            return result;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // data is counted only when its contents differ from the empty array, so any
            // zero-length array is skipped, not just the shared one. Field 1's tag 8 takes one
            // byte. Example: 5 bytes of data add 5 + 1 tag byte + 1 length byte = 7.
            if (!Arrays.equals(this.data, FieldUtil.EMPTY_BYTES)) {
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                size += this.data.length + tagSize + OutputWriter.computeRawVarint32Size(this.data.length);
            }
            // Null chunk entries are skipped. An empty but non-null chunk is still written, so it
            // still costs one tag byte and one length byte of 0.
            if (this.chunks != null && this.chunks.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < this.chunks.length; i++) {
                    byte[] element = this.chunks[i];
                    if (element != null) {
                        dataCount++;
                        int elementSize = element.length;
                        dataSize += elementSize + OutputWriter.computeRawVarint32Size(elementSize);
                    }
                }
                size += dataSize;
                int tagSize = 1;
                size += tagSize * dataCount;
            }
            // text is field 4 with a one-byte tag, counted only when non-null and non-empty, as in
            // writeTo.
            if (this.text != null && !this.text.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(32);
                int elementSize = OutputWriter.encodedLength(this.text);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException {
            // Writes field 1, then each non-null chunk as field 2, then field 4. This is the same
            // order and the same conditions as computeSerializedSize, followed by base-class data.
            if (!Arrays.equals(this.data, FieldUtil.EMPTY_BYTES))
                output.writeBytes(1, this.data);
            if (this.chunks != null && this.chunks.length > 0) {
                for (int i = 0; i < this.chunks.length; i++) {
                    byte[] element = this.chunks[i];
                    if (element != null)
                        output.writeBytes(2, element);
                }
            }
            if (this.text != null && !this.text.equals(""))
                output.writeString(4, this.text);
            super.writeTo(output);
        }

        /**
         * All three clone entry points return copy(), so each gives a new outer chunks array.
         */
        @Override
        public final ExtendableMessage cloneMessage() throws CloneNotSupportedException {
            return (BytesMessage)clone();
        }

        @Override
        public final Message2 cloneLite() throws CloneNotSupportedException {
            return (BytesMessage)clone();
        }

        @Override
        public final Object clone() {
            return copy();
        }

        @Override
        public final boolean equals(Object that) {
            if (that == this)
                return true;
            else if (!(that instanceof BytesMessage))
                return false;
            final BytesMessage thatMessage = (BytesMessage)that;
            // data is compared by content with Arrays.equals; chunks go through Internal2.equals;
            // text treats null and "" as different values.
            if (!Arrays.equals(this.data, thatMessage.data))
                return false;
            if (this.text == null) {
                if (thatMessage.text != null) {
                    return false;
                }
            } else if (!this.text.equals(thatMessage.text)) {
                return false;
            }
            if (!Internal2.equals(this.chunks, thatMessage.chunks))
                return false;

            if ((this.unknownFieldData != null && this.unknownFieldData.size != 0)) {
                return this.unknownFieldData.equals(thatMessage.unknownFieldData);
            } else if ((thatMessage.unknownFieldData != null && thatMessage.unknownFieldData.size != 0)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // The fixed term on the final multiply is part of every BytesMessage hash. Removing or
            // moving it changes all hashes, though not equals.
            int hashCode = getClass().getName().hashCode();
            hashCode = 31 * (hashCode + 527);
            hashCode = 31 * (hashCode + Arrays.hashCode(this.data));
            hashCode = 31 * (hashCode + (this.text == null ? 0 : this.text.hashCode()));
            hashCode = 31 * (hashCode + Internal2.hashCode(this.chunks));
            // 1237 is the hash code of false
            hashCode = 31 * (hashCode + 1237);

            if (this.unknownFieldData != null && this.unknownFieldData.size != 0) {
                hashCode += this.unknownFieldData.hashCode();
            }

            return hashCode;
        }
    }

    /**
     * Scalar, bytes, string and nested message fields.
     */
    final class Options extends ExtendableMessage implements Cloneable {
        /**
         * Single int64 field 1.
         */
        public long startTime;
        /**
         * Single int64 field 17.
         */
        public long endTime;
        /**
         * Single bytes field 6.
         */
        public byte[] token;
        /**
         * Single sint64 field 15.
         */
        public long timeoutMillis;
        /**
         * Single bytes field 18.
         */
        public byte[] payload;
        /**
         * Single string field 2.
         */
        private String name;
        /**
         * Repeated message field 3.
         */
        private Entry[] entries;
        /**
         * Single bytes field 4.
         */
        private byte[] digest;
        /**
         * Single message field 9.
         */
        private StringPair header;

        /**
         * Single string field 8.
         */
        private String label;
        /**
         * Single string field 13.
         */
        private String title;
        /**
         * Single message field 7.
         */
        private PackedFields meta;
        /**
         * Single string field 14.
         */
        private String summary;
        /**
         * Single message field 16.
         */
        private BytesMessage extra;

        /**
         * Single string field 24.
         */
        private String note;
        /**
         * Repeated int32 field 20.
         */
        private int[] codes;
        /**
         * Single message field 23.
         */
        private Version detail;

        /**
         * Constructs an empty instance.
         */
        public Options() {
            // Every field starts at the value the size and write passes treat as unset: 0, "",
            // empty arrays and null messages. timeoutMillis starts at 180000, so it is written
            // only after it is changed to something else. entries gets the single array shared
            // through Entry.emptyArray.
            startTime = 0L;
            endTime = 0L;
            name = "";
            entries = Entry.emptyArray();
            digest = FieldUtil.EMPTY_BYTES;
            header = null;
            token = FieldUtil.EMPTY_BYTES;
            label = "";
            title = "";
            meta = null;
            summary = "";
            timeoutMillis = 180000L;
            extra = null;
            payload = FieldUtil.EMPTY_BYTES;
            note = "";
            codes = FieldUtil.EMPTY_INT_ARRAY;
            detail = null;
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Clones this message together with its nested messages and the code array.
         * @return the clone
         */
        private final Options copy() throws CloneNotSupportedException {
            // Builds the base clone, then clones each entry, each non-null nested message and the
            // codes array, so nested objects can be changed in the clone without reaching this
            // message. The new entries array has the same length as the old one, and null slots
            // stay null. Strings and byte arrays are left as the base clone has them.
            Options result;
            try {
                result = (Options)super.cloneMessage();
            } catch (CloneNotSupportedException ex) {
                throw new AssertionError(ex);
            }

            if (this.entries != null && this.entries.length > 0) {
                result.entries = new Entry[this.entries.length];
                for (int i = 0; i < this.entries.length; i++) {
                    if (this.entries[i] != null)
                        result.entries[i] = (Entry)this.entries[i].clone();
                }
            }

            if (this.header != null)
                result.header = (StringPair)header.clone();

            if (this.meta != null)
                result.meta = (PackedFields)this.meta.clone();

            if (this.extra != null)
                result.extra = (BytesMessage)this.extra.clone();

            if (this.codes != null && this.codes.length > 0)
                result.codes = this.codes.clone();

            if (this.detail != null)
                result.detail = (Version)this.detail.clone();

            return result;
        }

        @Override
        protected final int computeSerializedSize() {
            // Adds each set field in ascending field number. For a nested message it computes the
            // child's size, stores it in the child's cachedSize, then adds the tag, a varint
            // length and the size. Each test must match writeTo's test for the same field.
            int size = super.computeSerializedSize();
            if (startTime != 0L) {
                // startTime is a plain int64 varint (field 1, tag 8, one byte). A negative value
                // takes ten bytes; 0 is unset and costs nothing.
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                long element = this.startTime;
                int elementSize = OutputWriter.computeRawVarint64Size(element);
                size += elementSize + tagSize;
            }
            // name is field 2. The size is encodedLength plus one tag byte plus the varint of that
            // length, so a string whose encodedLength is 200 adds 200 + 1 + 2 = 203.
            if (this.name != null && !this.name.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int elementSize = OutputWriter.encodedLength(this.name);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            // Each non-null entry costs its own tag, length prefix and body. Null slots cost
            // nothing, and writeTo skips them too.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Message2 element = this.entries[i];
                    if (element != null) {
                        int tagSize = OutputWriter.computeRawVarint32Size(24);
                        int elementSize = element.computeSerializedSize();
                        element.cachedSize = elementSize;
                        size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
                    }
                }
            }
            // digest (field 4) and token (field 6) are counted only when their contents are
            // non-empty, using the array length as the body size.
            if (!Arrays.equals(this.digest, FieldUtil.EMPTY_BYTES)) {
                int tagSize = OutputWriter.computeRawVarint32Size(32);
                size += this.digest.length + tagSize + OutputWriter.computeRawVarint32Size(this.digest.length);
            }
            if (!Arrays.equals(this.token, FieldUtil.EMPTY_BYTES)) {
                int tagSize = OutputWriter.computeRawVarint32Size(48);
                size += this.token.length + tagSize + OutputWriter.computeRawVarint32Size(this.token.length);
            }
            // meta is field 7. Storing the child's size in its cachedSize means one size pass over
            // Options also updates the stored sizes of meta, header, extra, detail and every
            // entry.
            if (this.meta != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(56);
                Message2 element = this.meta;
                int elementSize = element.computeSerializedSize();
                element.cachedSize = elementSize;
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            if (this.label != null && !this.label.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(64);
                int elementSize = OutputWriter.encodedLength(this.label);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            if (this.header != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(72);
                Message2 element = this.header;
                int elementSize = element.computeSerializedSize();
                element.cachedSize = elementSize;
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            // Field 13 gives tag 104, which still fits in one byte. From field 16 on (tag 128 and
            // above), a tag needs two bytes.
            if (this.title != null && !this.title.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(104);
                int elementSize = OutputWriter.encodedLength(this.title);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            if (this.summary != null && !this.summary.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(112);
                int elementSize = OutputWriter.encodedLength(this.summary);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            // timeoutMillis is sint64: (n << 1) ^ (n >> 63) maps small negatives to small unsigned
            // values before the varint. Example: -3 becomes 5 and takes one byte; 90000 becomes
            // 180000 and takes three. Only the default 180000 is skipped, so 0 is written.
            if (timeoutMillis != 180000L) {
                int tagSize = OutputWriter.computeRawVarint32Size(120);
                long element = this.timeoutMillis;
                int elementSize = OutputWriter.computeRawVarint64Size((element << 1) ^ (element >> 63));
                size += elementSize + tagSize;
            }
            if (this.extra != null) {
                // Field 16: tag 128 is the first that needs two varint bytes, so extra pays two
                // tag bytes, not one.
                int tagSize = OutputWriter.computeRawVarint32Size(128);
                Message2 element = this.extra;
                int elementSize = element.computeSerializedSize();
                element.cachedSize = elementSize;
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            // endTime is field 17, with tag 136 taking two bytes. Like startTime, it is skipped
            // only when 0.
            if (endTime != 0L) {
                int tagSize = OutputWriter.computeRawVarint32Size(136);
                long element = this.endTime;
                int elementSize = OutputWriter.computeRawVarint64Size(element);
                size += elementSize + tagSize;
            }
            // payload is field 18, counted only when it has at least one byte, with a two-byte
            // tag.
            if (!Arrays.equals(this.payload, FieldUtil.EMPTY_BYTES)) {
                int tagSize = OutputWriter.computeRawVarint32Size(144);
                size += this.payload.length + tagSize + OutputWriter.computeRawVarint32Size(this.payload.length);
            }
            // codes is field 20. Tag 160 takes two bytes, which is why each element is charged 2
            // tag bytes here. Example: codes {1, -1} costs 1 + 10 data bytes plus 2 × 2 tag bytes
            // = 15.
            if (codes != null && codes.length > 0) {
                int dataSize = 0;
                int dataCount = this.codes.length;
                for (int i = 0; i < this.codes.length; i++) {
                    int element = this.codes[i];
                    int elementSize = element >= 0 ? OutputWriter.computeRawVarint32Size(element) : 10;
                    dataSize += elementSize;
                }
                size += dataSize;
                int tagSize = 2;
                size += tagSize * dataCount;
            }
            if (0L != 0L) {
                int tagSize = OutputWriter.computeRawVarint32Size(168);
                long element = 0;
                int elementSize = OutputWriter.computeRawVarint64Size(element);
                size += elementSize + tagSize;
            }
            if (0L != 0L) {
                int tagSize = OutputWriter.computeRawVarint32Size(176);
                long element = 0;
                int elementSize = OutputWriter.computeRawVarint64Size(element);
                size += elementSize + tagSize;
            }
            // detail is field 23 (tag 184, two bytes). Like the other nested messages, its size is
            // stored in its cachedSize.
            if (this.detail != null) {
                int tagSize = OutputWriter.computeRawVarint32Size(184);
                Message2 element = this.detail;
                int elementSize = element.computeSerializedSize();
                element.cachedSize = elementSize;
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            // note is field 24 (tag 192, two bytes), counted only when non-null and non-empty.
            if (this.note != null && !this.note.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(192);
                int elementSize = OutputWriter.encodedLength(this.note);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException {
            // Writes set fields in ascending field number under the same conditions as
            // computeSerializedSize. Nested messages go through writeMessage with their field
            // number; scalars are a raw tag varint followed by the value.
            if (startTime != 0L) {
                long element = this.startTime;
                output.writeRawVarint32(8);
                output.writeRawVarint64(element);
            }
            if (this.name != null && !this.name.equals(""))
                output.writeString(2, this.name);
            // Each non-null entry is written as its own field-3 record; null slots leave no trace
            // in the output.
            if (this.entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    Entry element = this.entries[i];
                    if (element != null)
                        output.writeMessage(3, element);
                }
            }
            if (!Arrays.equals(this.digest, FieldUtil.EMPTY_BYTES))
                output.writeBytes(4, this.digest);
            if (!Arrays.equals(this.token, FieldUtil.EMPTY_BYTES))
                output.writeBytes(6, this.token);
            if (this.meta != null)
                output.writeMessage(7, this.meta);
            if (this.label != null && !this.label.equals(""))
                output.writeString(8, this.label);
            if (this.header != null)
                output.writeMessage(9, this.header);
            if (this.title != null && !this.title.equals(""))
                output.writeString(13, this.title);
            if (this.summary != null && !this.summary.equals(""))
                output.writeString(14, this.summary);
            // 120 is field 15's varint tag. The zigzag transform here must stay identical to the
            // one in computeSerializedSize, or the counted and written lengths differ.
            if (timeoutMillis != 180000L) {
                long element = this.timeoutMillis;
                output.writeRawVarint32(120);
                output.writeRawVarint64((element << 1) ^ (element >> 63));
            }
            if (this.extra != null)
                output.writeMessage(16, this.extra);
            // 136 is field 17's varint tag, which writeRawVarint32 emits as two bytes.
            if (endTime != 0L) {
                long element = this.endTime;
                output.writeRawVarint32(136);
                output.writeRawVarint64(element);
            }
            if (!Arrays.equals(this.payload, FieldUtil.EMPTY_BYTES))
                output.writeBytes(18, this.payload);
            // 160 is the varint tag for field 20. It is repeated before every element, and
            // negatives are sign-extended to ten bytes as in the size pass.
            if (this.codes != null && this.codes.length > 0) {
                for (int i = 0; i < this.codes.length; i++) {
                    int element = this.codes[i];
                    output.writeRawVarint32(160);
                    if (element >= 0)
                        output.writeRawVarint32(element);
                    else
                        output.writeRawVarint64(element);
                }
            }
            if (0L != 0L) {
                long element = 0;
                output.writeRawVarint32(168);
                output.writeRawVarint64(element);
            }
            if (0L != 0L) {
                long element = 0;
                output.writeRawVarint32(176);
                output.writeRawVarint64(element);
            }
            if (this.detail != null)
                output.writeMessage(23, this.detail);
            if (this.note != null && !this.note.equals(""))
                output.writeString(24, this.note);
            // Base-class data goes after all declared fields.
            super.writeTo(output);
        }

        @Override
        public final ExtendableMessage cloneMessage() throws CloneNotSupportedException {
            return (Options)clone();
        }

        @Override
        public final Message2 cloneLite() throws CloneNotSupportedException {
            return (Options)clone();
        }

        /**
         * clone, cloneMessage and cloneLite all return the result of copy(), with nested messages
         * and codes copied as described there.
         */
        @Override
        public final Object clone()
                throws CloneNotSupportedException {
            return copy();
        }

        @Override
        public final boolean equals(Object that) {
            // Compares scalars first, then strings with null distinct from "". Arrays are compared
            // by content or through Internal2, and nested messages through their own equals.
            // Unknown data is compared last, where null and size 0 count as the same.
            if (that == this)
                return true;
            else if (!(that instanceof Options))
                return false;
            final Options thatMessage = (Options)that;
            if (this.startTime != thatMessage.startTime)
                return false;
            if (this.endTime != thatMessage.endTime)
                return false;
            if (0L != 0L)
                return false;
            if (this.name == null) {
                if (thatMessage.name != null) {
                    return false;
                }
            } else if (!this.name.equals(thatMessage.name)) {
                return false;
            }
            if (!Internal2.equals(this.entries, thatMessage.entries))
                return false;
            if (!Arrays.equals(this.digest, thatMessage.digest))
                return false;
            if (this.header == null) {
                if (thatMessage.header != null) {
                    return false;
                }
            } else if (!this.header.equals(thatMessage.header)) {
                return false;
            }
            if (!Arrays.equals(this.token, thatMessage.token))
                return false;
            if (this.label == null) {
                if (thatMessage.label != null) {
                    return false;
                }
            } else if (!this.label.equals(thatMessage.label)) {
                return false;
            }
            if (this.title == null) {
                if (thatMessage.title != null) {
                    return false;
                }
            } else if (!this.title.equals(thatMessage.title)) {
                return false;
            }
            if (this.meta == null) {
                if (thatMessage.meta != null) {
                    return false;
                }
            } else if (!this.meta.equals(thatMessage.meta)) {
                return false;
            }
            if (this.summary == null) {
                if (thatMessage.summary != null) {
                    return false;
                }
            } else if (!this.summary.equals(thatMessage.summary)) {
                return false;
            }
            if (this.timeoutMillis != thatMessage.timeoutMillis)
                return false;
            if (this.extra == null) {
                if (thatMessage.extra != null) {
                    return false;
                }
            } else if (!this.extra.equals(thatMessage.extra)) {
                return false;
            }
            if (!Arrays.equals(this.payload, thatMessage.payload))
                return false;
            if (this.note == null) {
                if (thatMessage.note != null) {
                    return false;
                }
            } else if (!this.note.equals(thatMessage.note)) {
                return false;
            }
            if (!Internal2.equals(this.codes, thatMessage.codes))
                return false;
            if (0L != 0L)
                return false;
            if (this.detail == null) {
                if (thatMessage.detail != null) {
                    return false;
                }
            } else if (!this.detail.equals(thatMessage.detail)) {
                return false;
            }

            if ((this.unknownFieldData != null && this.unknownFieldData.size != 0)) {
                return this.unknownFieldData.equals(thatMessage.unknownFieldData);
            } else if ((thatMessage.unknownFieldData != null && thatMessage.unknownFieldData.size != 0)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Folds each field in by adding it and multiplying by 31, in a fixed order. Each long
            // is reduced with value ^ (value >>> 32), the same fold Long.hashCode uses. Moving or
            // removing any line, including the constant terms, changes every hash but not equals.
            int hashCode = getClass().getName().hashCode();
            hashCode = 31 * (hashCode + 527);
            hashCode = 31 * (hashCode + (int)(this.startTime ^ (this.startTime >>> 32)));
            hashCode = 31 * (hashCode + (int)(this.endTime ^ (this.endTime >>> 32)));
            hashCode = 31 * (hashCode + (int)(0L ^ (0L >>> 32)));
            hashCode = 31 * (hashCode + (this.name == null ? 0 : this.name.hashCode()));
            // fixed terms; 1237 is the hash code of false
            hashCode = 31 * hashCode;
            hashCode = 31 * hashCode;
            hashCode = 31 * (hashCode + 1237);
            hashCode = 31 * (hashCode + Internal2.hashCode(this.entries));
            hashCode = 31 * (hashCode + Arrays.hashCode(this.digest));
            hashCode = 31 * (hashCode + (this.header == null ? 0 : this.header.hashCode()));
            hashCode = 31 * (hashCode + Arrays.hashCode(this.token));
            hashCode = 31 * (hashCode + (this.label == null ? 0 : this.label.hashCode()));
            hashCode = 31 * (hashCode + (this.title == null ? 0 : this.title.hashCode()));
            hashCode = 31 * (hashCode + (this.meta == null ? 0 : this.meta.hashCode()));
            hashCode = 31 * (hashCode + (this.summary == null ? 0 : this.summary.hashCode()));
            hashCode = 31 * (hashCode + (int)(this.timeoutMillis ^ (this.timeoutMillis >>> 32)));
            hashCode = 31 * (hashCode + (this.extra == null ? 0 : this.extra.hashCode()));
            hashCode = 31 * (hashCode + Arrays.hashCode(this.payload));
            hashCode = 31 * (hashCode + (this.note == null ? 0 : this.note.hashCode()));
            hashCode = 31 * hashCode;
            hashCode = 31 * (hashCode + Internal2.hashCode(this.codes));
            hashCode = 31 * (hashCode + (int)(0L ^ (0L >>> 32)));
            hashCode = 31 * (hashCode + (this.detail == null ? 0 : this.detail.hashCode()));

            if (this.unknownFieldData != null && this.unknownFieldData.size != 0) {
                hashCode += this.unknownFieldData.hashCode();
            }

            return hashCode;
        }
    }

    /**
     * Two string fields.
     */
    final class Entry extends ExtendableMessage implements Cloneable {
        /**
         * Holds the single zero-length Entry array handed out by emptyArray. It is volatile, so a
         * thread that reads it as non-null also sees the finished array.
         */
        private static volatile Entry[] cache;
        /**
         * Single string field 1.
         */
        private String first;
        /**
         * Single string field 2.
         */
        private String second;

        /**
         * Constructs an empty instance.
         */
        public Entry() {
            // Both strings start at "", which the size and write passes treat as unset.
            first = "";
            second = "";
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Creates the array lazily with double-checked locking on Internal2.LAZY_INIT_LOCK. The
         * outer check avoids taking the lock once the array exists. The inner check stops two
         * threads that both saw null from each creating an array. A zero-length array holds
         * nothing, so every caller can share it, including every new Options.
         */
        public static Entry[] emptyArray() {
            if (cache == null) {
                synchronized (Internal2.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Entry[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Clones this message.
         * @return the clone
         */
        private final Entry copy() {
            // Only the base clone is made; both fields are Strings, which cannot be changed, so
            // sharing them needs no copy.
            Entry result;
            try {
                result = (Entry)super.cloneMessage();
            } catch (CloneNotSupportedException ex) {
                throw new AssertionError(ex);
            }


            return result;
        }

        @Override
        protected final int computeSerializedSize() {
            // first is field 1 (tag 8) and second is field 2 (tag 16), each one byte. Example:
            // first "ab" with encodedLength 2 adds 2 + 1 + 1 = 4, and an empty second adds
            // nothing.
            int size = super.computeSerializedSize();
            if (this.first != null && !this.first.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int elementSize = OutputWriter.encodedLength(this.first);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            if (this.second != null && !this.second.equals("")) {
                int tagSize = OutputWriter.computeRawVarint32Size(16);
                int elementSize = OutputWriter.encodedLength(this.second);
                size += elementSize + tagSize + OutputWriter.computeRawVarint32Size(elementSize);
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException {
            // Writes first, then second, each only when non-empty, then base-class data.
            if (this.first != null && !this.first.equals(""))
                output.writeString(1, this.first);
            if (this.second != null && !this.second.equals(""))
                output.writeString(2, this.second);
            super.writeTo(output);
        }

        /**
         * cloneMessage, cloneLite and clone all return copy(), which calls the base cloneMessage
         * directly.
         */
        @Override
        public final ExtendableMessage cloneMessage() throws CloneNotSupportedException {
            return (Entry)clone();
        }

        @Override
        public final Message2 cloneLite() throws CloneNotSupportedException {
            return (Entry)clone();
        }

        @Override
        public final Object clone() {
            return copy();
        }

        @Override
        public final boolean equals(Object that) {
            // null and "" are different values here, even though neither is written.
            if (that == this)
                return true;
            else if (!(that instanceof Entry))
                return false;
            final Entry thatMessage = (Entry)that;
            if (this.first == null) {
                if (thatMessage.first != null) {
                    return false;
                }
            } else if (!this.first.equals(thatMessage.first)) {
                return false;
            }
            if (this.second == null) {
                if (thatMessage.second != null) {
                    return false;
                }
            } else if (!this.second.equals(thatMessage.second)) {
                return false;
            }

            if ((this.unknownFieldData != null && this.unknownFieldData.size != 0)) {
                return this.unknownFieldData.equals(thatMessage.unknownFieldData);
            } else if ((thatMessage.unknownFieldData != null && thatMessage.unknownFieldData.size != 0)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // Class-name seed, then first and second folded in with multiplies by 31. Empty
            // unknown data adds nothing, in line with equals.
            int hashCode = getClass().getName().hashCode();
            hashCode = 31 * (hashCode + 527);
            hashCode = 31 * (hashCode + (this.first == null ? 0 : this.first.hashCode()));
            hashCode = 31 * (hashCode + (this.second == null ? 0 : this.second.hashCode()));

            if (this.unknownFieldData != null && this.unknownFieldData.size != 0) {
                hashCode += this.unknownFieldData.hashCode();
            }

            return hashCode;
        }
    }

    /**
     * Single int32 field that defaults to -1.
     */
    final class Version extends ExtendableMessage implements Cloneable {
        /**
         * Single int32 field 1.
         */
        private int mode;

        /**
         * Constructs an empty instance.
         */
        public Version() {
            // -1 is the default, and the size and write passes skip the field only when it equals
            // -1, so 0 is written like any other value.
            mode = -1;
            unknownFieldData = null;
            cachedSize = -1;
        }

        /**
         * Clones this message.
         * @return the clone
         */
        private final Version copy() {
            // mode is a primitive int, so the base clone alone gives the clone its own value.
            Version result;
            try {
                result = (Version)super.cloneMessage();
            } catch (CloneNotSupportedException ex) {
                throw new AssertionError(ex);
            }


            return result;
        }

        @Override
        protected final int computeSerializedSize() {
            // The field is counted whenever mode is not -1. Example: mode 0 costs 1 tag byte + 1
            // value byte = 2. mode -5 costs 1 + 10 = 11, because negatives are sign-extended to 64
            // bits.
            int size = super.computeSerializedSize();
            if (this.mode != -1) {
                int tagSize = OutputWriter.computeRawVarint32Size(8);
                int element = this.mode;
                int elementSize = element >= 0 ? OutputWriter.computeRawVarint32Size(element) : 10;
                size += elementSize + tagSize;
            }
            return size;
        }

        @Override
        public final void writeTo(OutputWriter output)
                throws OutputWriter.BufferOverflowException {
            // Tag 8 is field 1 with varint wire type. Negatives take the 64-bit path, matching the
            // ten bytes counted for them.
            if (this.mode != -1) {
                int element = this.mode;
                output.writeRawVarint32(8);
                if (element >= 0)
                    output.writeRawVarint32(element);
                else
                    output.writeRawVarint64(element);
            }
            super.writeTo(output);
        }

        @Override
        public final ExtendableMessage cloneMessage() throws CloneNotSupportedException {
            return (Version)clone();
        }

        @Override
        public final Message2 cloneLite() throws CloneNotSupportedException {
            return (Version)clone();
        }

        @Override
        public final Object clone() {
            return copy();
        }

        @Override
        public final boolean equals(Object that) {
            if (that == this)
                return true;
            else if (!(that instanceof Version))
                return false;
            final Version thatMessage = (Version)that;
            // mode is compared directly; unknown data is then compared with null and size 0
            // treated alike.
            if (this.mode != thatMessage.mode)
                return false;

            if ((this.unknownFieldData != null && this.unknownFieldData.size != 0)) {
                return this.unknownFieldData.equals(thatMessage.unknownFieldData);
            } else if ((thatMessage.unknownFieldData != null && thatMessage.unknownFieldData.size != 0)) {
                return false;
            }

            return true;
        }

        @Override
        public final int hashCode() {
            // mode is added as is, then a bare multiply by 31 follows. Removing that multiply
            // changes every Version hash.
            int hashCode = getClass().getName().hashCode();
            hashCode = 31 * (hashCode + 527);
            hashCode = 31 * (hashCode + this.mode);
            hashCode = 31 * hashCode;

            if (this.unknownFieldData != null && this.unknownFieldData.size != 0) {
                hashCode += this.unknownFieldData.hashCode();
            }

            return hashCode;
        }
    }
}
