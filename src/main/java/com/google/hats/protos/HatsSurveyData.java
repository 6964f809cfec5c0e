/*
 * Defines four protobuf-lite message types for surveys, questions, answers and responses, plus
 * three enums that map wire numbers to named constants. Each message keeps one presence bit per
 * singular field in bitField0_, and only fields whose bit is set are sized and written, in
 * field-number order, followed by any unknown fields kept from parsing. Every message routes its
 * lifecycle through dynamicMethod, whose integer argument selects returning the default instance,
 * merging through a visitor, parsing from an InputReader, freezing repeated lists, or creating
 * instances, builders and a lazily built parser. Response nests a Survey and a list of Answers,
 * and Survey nests a list of Questions, so parsing and sizing recurse through those nested
 * messages. Parsers call the enums' forNumber to decide whether an enum number is stored in its
 * field or kept among the unknown fields.
 */
package com.google.hats.protos;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import unnamed.InputReader;
import unnamed.OutputWriter;
import unnamed.DefaultInstanceBasedParser;
import unnamed.GeneratedMessageLite;
import unnamed.IntArrayList;
import unnamed.Internal2;
import unnamed.MessageLiteOrBuilder;
import unnamed.ParseException2;
import unnamed.ProtobufArrayList;
import unnamed.QuestionTypeValueMap;
import unnamed.ResponseStatusValueMap;
import unnamed.SpriteValueMap;
import unnamed.UnknownFieldSetLite;

/**
 * Holder with only nested types and no state of its own; the messages refer to each other through
 * it, for example Response naming HatsSurveyData.Survey.
 */
public final class HatsSurveyData {

  /**
   * Wire numbers 0 to 2 for the sprite field of Question; the Question parser treats any number
   * for which forNumber returns null as unrecognized.
   */
  public enum Sprite {
    UNKNOWN_SPRITE(0),
    STARS(1),
    SMILEYS(2),
    ;

    public final int value;

    static {
      new SpriteValueMap();
    }

    private Sprite(int value) {
      this.value = value;
    }

    /**
     * Maps a wire number back to its constant; any number outside 0 to 2, such as 5 or -1, yields
     * null rather than an exception.
     */
    public static Sprite forNumber(int value) {
      switch (value) {
        case 0: return UNKNOWN_SPRITE;
        case 1: return STARS;
        case 2: return SMILEYS;
        default: return null;
      }
    }
  }

  /**
   * Status of a Response; unlike Sprite it has no constant for 0.
   */
  public enum ResponseStatus {
    COMPLETE_ANSWER(1),
    PARTIAL_ANSWER(2),
    ;

    public final int value;

    static {
      new ResponseStatusValueMap();
    }

    private ResponseStatus(int value) {
      this.value = value;
    }

    /**
     * Because 0 has no constant, a status of 0 read from input yields null here and goes to the
     * unknown fields instead of status_.
     */
    public static ResponseStatus forNumber(int value) {
      switch (value) {
        case 1: return COMPLETE_ANSWER;
        case 2: return PARTIAL_ANSWER;
        default: return null;
      }
    }
  }

  /**
   * Kind of a Question; forNumber covers 1 to 4, and a new Question starts with type_ 1, which is
   * MULTIPLE_CHOICE.
   */
  public enum QuestionType {
    MULTIPLE_CHOICE(1),
    MULTIPLE_SELECT(2),
    OPEN_TEXT(3),
    RATING(4),
    ;

    public final int value;

    static {
      new QuestionTypeValueMap();
    }

    private QuestionType(int value) {
      this.value = value;
    }

    public static QuestionType forNumber(int value) {
      switch (value) {
        case 1: return MULTIPLE_CHOICE;
        case 2: return MULTIPLE_SELECT;
        case 3: return OPEN_TEXT;
        case 4: return RATING;
        default: return null;
      }
    }
  }

  /**
   * Survey message with field numbers 1 to 8: an id, a locale, repeated Question entries, an
   * enabled flag and four display strings.
   */
  public static final class Survey extends
      GeneratedMessageLite<
          Survey, GeneratedMessageLite.Builder> implements
      MessageLiteOrBuilder {
    /**
     * Shared instance, frozen in the static block, returned for default lookups and passed as the
     * prototype when a Response parses a nested Survey; code must not change its fields.
     */
    public static final Survey DEFAULT_INSTANCE;
    /**
     * Built on first request by the parser branch of dynamicMethod; volatile so that threads see a
     * fully published parser.
     */
    private static volatile Parser<Survey> PARSER;
    /**
     * Presence bits: 0x01 surveyId_, 0x02 locale_, 0x04 enabled_, 0x08 title_, 0x10 description_,
     * 0x20 footer_, 0x40 thanks_; questions_ has no bit, its size alone decides what is written.
     */
    public int bitField0_;
    private String surveyId_;
    private String locale_;
    /**
     * Starts as the shared empty list and is replaced by a private copy on the first parsed
     * question, so adding to it before that copy would touch the shared list.
     */
    public Internal2.ProtobufList<Question> questions_;
    public boolean enabled_;
    public String title_;
    public String description_;
    public String footer_;
    public String thanks_;

    static {
      // dynamicMethod(4) lands on case 3 after the minus-one shift and freezes questions_; marking
      // unknownFields not mutable then completes the frozen default instance.
      Survey defaultInstance = new Survey();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.dynamicMethod(4, null, null);
      defaultInstance.unknownFields.isMutable = false;
    }

    /**
     * All strings start empty and enabled_ starts true, so an unset enabled flag reads as true; no
     * presence bit is set, so a fresh Survey serializes to zero bytes.
     */
    private Survey() {
      surveyId_ = "";
      locale_ = "";
      questions_ = (Internal2.ProtobufList<Question>) (Internal2.ProtobufList) ProtobufArrayList.EMPTY_LIST;
      enabled_ = true;
      title_ = "";
      description_ = "";
      footer_ = "";
      thanks_ = "";
    }

    @Override
    public final int getSerializedSize() {
      // A memoized value of -1 means the size has not been computed yet; after the first call the
      // total is cached and returned directly.
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          size += OutputWriter.computeStringSize(1, surveyId_);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
          size += OutputWriter.computeStringSize(2, locale_);
        }
        // Every question counts, with no presence check; each one adds its tag, its length prefix
        // and its own serialized size.
        for (int i = 0; i < questions_.size(); i++) {
          size += OutputWriter.computeMessageSize(3, questions_.get(i));
        }
        if ((bitField0_ & 0x00000004) == 0x00000004) {
          size += OutputWriter.computeBoolSize(4);
        }
        if ((bitField0_ & 0x00000008) == 0x00000008) {
          size += OutputWriter.computeStringSize(5, title_);
        }
        if ((bitField0_ & 0x00000010) == 0x00000010) {
          size += OutputWriter.computeStringSize(6, description_);
        }
        if ((bitField0_ & 0x00000020) == 0x00000020) {
          size += OutputWriter.computeStringSize(7, footer_);
        }
        if ((bitField0_ & 0x00000040) == 0x00000040) {
          size += OutputWriter.computeStringSize(8, thanks_);
        }
        // Bytes kept from unrecognized input are counted so the total matches what writeTo emits,
        // unknown fields included.
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
      }
      return size;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        int method,
        Object arg0, Object arg1) {
      // The operation number is shifted down by one, so 1 returns the default instance, 2 merges,
      // 3 parses, 4 freezes lists, 5 creates an instance, 6 creates a builder, 7 returns the
      // default instance and 8 returns the parser; any other number throws
      // UnsupportedOperationException.
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Survey other = (Survey) arg1;
          // Each singular field hands the visitor both presence flags and both values, and the
          // field takes whatever value the visitor returns.
          surveyId_ = visitor.visitString(
              (bitField0_ & 0x00000001) == 0x00000001, surveyId_,
              (other.bitField0_ & 0x00000001) == 0x00000001, other.surveyId_);
          locale_ = visitor.visitString(
              (bitField0_ & 0x00000002) == 0x00000002, locale_,
              (other.bitField0_ & 0x00000002) == 0x00000002, other.locale_);
          // Repeated questions are combined by visitList without presence flags, since the list
          // has no bit.
          questions_= visitor.visitList(questions_, other.questions_);
          enabled_ = visitor.visitBoolean(
              (bitField0_ & 0x00000004) == 0x00000004, enabled_,
              (other.bitField0_ & 0x00000004) == 0x00000004, other.enabled_);
          title_ = visitor.visitString(
              (bitField0_ & 0x00000008) == 0x00000008, title_,
              (other.bitField0_ & 0x00000008) == 0x00000008, other.title_);
          description_ = visitor.visitString(
              (bitField0_ & 0x00000010) == 0x00000010, description_,
              (other.bitField0_ & 0x00000010) == 0x00000010, other.description_);
          footer_ = visitor.visitString(
              (bitField0_ & 0x00000020) == 0x00000020, footer_,
              (other.bitField0_ & 0x00000020) == 0x00000020, other.footer_);
          thanks_ = visitor.visitString(
              (bitField0_ & 0x00000040) == 0x00000040, thanks_,
              (other.bitField0_ & 0x00000040) == 0x00000040, other.thanks_);
          // Only the merge visitor unions the presence bits, so after a merge a field is marked
          // present if either message had it; other visitors leave bitField0_ as it was.
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case 2: {
          InputReader input =
              (InputReader) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              // A tag packs field number and wire type as (field << 3) | type, so 10 is field 1
              // length-delimited and 32 is field 4 varint; a tag of 0 ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // An end-group tag ends this message.
                  if ((tag & 7) == 4) {
                    done = true;
                    break;
                  }
                  // The shared empty unknown field set is replaced by a private one before the
                  // first unknown field is stored.
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  // A false result from mergeFieldFrom stops parsing, so the loop can end on tag
                  // 0, an end-group tag or this result.
                  if (!unknownFields.mergeFieldFrom(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.readString();
                  // The presence bit is set only after readString returns, so a failed read leaves
                  // surveyId_ and its bit as they were.
                  bitField0_ |= 0x00000001;
                  surveyId_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  bitField0_ |= 0x00000002;
                  locale_ = s;
                  break;
                }
                case 26: {
                  // A list that is still shared or frozen is copied before the first add; capacity
                  // starts at 10 when empty and otherwise doubles, so 3 existing questions give a
                  // copy with capacity 6.
                  if (!questions_.isModifiable()) {
                    int size = questions_.size();
                    questions_ = questions_.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                  }
                  // Each occurrence of tag 26 appends one Question parsed with Question's default
                  // instance as prototype and the same extension registry.
                  questions_.add(
                      input.readMessage(Question.DEFAULT_INSTANCE, extensionRegistry));
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  // A repeated occurrence of tag 32 overwrites enabled_, so the last value read
                  // wins; the same holds for the singular string fields.
                  enabled_ = input.readBool();
                  break;
                }
                case 42: {
                  String s = input.readString();
                  bitField0_ |= 0x00000008;
                  title_ = s;
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  description_ = s;
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  footer_ = s;
                  break;
                }
                case 66: {
                  String s = input.readString();
                  bitField0_ |= 0x00000040;
                  thanks_ = s;
                  break;
                }
              }
            } catch (ParseException2 e) {
              // Parse errors are rethrown unchecked, so callers receive a RuntimeException
              // wrapping the ParseException2 instead of a checked exception.
              throw new RuntimeException(e);
            }
          }
        }
        // Parsing falls through and returns the default instance.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // Freezes only the list itself; the Question elements are separate messages with their
          // own state.
          questions_.makeImmutable();
          return null;
        }
        case 4: {
          // A fresh mutable instance with the constructor defaults and no presence bits set.
          return new Survey();
        }
        case 5: {
          // Response obtains builders through this branch, via dynamicMethod(6), when it merges a
          // nested Survey.
          return new GeneratedMessageLite.Builder<>((char[]) null);
        }
        case 7: {
          // Double-checked locking on the class together with the volatile field creates at most
          // one parser, which all threads then share.
          if (PARSER == null) {    synchronized (Survey.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
      // Singular fields are written only when their presence bit is set and in ascending
      // field-number order, matching exactly what getSerializedSize counts.
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        output.writeString(1, surveyId_);
      }
      if ((bitField0_ & 0x00000002) == 0x00000002) {
        output.writeString(2, locale_);
      }
      // Each question goes out as a length-delimited message under field 3, one entry per element.
      for (int i = 0; i < questions_.size(); i++) {
        output.writeMessage(3, questions_.get(i));
      }
      if ((bitField0_ & 0x00000004) == 0x00000004) {
        output.writeBool(4, enabled_);
      }
      if ((bitField0_ & 0x00000008) == 0x00000008) {
        output.writeString(5, title_);
      }
      if ((bitField0_ & 0x00000010) == 0x00000010) {
        output.writeString(6, description_);
      }
      if ((bitField0_ & 0x00000020) == 0x00000020) {
        output.writeString(7, footer_);
      }
      if ((bitField0_ & 0x00000040) == 0x00000040) {
        output.writeString(8, thanks_);
      }
      // Unknown fields kept from parsing are written last, after every known field.
      unknownFields.writeTo(output);
    }
  }

  /**
   * Question message with field numbers 1 to 10: text, repeated option strings, a QuestionType and
   * a Sprite number, a repeated int sprites list, an order, a hint, a label, a required flag and
   * repeated tag strings.
   */
  public static final class Question extends
      GeneratedMessageLite<
          Question, GeneratedMessageLite.Builder> implements
      MessageLiteOrBuilder {
    public static final Question DEFAULT_INSTANCE;
    private static volatile Parser<Question> PARSER;
    /**
     * Presence bits: 0x01 text_, 0x02 type_, 0x04 sprite_, 0x08 order_, 0x10 hint_, 0x20 label_,
     * 0x40 required_; options_, sprites_ and tags_ have no bit.
     */
    public int bitField0_;
    public String text_;
    public Internal2.ProtobufList<String> options_;
    /**
     * Holds the raw wire number rather than the enum constant; when parsing sets it, the number is
     * one that QuestionType.forNumber recognizes.
     */
    public int type_;
    public int sprite_;
    /**
     * Plain int list with no enum check, unlike sprite_; parsing accepts it both one value per tag
     * and packed.
     */
    public Internal2.IntList sprites_;
    public int order_;
    public String hint_;
    public String label_;
    public boolean required_;
    public Internal2.ProtobufList<String> tags_;

    static {
      // Freezing runs through case 3, which makes options_, sprites_ and tags_ immutable in the
      // default instance.
      Question defaultInstance = new Question();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.dynamicMethod(4, null, null);
      defaultInstance.unknownFields.isMutable = false;
    }

    /**
     * type_ starts at 1 while sprite_ and order_ start at 0; no presence bits are set, so none of
     * these defaults is written.
     */
    private Question() {
      text_ = "";
      options_ = (Internal2.ProtobufList<String>) (Internal2.ProtobufList) ProtobufArrayList.EMPTY_LIST;
      type_ = 1;
      sprites_ = IntArrayList.EMPTY_LIST;
      hint_ = "";
      label_ = "";
      tags_ = (Internal2.ProtobufList<String>) (Internal2.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          size += OutputWriter.computeStringSize(1, text_);
        }
        int dataSize = 0;
        for (int i = 0; i < options_.size(); i++) {
          // The no-tag size covers only the length prefix and the bytes of each string.
          dataSize += OutputWriter.computeStringSizeNoTag(options_.get(i));
        }
        // Each option adds one tag byte, since tag 18 fits in one byte; for example options a and
        // bc give (1+1) + (1+2) = 5 data bytes plus 2 tag bytes, 7 in total.
        size += dataSize + 1 * options_.size();
        if ((bitField0_ & 0x00000002) == 0x00000002) {
          size += OutputWriter.computeEnumSize(3, type_);
        }
        if ((bitField0_ & 0x00000004) == 0x00000004) {
          size += OutputWriter.computeEnumSize(4, sprite_);
        }
        dataSize = 0;
        for (int i = 0; i < sprites_.size(); i++) {
          // Each sprite is counted as a varint; for example sprites 1 and 200 take 1 and 2 bytes.
          dataSize += OutputWriter.computeInt32SizeNoTag(sprites_.getInt(i));
        }
        // Sprites are counted unpacked with one tag byte each, matching writeTo, so sprites 1 and
        // 200 add 3 + 2 = 5 bytes.
        size += dataSize + 1 * sprites_.size();
        if ((bitField0_ & 0x00000008) == 0x00000008) {
          size += OutputWriter.computeInt32Size(6, order_);
        }
        if ((bitField0_ & 0x00000010) == 0x00000010) {
          size += OutputWriter.computeStringSize(7, hint_);
        }
        if ((bitField0_ & 0x00000020) == 0x00000020) {
          size += OutputWriter.computeStringSize(8, label_);
        }
        if ((bitField0_ & 0x00000040) == 0x00000040) {
          size += OutputWriter.computeBoolSize(9);
        }
        dataSize = 0;
        for (int i = 0; i < tags_.size(); i++) {
          dataSize += OutputWriter.computeStringSizeNoTag(tags_.get(i));
        }
        // Tag 82 for field 10 is still below 128, so each tag string also costs one tag byte.
        size += dataSize + 1 * tags_.size();
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
      }
      return size;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        int method,
        Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Question other = (Question) arg1;
          text_ = visitor.visitString(
              (bitField0_ & 0x00000001) == 0x00000001, text_,
              (other.bitField0_ & 0x00000001) == 0x00000001, other.text_);
          // Repeated strings are combined by visitList, with no presence flags.
          options_= visitor.visitList(options_, other.options_);
          type_ = visitor.visitInt(
              (bitField0_ & 0x00000002) == 0x00000002, type_,
              (other.bitField0_ & 0x00000002) == 0x00000002, other.type_);
          sprite_ = visitor.visitInt(
              (bitField0_ & 0x00000004) == 0x00000004, sprite_,
              (other.bitField0_ & 0x00000004) == 0x00000004, other.sprite_);
          // The int list goes through visitIntList, separate from the object lists.
          sprites_= visitor.visitIntList(sprites_, other.sprites_);
          order_ = visitor.visitInt(
              (bitField0_ & 0x00000008) == 0x00000008, order_,
              (other.bitField0_ & 0x00000008) == 0x00000008, other.order_);
          hint_ = visitor.visitString(
              (bitField0_ & 0x00000010) == 0x00000010, hint_,
              (other.bitField0_ & 0x00000010) == 0x00000010, other.hint_);
          label_ = visitor.visitString(
              (bitField0_ & 0x00000020) == 0x00000020, label_,
              (other.bitField0_ & 0x00000020) == 0x00000020, other.label_);
          required_ = visitor.visitBoolean(
              (bitField0_ & 0x00000040) == 0x00000040, required_,
              (other.bitField0_ & 0x00000040) == 0x00000040, other.required_);
          tags_= visitor.visitList(tags_, other.tags_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case 2: {
          InputReader input =
              (InputReader) arg0;
          // Unlike Survey and Response, this branch never reads arg1, since Question has no nested
          // message fields.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // An end-group tag ends this message.
                  if ((tag & 7) == 4) {
                    done = true;
                    break;
                  }
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  if (!unknownFields.mergeFieldFrom(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 10: {
                  String s = input.readString();
                  bitField0_ |= 0x00000001;
                  text_ = s;
                  break;
                }
                case 18: {
                  String s = input.readString();
                  if (!options_.isModifiable()) {
                    int size = options_.size();
                    options_ = options_.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                  }
                  options_.add(s);
                  break;
                }
                case 24: {
                  int rawValue = input.readInt32();
                  // A number outside 1 to 4, such as 7, leaves type_ and its presence bit
                  // untouched and is stored under tag 24 in the unknown field set, which
                  // getSerializedSize and writeTo include.
                  if (QuestionType.forNumber(rawValue) == null) {
                    // Unrecognized enum values are kept as unknown fields.
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    UnknownFieldSetLite fields = unknownFields;
                    // An unknown field set that is not mutable makes this branch throw instead of
                    // storing the number.
                    if (!fields.isMutable) {
                      throw new UnsupportedOperationException();
                    }
                    fields.storeField(24, Long.valueOf(rawValue));
                  } else {
                    bitField0_ |= 0x00000002;
                    type_ = rawValue;
                  }
                  break;
                }
                case 32: {
                  int rawValue = input.readInt32();
                  // Same rule as for type_: a sprite number outside 0 to 2 leaves sprite_ and bit
                  // 0x04 alone and is stored under tag 32 in the unknown fields.
                  if (Sprite.forNumber(rawValue) == null) {
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    UnknownFieldSetLite fields = unknownFields;
                    if (!fields.isMutable) {
                      throw new UnsupportedOperationException();
                    }
                    fields.storeField(32, Long.valueOf(rawValue));
                  } else {
                    bitField0_ |= 0x00000004;
                    sprite_ = rawValue;
                  }
                  break;
                }
                case 40: {
                  // Tag 40 is field 5 as a single varint, one sprite per tag.
                  if (!sprites_.isModifiable()) {
                    int size = sprites_.size();
                    sprites_ = sprites_.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                  }
                  sprites_.addInt(input.readInt32());
                  break;
                }
                case 42: {
                  // Packed encoding of the sprites field.
                  int length = input.pushLimit(input.readRawVarint32());
                  // The value pushLimit returns is handed back to popLimit so the outer limit is
                  // restored; the copy happens only when the packed run has bytes, so an empty run
                  // leaves a frozen list untouched.
                  if (!sprites_.isModifiable() && input.getBytesUntilLimit() > 0) {
                    int size = sprites_.size();
                    sprites_ =
                        sprites_.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                  }
                  // Values are read until the limit is used up, so a packed run of two one-byte
                  // varints appends two sprites in order.
                  while (input.getBytesUntilLimit() > 0) {
                    sprites_.addInt(input.readInt32());
                  }
                  input.popLimit(length);

                  break;
                }
                case 48: {
                  bitField0_ |= 0x00000008;
                  // The last order value read wins when tag 48 repeats.
                  order_ = input.readInt32();
                  break;
                }
                case 58: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  hint_ = s;
                  break;
                }
                case 66: {
                  String s = input.readString();
                  bitField0_ |= 0x00000020;
                  label_ = s;
                  break;
                }
                case 72: {
                  bitField0_ |= 0x00000040;
                  required_ = input.readBool();
                  break;
                }
                case 82: {
                  String s = input.readString();
                  // Tag 82 is field 10 length-delimited; tags_ grows with the same copy rule as
                  // options_ and sprites_.
                  if (!tags_.isModifiable()) {
                    int size = tags_.size();
                    tags_ = tags_.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                  }
                  tags_.add(s);
                  break;
                }
              }
            } catch (ParseException2 e) {
              throw new RuntimeException(e);
            }
          }
        }
        // Parsing falls through and returns the default instance.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // All three repeated fields must be frozen here, because a frozen message that still
          // held a modifiable list could change after it was shared.
          options_.makeImmutable();
          sprites_.makeImmutable();
          tags_.makeImmutable();
          return null;
        }
        case 4: {
          return new Question();
        }
        case 5: {
          return new GeneratedMessageLite.Builder<>((short[]) null);
        }
        case 7: {
          if (PARSER == null) {    synchronized (Question.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        output.writeString(1, text_);
      }
      // Each option goes out as its own field-2 string, one tag per element.
      for (int i = 0; i < options_.size(); i++) {
        output.writeString(2, options_.get(i));
      }
      if ((bitField0_ & 0x00000002) == 0x00000002) {
        output.writeInt32(3, type_);
      }
      if ((bitField0_ & 0x00000004) == 0x00000004) {
        output.writeInt32(4, sprite_);
      }
      // Sprites are always written one per tag under field 5 even when they were read packed, so a
      // packed input is re-encoded unpacked.
      for (int i = 0; i < sprites_.size(); i++) {
        output.writeInt32(5, sprites_.getInt(i));
      }
      if ((bitField0_ & 0x00000008) == 0x00000008) {
        output.writeInt32(6, order_);
      }
      if ((bitField0_ & 0x00000010) == 0x00000010) {
        output.writeString(7, hint_);
      }
      if ((bitField0_ & 0x00000020) == 0x00000020) {
        output.writeString(8, label_);
      }
      if ((bitField0_ & 0x00000040) == 0x00000040) {
        output.writeBool(9, required_);
      }
      // Tags are written after every other known field, under field 10.
      for (int i = 0; i < tags_.size(); i++) {
        output.writeString(10, tags_.get(i));
      }
      unknownFields.writeTo(output);
    }
  }

  /**
   * Answer message with field numbers 1 to 6: a selected flag, repeated value strings, a 64-bit
   * timestamp, skipped and flagged flags, and free text.
   */
  public static final class Answer extends
      GeneratedMessageLite<
          Answer, GeneratedMessageLite.Builder> implements
      MessageLiteOrBuilder {
    public static final Answer DEFAULT_INSTANCE;
    private static volatile Parser<Answer> PARSER;
    /**
     * Presence bits: 0x01 selected_, 0x02 timestamp_, 0x04 skipped_, 0x08 flagged_, 0x10 text_;
     * values_ has no bit.
     */
    public int bitField0_;
    public boolean selected_;
    public Internal2.ProtobufList<String> values_;
    public long timestamp_;
    public boolean skipped_;
    public boolean flagged_;
    public String text_;

    static {
      Answer defaultInstance = new Answer();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.dynamicMethod(4, null, null);
      defaultInstance.unknownFields.isMutable = false;
    }

    private Answer() {
      values_ = (Internal2.ProtobufList<String>) (Internal2.ProtobufList) ProtobufArrayList.EMPTY_LIST;
      // An unset timestamp reads as -1 rather than 0, while its presence bit stays clear, so the
      // -1 default is never written.
      timestamp_ = -1L;
      text_ = "";
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          size += OutputWriter.computeBoolSize(1);
        }
        int dataSize = 0;
        for (int i = 0; i < values_.size(); i++) {
          dataSize += OutputWriter.computeStringSizeNoTag(values_.get(i));
        }
        size += dataSize + 1 * values_.size();
        if ((bitField0_ & 0x00000002) == 0x00000002) {
          // A negative timestamp takes ten bytes as a varint, so a present timestamp of -1 costs 1
          // tag byte plus 10 data bytes.
          size += OutputWriter.computeInt64Size(3, timestamp_);
        }
        if ((bitField0_ & 0x00000004) == 0x00000004) {
          size += OutputWriter.computeBoolSize(4);
        }
        if ((bitField0_ & 0x00000008) == 0x00000008) {
          size += OutputWriter.computeBoolSize(5);
        }
        if ((bitField0_ & 0x00000010) == 0x00000010) {
          size += OutputWriter.computeStringSize(6, text_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
      }
      return size;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        int method,
        Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Answer other = (Answer) arg1;
          selected_ = visitor.visitBoolean(
              (bitField0_ & 0x00000001) == 0x00000001, selected_,
              (other.bitField0_ & 0x00000001) == 0x00000001, other.selected_);
          values_= visitor.visitList(values_, other.values_);
          // The timestamp goes through visitLong, since it is the only 64-bit field among these
          // messages.
          timestamp_ = visitor.visitLong(
              (bitField0_ & 0x00000002) == 0x00000002, timestamp_,
              (other.bitField0_ & 0x00000002) == 0x00000002, other.timestamp_);
          skipped_ = visitor.visitBoolean(
              (bitField0_ & 0x00000004) == 0x00000004, skipped_,
              (other.bitField0_ & 0x00000004) == 0x00000004, other.skipped_);
          flagged_ = visitor.visitBoolean(
              (bitField0_ & 0x00000008) == 0x00000008, flagged_,
              (other.bitField0_ & 0x00000008) == 0x00000008, other.flagged_);
          text_ = visitor.visitString(
              (bitField0_ & 0x00000010) == 0x00000010, text_,
              (other.bitField0_ & 0x00000010) == 0x00000010, other.text_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case 2: {
          InputReader input =
              (InputReader) arg0;
          // No extension registry is taken from arg1, since Answer has no nested message fields.
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // An end-group tag ends this message.
                  if ((tag & 7) == 4) {
                    done = true;
                    break;
                  }
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  if (!unknownFields.mergeFieldFrom(tag, input)) {
                    done = true;
                  }
                  break;
                }
                // Tag 8 is field 1 as a varint, read as a bool.
                case 8: {
                  bitField0_ |= 0x00000001;
                  selected_ = input.readBool();
                  break;
                }
                case 18: {
                  String s = input.readString();
                  if (!values_.isModifiable()) {
                    int size = values_.size();
                    values_ = values_.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                  }
                  values_.add(s);
                  break;
                }
                case 24: {
                  bitField0_ |= 0x00000002;
                  // Field 3 is read as a full 64-bit varint into timestamp_.
                  timestamp_ = input.readInt64();
                  break;
                }
                case 32: {
                  bitField0_ |= 0x00000004;
                  skipped_ = input.readBool();
                  break;
                }
                case 40: {
                  bitField0_ |= 0x00000008;
                  flagged_ = input.readBool();
                  break;
                }
                case 50: {
                  String s = input.readString();
                  bitField0_ |= 0x00000010;
                  text_ = s;
                  break;
                }
              }
            } catch (ParseException2 e) {
              throw new RuntimeException(e);
            }
          }
        }
        // Parsing falls through and returns the default instance.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // values_ is the only list in Answer, so it is the only one frozen.
          values_.makeImmutable();
          return null;
        }
        case 4: {
          return new Answer();
        }
        case 5: {
          return new GeneratedMessageLite.Builder<>((int[]) null);
        }
        case 7: {
          if (PARSER == null) {    synchronized (Answer.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        output.writeBool(1, selected_);
      }
      for (int i = 0; i < values_.size(); i++) {
        output.writeString(2, values_.get(i));
      }
      if ((bitField0_ & 0x00000002) == 0x00000002) {
        // The timestamp is written as an int64 varint under field 3 only when bit 0x02 is set.
        output.writeInt64(3, timestamp_);
      }
      if ((bitField0_ & 0x00000004) == 0x00000004) {
        output.writeBool(4, skipped_);
      }
      if ((bitField0_ & 0x00000008) == 0x00000008) {
        output.writeBool(5, flagged_);
      }
      if ((bitField0_ & 0x00000010) == 0x00000010) {
        output.writeString(6, text_);
      }
      unknownFields.writeTo(output);
    }
  }

  /**
   * Response message with field numbers 1 to 3: a ResponseStatus number, an embedded Survey and
   * repeated Answers.
   */
  public static final class Response extends
      GeneratedMessageLite<
          Response, GeneratedMessageLite.Builder> implements
      MessageLiteOrBuilder {
    public static final Response DEFAULT_INSTANCE;
    private static volatile Parser<Response> PARSER;
    /**
     * Presence bits: 0x01 status_, 0x02 survey_; answers_ has no bit.
     */
    public int bitField0_;
    public int status_;
    /**
     * Left null by the constructor; sizing and writing use Survey.DEFAULT_INSTANCE in its place
     * when bit 0x02 is set and the field is still null.
     */
    public HatsSurveyData.Survey survey_;
    public Internal2.ProtobufList<Answer> answers_;

    static {
      Response defaultInstance = new Response();
      DEFAULT_INSTANCE = defaultInstance;
      defaultInstance.dynamicMethod(4, null, null);
      defaultInstance.unknownFields.isMutable = false;
    }

    private Response() {
      // Starts at 1, COMPLETE_ANSWER, without its presence bit, so this default is never written.
      status_ = 1;
      answers_ = (Internal2.ProtobufList<Answer>) (Internal2.ProtobufList) ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size == -1) {
        size = 0;
        if ((bitField0_ & 0x00000001) == 0x00000001) {
          size += OutputWriter.computeEnumSize(1, status_);
        }
        if ((bitField0_ & 0x00000002) == 0x00000002) {
          // A Response with bit 0x02 set but survey_ null is sized as if it held an empty default
          // Survey.
          size += OutputWriter.computeMessageSize(2,
              survey_ == null ? HatsSurveyData.Survey.DEFAULT_INSTANCE : survey_);
        }
        for (int i = 0; i < answers_.size(); i++) {
          size += OutputWriter.computeMessageSize(3, answers_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSerializedSize = size;
      }
      return size;
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        int method,
        Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
          Response other = (Response) arg1;
          status_ = visitor.visitInt(
              (bitField0_ & 0x00000001) == 0x00000001, status_,
              (other.bitField0_ & 0x00000001) == 0x00000001, other.status_);
          // The embedded survey is combined by visitMessage, with no presence flags passed.
          survey_ = visitor.visitMessage(survey_, other.survey_);
          answers_= visitor.visitList(answers_, other.answers_);
          if (visitor == GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case 2: {
          InputReader input =
              (InputReader) arg0;
          ExtensionRegistryLite extensionRegistry =
              (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // An end-group tag ends this message.
                  if ((tag & 7) == 4) {
                    done = true;
                    break;
                  }
                  if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                    unknownFields = new UnknownFieldSetLite();
                  }
                  if (!unknownFields.mergeFieldFrom(tag, input)) {
                    done = true;
                  }
                  break;
                }
                case 8: {
                  int rawValue = input.readInt32();
                  // A status outside 1 to 2, including 0, leaves status_ and bit 0x01 unchanged
                  // and is stored under tag 8 in the unknown fields.
                  if (ResponseStatus.forNumber(rawValue) == null) {
                    // Unrecognized enum values are kept as unknown fields.
                    if (unknownFields == UnknownFieldSetLite.DEFAULT_INSTANCE) {
                      unknownFields = new UnknownFieldSetLite();
                    }
                    UnknownFieldSetLite fields = unknownFields;
                    if (!fields.isMutable) {
                      throw new UnsupportedOperationException();
                    }
                    fields.storeField(8, Long.valueOf(rawValue));
                  } else {
                    bitField0_ |= 0x00000001;
                    status_ = rawValue;
                  }
                  break;
                }
                case 18: {
                  // A survey that is already present is merged with the parsed one.
                  GeneratedMessageLite.Builder subBuilder;
                  // When a survey is already present, a builder is made from it through
                  // dynamicMethod(6), and the current survey's fields and unknown fields are
                  // merged into the builder's instance before the new one is read.
                  if ((bitField0_ & 0x00000002) == 0x00000002) {
                    GeneratedMessageLite current = survey_;
                    GeneratedMessageLite.Builder builder =
                        (GeneratedMessageLite.Builder) current.dynamicMethod(6, null, null);
                    builder.copyOnWrite();
                    GeneratedMessageLite target = builder.instance;
                    GeneratedMessageLite.Visitor visitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, visitor, current);
                    target.unknownFields = visitor.visitUnknownFields(target.unknownFields, current.unknownFields);
                    subBuilder = builder;
                  } else {
                    subBuilder = null;
                  }
                  // survey_ is replaced by the freshly parsed message here, while the earlier
                  // survey's content stays in the builder prepared above.
                  survey_ = input.readMessage(HatsSurveyData.Survey.DEFAULT_INSTANCE, extensionRegistry);
                  // With an earlier survey, the parsed one is merged into the builder's instance,
                  // so fields from both occurrences end up in a single Survey.
                  if (subBuilder != null) {
                    GeneratedMessageLite parsed = survey_;
                    subBuilder.copyOnWrite();
                    GeneratedMessageLite target = subBuilder.instance;
                    GeneratedMessageLite.Visitor visitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    target.dynamicMethod(2, visitor, parsed);
                    target.unknownFields = visitor.visitUnknownFields(target.unknownFields, parsed.unknownFields);
                    GeneratedMessageLite built;
                    // An instance the builder has already built is reused as is; otherwise it is
                    // frozen through dynamicMethod(4), its unknown fields are marked not mutable
                    // and isBuilt is set, so it is not frozen a second time.
                    if (subBuilder.isBuilt) {
                      built = subBuilder.instance;
                    } else {
                      GeneratedMessageLite partial = subBuilder.instance;
                      partial.dynamicMethod(4, null, null);
                      partial.unknownFields.isMutable = false;
                      subBuilder.isBuilt = true;
                      built = subBuilder.instance;
                    }
                    survey_ = (HatsSurveyData.Survey) built;
                  }
                  // The presence bit is set on both paths, and only after the nested read has
                  // returned.
                  bitField0_ |= 0x00000002;
                  break;
                }
                case 26: {
                  // Answers grow with the same copy rule as questions: capacity 10 when empty,
                  // otherwise double the current size.
                  if (!answers_.isModifiable()) {
                    int size = answers_.size();
                    answers_ = answers_.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
                  }
                  answers_.add(
                      input.readMessage(Answer.DEFAULT_INSTANCE, extensionRegistry));
                  break;
                }
              }
            } catch (ParseException2 e) {
              throw new RuntimeException(e);
            }
          }
        }
        // Parsing falls through and returns the default instance.
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          // Only the answers list is frozen here; the nested survey_ is not touched by this
          // branch.
          answers_.makeImmutable();
          return null;
        }
        case 4: {
          return new Response();
        }
        case 5: {
          return new GeneratedMessageLite.Builder<>((boolean[]) null);
        }
        case 7: {
          if (PARSER == null) {    synchronized (Response.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default: {
          throw new UnsupportedOperationException();
        }
      }
    }

    @Override
    public final void writeTo(OutputWriter output)
        throws OutputWriter.BufferOverflowException {
      if ((bitField0_ & 0x00000001) == 0x00000001) {
        output.writeInt32(1, status_);
      }
      if ((bitField0_ & 0x00000002) == 0x00000002) {
        // The survey is written only when bit 0x02 is set, so a non-null survey_ whose bit is
        // clear is left out of the output.
        output.writeMessage(2,
            survey_ == null ? HatsSurveyData.Survey.DEFAULT_INSTANCE : survey_);
      }
      // Each answer goes out as a length-delimited message under field 3, one entry per element.
      for (int i = 0; i < answers_.size(); i++) {
        output.writeMessage(3, answers_.get(i));
      }
      // Unknown fields, including status numbers that were not recognized, are written after the
      // known fields.
      unknownFields.writeTo(output);
    }
  }

  
}
