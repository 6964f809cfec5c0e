/*
 * Message types that turn a tree of records into a compact byte stream of tags and varints, and
 * read it back. CacheRecord is the root, and its members are nested messages, enum-like ints and
 * repeated int arrays. Each message keeps nullable boxed fields where null means absent, so a null
 * field is neither counted nor written. Writing takes two passes: computeSerializedSize sums the
 * bytes of every present field and stores each child's size in its cachedSize, then writeTo emits
 * tags and values in field order, using that cached size as the child's length prefix before
 * recursing. mergeFrom loops over tags, assigns known fields, hands unknown tags and out-of-range
 * enum values to storeUnknownField, appends repeated values to existing arrays, and returns on a
 * zero tag; each tag is the field number times 8 plus a wire type, 0 for varints and 2 for
 * length-prefixed strings, messages and packed runs.
 */
package unnamed;

/**
 * Root message with 23 fields. Twenty are nested messages on the length-prefixed tags 10, 18, 26
 * and 58 to 186, and three are repeated enum-like arrays on tags 32, 40 and 48, which also accept
 * packed runs on tags 34, 42 and 50. Nested members start null, and mergeFrom creates each one the
 * first time its tag appears.
 */
public final class CacheRecord extends ExtendableMessage<CacheRecord> {

   /**
    * Nine optional varint fields on tags 8 to 72. Six are enum-like ints whose accepted ranges
    * mergeFrom checks; the others are two longs and a boolean. Container keeps a repeated array of
    * these as its items.
    */
   public static final class Item extends ExtendableMessage<Item> {

      /**
       * Returns one shared zero-length array, created on the first call. Container's constructor
       * uses it, so a fresh Container allocates no array for items. A zero-length array has no
       * slots that could be written, so every caller can hold the same instance.
       */
      public static Item[] emptyArray() {
         // The unlocked check lets every call after creation skip the lock. Reading the volatile
         // field also makes the assigned array visible to threads other than the one that created
         // it.
         if (emptyCache == null) {
            synchronized (Internal2.LAZY_INIT_LOCK) {
               // Checked again under the lock because another thread may have created the array
               // between the first check and taking the lock. Without this second check, two
               // different empty arrays could be handed out.
               if (emptyCache == null) {
                  emptyCache = new Item[0];
               }
            }
         }
         return emptyCache;
      }

      /**
       * Volatile, so a thread that sees a non-null value in the unlocked check also sees the
       * finished array object.
       */
      private static volatile Item[] emptyCache = null;

      /**
       * mergeFrom accepts kind only in the range 0 to 14. A null field means absent, and both
       * computeSerializedSize and writeTo skip null fields, so setting a field back to null drops
       * it from the output.
       */
      public Integer kind = null;
      /**
       * Read and written as a 64-bit varint under tag 16, with no range check on either side.
       */
      private Long stamp = null;
      public Long startTime = null;
      public Integer size = null;
      public Integer depth = null;
      private Integer group = null;
      public Boolean enabled = null;
      public Integer level = null;
      public Integer mode = null;

      /**
       * A cachedSize of -1 marks the size as not yet computed. A parent's writeTo sees the
       * negative value and calls computeSerializedSize before writing this message's length
       * prefix.
       */
      public Item() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Starts from the base class's bytes and adds, for each non-null field, its tag bytes and
       * value bytes, matching writeTo byte for byte. Example: kind 3, startTime 1000 and enabled
       * true give 1+1 for kind, 1+2 for startTime (1000 needs two 7-bit groups) and 1+1 for
       * enabled, 7 bytes on top of super.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (kind != null) {
            final Integer _data = kind;
            // A negative int counts as 10 bytes because writeTo widens it to a long and writes a
            // 64-bit varint, which for any negative value fills all ten 7-bit groups. Setting kind
            // to -1 therefore costs 1 tag byte plus 10 value bytes.
            n += OutputWriter.computeRawVarint32Size(8) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (stamp != null) {
            final Long _data = stamp;
            // Longs use the 64-bit size helper with no sign branch, since writeTo passes them
            // straight to writeRawVarint64.
            n += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint64Size(_data);
         }
         if (startTime != null) {
            final Long _data = startTime;
            n += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(_data);
         }
         if (size != null) {
            final Integer _data = size;
            n += OutputWriter.computeRawVarint32Size(32) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (depth != null) {
            final Integer _data = depth;
            n += OutputWriter.computeRawVarint32Size(40) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (group != null) {
            final Integer _data = group;
            n += OutputWriter.computeRawVarint32Size(48) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (enabled != null) {
            // A boolean's value is always one byte, 0 or 1, so only the tag size varies. For tag
            // 56 the total is 1 + 1 = 2.
            n += 1 + OutputWriter.computeRawVarint32Size(56);
         }
         if (level != null) {
            final Integer _data = level;
            n += OutputWriter.computeRawVarint32Size(64) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (mode != null) {
            final Integer _data = mode;
            n += OutputWriter.computeRawVarint32Size(72) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         return n;
      }

      /**
       * Reads tags until it meets a zero tag, or an unknown tag that storeUnknownField declines,
       * and assigns fields as their tags appear. A field seen twice keeps the later value, and a
       * field absent from the input keeps whatever it held before. Calling this on a used instance
       * therefore merges into it rather than resetting it.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               // A true result means the unknown field was taken in and the loop goes on. A false
               // result falls through to the zero-tag case and ends the read.
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               // Offset of the value within the buffer, taken before the varint is consumed. An
               // out-of-range value can then be rewound and re-read by storeUnknownField together
               // with its tag.
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  // Unknown enum values are kept as unknown fields.
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  // The return value is ignored here and kind is not touched, so a value of 20
                  // leaves kind null, or at whatever an earlier tag 8 set.
                  storeUnknownField(_dis, _tag);
                  break;
               // Values 0 to 14 are stored. A negative value reaches the default branch like any
               // other value outside that range.
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14:
                  kind = _value;
                  break;
               }
               // This break leaves the tag switch; the inner break only left the value switch.
               break;
            }
            case 16:
               stamp = _dis.readRawVarint64();
               break;
            case 24:
               startTime = _dis.readRawVarint64();
               break;
            // Same rewind-and-store pattern as kind, with an accepted range of 0 to 3 for size.
            case 32: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3:
                  size = _value;
                  break;
               }
               break;
            }
            // depth accepts 0 to 16; anything else goes to the unknown-field store under tag 40,
            // and depth keeps its previous value.
            case 40: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
               case 16:
                  depth = _value;
                  break;
               }
               break;
            }
            // group accepts 0 to 22; a value outside that range leaves group unchanged.
            case 48: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
               case 16: case 17: case 18: case 19: case 20: case 21: case 22:
                  group = _value;
                  break;
               }
               break;
            }
            case 56:
               // Any nonzero varint reads as true, so a stored 2 comes back as true and is written
               // out again as 1.
               enabled = _dis.readRawVarint32() != 0;
               break;
            // level accepts only 0 and 1.
            case 64: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1:
                  level = _value;
                  break;
               }
               break;
            }
            // mode accepts 0 to 4.
            case 72: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4:
                  mode = _value;
                  break;
               }
               break;
            }
            }
         }
      }

      /**
       * Writes the present fields in ascending tag order, then the base class's data, under
       * exactly the same null checks as computeSerializedSize. The two methods must stay in step,
       * or a parent's length prefix would disagree with the bytes written.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (kind != null) {
            final Integer _data = kind;
            _dos.writeRawVarint32(8);
            // Non-negative values take the 32-bit varint path. Negative ones are widened to long,
            // which gives the 10-byte form that computeSerializedSize counted.
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (stamp != null) {
            final Long _data = stamp;
            _dos.writeRawVarint32(16);
            _dos.writeRawVarint64(_data);
         }
         if (startTime != null) {
            final Long _data = startTime;
            _dos.writeRawVarint32(24);
            _dos.writeRawVarint64(_data);
         }
         if (size != null) {
            final Integer _data = size;
            _dos.writeRawVarint32(32);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (depth != null) {
            final Integer _data = depth;
            _dos.writeRawVarint32(40);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (group != null) {
            final Integer _data = group;
            _dos.writeRawVarint32(48);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (enabled != null) {
            final Boolean _data = enabled;
            _dos.writeRawVarint32(56);
            // The boolean goes into the buffer as a single raw byte rather than through a varint
            // call, so capacity has to be checked here first.
            final byte _byte = (byte) (_data ? 1 : 0);
            // Throwing here keeps the failure in the OutputWriter.BufferOverflowException type
            // this method declares, carrying the buffer's position and limit at the moment it ran
            // out.
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (level != null) {
            final Integer _data = level;
            _dos.writeRawVarint32(64);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (mode != null) {
            final Integer _data = mode;
            _dos.writeRawVarint32(72);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         // Base-class data goes last, after all known fields; its size was the starting value in
         // computeSerializedSize.
         super.writeTo(_dos);
      }
   }

   /**
    * Three optional fields: an int on tag 8 and two booleans on tags 16 and 24. intValue has no
    * range check on read.
    */
   public static final class FlagSet extends ExtendableMessage<FlagSet> {

      private Integer intValue = null;
      private Boolean enabled = null;
      private Boolean active = null;

      public FlagSet() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Example: intValue -5 and active false give 1 + 10 for the int and 1 + 1 for the boolean,
       * 13 bytes on top of the base class.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (intValue != null) {
            final Integer _data = intValue;
            n += OutputWriter.computeRawVarint32Size(8) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (enabled != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(16);
         }
         if (active != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(24);
         }
         return n;
      }

      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               // Any 32-bit value is kept, including a negative one, which writeTo then emits in
               // the 10-byte form.
               intValue = _dis.readRawVarint32();
               break;
            }
            case 16:
               enabled = _dis.readRawVarint32() != 0;
               break;
            case 24:
               active = _dis.readRawVarint32() != 0;
               break;
            }
         }
      }

      /**
       * Writes intValue, enabled and active in that order, each only when non-null, then the base
       * data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (intValue != null) {
            final Integer _data = intValue;
            _dos.writeRawVarint32(8);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (enabled != null) {
            final Boolean _data = enabled;
            _dos.writeRawVarint32(16);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (active != null) {
            final Boolean _data = active;
            _dos.writeRawVarint32(24);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Fourteen optional fields on tags 8 to 136. Tags 24, 32 and 40 have no member, so mergeFrom
    * hands them to storeUnknownField. Ints here are sized and written with the 32-bit varint calls
    * alone, with no negative branch.
    */
   public static final class Config extends ExtendableMessage<Config> {

      private Integer first = null;
      private Integer second = null;
      private Boolean enabled = null;
      private Integer third = null;
      private Long startTime = null;
      private Long endTime = null;
      private Integer fourth = null;
      private Integer fifth = null;
      private Integer sixth = null;
      private Integer seventh = null;
      private Integer eighth = null;
      private Integer ninth = null;
      private Integer tenth = null;
      private Integer eleventh = null;

      public Config() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Ints use computeRawVarint32Size on the value directly, just as writeTo uses
       * writeRawVarint32. Size and output therefore come from the same pair of helpers for every
       * value.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (first != null) {
            final Integer _data = first;
            n += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (second != null) {
            final Integer _data = second;
            n += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (enabled != null) {
            // enabled sits on tag 48; its one-byte tag plus one value byte makes 2.
            n += 1 + OutputWriter.computeRawVarint32Size(48);
         }
         if (third != null) {
            final Integer _data = third;
            n += OutputWriter.computeRawVarint32Size(56) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (startTime != null) {
            final Long _data = startTime;
            n += OutputWriter.computeRawVarint32Size(64) + OutputWriter.computeRawVarint64Size(_data);
         }
         if (endTime != null) {
            final Long _data = endTime;
            n += OutputWriter.computeRawVarint32Size(72) + OutputWriter.computeRawVarint64Size(_data);
         }
         if (fourth != null) {
            final Integer _data = fourth;
            n += OutputWriter.computeRawVarint32Size(80) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (fifth != null) {
            final Integer _data = fifth;
            n += OutputWriter.computeRawVarint32Size(88) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (sixth != null) {
            final Integer _data = sixth;
            n += OutputWriter.computeRawVarint32Size(96) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (seventh != null) {
            final Integer _data = seventh;
            n += OutputWriter.computeRawVarint32Size(104) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (eighth != null) {
            final Integer _data = eighth;
            n += OutputWriter.computeRawVarint32Size(112) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (ninth != null) {
            final Integer _data = ninth;
            n += OutputWriter.computeRawVarint32Size(120) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (tenth != null) {
            final Integer _data = tenth;
            // Tags 128 and 136 are the first ones here above 127, so each needs two varint bytes.
            // Example: tenth = 5 costs 2 + 1 = 3 bytes, where ninth = 5 costs 2.
            n += OutputWriter.computeRawVarint32Size(128) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (eleventh != null) {
            final Integer _data = eleventh;
            n += OutputWriter.computeRawVarint32Size(136) + OutputWriter.computeRawVarint32Size(_data);
         }
         return n;
      }

      /**
       * Unlike the enum-like fields in other types, none of these ints is range-checked; every
       * varint is stored as read, and a repeated tag overwrites the earlier value.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               first = _dis.readRawVarint32();
               break;
            }
            case 16:
               second = _dis.readRawVarint32();
               break;
            case 48:
               enabled = _dis.readRawVarint32() != 0;
               break;
            case 56:
               third = _dis.readRawVarint32();
               break;
            case 64:
               startTime = _dis.readRawVarint64();
               break;
            case 72:
               endTime = _dis.readRawVarint64();
               break;
            case 80:
               fourth = _dis.readRawVarint32();
               break;
            case 88:
               fifth = _dis.readRawVarint32();
               break;
            case 96:
               sixth = _dis.readRawVarint32();
               break;
            case 104:
               seventh = _dis.readRawVarint32();
               break;
            case 112:
               eighth = _dis.readRawVarint32();
               break;
            case 120:
               ninth = _dis.readRawVarint32();
               break;
            // readTag returns the whole decoded varint, so the two-byte tags 128 and 136 match
            // their cases like any one-byte tag.
            case 128:
               tenth = _dis.readRawVarint32();
               break;
            case 136:
               eleventh = _dis.readRawVarint32();
               break;
            }
         }
      }

      /**
       * Fields are written in tag order, with enabled on tag 48 coming between second on 16 and
       * third on 56.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (first != null) {
            final Integer _data = first;
            _dos.writeRawVarint32(8);
            _dos.writeRawVarint32(_data);
         }
         if (second != null) {
            final Integer _data = second;
            _dos.writeRawVarint32(16);
            _dos.writeRawVarint32(_data);
         }
         if (enabled != null) {
            final Boolean _data = enabled;
            _dos.writeRawVarint32(48);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (third != null) {
            final Integer _data = third;
            _dos.writeRawVarint32(56);
            _dos.writeRawVarint32(_data);
         }
         if (startTime != null) {
            final Long _data = startTime;
            _dos.writeRawVarint32(64);
            _dos.writeRawVarint64(_data);
         }
         if (endTime != null) {
            final Long _data = endTime;
            _dos.writeRawVarint32(72);
            _dos.writeRawVarint64(_data);
         }
         if (fourth != null) {
            final Integer _data = fourth;
            _dos.writeRawVarint32(80);
            _dos.writeRawVarint32(_data);
         }
         if (fifth != null) {
            final Integer _data = fifth;
            _dos.writeRawVarint32(88);
            _dos.writeRawVarint32(_data);
         }
         if (sixth != null) {
            final Integer _data = sixth;
            _dos.writeRawVarint32(96);
            _dos.writeRawVarint32(_data);
         }
         if (seventh != null) {
            final Integer _data = seventh;
            _dos.writeRawVarint32(104);
            _dos.writeRawVarint32(_data);
         }
         if (eighth != null) {
            final Integer _data = eighth;
            _dos.writeRawVarint32(112);
            _dos.writeRawVarint32(_data);
         }
         if (ninth != null) {
            final Integer _data = ninth;
            _dos.writeRawVarint32(120);
            _dos.writeRawVarint32(_data);
         }
         if (tenth != null) {
            final Integer _data = tenth;
            // writeRawVarint32(128) emits two bytes, matching the two counted for this tag in
            // computeSerializedSize.
            _dos.writeRawVarint32(128);
            _dos.writeRawVarint32(_data);
         }
         if (eleventh != null) {
            final Integer _data = eleventh;
            _dos.writeRawVarint32(136);
            _dos.writeRawVarint32(_data);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Two optional ints on tags 8 and 16. PairBlock uses this type for both its left and right
    * members.
    */
   public static final class IntPair extends ExtendableMessage<IntPair> {

      private Integer first = null;
      private Integer second = null;

      public IntPair() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Example: first 1 and second 300 give 1 + 1 and 1 + 2, 5 bytes on top of the base class.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (first != null) {
            final Integer _data = first;
            n += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (second != null) {
            final Integer _data = second;
            n += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(_data);
         }
         return n;
      }

      /**
       * Both values are taken without checks, and a repeated tag overwrites the earlier value.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               first = _dis.readRawVarint32();
               break;
            }
            case 16:
               second = _dis.readRawVarint32();
               break;
            }
         }
      }

      /**
       * Writes first, then second, then the base data, under the same null checks as the size
       * pass.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (first != null) {
            final Integer _data = first;
            _dos.writeRawVarint32(8);
            _dos.writeRawVarint32(_data);
         }
         if (second != null) {
            final Integer _data = second;
            _dos.writeRawVarint32(16);
            _dos.writeRawVarint32(_data);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * A single enum-like int on tag 8 that mergeFrom accepts only in the range 0 to 59. CacheRecord
    * keeps one of these under tag 114.
    */
   public static final class IdHolder extends ExtendableMessage<IdHolder> {

      private Integer id = null;

      public IdHolder() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Sized with the negative branch even though mergeFrom stores only 0 to 59. A value assigned
       * directly inside this class can still be negative, and writeTo then writes it in 10 bytes.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (id != null) {
            final Integer _data = id;
            n += OutputWriter.computeRawVarint32Size(8) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         return n;
      }

      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               // Offset saved for the rewind in the default branch below, so the rejected value is
               // re-read with its tag.
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               // Sixty accepted values. A value of 60 or more, or any negative one, goes to
               // storeUnknownField under tag 8 and leaves id as it was.
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
               case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
               case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
               case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38: case 39:
               case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
               case 50: case 51: case 52: case 53: case 54: case 55: case 56: case 57: case 58: case 59:
                  id = _value;
                  break;
               }
               break;
            }
            }
         }
      }

      /**
       * Writes id with the same sign branch that the size pass used: non-negative values as 32-bit
       * varints, negative ones in the 64-bit form.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (id != null) {
            final Integer _data = id;
            _dos.writeRawVarint32(8);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Eight optional fields: a string name on tag 10, an enum-like kind accepted 0 to 13, three
    * ints and three longs. priority is sized and written with the negative branch but read without
    * any range check.
    */
   public static final class EventRecord extends ExtendableMessage<EventRecord> {

      private String name = null;
      private Integer kind = null;
      private Long startTime = null;
      private Integer count = null;
      private Integer limit = null;
      private Long endTime = null;
      private Long duration = null;
      private Integer priority = null;

      public EventRecord() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Example: a name whose encodedLength is 3 gives 1 tag byte + 1 length byte + 3 = 5, and a
       * count of 10 adds 2, so 7 bytes on top of the base class.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (name != null) {
            final String _data = name;
            // The size uses encodedLength rather than the string's char count, so it counts
            // encoded bytes. The length-prefix varint is sized from that same number.
            final int _length = OutputWriter.encodedLength((CharSequence) _data);
            n += OutputWriter.computeRawVarint32Size(8) + (_length + OutputWriter.computeRawVarint32Size(_length));
         }
         if (kind != null) {
            final Integer _data = kind;
            n += OutputWriter.computeRawVarint32Size(16) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (startTime != null) {
            final Long _data = startTime;
            n += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(_data);
         }
         if (count != null) {
            final Integer _data = count;
            n += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (limit != null) {
            final Integer _data = limit;
            n += OutputWriter.computeRawVarint32Size(40) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (endTime != null) {
            final Long _data = endTime;
            n += OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint64Size(_data);
         }
         if (priority != null) {
            final Integer _data = priority;
            n += OutputWriter.computeRawVarint32Size(56) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         // duration is counted after priority, and writeTo also writes it last, so the order of
         // the two methods agrees even though the fields are declared in a different order.
         if (duration != null) {
            final Long _data = duration;
            n += OutputWriter.computeRawVarint32Size(64) + OutputWriter.computeRawVarint64Size(_data);
         }
         return n;
      }

      /**
       * Reads fields by tag until a zero tag or a declined unknown tag. Only kind is
       * range-checked; every other field is stored as read.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            // Tag 10 is field 1 with the length-prefixed wire type; readString consumes both the
            // prefix and the text.
            case 10: {
               name = _dis.readString();
               break;
            }
            // kind accepts 0 to 13; other values go to the unknown-field store under tag 16.
            case 16: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13:
                  kind = _value;
                  break;
               }
               break;
            }
            case 24:
               startTime = _dis.readRawVarint64();
               break;
            case 32:
               count = _dis.readRawVarint32();
               break;
            case 40:
               limit = _dis.readRawVarint32();
               break;
            case 48:
               endTime = _dis.readRawVarint64();
               break;
            case 56:
               // Any value is taken for priority, including negatives, which then cost 10 bytes
               // when written.
               priority = _dis.readRawVarint32();
               break;
            case 64:
               duration = _dis.readRawVarint64();
               break;
            }
         }
      }

      /**
       * Fields go out in tag order from 10 to 64, so priority (56) is written before duration
       * (64).
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (name != null) {
            final String _data = name;
            _dos.writeRawVarint32(10);
            // computeSerializedSize counted a length varint plus encodedLength bytes for this
            // string, so writeString must emit exactly that many bytes for the parent's prefix to
            // hold.
            _dos.writeString(_data);
         }
         if (kind != null) {
            final Integer _data = kind;
            _dos.writeRawVarint32(16);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (startTime != null) {
            final Long _data = startTime;
            _dos.writeRawVarint32(24);
            _dos.writeRawVarint64(_data);
         }
         if (count != null) {
            final Integer _data = count;
            _dos.writeRawVarint32(32);
            _dos.writeRawVarint32(_data);
         }
         if (limit != null) {
            final Integer _data = limit;
            _dos.writeRawVarint32(40);
            _dos.writeRawVarint32(_data);
         }
         if (endTime != null) {
            final Long _data = endTime;
            _dos.writeRawVarint32(48);
            _dos.writeRawVarint64(_data);
         }
         if (priority != null) {
            final Integer _data = priority;
            _dos.writeRawVarint32(56);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (duration != null) {
            final Long _data = duration;
            _dos.writeRawVarint32(64);
            _dos.writeRawVarint64(_data);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Eighteen optional fields on tags 8 to 144: two strings (label on 42, name on 114), five
    * booleans, and three enum-like ints whose accepted ranges mergeFrom checks. Three of the
    * booleans sit on the two-byte tags 128, 136 and 144.
    */
   public static final class Detail extends ExtendableMessage<Detail> {

      private Integer first = null;
      private Integer second = null;
      private Long startTime = null;
      private Integer third = null;
      private String label = null;
      private Integer fourth = null;
      private Integer fifth = null;
      private Integer sixth = null;
      private Boolean enabled = null;
      private Integer seventh = null;
      private Integer eighth = null;
      private Integer ninth = null;
      private Integer tenth = null;
      private String name = null;
      private Boolean flagOne = null;
      private Boolean flagTwo = null;
      private Boolean flagThree = null;
      private Boolean flagFour = null;

      public Detail() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Each present field adds its tag bytes and value bytes to the base size. Enum-like ints and
       * eighth follow the 10-byte rule for negatives; the plain ints are sized by the 32-bit
       * helper alone.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (first != null) {
            final Integer _data = first;
            n += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (second != null) {
            final Integer _data = second;
            n += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (startTime != null) {
            final Long _data = startTime;
            n += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(_data);
         }
         if (third != null) {
            final Integer _data = third;
            n += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (label != null) {
            final String _data = label;
            final int _length = OutputWriter.encodedLength((CharSequence) _data);
            // label is written on tag 42 but sized with 40. Both fit in one byte, since the low
            // three bits that carry the wire type do not change how many 7-bit groups a tag needs.
            n += OutputWriter.computeRawVarint32Size(40) + (_length + OutputWriter.computeRawVarint32Size(_length));
         }
         if (fourth != null) {
            final Integer _data = fourth;
            // fourth may be negative only if set directly, since mergeFrom accepts 0 to 50; the
            // 10-byte rule covers that case.
            n += OutputWriter.computeRawVarint32Size(48) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (fifth != null) {
            final Integer _data = fifth;
            n += OutputWriter.computeRawVarint32Size(56) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (sixth != null) {
            final Integer _data = sixth;
            n += OutputWriter.computeRawVarint32Size(64) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (enabled != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(72);
         }
         if (seventh != null) {
            final Integer _data = seventh;
            n += OutputWriter.computeRawVarint32Size(80) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (eighth != null) {
            final Integer _data = eighth;
            n += OutputWriter.computeRawVarint32Size(88) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (ninth != null) {
            final Integer _data = ninth;
            n += OutputWriter.computeRawVarint32Size(96) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (tenth != null) {
            final Integer _data = tenth;
            n += OutputWriter.computeRawVarint32Size(104) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (name != null) {
            final String _data = name;
            final int _length = OutputWriter.encodedLength((CharSequence) _data);
            n += OutputWriter.computeRawVarint32Size(112) + (_length + OutputWriter.computeRawVarint32Size(_length));
         }
         if (flagOne != null) {
            // flagOne's tag 120 is the last one-byte tag, so this flag costs 2 bytes in all.
            n += 1 + OutputWriter.computeRawVarint32Size(120);
         }
         if (flagTwo != null) {
            // flagTwo, flagThree and flagFour sit on two-byte tags, so each costs 3 bytes when
            // present.
            n += 1 + OutputWriter.computeRawVarint32Size(128);
         }
         if (flagThree != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(136);
         }
         if (flagFour != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(144);
         }
         return n;
      }

      /**
       * Reads fields by tag until a zero tag or a declined unknown tag; fourth, sixth and seventh
       * are range-checked, and the rest are stored as read.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8:
               first = _dis.readRawVarint32();
               break;
            case 16:
               second = _dis.readRawVarint32();
               break;
            case 24:
               startTime = _dis.readRawVarint64();
               break;
            case 32:
               third = _dis.readRawVarint32();
               break;
            // label arrives on tag 42: field 5 with the length-prefixed wire type.
            case 42:
               label = _dis.readString();
               break;
            // fourth accepts 0 to 50; other values are rewound and handed to storeUnknownField
            // under tag 48.
            case 48: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
               case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
               case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
               case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38: case 39:
               case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
               case 50:
                  fourth = _value;
                  break;
               }
               break;
            }
            case 56:
               fifth = _dis.readRawVarint32();
               break;
            // sixth accepts 0 to 3.
            case 64: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3:
                  sixth = _value;
                  break;
               }
               break;
            }
            case 72:
               enabled = _dis.readRawVarint32() != 0;
               break;
            // seventh accepts 0 to 20.
            case 80: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
               case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
               case 20:
                  seventh = _value;
                  break;
               }
               break;
            }
            case 88:
               // eighth has no range check here, though it is sized and written as a signed value
               // with the 10-byte negative form.
               eighth = _dis.readRawVarint32();
               break;
            case 96:
               ninth = _dis.readRawVarint32();
               break;
            case 104:
               tenth = _dis.readRawVarint32();
               break;
            // name arrives on tag 114: field 14 with the length-prefixed wire type, one byte since
            // 114 is below 128.
            case 114:
               name = _dis.readString();
               break;
            case 120:
               flagOne = _dis.readRawVarint32() != 0;
               break;
            case 128:
               flagTwo = _dis.readRawVarint32() != 0;
               break;
            case 136:
               flagThree = _dis.readRawVarint32() != 0;
               break;
            case 144:
               flagFour = _dis.readRawVarint32() != 0;
               break;
            }
         }
      }

      /**
       * Writes all present fields in tag order, from first on 8 to flagFour on 144, then the base
       * data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (first != null) {
            final Integer _data = first;
            _dos.writeRawVarint32(8);
            _dos.writeRawVarint32(_data);
         }
         if (second != null) {
            final Integer _data = second;
            _dos.writeRawVarint32(16);
            _dos.writeRawVarint32(_data);
         }
         if (startTime != null) {
            final Long _data = startTime;
            _dos.writeRawVarint32(24);
            _dos.writeRawVarint64(_data);
         }
         if (third != null) {
            final Integer _data = third;
            _dos.writeRawVarint32(32);
            _dos.writeRawVarint32(_data);
         }
         if (label != null) {
            final String _data = label;
            _dos.writeRawVarint32(42);
            _dos.writeString(_data);
         }
         if (fourth != null) {
            final Integer _data = fourth;
            _dos.writeRawVarint32(48);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (fifth != null) {
            final Integer _data = fifth;
            _dos.writeRawVarint32(56);
            _dos.writeRawVarint32(_data);
         }
         if (sixth != null) {
            final Integer _data = sixth;
            _dos.writeRawVarint32(64);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (enabled != null) {
            final Boolean _data = enabled;
            _dos.writeRawVarint32(72);
            // The boolean becomes a single 0 or 1 byte, placed directly in the buffer after a
            // manual capacity check.
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (seventh != null) {
            final Integer _data = seventh;
            _dos.writeRawVarint32(80);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (eighth != null) {
            final Integer _data = eighth;
            _dos.writeRawVarint32(88);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (ninth != null) {
            final Integer _data = ninth;
            _dos.writeRawVarint32(96);
            _dos.writeRawVarint32(_data);
         }
         if (tenth != null) {
            final Integer _data = tenth;
            _dos.writeRawVarint32(104);
            _dos.writeRawVarint32(_data);
         }
         if (name != null) {
            final String _data = name;
            _dos.writeRawVarint32(114);
            _dos.writeString(_data);
         }
         if (flagOne != null) {
            final Boolean _data = flagOne;
            _dos.writeRawVarint32(120);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (flagTwo != null) {
            final Boolean _data = flagTwo;
            // Tag 128 is written as two varint bytes before the single value byte, 3 bytes as
            // counted.
            _dos.writeRawVarint32(128);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (flagThree != null) {
            final Boolean _data = flagThree;
            _dos.writeRawVarint32(136);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (flagFour != null) {
            final Boolean _data = flagFour;
            _dos.writeRawVarint32(144);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         // The base data follows the last flag, matching the base size that computeSerializedSize
         // started from.
         super.writeTo(_dos);
      }
   }

   /**
    * Three optional ints on tags 8, 16 and 24, taken without checks. CacheRecord keeps one of
    * these under tag 106.
    */
   public static final class IntTriple extends ExtendableMessage<IntTriple> {

      private Integer first = null;
      private Integer second = null;
      private Integer third = null;

      public IntTriple() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Example: values 1, 2 and 200 give 2 + 2 + 3 = 7 bytes on top of the base class.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (first != null) {
            final Integer _data = first;
            n += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (second != null) {
            final Integer _data = second;
            n += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (third != null) {
            final Integer _data = third;
            n += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint32Size(_data);
         }
         return n;
      }

      /**
       * Assigns each int as its tag appears; a repeated tag overwrites, and unknown tags go to
       * storeUnknownField.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               first = _dis.readRawVarint32();
               break;
            }
            case 16:
               second = _dis.readRawVarint32();
               break;
            case 24:
               third = _dis.readRawVarint32();
               break;
            }
         }
      }

      /**
       * Writes the three ints in tag order with writeRawVarint32, the helper whose size function
       * the size pass used.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (first != null) {
            final Integer _data = first;
            _dos.writeRawVarint32(8);
            _dos.writeRawVarint32(_data);
         }
         if (second != null) {
            final Integer _data = second;
            _dos.writeRawVarint32(16);
            _dos.writeRawVarint32(_data);
         }
         if (third != null) {
            final Integer _data = third;
            _dos.writeRawVarint32(24);
            _dos.writeRawVarint32(_data);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Pairs a nested Summary on tag 10 with a boolean on tag 16. CacheRecord holds one of these as
    * flagBlock under tag 58.
    */
   public static final class NestedHolder extends ExtendableMessage<NestedHolder> {

      private Summary nested = null;
      private Boolean enabled = null;

      public NestedHolder() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Sizing the child here also refreshes its cachedSize, which writeTo later trusts as the
       * child's length prefix.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (nested != null) {
            final Summary _data = nested;
            // The child's size is computed fresh on every call, not read from its cache, so a
            // parent's size pass always reflects the child's current fields.
            final int _size = _data.computeSerializedSize();
            _data.cachedSize = _size;
            // Example: a Summary of 6 bytes costs 1 tag byte + 1 length byte + 6 = 8.
            n += OutputWriter.computeRawVarint32Size(8) + (_size + OutputWriter.computeRawVarint32Size(_size));
         }
         if (enabled != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(16);
         }
         return n;
      }

      /**
       * Reads the nested Summary and the boolean; a repeated boolean tag overwrites the earlier
       * value.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 10: {
               // The existing child is reused when tag 10 repeats, so a second occurrence merges
               // into the first instead of replacing it.
               if (nested == null) {
                  nested = new Summary();
               }
               _dis.readMessage(nested);
               break;
            }
            case 16:
               enabled = _dis.readRawVarint32() != 0;
               break;
            }
         }
      }

      /**
       * Writes the child as tag 10, its length, then its own fields, followed by the boolean and
       * the base data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (nested != null) {
            final Summary _data = nested;
            _dos.writeRawVarint32(10);
            // If no size pass has run since construction, cachedSize is still -1 and is computed
            // now. A size left from an earlier pass is used as is, so the child must not change
            // between the size pass and this write.
            if (_data.cachedSize < 0) {
               _data.cachedSize = _data.computeSerializedSize();
            }
            // The length prefix goes before the child's bytes so a reader can tell where the
            // nested message ends.
            _dos.writeRawVarint32(_data.cachedSize);
            _data.writeTo(_dos);
         }
         if (enabled != null) {
            final Boolean _data = enabled;
            _dos.writeRawVarint32(16);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * A single enum-like int on tag 8, accepted 0 to 3. CacheRecord keeps one of these under tag
    * 122.
    */
   public static final class SmallEnum extends ExtendableMessage<SmallEnum> {

      private Integer value = null;

      public SmallEnum() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Example: value 2 gives 1 tag byte + 1 value byte = 2 on top of the base class; a negative
       * value set directly would cost 11.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (value != null) {
            final Integer _data = value;
            n += OutputWriter.computeRawVarint32Size(8) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         return n;
      }

      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            // Offset saved before reading, so a rejected value can be rewound and stored with its
            // tag.
            case 8: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               // Only 0 to 3 are stored; 4 or a negative value goes to storeUnknownField and
               // leaves value unchanged.
               case 0: case 1: case 2: case 3:
                  value = _value;
                  break;
               }
               break;
            }
            }
         }
      }

      /**
       * Writes value with the sign branch, then the base data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (value != null) {
            final Integer _data = value;
            _dos.writeRawVarint32(8);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         super.writeTo(_dos);
      }
   }

   /**
    * metadata, counterSet and payload are public and can be set directly. After any change the
    * size pass must run again before writeTo, so that cached child sizes match.
    */
   public Summary metadata = null;
   public Counters counterSet = null;
   public Container payload;
   private Counters footer = null;
   private NameList entries = null;
   /**
    * Enum-like values 0 to 15 under tag 32. They are read in packed or unpacked form and appended
    * to what is already here, but always written unpacked. The array starts as the shared empty
    * array rather than null, though the size and write code also accept null.
    */
   private int[] tags = FieldUtil.EMPTY_INT_ARRAY;
   /**
    * Same rules as tags, on tag 40 with packed form 42, accepting 0 to 15.
    */
   private int[] markers = FieldUtil.EMPTY_INT_ARRAY;
   /**
    * Same rules as tags, on tag 48 with packed form 50, accepting 0 to 15.
    */
   private int[] indices = FieldUtil.EMPTY_INT_ARRAY;
   private NestedHolder flagBlock = null;
   private TimingInfo first = null;
   private Config config = null;
   private Detail summaryNested = null;
   private PairBlock pairBlock = null;

   /**
    * These members have no initializer; the constructor sets each of them to null.
    */
   private IntTriple triple;
   private IdHolder holder;
   private SmallEnum enumValue;
   private RangeInfo range;
   private Bounds bounds;
   private EventRecord event;
   private Mode second;
   private ToggleState toggle;
   private ExtensionRecord extension;
   private FlagSet flagSet;

   /**
    * Sets every member without an initializer to null, clears the unknown data and marks the size
    * as not computed with -1.
    */
   public CacheRecord() {
      payload = null;
      triple = null;
      holder = null;
      enumValue = null;
      range = null;
      bounds = null;
      event = null;
      second = null;
      toggle = null;
      extension = null;
      flagSet = null;
      unknownFieldData = null;
      cachedSize = -1;
   }

   /**
    * Sizes every present child recursively and stores each result in that child's cachedSize. One
    * call on the root therefore refreshes the whole tree before writeTo.
    */
   @Override
   protected final int computeSerializedSize() {
      int n = super.computeSerializedSize();
      if (metadata != null) {
         final Summary _data = metadata;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         // The tag size is taken for the varint-type value 8 although the written tag is 10; both
         // are one byte, so the total is the same.
         n += OutputWriter.computeRawVarint32Size(8) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (counterSet != null) {
         final Counters _data = counterSet;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(16) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (footer != null) {
         final Counters _data = footer;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(24) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      // Each element gets its own tag 32, which is one byte, hence 1 per element. Example: tags
      // [1, 300] cost 2 tag bytes + 1 + 2 = 5.
      if (tags != null && tags.length > 0) {
         n += 1 * tags.length;
         int dataSize = 0;
         for (int i = 0; i < tags.length; ++i) {
            final int _data = tags[i];
            // A negative element could only come from direct assignment, since mergeFrom stores 0
            // to 15, and it would cost 10 bytes.
            dataSize += (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         n += dataSize;
      }
      if (markers != null && markers.length > 0) {
         n += 1 * markers.length;
         int dataSize = 0;
         for (int i = 0; i < markers.length; ++i) {
            final int _data = markers[i];
            dataSize += (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         n += dataSize;
      }
      if (indices != null && indices.length > 0) {
         n += 1 * indices.length;
         int dataSize = 0;
         for (int i = 0; i < indices.length; ++i) {
            final int _data = indices[i];
            dataSize += (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         n += dataSize;
      }
      if (flagBlock != null) {
         final NestedHolder _data = flagBlock;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(56) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (first != null) {
         final TimingInfo _data = first;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(64) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (config != null) {
         final Config _data = config;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(72) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (summaryNested != null) {
         final Detail _data = summaryNested;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(80) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (pairBlock != null) {
         final PairBlock _data = pairBlock;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(88) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (payload != null) {
         final Container _data = payload;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(96) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (triple != null) {
         final IntTriple _data = triple;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(104) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (holder != null) {
         final IdHolder _data = holder;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(112) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (enumValue != null) {
         final SmallEnum _data = enumValue;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(120) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      // entries is written with tag 130 and sized here with 128; both need two bytes.
      if (entries != null) {
         final NameList _data = entries;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(128) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (range != null) {
         final RangeInfo _data = range;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(136) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (bounds != null) {
         final Bounds _data = bounds;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(144) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (event != null) {
         final EventRecord _data = event;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(152) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (second != null) {
         final Mode _data = second;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(160) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (toggle != null) {
         final ToggleState _data = toggle;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(168) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (extension != null) {
         final ExtensionRecord _data = extension;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(176) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      if (flagSet != null) {
         final FlagSet _data = flagSet;
         final int _size = _data.computeSerializedSize();
         _data.cachedSize = _size;
         n += OutputWriter.computeRawVarint32Size(184) + (_size + OutputWriter.computeRawVarint32Size(_size));
      }
      return n;
   }

   /**
    * Reads all 23 fields and their packed forms, creating nested members on first sight. Repeated
    * arrays grow by appending, and nested members merge when their tag repeats.
    */
   @Override
   public final Message2 mergeFrom(final InputReader _dis) throws ParseException2 {
      while (true) {
         final int _tag = _dis.readTag();
         switch (_tag) {
         default:
            // A true result keeps reading; false falls through and returns with the fields read so
            // far.
            if (super.storeUnknownField(_dis, _tag)) {
               break;
            }
         /* No break. */
         case 0:
            return this;
         case 10: {
            // Created on first sight and reused afterwards, so repeated occurrences of tag 10
            // merge into one Summary.
            if (metadata == null) {
               metadata = new Summary();
            }
            _dis.readMessage(metadata);
            break;
         }
         case 18: {
            if (counterSet == null) {
               counterSet = new Counters();
            }
            _dis.readMessage(counterSet);
            break;
         }
         case 26: {
            if (footer == null) {
               footer = new Counters();
            }
            _dis.readMessage(footer);
            break;
         }
         // Unpacked form of the tags array: one tag 32 per value. getRepeatedFieldArrayLength
         // fixes how many values this block reads, and the loop consumes the tag before every
         // value except the first.
         case 32: {
            final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 32);
            final int[] _buf = new int[_len];
            int _pos = 0;
            for (int i = 0; i < _len; ++i) {
               // The first value's tag was already read by the outer loop, so only later values
               // read a tag here.
               if (i != 0) {
                  _dis.readTag();
               }
               // Offset of this value, kept so a rejected value can be rewound and re-read with
               // its tag.
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  // Unknown enum values are kept as unknown fields.
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  // The rejected value is stored under the original tag, and _pos does not
                  // advance, so the unused slots are left at the end of _buf.
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  _buf[_pos++] = _value;
                  break;
               }
            }
            // When every value was rejected, tags is left exactly as it was.
            if (_pos != 0) {
               final int _tl = tags == null ? 0 : tags.length;
               // Fast path: when tags is empty and no value was rejected, _buf is exactly full and
               // becomes the array without copying.
               if (_tl == 0 && _pos == _buf.length) {
                  tags = _buf;
               } else {
                  // Otherwise the old values come first and only the first _pos entries of _buf
                  // follow. Example: tags [1, 3] and incoming 4, 99, 5 give _pos 2 and the new
                  // array [1, 3, 4, 5], with 99 sent to the unknown store.
                  final int[] _new = new int[_tl + _pos];
                  if (_tl != 0) {
                     System.arraycopy(tags, 0, _new, 0, _tl);
                  }
                  System.arraycopy(_buf, 0, _new, _tl, _pos);
                  tags = _new;
               }
            }
            break;
         }
         // Packed form: one length-prefixed run of varints under tag 34, appended to the same tags
         // array as tag 32.
         case 34: {
            // pushLimit bounds reading to the run's length and returns the previous limit, kept in
            // _lim so it can be restored after the run.
            final int _lim = _dis.pushLimit(_dis.readRawVarint32());
            int _pos = 0;
            // Start offset of the packed bytes, used to rewind after the counting pass.
            final int _pos2 = _dis.bufferPos - _dis.bufferStart;
            // The packed values are counted first, then read again into the array.
            while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
               // Each call consumes one value. The loop condition gives the bytes left before the
               // pushed limit, or -1 when the limit is Integer.MAX_VALUE, so the loop ends at the
               // run's end.
               switch (_dis.readRawVarint32()) {
               default:
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  // Only in-range values are counted, so the new array can be sized exactly.
                  ++_pos;
                  break;
               }
            }
            // The second pass runs only when the first pass found at least one accepted value.
            if (_pos != 0) {
               // Rewinds to the start of the run so the values can be read again and stored.
               _dis.rewindToPositionAndTag(_pos2, _dis.lastTag);
               final int _tl2 = tags == null ? 0 : tags.length;
               // The new array is sized to the old length plus the accepted count. Example: tags
               // holding 2 values and a run of 5 with 4 in range give length 6, filled from index
               // 2.
               final int[] _buf2 = new int[_pos + _tl2];
               if (_tl2 != 0) {
                  System.arraycopy(tags, 0, _buf2, 0, _tl2);
               }
               int i = _tl2;
               while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                  final int _start = _dis.bufferPos - _dis.bufferStart;
                  final int _value = _dis.readRawVarint32();
                  switch (_value) {
                  default:
                     _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                     // A rejected packed value is stored under the unpacked tag 32 rather than the
                     // packed tag 34.
                     storeUnknownField(_dis, 32);
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                     _buf2[i++] = _value;
                     break;
                  }
               }
               tags = _buf2;
            }
            // Restores the outer limit before the loop reads the next tag;
            // recomputeBufferSizeAfterLimit then updates the reader's end of data to match that
            // limit.
            _dis.currentLimit = _lim;
            _dis.recomputeBufferSizeAfterLimit();
            break;
         }
         // Unpacked markers on tag 40, handled exactly as tags on 32: out-of-range values are
         // rejected, and accepted ones are appended after any existing markers.
         case 40: {
            final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 40);
            final int[] _buf = new int[_len];
            int _pos = 0;
            for (int i = 0; i < _len; ++i) {
               if (i != 0) {
                  _dis.readTag();
               }
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  _buf[_pos++] = _value;
                  break;
               }
            }
            if (_pos != 0) {
               final int _tl = markers == null ? 0 : markers.length;
               // As for tags, the fresh buffer is adopted directly only if markers was empty and
               // none of the values was rejected.
               if (_tl == 0 && _pos == _buf.length) {
                  markers = _buf;
               } else {
                  final int[] _new = new int[_tl + _pos];
                  if (_tl != 0) {
                     System.arraycopy(markers, 0, _new, 0, _tl);
                  }
                  System.arraycopy(_buf, 0, _new, _tl, _pos);
                  markers = _new;
               }
            }
            break;
         }
         // Packed markers on tag 42: a counting pass, then, if anything was accepted, a rewind and
         // a storing pass into an array of the old length plus the count.
         case 42: {
            final int _lim = _dis.pushLimit(_dis.readRawVarint32());
            int _pos = 0;
            final int _pos2 = _dis.bufferPos - _dis.bufferStart;
            while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
               switch (_dis.readRawVarint32()) {
               default:
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  ++_pos;
                  break;
               }
            }
            if (_pos != 0) {
               _dis.rewindToPositionAndTag(_pos2, _dis.lastTag);
               final int _tl2 = markers == null ? 0 : markers.length;
               final int[] _buf2 = new int[_pos + _tl2];
               if (_tl2 != 0) {
                  System.arraycopy(markers, 0, _buf2, 0, _tl2);
               }
               int i = _tl2;
               while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                  final int _start = _dis.bufferPos - _dis.bufferStart;
                  final int _value = _dis.readRawVarint32();
                  switch (_value) {
                  default:
                     _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                     // Rejected packed markers are stored under the unpacked tag 40.
                     storeUnknownField(_dis, 40);
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                     _buf2[i++] = _value;
                     break;
                  }
               }
               markers = _buf2;
            }
            // The outer limit is restored whether or not the storing pass ran.
            _dis.currentLimit = _lim;
            _dis.recomputeBufferSizeAfterLimit();
            break;
         }
         // Unpacked indices on tag 48, handled as tags and markers, accepting 0 to 15.
         case 48: {
            final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 48);
            final int[] _buf = new int[_len];
            int _pos = 0;
            for (int i = 0; i < _len; ++i) {
               if (i != 0) {
                  _dis.readTag();
               }
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  _buf[_pos++] = _value;
                  break;
               }
            }
            if (_pos != 0) {
               final int _tl = indices == null ? 0 : indices.length;
               if (_tl == 0 && _pos == _buf.length) {
                  indices = _buf;
               } else {
                  final int[] _new = new int[_tl + _pos];
                  if (_tl != 0) {
                     System.arraycopy(indices, 0, _new, 0, _tl);
                  }
                  System.arraycopy(_buf, 0, _new, _tl, _pos);
                  indices = _new;
               }
            }
            break;
         }
         // Packed indices on tag 50; rejected values are stored under tag 48.
         case 50: {
            final int _lim = _dis.pushLimit(_dis.readRawVarint32());
            int _pos = 0;
            final int _pos2 = _dis.bufferPos - _dis.bufferStart;
            while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
               switch (_dis.readRawVarint32()) {
               default:
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  ++_pos;
                  break;
               }
            }
            if (_pos != 0) {
               _dis.rewindToPositionAndTag(_pos2, _dis.lastTag);
               final int _tl2 = indices == null ? 0 : indices.length;
               final int[] _buf2 = new int[_pos + _tl2];
               if (_tl2 != 0) {
                  System.arraycopy(indices, 0, _buf2, 0, _tl2);
               }
               int i = _tl2;
               while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                  final int _start = _dis.bufferPos - _dis.bufferStart;
                  final int _value = _dis.readRawVarint32();
                  switch (_value) {
                  default:
                     _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                     storeUnknownField(_dis, 48);
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                     _buf2[i++] = _value;
                     break;
                  }
               }
               indices = _buf2;
            }
            // Restores the limit saved when the packed run began, so reading resumes with the
            // fields after it.
            _dis.currentLimit = _lim;
            _dis.recomputeBufferSizeAfterLimit();
            break;
         }
         // flagBlock on tag 58 is created once and merged into on later occurrences.
         case 58: {
            if (flagBlock == null) {
               flagBlock = new NestedHolder();
            }
            _dis.readMessage(flagBlock);
            break;
         }
         case 66: {
            if (first == null) {
               first = new TimingInfo();
            }
            _dis.readMessage(first);
            break;
         }
         case 74: {
            if (config == null) {
               config = new Config();
            }
            _dis.readMessage(config);
            break;
         }
         case 82: {
            if (summaryNested == null) {
               summaryNested = new Detail();
            }
            _dis.readMessage(summaryNested);
            break;
         }
         case 90: {
            if (pairBlock == null) {
               pairBlock = new PairBlock();
            }
            _dis.readMessage(pairBlock);
            break;
         }
         // payload on tag 98 is a Container; a repeated tag merges into the same instance, so its
         // item and code arrays grow.
         case 98: {
            if (payload == null) {
               payload = new Container();
            }
            _dis.readMessage(payload);
            break;
         }
         case 106: {
            if (triple == null) {
               triple = new IntTriple();
            }
            _dis.readMessage(triple);
            break;
         }
         case 114: {
            if (holder == null) {
               holder = new IdHolder();
            }
            _dis.readMessage(holder);
            break;
         }
         case 122: {
            if (enumValue == null) {
               enumValue = new SmallEnum();
            }
            _dis.readMessage(enumValue);
            break;
         }
         // Tag 130 takes two bytes on the wire, but readTag returns the whole value, so it matches
         // here like the one-byte tags.
         case 130: {
            if (entries == null) {
               entries = new NameList();
            }
            _dis.readMessage(entries);
            break;
         }
         case 138: {
            if (range == null) {
               range = new RangeInfo();
            }
            _dis.readMessage(range);
            break;
         }
         case 146: {
            if (bounds == null) {
               bounds = new Bounds();
            }
            _dis.readMessage(bounds);
            break;
         }
         case 154: {
            if (event == null) {
               event = new EventRecord();
            }
            _dis.readMessage(event);
            break;
         }
         case 162: {
            if (second == null) {
               second = new Mode();
            }
            _dis.readMessage(second);
            break;
         }
         case 170: {
            if (toggle == null) {
               toggle = new ToggleState();
            }
            _dis.readMessage(toggle);
            break;
         }
         case 178: {
            if (extension == null) {
               extension = new ExtensionRecord();
            }
            _dis.readMessage(extension);
            break;
         }
         case 186: {
            if (flagSet == null) {
               flagSet = new FlagSet();
            }
            _dis.readMessage(flagSet);
            break;
         }
         }
      }
   }

   /**
    * Writes every present member in tag order, each nested one as its tag, its cached length and
    * its own fields, then the base data. Run computeSerializedSize on this record first so every
    * child's cachedSize is current.
    */
   @Override
   public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
      if (metadata != null) {
         final Summary _data = metadata;
         _dos.writeRawVarint32(10);
         // -1 means no size pass has run for this child, so the size is computed now; any other
         // value is trusted as the length prefix.
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (counterSet != null) {
         final Counters _data = counterSet;
         _dos.writeRawVarint32(18);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (footer != null) {
         final Counters _data = footer;
         _dos.writeRawVarint32(26);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      // Repeated arrays are always written one tag per value, even when they arrived packed; the
      // size pass counted one byte per tag to match.
      if (tags != null && tags.length > 0) {
         for (int i = 0; i < tags.length; ++i) {
            final int _data = tags[i];
            _dos.writeRawVarint32(32);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               // The cast widens a negative value to long for the 10-byte form counted by the size
               // pass.
               _dos.writeRawVarint64((long) _data);
            }
         }
      }
      if (markers != null && markers.length > 0) {
         for (int i = 0; i < markers.length; ++i) {
            final int _data = markers[i];
            _dos.writeRawVarint32(40);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64((long) _data);
            }
         }
      }
      if (indices != null && indices.length > 0) {
         for (int i = 0; i < indices.length; ++i) {
            final int _data = indices[i];
            _dos.writeRawVarint32(48);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64((long) _data);
            }
         }
      }
      if (flagBlock != null) {
         final NestedHolder _data = flagBlock;
         _dos.writeRawVarint32(58);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (first != null) {
         final TimingInfo _data = first;
         _dos.writeRawVarint32(66);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (config != null) {
         final Config _data = config;
         _dos.writeRawVarint32(74);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (summaryNested != null) {
         final Detail _data = summaryNested;
         _dos.writeRawVarint32(82);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (pairBlock != null) {
         final PairBlock _data = pairBlock;
         _dos.writeRawVarint32(90);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (payload != null) {
         final Container _data = payload;
         _dos.writeRawVarint32(98);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (triple != null) {
         final IntTriple _data = triple;
         _dos.writeRawVarint32(106);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (holder != null) {
         final IdHolder _data = holder;
         _dos.writeRawVarint32(114);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (enumValue != null) {
         final SmallEnum _data = enumValue;
         _dos.writeRawVarint32(122);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (entries != null) {
         final NameList _data = entries;
         _dos.writeRawVarint32(130);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (range != null) {
         final RangeInfo _data = range;
         _dos.writeRawVarint32(138);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (bounds != null) {
         final Bounds _data = bounds;
         _dos.writeRawVarint32(146);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (event != null) {
         final EventRecord _data = event;
         _dos.writeRawVarint32(154);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (second != null) {
         final Mode _data = second;
         _dos.writeRawVarint32(162);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (toggle != null) {
         final ToggleState _data = toggle;
         _dos.writeRawVarint32(170);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (extension != null) {
         final ExtensionRecord _data = extension;
         _dos.writeRawVarint32(178);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      if (flagSet != null) {
         final FlagSet _data = flagSet;
         _dos.writeRawVarint32(186);
         if (_data.cachedSize < 0) {
            _data.cachedSize = _data.computeSerializedSize();
         }
         _dos.writeRawVarint32(_data.cachedSize);
         _data.writeTo(_dos);
      }
      // Base data is written after all 23 fields, in the same place that computeSerializedSize
      // counted it first.
      super.writeTo(_dos);
   }

   /**
    * Two nested IntPair members on tags 10 and 18, a boolean on 24 and an int on 32. CacheRecord
    * holds one of these under tag 90.
    */
   public static final class PairBlock extends ExtendableMessage<PairBlock> {

      private IntPair left = null;
      private IntPair right = null;
      private Boolean flag = null;
      private Integer level = null;

      public PairBlock() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Sizes both IntPair children fresh and caches their sizes for writeTo, then adds the
       * boolean and the int.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (left != null) {
            final IntPair _data = left;
            final int _size = _data.computeSerializedSize();
            _data.cachedSize = _size;
            // Example: a left IntPair of 4 bytes costs 1 + 1 + 4 = 6.
            n += OutputWriter.computeRawVarint32Size(8) + (_size + OutputWriter.computeRawVarint32Size(_size));
         }
         if (right != null) {
            final IntPair _data = right;
            final int _size = _data.computeSerializedSize();
            _data.cachedSize = _size;
            n += OutputWriter.computeRawVarint32Size(16) + (_size + OutputWriter.computeRawVarint32Size(_size));
         }
         if (flag != null) {
            // The boolean on tag 24 costs 2 bytes when present.
            n += 1 + OutputWriter.computeRawVarint32Size(24);
         }
         if (level != null) {
            final Integer _data = level;
            n += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint32Size(_data);
         }
         return n;
      }

      /**
       * Reads both children into existing instances when they are already set, so repeated tags
       * merge; the boolean and the int are overwritten.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 10: {
               // left and right are separate instances even though both are IntPair; tag 10 fills
               // left and tag 18 fills right.
               if (left == null) {
                  left = new IntPair();
               }
               _dis.readMessage(left);
               break;
            }
            case 18: {
               if (right == null) {
                  right = new IntPair();
               }
               _dis.readMessage(right);
               break;
            }
            case 24:
               flag = _dis.readRawVarint32() != 0;
               break;
            case 32:
               level = _dis.readRawVarint32();
               break;
            }
         }
      }

      /**
       * Writes left and right with length prefixes, then flag and level, then the base data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (left != null) {
            final IntPair _data = left;
            _dos.writeRawVarint32(10);
            // Uses the size cached by the last size pass, or computes one if none has run since
            // construction.
            if (_data.cachedSize < 0) {
               _data.cachedSize = _data.computeSerializedSize();
            }
            _dos.writeRawVarint32(_data.cachedSize);
            _data.writeTo(_dos);
         }
         if (right != null) {
            final IntPair _data = right;
            _dos.writeRawVarint32(18);
            if (_data.cachedSize < 0) {
               _data.cachedSize = _data.computeSerializedSize();
            }
            _dos.writeRawVarint32(_data.cachedSize);
            _data.writeTo(_dos);
         }
         if (flag != null) {
            final Boolean _data = flag;
            _dos.writeRawVarint32(24);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (level != null) {
            final Integer _data = level;
            _dos.writeRawVarint32(32);
            _dos.writeRawVarint32(_data);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Four plain ints on tags 8 to 32, a boolean on 40, and a repeated enum-like array on 48
    * (packed form on 50) accepting 0 to 22. CacheRecord keeps two of these, as counterSet and
    * footer.
    */
   public static final class Counters extends ExtendableMessage<Counters> {

      public Integer one = null;
      private Integer two = null;
      private Integer three = null;
      private Integer four = null;
      private Boolean flag = null;
      private int[] rawCodes = FieldUtil.EMPTY_INT_ARRAY;

      public Counters() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * The plain ints use the 32-bit helper alone; rawCodes counts one tag byte per element plus
       * each value.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (one != null) {
            final Integer _data = one;
            n += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (two != null) {
            final Integer _data = two;
            n += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (three != null) {
            final Integer _data = three;
            n += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (four != null) {
            final Integer _data = four;
            n += OutputWriter.computeRawVarint32Size(32) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (flag != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(40);
         }
         if (rawCodes != null && rawCodes.length > 0) {
            // Example: rawCodes [2, 22, 5] cost 3 tag bytes + 3 value bytes = 6.
            n += 1 * rawCodes.length;
            int dataSize = 0;
            for (int i = 0; i < rawCodes.length; ++i) {
               final int _data = rawCodes[i];
               dataSize += (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
            }
            n += dataSize;
         }
         return n;
      }

      /**
       * Reads scalars as they appear and appends rawCodes values from both the unpacked and the
       * packed form.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) throws ParseException2 {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               one = _dis.readRawVarint32();
               break;
            }
            case 16:
               two = _dis.readRawVarint32();
               break;
            case 24:
               three = _dis.readRawVarint32();
               break;
            case 32:
               four = _dis.readRawVarint32();
               break;
            case 40:
               flag = _dis.readRawVarint32() != 0;
               break;
            // Unpacked rawCodes on tag 48; values outside 0 to 22 are rewound and handed to
            // storeUnknownField under the original tag.
            case 48: {
               final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 48);
               final int[] _buf = new int[_len];
               int _pos = 0;
               for (int i = 0; i < _len; ++i) {
                  if (i != 0) {
                     _dis.readTag();
                  }
                  final int _start = _dis.bufferPos - _dis.bufferStart;
                  final int _value = _dis.readRawVarint32();
                  switch (_value) {
                  default:
                     _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                     storeUnknownField(_dis, _tag);
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  case 16: case 17: case 18: case 19: case 20: case 21: case 22:
                     _buf[_pos++] = _value;
                     break;
                  }
               }
               if (_pos != 0) {
                  final int _tl = rawCodes == null ? 0 : rawCodes.length;
                  // A fresh, completely filled buffer is adopted directly only when rawCodes is
                  // still empty.
                  if (_tl == 0 && _pos == _buf.length) {
                     rawCodes = _buf;
                  } else {
                     final int[] _new = new int[_tl + _pos];
                     if (_tl != 0) {
                        System.arraycopy(rawCodes, 0, _new, 0, _tl);
                     }
                     System.arraycopy(_buf, 0, _new, _tl, _pos);
                     rawCodes = _new;
                  }
               }
               break;
            }
            // Packed rawCodes on tag 50: values in 0 to 22 are counted first, then read again into
            // a grown array.
            case 50: {
               final int _lim = _dis.pushLimit(_dis.readRawVarint32());
               int _pos = 0;
               final int _pos2 = _dis.bufferPos - _dis.bufferStart;
               while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                  switch (_dis.readRawVarint32()) {
                  default:
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  case 16: case 17: case 18: case 19: case 20: case 21: case 22:
                     ++_pos;
                     break;
                  }
               }
               if (_pos != 0) {
                  _dis.rewindToPositionAndTag(_pos2, _dis.lastTag);
                  final int _tl2 = rawCodes == null ? 0 : rawCodes.length;
                  final int[] _buf2 = new int[_pos + _tl2];
                  if (_tl2 != 0) {
                     System.arraycopy(rawCodes, 0, _buf2, 0, _tl2);
                  }
                  int i = _tl2;
                  while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                     final int _start = _dis.bufferPos - _dis.bufferStart;
                     final int _value = _dis.readRawVarint32();
                     switch (_value) {
                     default:
                        _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                        // Rejected packed values are stored under the unpacked tag 48.
                        storeUnknownField(_dis, 48);
                        break;
                     case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                     case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                     case 16: case 17: case 18: case 19: case 20: case 21: case 22:
                        _buf2[i++] = _value;
                        break;
                     }
                  }
                  rawCodes = _buf2;
               }
               // Restores the limit saved by pushLimit, so the loop reads the next tag outside the
               // packed run.
               _dis.currentLimit = _lim;
               _dis.recomputeBufferSizeAfterLimit();
               break;
            }
            }
         }
      }

      /**
       * Writes the four ints, the flag and each rawCodes value under its own tag 48, then the base
       * data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (one != null) {
            final Integer _data = one;
            _dos.writeRawVarint32(8);
            _dos.writeRawVarint32(_data);
         }
         if (two != null) {
            final Integer _data = two;
            _dos.writeRawVarint32(16);
            _dos.writeRawVarint32(_data);
         }
         if (three != null) {
            final Integer _data = three;
            _dos.writeRawVarint32(24);
            _dos.writeRawVarint32(_data);
         }
         if (four != null) {
            final Integer _data = four;
            _dos.writeRawVarint32(32);
            _dos.writeRawVarint32(_data);
         }
         if (flag != null) {
            final Boolean _data = flag;
            _dos.writeRawVarint32(40);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         // rawCodes is always written unpacked, one tag per value.
         if (rawCodes != null && rawCodes.length > 0) {
            for (int i = 0; i < rawCodes.length; ++i) {
               final int _data = rawCodes[i];
               _dos.writeRawVarint32(48);
               if (_data >= 0) {
                  _dos.writeRawVarint32(_data);
               } else {
                  _dos.writeRawVarint64((long) _data);
               }
            }
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Two optional booleans on tags 8 and 16. CacheRecord keeps one of these under tag 170.
    */
   public static final class ToggleState extends ExtendableMessage<ToggleState> {

      private Boolean first = null;
      private Boolean second = null;

      public ToggleState() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Each present flag costs exactly 2 bytes, so the result is the base size plus 0, 2 or 4.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (first != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(8);
         }
         if (second != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(16);
         }
         return n;
      }

      /**
       * Any nonzero varint sets a flag to true; a repeated tag overwrites the earlier value.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8:
               first = _dis.readRawVarint32() != 0;
               break;
            case 16:
               second = _dis.readRawVarint32() != 0;
               break;
            }
         }
      }

      /**
       * Each flag is written as tag then a raw 0 or 1 byte, with a capacity check before the byte.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (first != null) {
            final Boolean _data = first;
            _dos.writeRawVarint32(8);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (second != null) {
            final Boolean _data = second;
            _dos.writeRawVarint32(16);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * A single enum-like int on tag 8, accepted 0 to 2. CacheRecord keeps one of these as second
    * under tag 162.
    */
   public static final class Mode extends ExtendableMessage<Mode> {

      private Integer value = null;

      public Mode() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Counts 1 tag byte plus the value's varint bytes, or 10 value bytes for a negative value
       * set directly.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (value != null) {
            final Integer _data = value;
            n += OutputWriter.computeRawVarint32Size(8) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         return n;
      }

      /**
       * Reads value and range-checks it; values outside 0 to 2 go to storeUnknownField.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               // Only 0, 1 and 2 are stored.
               case 0: case 1: case 2:
                  value = _value;
                  break;
               }
               break;
            }
            }
         }
      }

      /**
       * Writes value with the sign branch, then the base data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (value != null) {
            final Integer _data = value;
            _dos.writeRawVarint32(8);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Two plain ints on tags 8 and 16, with no checks. CacheRecord keeps one of these under tag
    * 146.
    */
   public static final class Bounds extends ExtendableMessage<Bounds> {

      private Integer min = null;
      private Integer max = null;

      public Bounds() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Example: min 0 and max 1000 give 1 + 1 and 1 + 2, 5 bytes on top of the base class.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (min != null) {
            final Integer _data = min;
            n += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (max != null) {
            final Integer _data = max;
            n += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(_data);
         }
         return n;
      }

      /**
       * Takes both ints as read, with no check that min is below max.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               min = _dis.readRawVarint32();
               break;
            }
            case 16:
               max = _dis.readRawVarint32();
               break;
            }
         }
      }

      /**
       * Writes min then max with writeRawVarint32, then the base data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (min != null) {
            final Integer _data = min;
            _dos.writeRawVarint32(8);
            _dos.writeRawVarint32(_data);
         }
         if (max != null) {
            final Integer _data = max;
            _dos.writeRawVarint32(16);
            _dos.writeRawVarint32(_data);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Enum-like group (0 to 2) on tag 8 and subgroup (0 to 16) on tag 16, booleans on 24 and 32,
    * repeated codes (0 to 21) on 40 with packed form 42, and a plain int on 48. CacheRecord and
    * NestedHolder hold instances of this type.
    */
   public static final class Summary extends ExtendableMessage<Summary> {

      public Integer group = null;
      public Integer subgroup = null;
      private Boolean flag = null;
      private Boolean active = null;
      private int[] codes = FieldUtil.EMPTY_INT_ARRAY;
      public Integer first = null;

      public Summary() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Sums the base size, each present scalar and one tag byte per element of codes.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (group != null) {
            final Integer _data = group;
            // Example: group 2 and subgroup 16 give 2 + 2 = 4 bytes; a negative group set directly
            // would cost 11.
            n += OutputWriter.computeRawVarint32Size(8) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (subgroup != null) {
            final Integer _data = subgroup;
            n += OutputWriter.computeRawVarint32Size(16) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (flag != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(24);
         }
         if (active != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(32);
         }
         // Example: codes [0, 21] cost 2 tag bytes + 2 value bytes = 4.
         if (codes != null && codes.length > 0) {
            n += 1 * codes.length;
            int dataSize = 0;
            for (int i = 0; i < codes.length; ++i) {
               final int _data = codes[i];
               dataSize += (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
            }
            n += dataSize;
         }
         if (first != null) {
            final Integer _data = first;
            n += OutputWriter.computeRawVarint32Size(48) + OutputWriter.computeRawVarint32Size(_data);
         }
         return n;
      }

      /**
       * Reads all fields, range-checking group, subgroup and codes, and appends codes values from
       * both forms.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) throws ParseException2 {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            // group accepts 0 to 2; other values are rewound and stored as unknown under tag 8.
            case 8: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2:
                  group = _value;
                  break;
               }
               break;
            }
            // subgroup accepts 0 to 16.
            case 16: {
               final int _start = _dis.bufferPos - _dis.bufferStart;
               final int _value = _dis.readRawVarint32();
               switch (_value) {
               default:
                  _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                  storeUnknownField(_dis, _tag);
                  break;
               case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
               case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
               case 16:
                  subgroup = _value;
                  break;
               }
               break;
            }
            case 24:
               flag = _dis.readRawVarint32() != 0;
               break;
            case 32:
               active = _dis.readRawVarint32() != 0;
               break;
            // Unpacked codes on tag 40; accepted values are appended after the existing ones.
            case 40: {
               final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 40);
               final int[] _buf = new int[_len];
               int _pos = 0;
               for (int i = 0; i < _len; ++i) {
                  if (i != 0) {
                     _dis.readTag();
                  }
                  final int _start = _dis.bufferPos - _dis.bufferStart;
                  final int _value = _dis.readRawVarint32();
                  switch (_value) {
                  default:
                     _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                     storeUnknownField(_dis, _tag);
                     break;
                  // Values 0 to 21 are accepted; the slot for a rejected value stays unused in
                  // _buf.
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  case 16: case 17: case 18: case 19: case 20: case 21:
                     _buf[_pos++] = _value;
                     break;
                  }
               }
               if (_pos != 0) {
                  final int _tl = codes == null ? 0 : codes.length;
                  if (_tl == 0 && _pos == _buf.length) {
                     codes = _buf;
                  } else {
                     final int[] _new = new int[_tl + _pos];
                     if (_tl != 0) {
                        System.arraycopy(codes, 0, _new, 0, _tl);
                     }
                     System.arraycopy(_buf, 0, _new, _tl, _pos);
                     codes = _new;
                  }
               }
               break;
            }
            // Packed codes on tag 42, counted then read again so the array is sized exactly.
            case 42: {
               final int _lim = _dis.pushLimit(_dis.readRawVarint32());
               int _pos = 0;
               final int _pos2 = _dis.bufferPos - _dis.bufferStart;
               while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                  switch (_dis.readRawVarint32()) {
                  default:
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  case 16: case 17: case 18: case 19: case 20: case 21:
                     ++_pos;
                     break;
                  }
               }
               if (_pos != 0) {
                  _dis.rewindToPositionAndTag(_pos2, _dis.lastTag);
                  final int _tl2 = codes == null ? 0 : codes.length;
                  final int[] _buf2 = new int[_pos + _tl2];
                  if (_tl2 != 0) {
                     System.arraycopy(codes, 0, _buf2, 0, _tl2);
                  }
                  int i = _tl2;
                  while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                     final int _start = _dis.bufferPos - _dis.bufferStart;
                     final int _value = _dis.readRawVarint32();
                     switch (_value) {
                     default:
                        _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                        // Rejected packed values are stored under the unpacked tag 40.
                        storeUnknownField(_dis, 40);
                        break;
                     case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                     case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                     case 16: case 17: case 18: case 19: case 20: case 21:
                        _buf2[i++] = _value;
                        break;
                     }
                  }
                  codes = _buf2;
               }
               _dis.currentLimit = _lim;
               _dis.recomputeBufferSizeAfterLimit();
               break;
            }
            // first is a plain int on tag 48 with no range check.
            case 48: {
               first = _dis.readRawVarint32();
               break;
            }
            }
         }
      }

      /**
       * Writes the fields in tag order 8 to 48, with codes unpacked, then the base data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (group != null) {
            final Integer _data = group;
            _dos.writeRawVarint32(8);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (subgroup != null) {
            final Integer _data = subgroup;
            _dos.writeRawVarint32(16);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (flag != null) {
            final Boolean _data = flag;
            _dos.writeRawVarint32(24);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (active != null) {
            final Boolean _data = active;
            _dos.writeRawVarint32(32);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         // One tag 40 per element, matching the one byte per element in the size pass.
         if (codes != null && codes.length > 0) {
            for (int i = 0; i < codes.length; ++i) {
               final int _data = codes[i];
               _dos.writeRawVarint32(40);
               if (_data >= 0) {
                  _dos.writeRawVarint32(_data);
               } else {
                  _dos.writeRawVarint64((long) _data);
               }
            }
         }
         if (first != null) {
            final Integer _data = first;
            _dos.writeRawVarint32(48);
            _dos.writeRawVarint32(_data);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Two ints on tags 8 and 16, sized and written as signed values but read without any range
    * check, and a long on tag 24. CacheRecord keeps one of these under tag 138.
    */
   public static final class RangeInfo extends ExtendableMessage<RangeInfo> {

      private Integer minValue = null;
      private Integer maxValue = null;
      private Long step = null;

      public RangeInfo() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Example: minValue -1 and maxValue 5 give 1 + 10 and 1 + 1, 13 bytes on top of the base
       * class.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (minValue != null) {
            final Integer _data = minValue;
            n += OutputWriter.computeRawVarint32Size(8) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (maxValue != null) {
            final Integer _data = maxValue;
            n += OutputWriter.computeRawVarint32Size(16) + (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
         }
         if (step != null) {
            final Long _data = step;
            n += OutputWriter.computeRawVarint32Size(24) + OutputWriter.computeRawVarint64Size(_data);
         }
         return n;
      }

      /**
       * Stores each value as read; a negative minValue or maxValue is kept and later written in
       * the 10-byte form.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               minValue = _dis.readRawVarint32();
               break;
            }
            case 16:
               maxValue = _dis.readRawVarint32();
               break;
            case 24:
               step = _dis.readRawVarint64();
               break;
            }
         }
      }

      /**
       * Writes both ints with the sign branch, then step as a 64-bit varint, then the base data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (minValue != null) {
            final Integer _data = minValue;
            _dos.writeRawVarint32(8);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (maxValue != null) {
            final Integer _data = maxValue;
            _dos.writeRawVarint32(16);
            if (_data >= 0) {
               _dos.writeRawVarint32(_data);
            } else {
               _dos.writeRawVarint64(_data.longValue());
            }
         }
         if (step != null) {
            final Long _data = step;
            _dos.writeRawVarint32(24);
            _dos.writeRawVarint64(_data);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Ints on tags 8 and 16, repeated enum-like rawCodes (0 to 21) on 24 with packed form 26, a
    * string label on 34, repeated codes (0 to 5) on 40 with packed form 42, and repeated Item
    * messages on 50. CacheRecord holds one of these as payload under tag 98.
    */
   public static final class Container extends ExtendableMessage<Container> {

      public Integer first = null;
      public Integer second = null;
      /**
       * Starts as the shared empty array; mergeFrom always builds a new array when adding items.
       */
      public Item[] items;
      public String label;
      /**
       * Public and settable directly; mergeFrom appends only values 0 to 5 to it.
       */
      public int[] codes;
      /**
       * Enum-like values 0 to 21 on tag 24, always written unpacked.
       */
      private int[] rawCodes = FieldUtil.EMPTY_INT_ARRAY;

      /**
       * Sets the three initializer-free members, clears the unknown data and marks the size as not
       * computed.
       */
      public Container() {
         items = Item.emptyArray();
         label = null;
         codes = FieldUtil.EMPTY_INT_ARRAY;
         unknownFieldData = null;
         cachedSize = -1;
      }

      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (first != null) {
            final Integer _data = first;
            n += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint32Size(_data);
         }
         if (second != null) {
            final Integer _data = second;
            n += OutputWriter.computeRawVarint32Size(16) + OutputWriter.computeRawVarint32Size(_data);
         }
         // rawCodes (tag 24) are counted before label (tag 34) to follow the write order, though
         // the sum does not depend on order.
         if (rawCodes != null && rawCodes.length > 0) {
            n += 1 * rawCodes.length;
            int dataSize = 0;
            for (int i = 0; i < rawCodes.length; ++i) {
               final int _data = rawCodes[i];
               dataSize += (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
            }
            n += dataSize;
         }
         // label is sized with tag 32 and written with 34; both are one byte.
         if (label != null) {
            final String _data = label;
            final int _length = OutputWriter.encodedLength((CharSequence) _data);
            n += OutputWriter.computeRawVarint32Size(32) + (_length + OutputWriter.computeRawVarint32Size(_length));
         }
         if (codes != null && codes.length > 0) {
            n += 1 * codes.length;
            int dataSize = 0;
            for (int i = 0; i < codes.length; ++i) {
               final int _data = codes[i];
               dataSize += (_data >= 0 ? OutputWriter.computeRawVarint32Size(_data) : 10);
            }
            n += dataSize;
         }
         // Null slots in items are skipped here and in writeTo, so they cost nothing and are not
         // written out.
         if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
               final Item _data = items[i];
               if (_data != null) {
                  // Each item's size is cached on the item for its length prefix. Example: an item
                  // of 4 bytes costs 1 + 1 + 4 = 6.
                  final int _size = _data.computeSerializedSize();
                  _data.cachedSize = _size;
                  n += OutputWriter.computeRawVarint32Size(48) + (_size + OutputWriter.computeRawVarint32Size(_size));
               }
            }
         }
         return n;
      }

      /**
       * Reads scalars, appends enum-like values from packed and unpacked forms, and appends items
       * one message per tag.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) throws ParseException2 {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               first = _dis.readRawVarint32();
               break;
            }
            case 16:
               second = _dis.readRawVarint32();
               break;
            // Unpacked rawCodes on tag 24; values outside 0 to 21 are rewound and stored as
            // unknown.
            case 24: {
               final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 24);
               final int[] _buf = new int[_len];
               int _pos = 0;
               for (int i = 0; i < _len; ++i) {
                  if (i != 0) {
                     _dis.readTag();
                  }
                  final int _start = _dis.bufferPos - _dis.bufferStart;
                  final int _value = _dis.readRawVarint32();
                  switch (_value) {
                  default:
                     _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                     storeUnknownField(_dis, _tag);
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  case 16: case 17: case 18: case 19: case 20: case 21:
                     _buf[_pos++] = _value;
                     break;
                  }
               }
               if (_pos != 0) {
                  final int _tl = rawCodes == null ? 0 : rawCodes.length;
                  if (_tl == 0 && _pos == _buf.length) {
                     rawCodes = _buf;
                  } else {
                     final int[] _new = new int[_tl + _pos];
                     if (_tl != 0) {
                        System.arraycopy(rawCodes, 0, _new, 0, _tl);
                     }
                     System.arraycopy(_buf, 0, _new, _tl, _pos);
                     rawCodes = _new;
                  }
               }
               break;
            }
            // Packed rawCodes on tag 26, counted then read again into an array of the old length
            // plus the accepted count.
            case 26: {
               final int _lim = _dis.pushLimit(_dis.readRawVarint32());
               int _pos = 0;
               final int _pos2 = _dis.bufferPos - _dis.bufferStart;
               while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                  switch (_dis.readRawVarint32()) {
                  default:
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                  case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                  case 16: case 17: case 18: case 19: case 20: case 21:
                     ++_pos;
                     break;
                  }
               }
               if (_pos != 0) {
                  _dis.rewindToPositionAndTag(_pos2, _dis.lastTag);
                  final int _tl2 = rawCodes == null ? 0 : rawCodes.length;
                  final int[] _buf2 = new int[_pos + _tl2];
                  if (_tl2 != 0) {
                     System.arraycopy(rawCodes, 0, _buf2, 0, _tl2);
                  }
                  int i = _tl2;
                  while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                     final int _start = _dis.bufferPos - _dis.bufferStart;
                     final int _value = _dis.readRawVarint32();
                     switch (_value) {
                     default:
                        _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                        // Rejected packed values are stored under the unpacked tag 24.
                        storeUnknownField(_dis, 24);
                        break;
                     case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7:
                     case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                     case 16: case 17: case 18: case 19: case 20: case 21:
                        _buf2[i++] = _value;
                        break;
                     }
                  }
                  rawCodes = _buf2;
               }
               _dis.currentLimit = _lim;
               _dis.recomputeBufferSizeAfterLimit();
               break;
            }
            // label on tag 34 overwrites any earlier label.
            case 34: {
               label = _dis.readString();
               break;
            }
            // Unpacked codes on tag 40, accepting only 0 to 5.
            case 40: {
               final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 40);
               final int[] _buf = new int[_len];
               int _pos = 0;
               for (int i = 0; i < _len; ++i) {
                  if (i != 0) {
                     _dis.readTag();
                  }
                  final int _start = _dis.bufferPos - _dis.bufferStart;
                  final int _value = _dis.readRawVarint32();
                  switch (_value) {
                  default:
                     _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                     storeUnknownField(_dis, _tag);
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5:
                     _buf[_pos++] = _value;
                     break;
                  }
               }
               if (_pos != 0) {
                  final int _tl = codes == null ? 0 : codes.length;
                  if (_tl == 0 && _pos == _buf.length) {
                     codes = _buf;
                  } else {
                     final int[] _new = new int[_tl + _pos];
                     if (_tl != 0) {
                        System.arraycopy(codes, 0, _new, 0, _tl);
                     }
                     System.arraycopy(_buf, 0, _new, _tl, _pos);
                     codes = _new;
                  }
               }
               break;
            }
            // Packed codes on tag 42, with the same counting and storing passes.
            case 42: {
               final int _lim = _dis.pushLimit(_dis.readRawVarint32());
               int _pos = 0;
               final int _pos2 = _dis.bufferPos - _dis.bufferStart;
               while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                  switch (_dis.readRawVarint32()) {
                  default:
                     break;
                  case 0: case 1: case 2: case 3: case 4: case 5:
                     ++_pos;
                     break;
                  }
               }
               if (_pos != 0) {
                  _dis.rewindToPositionAndTag(_pos2, _dis.lastTag);
                  final int _tl2 = codes == null ? 0 : codes.length;
                  final int[] _buf2 = new int[_pos + _tl2];
                  if (_tl2 != 0) {
                     System.arraycopy(codes, 0, _buf2, 0, _tl2);
                  }
                  int i = _tl2;
                  while ((_dis.currentLimit == Integer.MAX_VALUE ? -1 : _dis.currentLimit - _dis.bufferPos) > 0) {
                     final int _start = _dis.bufferPos - _dis.bufferStart;
                     final int _value = _dis.readRawVarint32();
                     switch (_value) {
                     default:
                        _dis.rewindToPositionAndTag(_start, _dis.lastTag);
                        // Rejected packed values are stored under the unpacked tag 40.
                        storeUnknownField(_dis, 40);
                        break;
                     case 0: case 1: case 2: case 3: case 4: case 5:
                        _buf2[i++] = _value;
                        break;
                     }
                  }
                  codes = _buf2;
               }
               _dis.currentLimit = _lim;
               _dis.recomputeBufferSizeAfterLimit();
               break;
            }
            // Items come one message per tag 50, and the new array holds the old items followed by
            // _len new ones. Example: 1 existing item and 3 incoming give 4 slots; slots 1 and 2
            // are each followed by a readTag for the next tag 50, and slot 3 is read last without
            // one.
            case 50: {
               final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 50);
               final int _tl = items == null ? 0 : items.length;
               final Item[] _new = new Item[_len + _tl];
               if (_tl != 0) {
                  System.arraycopy(items, 0, _new, 0, _tl);
               }
               // Only the items before the last read the following tag here; the tag after the
               // last item is left for the outer loop.
               for (int i = _tl; i < _new.length - 1; ++i) {
                  _dis.readMessage(_new[i] = new Item());
                  _dis.readTag();
               }
               _dis.readMessage(_new[_new.length - 1] = new Item());
               // The old array is replaced, not written into, so the shared empty array from
               // Item.emptyArray is never modified.
               items = _new;
               break;
            }
            }
         }
      }

      /**
       * Writes the fields in tag order 8 to 50, with both int arrays unpacked and each non-null
       * item length-prefixed, then the base data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (first != null) {
            final Integer _data = first;
            _dos.writeRawVarint32(8);
            _dos.writeRawVarint32(_data);
         }
         if (second != null) {
            final Integer _data = second;
            _dos.writeRawVarint32(16);
            _dos.writeRawVarint32(_data);
         }
         if (rawCodes != null && rawCodes.length > 0) {
            for (int i = 0; i < rawCodes.length; ++i) {
               final int _data = rawCodes[i];
               _dos.writeRawVarint32(24);
               if (_data >= 0) {
                  _dos.writeRawVarint32(_data);
               } else {
                  _dos.writeRawVarint64((long) _data);
               }
            }
         }
         if (label != null) {
            final String _data = label;
            _dos.writeRawVarint32(34);
            _dos.writeString(_data);
         }
         if (codes != null && codes.length > 0) {
            for (int i = 0; i < codes.length; ++i) {
               final int _data = codes[i];
               _dos.writeRawVarint32(40);
               if (_data >= 0) {
                  _dos.writeRawVarint32(_data);
               } else {
                  _dos.writeRawVarint64((long) _data);
               }
            }
         }
         if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; ++i) {
               final Item _data = items[i];
               if (_data != null) {
                  _dos.writeRawVarint32(50);
                  // An item whose size was never computed still has cachedSize -1 and is sized
                  // here before its prefix is written.
                  if (_data.cachedSize < 0) {
                     _data.cachedSize = _data.computeSerializedSize();
                  }
                  _dos.writeRawVarint32(_data.cachedSize);
                  _data.writeTo(_dos);
               }
            }
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Repeated strings on tag 10. CacheRecord keeps one of these as entries under tag 130.
    */
   public static final class NameList extends ExtendableMessage<NameList> {

      /**
       * Starts as the shared empty string array; mergeFrom replaces the array rather than writing
       * into it.
       */
      private String[] vals = FieldUtil.EMPTY_STRING_ARRAY;

      public NameList() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Null entries are skipped; each non-null string costs one tag byte, a length varint and its
       * encoded bytes. Example: two strings with encoded lengths 2 and 3 give (1+2) + (1+3) + 2
       * tag bytes = 9.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (vals != null && vals.length > 0) {
            int dataSize = 0;
            int dataCount = 0;
            for (int i = 0; i < vals.length; ++i) {
               final String _val = vals[i];
               if (_val != null) {
                  ++dataCount;
                  final int _length = OutputWriter.encodedLength((CharSequence) _val);
                  dataSize += _length + OutputWriter.computeRawVarint32Size(_length);
               }
            }
            n += dataSize;
            // The tag bytes are counted only for non-null entries, which writeTo also skips.
            n += 1 * dataCount;
         }
         return n;
      }

      /**
       * Reads runs of tag 10 strings and appends them after the existing values.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 10: {
               // The new array is sized to the old length plus the run length, with the old values
               // copied to the front.
               final int _len = FieldUtil.getRepeatedFieldArrayLength(_dis, 10);
               final int _tl = vals == null ? 0 : vals.length;
               final String[] _new = new String[_len + _tl];
               if (_tl != 0) {
                  System.arraycopy(vals, 0, _new, 0, _tl);
               }
               // Every string but the last reads the next tag 10 after itself; the tag after the
               // last is left for the outer loop.
               for (int i = _tl; i < _new.length - 1; ++i) {
                  _new[i] = _dis.readString();
                  _dis.readTag();
               }
               _new[_new.length - 1] = _dis.readString();
               vals = _new;
               break;
            }
            }
         }
      }

      /**
       * Writes each non-null string as tag 10 followed by its length and bytes, then the base
       * data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (vals != null && vals.length > 0) {
            for (int i = 0; i < vals.length; ++i) {
               final String _val = vals[i];
               if (_val != null) {
                  _dos.writeRawVarint32(10);
                  _dos.writeString(_val);
               }
            }
         }
         super.writeTo(_dos);
      }
   }

   /**
    * A long on tag 8 and four booleans on tags 16 to 40. CacheRecord keeps one of these as first
    * under tag 66.
    */
   public static final class TimingInfo extends ExtendableMessage<TimingInfo> {

      private Long startTime = null;
      private Boolean firstFlag = null;
      private Boolean secondFlag = null;
      private Boolean thirdFlag = null;
      private Boolean fourthFlag = null;

      public TimingInfo() {
         unknownFieldData = null;
         cachedSize = -1;
      }

      /**
       * Example: startTime 1000 with two flags set gives 1 + 2 plus 2 + 2 = 7 bytes on top of the
       * base class.
       */
      @Override
      protected final int computeSerializedSize() {
         int n = super.computeSerializedSize();
         if (startTime != null) {
            final Long _data = startTime;
            n += OutputWriter.computeRawVarint32Size(8) + OutputWriter.computeRawVarint64Size(_data);
         }
         if (firstFlag != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(16);
         }
         if (secondFlag != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(24);
         }
         if (thirdFlag != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(32);
         }
         if (fourthFlag != null) {
            n += 1 + OutputWriter.computeRawVarint32Size(40);
         }
         return n;
      }

      /**
       * Stores startTime as read and treats any nonzero varint as true for each flag.
       */
      @Override
      public final Message2 mergeFrom(final InputReader _dis) {
         while (true) {
            final int _tag = _dis.readTag();
            switch (_tag) {
            default:
               if (super.storeUnknownField(_dis, _tag)) {
                  break;
               }
            /* No break. */
            case 0:
               return this;
            case 8: {
               startTime = _dis.readRawVarint64();
               break;
            }
            case 16:
               firstFlag = _dis.readRawVarint32() != 0;
               break;
            case 24:
               secondFlag = _dis.readRawVarint32() != 0;
               break;
            case 32:
               thirdFlag = _dis.readRawVarint32() != 0;
               break;
            case 40:
               fourthFlag = _dis.readRawVarint32() != 0;
               break;
            }
         }
      }

      /**
       * Writes startTime, then each present flag as tag plus a raw 0 or 1 byte, then the base
       * data.
       */
      @Override
      public final void writeTo(final OutputWriter _dos) throws OutputWriter.BufferOverflowException {
         if (startTime != null) {
            final Long _data = startTime;
            _dos.writeRawVarint32(8);
            _dos.writeRawVarint64(_data);
         }
         if (firstFlag != null) {
            final Boolean _data = firstFlag;
            _dos.writeRawVarint32(16);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (secondFlag != null) {
            final Boolean _data = secondFlag;
            _dos.writeRawVarint32(24);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (thirdFlag != null) {
            final Boolean _data = thirdFlag;
            _dos.writeRawVarint32(32);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         if (fourthFlag != null) {
            final Boolean _data = fourthFlag;
            _dos.writeRawVarint32(40);
            final byte _byte = (byte) (_data ? 1 : 0);
            if (!_dos.buffer.hasRemaining()) {
               throw new OutputWriter.BufferOverflowException(_dos.buffer.position(), _dos.buffer.limit());
            }
            _dos.buffer.put(_byte);
         }
         super.writeTo(_dos);
      }
   }

   /**
    * Its fields are set by no caller here, so every field read is kept as it came and written back out unchanged.
    */
   public static final class ExtensionRecord extends ExtendableMessage<ExtensionRecord> {

      /**
       * Sets the same starting state as the other messages here: no unknown data, and a size of -1
       * so that a parent's writeTo computes the size before writing this message's length prefix.
       */
      public ExtensionRecord() {
         unknownFieldData = null;
         cachedSize = -1;
      }
   }

   /**
    * Its fields are set by no caller here, so every field read is kept as it came and written back out unchanged.
    */
   public static final class CounterSet extends ExtendableMessage<CounterSet> {

      /**
       * Same starting state as ExtensionRecord: no unknown data, and cachedSize -1 until a size
       * pass runs.
       */
      public CounterSet() {
         unknownFieldData = null;
         cachedSize = -1;
      }
   }
}
