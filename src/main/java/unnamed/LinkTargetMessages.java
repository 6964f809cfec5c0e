/*
 * Defines eight protobuf-lite message types that parse from and serialize to the protobuf wire
 * format. Record sits at the top and nests Range2, Wrapper, BatchList and Item; Range2 holds two
 * Extents, BatchList holds Batches, and Batch and Wrapper hold Point2 values. Each type tracks
 * which fields are present in a bit mask, computes and caches its encoded size, and writes present
 * fields in field-number order followed by unknown fields. Requests for the default instance,
 * merge, parse, freeze, a new instance, a new builder and the parser all go through one
 * dynamicMethod switch per type. Parsing reads tags until a zero or end-group tag and keeps
 * unrecognized fields as unknown fields; a singular message field seen twice is merged onto the
 * earlier value. Each class builds and freezes a shared default instance in its static initializer
 * and creates its parser lazily from it.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holds no state of its own; the message types are its static nested classes and reference each
 * other through it, for example LinkTargetMessages.Point2 inside Batch and Wrapper.
 */
public final class LinkTargetMessages {

  /**
   * Two optional varint fields: width (1) and height (2).
   */
  public static final class Extent extends GeneratedMessageLite<Extent, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    /**
     * Presence mask: bit 0x1 marks width as set and 0x2 marks height. Size, output and merge look
     * only at these bits, so assigning width or height directly without setting the matching bit
     * leaves the value out of the encoded bytes.
     */
    public int bitField0;
    /**
     * Defaults to 0 and counts only while bit 0x1 of bitField0 is set; height pairs with bit 0x2
     * in the same way.
     */
    public int width;
    public int height;

    /**
     * Private, so instances come only from the static initializer, the new-instance branch of
     * dynamicMethod and the builder path.
     */
    private Extent() {
    }

    /**
     * Returns the encoded byte length of the present fields plus unknown fields, computed once and
     * kept in memoizedSerializedSize, where -1 means not yet computed.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Once cached, the value is returned without reading the fields again, so it reflects the
      // fields as they stood at the first call.
      if (size != -1) return size;

      size = 0;
      // Only a set presence bit lets a field contribute, so an unset width adds nothing even
      // though its value is 0.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += OutputWriter.computeInt32Size(1, width);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += OutputWriter.computeInt32Size(2, height);
      }
      // Unknown fields kept from parsing are counted too, so the size matches what writeTo emits.
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Emits the same fields, in the same order and under the same presence checks, that
     * getSerializedSize counts; a change to either method has to be mirrored in the other or the
     * cached size will disagree with the bytes written.
     */
    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, width);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, height);
      }
      // Unknown fields go out last, after all known fields, so fields this class does not model
      // survive a parse and write round trip.
      unknownFields.writeTo(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Subtracting one puts method 1 on case 0, so each case number is one less than the method
      // number in the comment above: case 2 parses, case 3 freezes, case 5 builds a builder, case
      // 7 returns the parser.
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          // Visit branch: for each field the visitor gets this message's presence bit and value
          // and the other message's bit and value, and returns the value to keep.
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Extent other = (Extent) arg1;
          width = visitor.visitInt(
              ((bitField0 & 0x00000001) == 0x00000001), width,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.width);
          height = visitor.visitInt(
              ((bitField0 & 0x00000002) == 0x00000002), height,
              ((other.bitField0 & 0x00000002) == 0x00000002), other.height);
          // Only a merge adds the other message's presence bits; merging a message with only width
          // set into one with only height set takes bitField0 from 0x2 to 0x3.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          InputReader input = (InputReader) arg0;
          // Parse loop: each pass reads one tag, whose low three bits are the wire type and whose
          // remaining bits are the field number.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                // A zero tag ends reading for this message.
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 with wire type 0, (1 << 3) | 0, so width arrives as a varint;
                // its bit is set before the value is read.
                case 8: {
                  bitField0 |= 0x00000001;
                  width = input.readInt32();
                  break;
                }
                // Tag 16 is field 2 as a varint, (2 << 3) | 0; a second occurrence simply
                // overwrites height.
                case 16: {
                  bitField0 |= 0x00000002;
                  height = input.readInt32();
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    // The shared empty UnknownFieldSetLite default is swapped for a new set before
                    // the first unknown field is stored, so the shared one is never written into.
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    // A false result from mergeFieldFrom also ends the loop.
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (ParseException2 e) {
              // Parse failures leave this method as an unchecked RuntimeException wrapping the
              // ParseException2, so no checked exception crosses dynamicMethod.
              throw new RuntimeException(e);
            }
          }
        } // fall through
        // The parse branch falls into this case after its loop and therefore returns
        // DEFAULT_INSTANCE, not this; the parsed values remain in the receiver's fields.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // Freezing an Extent has nothing to do because it holds no lists; the static initializer
          // locks the unknown fields separately.
          return null;
        }
        case 4: {
          return new Extent();
        }
        case 5: {
          // Extent is the only type here whose builder branch returns its own Builder class, the
          // one with typed setters; the other types return a generic GeneratedMessageLite.Builder.
          return new Builder();
        }
        case 7: {
          // Double-checked locking: because PARSER is volatile, a thread that sees it non-null
          // also sees a fully built parser, and the second check inside the lock keeps two threads
          // from each creating one.
          if (PARSER == null) {
            synchronized (Extent.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          // Any method number outside 1 to 8 reaches here and throws.
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared Extent with no presence bits; Range2 writes it when a min or max bit is set but the
     * reference is null, and each Extent builder starts from it.
     */
    public static final Extent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Extent();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.dynamicMethod(4, null, null);
      // Method 4 lands on case 3, which for Extent does nothing, so the unknown fields are frozen
      // here directly.
      DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    /**
     * Built on the first request for method 8 and shared after that; volatile for the
     * double-checked locking in dynamicMethod.
     */
    private static volatile Parser<Extent> PARSER;

    /** Sets the fields of a new Extent, copying a built one before the first change. */
    public static final class Builder extends GeneratedMessageLite.Builder<Extent, Builder> {
      /**
       * Starts from DEFAULT_INSTANCE, so every setter calls copyOnWrite before writing through
       * instance.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * Sets width together with bit 0x1 so the value is counted in size and written; returns this
       * so calls can be chained.
       */
      public final Builder setWidth(int value) {
        copyOnWrite();
        Extent extent = (Extent) instance;
        extent.bitField0 |= 0x00000001;
        extent.width = value;
        return this;
      }

      /**
       * Works like setWidth but for height and bit 0x2.
       */
      public final Builder setHeight(int value) {
        copyOnWrite();
        Extent extent = (Extent) instance;
        extent.bitField0 |= 0x00000002;
        extent.height = value;
        return this;
      }
    }
  }

  /**
   * A repeated {@link Batch} field (1).
   */
  public static final class BatchList extends GeneratedMessageLite<BatchList, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    /**
     * Starts as the shared empty list held in ProtobufArrayList.EMPTY_LIST. Parsing replaces it with a mutable copy
     * before the first add.
     */
    public Internal2.ProtobufList<LinkTargetMessages.Batch> batches_ = (Internal2.ProtobufList<LinkTargetMessages.Batch>) (Internal2.ProtobufList) ProtobufArrayList.EMPTY_LIST;

    /**
     * Private, so instances come from the static initializer or the new-instance branch of
     * dynamicMethod.
     */
    private BatchList() {
    }

    /**
     * Each batch adds one length-delimited field 1 entry sized by computeMessageSize; an empty
     * list adds nothing. The total is cached as in the other types.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // A repeated field has no presence bit; the list length alone decides how many entries are
      // counted.
      for (int i = 0; i < batches_.size(); i++) {
        size += OutputWriter.computeMessageSize(1, batches_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Batches are written in list order, each as its own field 1 entry, which is the order
      // parsing appended them in.
      for (int i = 0; i < batches_.size(); i++) {
        output.writeMessage(1, batches_.get(i));
      }
      unknownFields.writeTo(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // method - 1 maps the numbers in the comment above onto cases 0 to 7.
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          BatchList other = (BatchList) arg1;
          // For a list the visitor combines both lists and returns the one to keep; there is no
          // presence bit to merge, so no bitField0 exists on this type.
          batches_ = visitor.visitList(batches_, other.batches_);
          return this;
        }
        case 2: {
          InputReader input = (InputReader) arg0;
          // The extension registry is handed to every nested Batch read.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2, (1 << 3) | 2, a length-delimited Batch.
                case 10: {
                  // The list may be the shared EMPTY_LIST or one frozen by the make-immutable
                  // branch; either way it is copied before the first add.
                  if (!batches_.isModifiable()) {
                    // copy into a mutable list: 10 slots when empty, else twice the size
                    Internal2.ProtobufList list = batches_;
                    int size = list.size();
                    int capacity;
                    if (size == 0) {
                      capacity = 10;
                    } else {
                      // For example a frozen list holding 4 batches is copied with room for 8;
                      // once copied, isModifiable is true and later adds skip this block.
                      capacity = size << 1;
                    }
                    batches_ = list.mutableCopyWithCapacity(capacity);
                  }
                  // Each Batch is parsed with Batch.DEFAULT_INSTANCE as its prototype and
                  // appended, so repeated entries are all kept, none merged.
                  batches_.add(
                      input.readMessage(LinkTargetMessages.Batch.DEFAULT_INSTANCE, extensionRegistry));
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (ParseException2 e) {
              throw new RuntimeException(e);
            }
          }
        } // fall through
        // Parsing falls into this case and returns DEFAULT_INSTANCE; the batches stay in the
        // receiver.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // Freezing a BatchList freezes its list, so a later parse into this instance copies the
          // list again before adding.
          batches_.makeImmutable();
          return null;
        }
        case 4: {
          return new BatchList();
        }
        case 5: {
          // Returns a generic GeneratedMessageLite.Builder; Record's parse obtains one this way
          // when field 3 appears a second time.
          return new GeneratedMessageLite.Builder<>((short) 0);
        }
        case 7: {
          // Same double-checked locking as the other types, guarded by BatchList.class.
          if (PARSER == null) {
            synchronized (BatchList.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared empty BatchList; Record writes it for a set summary bit with a null summary, and
     * readMessage uses it as the prototype for field 3.
     */
    public static final BatchList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BatchList();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.dynamicMethod(4, null, null);
      // Method 4 reaches case 3, which freezes batches_; the unknown fields are then locked here.
      DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    /**
     * Created lazily by method 8 and reused.
     */
    private static volatile Parser<BatchList> PARSER;
  }

  /**
   * An optional varint version (1) and a repeated {@link Point2} field (2).
   */
  public static final class Batch extends GeneratedMessageLite<Batch, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    /**
     * Only bit 0x1 is used, for version; points_ is a list and needs no bit.
     */
    public int bitField0;
    public int version;
    /**
     * Starts as the shared EMPTY_LIST; parsing swaps in a mutable copy before the first point is
     * added.
     */
    public Internal2.ProtobufList<LinkTargetMessages.Point2> points_ = (Internal2.ProtobufList<LinkTargetMessages.Point2>) (Internal2.ProtobufList) ProtobufArrayList.EMPTY_LIST;

    private Batch() {
    }

    /**
     * Adds version when bit 0x1 is set, then one field 2 entry per point, then unknown fields; the
     * sum is cached in memoizedSerializedSize.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += OutputWriter.computeInt32Size(1, version);
      }
      for (int i = 0; i < points_.size(); i++) {
        size += OutputWriter.computeMessageSize(2, points_.get(i));
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // version first, then points in list order, matching the order getSerializedSize counts
      // them.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, version);
      }
      for (int i = 0; i < points_.size(); i++) {
        output.writeMessage(2, points_.get(i));
      }
      unknownFields.writeTo(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // Case numbers are method numbers minus one.
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Batch other = (Batch) arg1;
          // version goes through the visitor with both presence bits, the point lists through
          // visitList.
          version = visitor.visitInt(
              ((bitField0 & 0x00000001) == 0x00000001), version,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.version);
          points_ = visitor.visitList(points_, other.points_);
          // Only a merge carries the other message's version bit over.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          InputReader input = (InputReader) arg0;
          // The extension registry is passed to each Point2 read.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint, version; a later occurrence overwrites the earlier
                // value.
                case 8: {
                  bitField0 |= 0x00000001;
                  version = input.readInt32();
                  break;
                }
                // Tag 18 is field 2 with wire type 2, (2 << 3) | 2, one length-delimited Point2.
                case 18: {
                  if (!points_.isModifiable()) {
                    // copy into a mutable list: 10 slots when empty, else twice the size
                    Internal2.ProtobufList list = points_;
                    int size = list.size();
                    int capacity;
                    if (size == 0) {
                      capacity = 10;
                    } else {
                      // For example 5 points already present gives a copy with room for 10.
                      capacity = size << 1;
                    }
                    points_ = list.mutableCopyWithCapacity(capacity);
                  }
                  // Each Point2 is appended, so every occurrence of field 2 becomes its own list
                  // entry.
                  points_.add(
                      input.readMessage(LinkTargetMessages.Point2.DEFAULT_INSTANCE, extensionRegistry));
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (ParseException2 e) {
              // Wrapped as unchecked, as in every parse loop in this file.
              throw new RuntimeException(e);
            }
          }
        } // fall through
        // Reached by fall-through from parsing, returning DEFAULT_INSTANCE.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // Freezes points_; the unknown fields are locked separately by whoever requested the
          // freeze, as the static initializer does.
          points_.makeImmutable();
          return null;
        }
        case 4: {
          return new Batch();
        }
        case 5: {
          // Generic builder; no Batch-specific setters exist.
          return new GeneratedMessageLite.Builder<>('\0');
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Batch.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared empty Batch, the prototype BatchList uses for each nested read.
     */
    public static final Batch DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Batch();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.dynamicMethod(4, null, null);
      // Method 4 reaches case 3 and freezes points_; the unknown fields are locked here.
      DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    /**
     * Built on first request and then shared.
     */
    private static volatile Parser<Batch> PARSER;
  }

  /**
   * An optional varint code (1) and an optional {@link Point2} origin (2).
   */
  public static final class Wrapper extends GeneratedMessageLite<Wrapper, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    /**
     * Bit 0x1 marks code and bit 0x2 marks origin.
     */
    public int bitField0;
    public int code;
    /**
     * Null until field 2 is parsed or merged; with bit 0x2 set, a null reference is written as
     * Point2.DEFAULT_INSTANCE.
     */
    public LinkTargetMessages.Point2 origin;

    private Wrapper() {
    }

    /**
     * code when bit 0x1 is set, origin as a length-delimited field 2 when bit 0x2 is set, then
     * unknown fields; cached after the first call.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += OutputWriter.computeInt32Size(1, code);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        // The null check keeps size and output working when bit 0x2 is set but origin was never
        // assigned.
        size += OutputWriter.computeMessageSize(2, origin == null ? LinkTargetMessages.Point2.DEFAULT_INSTANCE : origin);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, code);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        // Uses the same null fallback as getSerializedSize so the written bytes match the cached
        // size.
        output.writeMessage(2, origin == null ? LinkTargetMessages.Point2.DEFAULT_INSTANCE : origin);
      }
      unknownFields.writeTo(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Wrapper other = (Wrapper) arg1;
          code = visitor.visitInt(
              ((bitField0 & 0x00000001) == 0x00000001), code,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.code);
          // origin goes to visitMessage with the two references only; no presence bits are passed
          // for a message field.
          origin = visitor.visitMessage(origin, other.origin);
          // After a merge, bit 0x2 is set here if either side had origin present.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          InputReader input = (InputReader) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint, code.
                case 8: {
                  bitField0 |= 0x00000001;
                  code = input.readInt32();
                  break;
                }
                case 18: {
                  // a repeated occurrence is merged into the value read before
                  GeneratedMessageLite.Builder subBuilder = null;
                  // The builder comes from previous through method 6, which is case 5, and its
                  // instance is first loaded with previous, unknown fields included, using the
                  // merge visitor.
                  if (((bitField0 & 0x00000002) == 0x00000002)) {
                    GeneratedMessageLite previous = origin;
                    subBuilder = (GeneratedMessageLite.Builder) previous.dynamicMethod(6, null, null);
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, previous);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, previous.unknownFields);
                  }
                  // The new occurrence is always read as a standalone Point2; it is combined with
                  // the earlier value only afterwards.
                  origin = input.readMessage(LinkTargetMessages.Point2.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    GeneratedMessageLite parsed = origin;
                    // parsed is merged into the builder's instance after previous, so the two
                    // occurrences are combined in the order they appeared in the input.
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, parsed);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, parsed.unknownFields);
                    // The builder's instance is frozen once, through method 4 and by locking its
                    // unknown fields, and isBuilt records that so the block runs only once per
                    // builder.
                    if (!subBuilder.isBuilt) {
                      GeneratedMessageLite partial = subBuilder.instance;
                      partial.dynamicMethod(4, null, null);
                      partial.unknownFields.isMutable = false;
                      subBuilder.isBuilt = true;
                    }
                    // The merged, frozen instance replaces the standalone result stored by
                    // readMessage.
                    origin = (LinkTargetMessages.Point2) subBuilder.instance;
                  }
                  // Set on both paths, so the first field 2 sets bit 0x2 and any later field 2
                  // takes the merge path above.
                  bitField0 |= 0x00000002;
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (ParseException2 e) {
              // Parse errors from nested reads surface here as well, wrapped as unchecked.
              throw new RuntimeException(e);
            }
          }
        } // fall through
        // Parsing falls into this case and returns DEFAULT_INSTANCE.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // No lists to freeze; origin is left as it is.
          return null;
        }
        case 4: {
          return new Wrapper();
        }
        case 5: {
          // Generic builder, used by Record when field 2 repeats.
          return new GeneratedMessageLite.Builder<>(0);
        }
        case 7: {
          // Double-checked locking on Wrapper.class with the volatile PARSER.
          if (PARSER == null) {
            synchronized (Wrapper.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared empty Wrapper; Record uses it as the prototype for field 2 and as the fallback for a
     * null detail.
     */
    public static final Wrapper DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Wrapper();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.dynamicMethod(4, null, null);
      // Case 3 is empty for Wrapper, so locking the unknown fields here is the only freezing done.
      DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private static volatile Parser<Wrapper> PARSER;
  }

  /**
   * An optional varint count (1) and an optional string name (2).
   */
  public static final class Item extends GeneratedMessageLite<Item, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    /**
     * Bit 0x1 marks count and bit 0x2 marks name.
     */
    public int bitField0;
    public int count;
    /**
     * Starts as an empty string, not null, so computeStringSize and writeString always get a value
     * when bit 0x2 is set.
     */
    public String name = "";

    private Item() {
    }

    /**
     * count as a varint and name as a length-delimited string, each only when its bit is set, then
     * unknown fields; cached after the first call.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += OutputWriter.computeInt32Size(1, count);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += OutputWriter.computeStringSize(2, name);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, count);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        // Written only under bit 0x2, so an empty name is still written when its bit is set and
        // skipped when it is not.
        output.writeString(2, name);
      }
      unknownFields.writeTo(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Item other = (Item) arg1;
          count = visitor.visitInt(
              ((bitField0 & 0x00000001) == 0x00000001), count,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.count);
          // name goes through visitString with both presence bits, like the int field.
          name = visitor.visitString(
              ((bitField0 & 0x00000002) == 0x00000002), name,
              ((other.bitField0 & 0x00000002) == 0x00000002), other.name);
          // Only a merge adds the other side's bits.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          InputReader input = (InputReader) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint, count.
                case 8: {
                  bitField0 |= 0x00000001;
                  count = input.readInt32();
                  break;
                }
                // Tag 18 is field 2 with wire type 2, the string name.
                case 18: {
                  // The string is read before the bit is set, so a failed read leaves both name
                  // and its bit as they were.
                  String s = input.readString();
                  bitField0 |= 0x00000002;
                  name = s;
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (ParseException2 e) {
              throw new RuntimeException(e);
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // No lists, so freezing does nothing here.
          return null;
        }
        case 4: {
          return new Item();
        }
        case 5: {
          // Generic builder, used by Record when field 5 repeats.
          return new GeneratedMessageLite.Builder<>((Object) null);
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Item.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared Item with empty name and no bits set, the prototype and fallback for Record field 5.
     */
    public static final Item DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Item();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.dynamicMethod(4, null, null);
      DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private static volatile Parser<Item> PARSER;
  }

  /**
   * Optional header (1), detail (2), summary (3), string label (4) and item (5).
   */
  public static final class Record extends GeneratedMessageLite<Record, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    /**
     * Bits 0x1 header, 0x2 detail, 0x4 summary, 0x8 label and 0x10 item.
     */
    public int bitField0;
    /**
     * Message fields start null; with their bit set, null is written as the matching type's
     * default instance.
     */
    public LinkTargetMessages.Range2 header;
    public LinkTargetMessages.Wrapper detail;
    public LinkTargetMessages.BatchList summary;
    /**
     * Starts as an empty string, so a set bit never writes null.
     */
    public String label = "";
    public LinkTargetMessages.Item item;

    private Record() {
    }

    /**
     * Five optional fields, each counted only under its bit, message fields with the null fallback
     * to the default instance, then unknown fields; the total is cached.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += OutputWriter.computeMessageSize(1, header == null ? LinkTargetMessages.Range2.DEFAULT_INSTANCE : header);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += OutputWriter.computeMessageSize(2, detail == null ? LinkTargetMessages.Wrapper.DEFAULT_INSTANCE : detail);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        // For a set summary bit with a null summary, the empty BatchList default is counted.
        size += OutputWriter.computeMessageSize(3, summary == null ? LinkTargetMessages.BatchList.DEFAULT_INSTANCE : summary);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        // label is a string field, counted with computeStringSize rather than as a message.
        size += OutputWriter.computeStringSize(4, label);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += OutputWriter.computeMessageSize(5, item == null ? LinkTargetMessages.Item.DEFAULT_INSTANCE : item);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Field order and null fallbacks here match getSerializedSize one for one.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, header == null ? LinkTargetMessages.Range2.DEFAULT_INSTANCE : header);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, detail == null ? LinkTargetMessages.Wrapper.DEFAULT_INSTANCE : detail);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, summary == null ? LinkTargetMessages.BatchList.DEFAULT_INSTANCE : summary);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeString(4, label);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, item == null ? LinkTargetMessages.Item.DEFAULT_INSTANCE : item);
      }
      unknownFields.writeTo(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // method - 1 selects the case, as in every type here.
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Record other = (Record) arg1;
          // The four message fields go through visitMessage; only label passes presence bits to
          // the visitor.
          header = visitor.visitMessage(header, other.header);
          detail = visitor.visitMessage(detail, other.detail);
          summary = visitor.visitMessage(summary, other.summary);
          label = visitor.visitString(
              ((bitField0 & 0x00000008) == 0x00000008), label,
              ((other.bitField0 & 0x00000008) == 0x00000008), other.label);
          item = visitor.visitMessage(item, other.item);
          // After a merge, bitField0 holds the union of both messages' bits, for example 0x1 and
          // 0x8 giving 0x9.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          InputReader input = (InputReader) arg0;
          // The registry is passed to each nested message read and to the reads nested within
          // those.
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1 with wire type 2, the Range2 header; a repeat is merged
                // through a builder obtained from the earlier header.
                case 10: {
                  // a repeated occurrence is merged into the value read before
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (((bitField0 & 0x00000001) == 0x00000001)) {
                    GeneratedMessageLite previous = header;
                    subBuilder = (GeneratedMessageLite.Builder) previous.dynamicMethod(6, null, null);
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, previous);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, previous.unknownFields);
                  }
                  // Read as a standalone Range2 first, then merged if an earlier header existed.
                  header = input.readMessage(LinkTargetMessages.Range2.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    GeneratedMessageLite parsed = header;
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, parsed);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, parsed.unknownFields);
                    // Freezing happens once per builder, guarded by isBuilt, before the merged
                    // instance is stored.
                    if (!subBuilder.isBuilt) {
                      GeneratedMessageLite partial = subBuilder.instance;
                      partial.dynamicMethod(4, null, null);
                      partial.unknownFields.isMutable = false;
                      subBuilder.isBuilt = true;
                    }
                    header = (LinkTargetMessages.Range2) subBuilder.instance;
                  }
                  // Set after either path, so the next tag 10 takes the merge path.
                  bitField0 |= 0x00000001;
                  break;
                }
                // Tag 18 is field 2, the Wrapper detail, merged with an earlier detail in the same
                // way as header.
                case 18: {
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (((bitField0 & 0x00000002) == 0x00000002)) {
                    GeneratedMessageLite previous = detail;
                    subBuilder = (GeneratedMessageLite.Builder) previous.dynamicMethod(6, null, null);
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, previous);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, previous.unknownFields);
                  }
                  // The new Wrapper's own repeated origin fields were already merged inside its
                  // own parse.
                  detail = input.readMessage(LinkTargetMessages.Wrapper.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    GeneratedMessageLite parsed = detail;
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, parsed);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, parsed.unknownFields);
                    if (!subBuilder.isBuilt) {
                      GeneratedMessageLite partial = subBuilder.instance;
                      partial.dynamicMethod(4, null, null);
                      partial.unknownFields.isMutable = false;
                      subBuilder.isBuilt = true;
                    }
                    detail = (LinkTargetMessages.Wrapper) subBuilder.instance;
                  }
                  // Marks detail present for size, output and later merges.
                  bitField0 |= 0x00000002;
                  break;
                }
                // Tag 26 is field 3, (3 << 3) | 2, the BatchList summary; the merge builder comes
                // from BatchList's case 5.
                case 26: {
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (((bitField0 & 0x00000004) == 0x00000004)) {
                    GeneratedMessageLite previous = summary;
                    subBuilder = (GeneratedMessageLite.Builder) previous.dynamicMethod(6, null, null);
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, previous);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, previous.unknownFields);
                  }
                  // A second summary is first parsed into a separate BatchList and then combined
                  // with the earlier one through visitList in BatchList's visit branch.
                  summary = input.readMessage(LinkTargetMessages.BatchList.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    GeneratedMessageLite parsed = summary;
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, parsed);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, parsed.unknownFields);
                    if (!subBuilder.isBuilt) {
                      GeneratedMessageLite partial = subBuilder.instance;
                      partial.dynamicMethod(4, null, null);
                      partial.unknownFields.isMutable = false;
                      subBuilder.isBuilt = true;
                    }
                    // The merged summary replaces the separately parsed one.
                    summary = (LinkTargetMessages.BatchList) subBuilder.instance;
                  }
                  bitField0 |= 0x00000004;
                  break;
                }
                // Tag 34 is field 4, (4 << 3) | 2, the string label; a repeat overwrites it with
                // no merging.
                case 34: {
                  // Read before the bit is set, so a failed read leaves label and bit 0x8
                  // unchanged.
                  String s = input.readString();
                  bitField0 |= 0x00000008;
                  label = s;
                  break;
                }
                // Tag 42 is field 5, (5 << 3) | 2, the Item; a repeat is merged onto the earlier
                // item.
                case 42: {
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (((bitField0 & 0x00000010) == 0x00000010)) {
                    GeneratedMessageLite previous = item;
                    subBuilder = (GeneratedMessageLite.Builder) previous.dynamicMethod(6, null, null);
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, previous);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, previous.unknownFields);
                  }
                  item = input.readMessage(LinkTargetMessages.Item.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    GeneratedMessageLite parsed = item;
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, parsed);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, parsed.unknownFields);
                    if (!subBuilder.isBuilt) {
                      GeneratedMessageLite partial = subBuilder.instance;
                      partial.dynamicMethod(4, null, null);
                      partial.unknownFields.isMutable = false;
                      subBuilder.isBuilt = true;
                    }
                    // The merged, frozen Item replaces the standalone parse result.
                    item = (LinkTargetMessages.Item) subBuilder.instance;
                  }
                  // Bit 0x10 marks item present.
                  bitField0 |= 0x00000010;
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (ParseException2 e) {
              throw new RuntimeException(e);
            }
          }
        } // fall through
        // Parsing falls into this case and returns DEFAULT_INSTANCE.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // Record holds no lists, so nothing is frozen here; nested messages keep whatever state
          // they have.
          return null;
        }
        case 4: {
          return new Record();
        }
        case 5: {
          // Generic builder; no Record-specific setters exist.
          return new GeneratedMessageLite.Builder<>((byte) 0);
        }
        case 7: {
          // Double-checked locking on Record.class with the volatile PARSER.
          if (PARSER == null) {
            synchronized (Record.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared empty Record with all bits clear.
     */
    public static final Record DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Record();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.dynamicMethod(4, null, null);
      // Case 3 is empty for Record, so only the unknown fields are locked.
      DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private static volatile Parser<Record> PARSER;
  }

  /**
   * Four optional doubles x (1), y (2), z (3) and w (4).
   */
  public static final class Point2 extends GeneratedMessageLite<Point2, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    /**
     * Bits 0x1 x, 0x2 y, 0x4 z and 0x8 w.
     */
    public int bitField0;
    /**
     * Doubles default to 0.0 and count only while their bit is set.
     */
    public double x;
    public double y;
    public double z;
    public double w;

    private Point2() {
    }

    /**
     * Each present double adds a fixed-size entry; the unknown fields are added last and the total
     * is cached.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // A double's encoded size does not depend on its value, so only the field number is
        // passed.
        size += OutputWriter.computeDoubleSize(1);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += OutputWriter.computeDoubleSize(2);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += OutputWriter.computeDoubleSize(3);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += OutputWriter.computeDoubleSize(4);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // Each double is written as its 64-bit IEEE pattern with writeFixed64; doubleToRawLongBits
        // keeps the exact bit pattern, NaN payloads included.
        output.writeFixed64(1, Double.doubleToRawLongBits(x));
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeFixed64(2, Double.doubleToRawLongBits(y));
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.writeFixed64(3, Double.doubleToRawLongBits(z));
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.writeFixed64(4, Double.doubleToRawLongBits(w));
      }
      unknownFields.writeTo(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Point2 other = (Point2) arg1;
          // Each coordinate goes through visitDouble with both presence bits and both values.
          x = visitor.visitDouble(
              ((bitField0 & 0x00000001) == 0x00000001), x,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.x);
          y = visitor.visitDouble(
              ((bitField0 & 0x00000002) == 0x00000002), y,
              ((other.bitField0 & 0x00000002) == 0x00000002), other.y);
          z = visitor.visitDouble(
              ((bitField0 & 0x00000004) == 0x00000004), z,
              ((other.bitField0 & 0x00000004) == 0x00000004), other.z);
          w = visitor.visitDouble(
              ((bitField0 & 0x00000008) == 0x00000008), w,
              ((other.bitField0 & 0x00000008) == 0x00000008), other.w);
          // Only a merge adds the other side's bits, for example 0x3 merged into 0x4 giving 0x7.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          InputReader input = (InputReader) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 9 is field 1 with wire type 1, (1 << 3) | 1, a 64-bit x.
                case 9: {
                  bitField0 |= 0x00000001;
                  x = input.readDouble();
                  break;
                }
                // Tag 17 is field 2 as fixed64, (2 << 3) | 1, y.
                case 17: {
                  bitField0 |= 0x00000002;
                  y = input.readDouble();
                  break;
                }
                // Tag 25 is field 3 as fixed64, z.
                case 25: {
                  bitField0 |= 0x00000004;
                  z = input.readDouble();
                  break;
                }
                // Tag 33 is field 4 as fixed64, w; any of the four repeated simply overwrites its
                // value.
                case 33: {
                  bitField0 |= 0x00000008;
                  w = input.readDouble();
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (ParseException2 e) {
              throw new RuntimeException(e);
            }
          }
        } // fall through
        // Parsing falls into this case and returns DEFAULT_INSTANCE.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // No lists, so freezing has nothing to do.
          return null;
        }
        case 4: {
          return new Point2();
        }
        case 5: {
          // Generic builder, used when Wrapper merges a repeated origin.
          return new GeneratedMessageLite.Builder<>(false);
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Point2.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared Point2 with all coordinates 0.0 and no bits set; Batch and Wrapper parse each point
     * with it as prototype.
     */
    public static final Point2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Point2();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.dynamicMethod(4, null, null);
      // Only the unknown fields need locking, since case 3 is empty.
      DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private static volatile Parser<Point2> PARSER;
  }

  /**
   * Optional {@link Extent} min (1) and max (2).
   */
  public static final class Range2 extends GeneratedMessageLite<Range2, GeneratedMessageLite.Builder> implements MessageLiteOrBuilder {
    /**
     * Bit 0x1 marks min and bit 0x2 marks max.
     */
    public int bitField0;
    /**
     * Null until parsed or merged; with bit 0x1 set, null is written as Extent.DEFAULT_INSTANCE.
     */
    public LinkTargetMessages.Extent min;
    public LinkTargetMessages.Extent max;

    private Range2() {
    }

    /**
     * Each present Extent adds a length-delimited entry, null references falling back to the
     * Extent default; the total is cached.
     */
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += OutputWriter.computeMessageSize(1, min == null ? LinkTargetMessages.Extent.DEFAULT_INSTANCE : min);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += OutputWriter.computeMessageSize(2, max == null ? LinkTargetMessages.Extent.DEFAULT_INSTANCE : max);
      }
      size += unknownFields.getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    public final void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException {
      // Same order and fallback as getSerializedSize, so written bytes match the cached size.
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, min == null ? LinkTargetMessages.Extent.DEFAULT_INSTANCE : min);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, max == null ? LinkTargetMessages.Extent.DEFAULT_INSTANCE : max);
      }
      unknownFields.writeTo(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Range2 other = (Range2) arg1;
          // Both Extents go through visitMessage using only the two references.
          min = visitor.visitMessage(min, other.min);
          max = visitor.visitMessage(max, other.max);
          // Only a merge carries the other side's bits over.
          if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          InputReader input = (InputReader) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1, (1 << 3) | 2, the min Extent; a repeat is merged onto the
                // earlier min.
                case 10: {
                  // a repeated occurrence is merged into the value read before
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (((bitField0 & 0x00000001) == 0x00000001)) {
                    GeneratedMessageLite previous = min;
                    subBuilder = (GeneratedMessageLite.Builder) previous.dynamicMethod(6, null, null);
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, previous);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, previous.unknownFields);
                  }
                  // The Extent is read on its own first; the earlier min, if any, was already
                  // copied into the builder above.
                  min = input.readMessage(LinkTargetMessages.Extent.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    GeneratedMessageLite parsed = min;
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, parsed);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, parsed.unknownFields);
                    // isBuilt guards the one-time freeze of the builder's instance.
                    if (!subBuilder.isBuilt) {
                      GeneratedMessageLite partial = subBuilder.instance;
                      partial.dynamicMethod(4, null, null);
                      partial.unknownFields.isMutable = false;
                      subBuilder.isBuilt = true;
                    }
                    min = (LinkTargetMessages.Extent) subBuilder.instance;
                  }
                  // Set on both paths so a later field 1 merges.
                  bitField0 |= 0x00000001;
                  break;
                }
                // Tag 18 is field 2, (2 << 3) | 2, the max Extent, handled exactly like min.
                case 18: {
                  GeneratedMessageLite.Builder subBuilder = null;
                  if (((bitField0 & 0x00000002) == 0x00000002)) {
                    GeneratedMessageLite previous = max;
                    subBuilder = (GeneratedMessageLite.Builder) previous.dynamicMethod(6, null, null);
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, previous);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, previous.unknownFields);
                  }
                  max = input.readMessage(LinkTargetMessages.Extent.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    GeneratedMessageLite parsed = max;
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor merger = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, merger, parsed);
                    target.unknownFields = merger.visitUnknownFields(target.unknownFields, parsed.unknownFields);
                    if (!subBuilder.isBuilt) {
                      GeneratedMessageLite partial = subBuilder.instance;
                      partial.dynamicMethod(4, null, null);
                      partial.unknownFields.isMutable = false;
                      subBuilder.isBuilt = true;
                    }
                    max = (LinkTargetMessages.Extent) subBuilder.instance;
                  }
                  // Marks max present.
                  bitField0 |= 0x00000002;
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    if (!unknownFields.mergeFieldFrom(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (ParseException2 e) {
              // Parse errors surface as unchecked, as in the other types.
              throw new RuntimeException(e);
            }
          }
        } // fall through
        // Parsing falls into this case and returns DEFAULT_INSTANCE.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // No lists, so nothing is frozen.
          return null;
        }
        case 4: {
          return new Range2();
        }
        case 5: {
          // Generic builder, used by Record when header repeats.
          return new GeneratedMessageLite.Builder<>((byte[]) null);
        }
        case 7: {
          // Double-checked locking on Range2.class with the volatile PARSER.
          if (PARSER == null) {
            synchronized (Range2.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared empty Range2, the prototype and null fallback for Record field 1.
     */
    public static final Range2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Range2();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.dynamicMethod(4, null, null);
      // Case 3 is empty for Range2, so locking the unknown fields completes the freeze.
      DEFAULT_INSTANCE.unknownFields.isMutable = false;
    }

    private static volatile Parser<Range2> PARSER;
  }

}
