/*
 * Turns a JSON array string into a LinkTargetMessages.Record tree, reading every field by its
 * position in the array rather than by name. decodeMessage parses the input into a RecordArray and
 * passes each nested array to a private decoder: decodeItem; decodeHeader, which uses
 * decodeBounds; decodeRange, which uses decodeSizeMin and decodeSizeMax; and decodeSummary, which
 * uses decodeBatch and then decodeBounds. Each decoder follows the same order of calls: newBuilder
 * from the type's default instance, then copyOnWrite before each write, then the field value and
 * its presence bit, then build. A JsonReadException raised while decoding yields the default
 * Record.
 */
package unnamed;

public final class MessageDecoder {
  /**
   * Only decodeMessage checks slots for presence, and each nested decoder reads its own slots
   * without checking. The fields are decoded in slot order 3, 4, 1, 0, 2, but each presence bit is
   * 1 shifted left by the slot index. For example, slot 3 (label) sets bit 8 and slot 0 (header)
   * sets bit 1, so the order of the blocks has no effect on the result.
   */
  public static LinkTargetMessages.Record decodeMessage(String input) {
    try {
      RecordArray json_r = new RecordArray(input);
      
      GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.Record.DEFAULT_INSTANCE);
      // A slot counts as present unless its value equals AssigneeRecord.ABSENT. If index 3 is past
      // the end of the array, null is handed to that equals call in place of a value.
      boolean has_label = !(AssigneeRecord.ABSENT.equals(3 >= json_r.values.size() ? null : json_r.values.get(3)));
      if (has_label) {
        String label_obj = json_r.get(3).toString();
        // builder.instance is read only after copyOnWrite, so the write goes to whatever instance
        // that call leaves in place.
        builder.copyOnWrite();
        LinkTargetMessages.Record record = (LinkTargetMessages.Record) builder.instance;
        if (label_obj == null) {
          throw new NullPointerException();
        }
        record.bitField0 = 8 | record.bitField0;
        record.label = label_obj;
      }
      boolean has_item = !(AssigneeRecord.ABSENT.equals(4 >= json_r.values.size() ? null : json_r.values.get(4)));
      if (has_item) {
        RecordArray json_item = json_r.getArray(4);
        LinkTargetMessages.Item item_obj = decodeItem(json_item);
        builder.copyOnWrite();
        LinkTargetMessages.Record record = (LinkTargetMessages.Record) builder.instance;
        if (item_obj == null) {
          throw new NullPointerException();
        }
        record.item = item_obj;
        record.bitField0 = 0x10 | record.bitField0;
      }
      boolean has_header = !(AssigneeRecord.ABSENT.equals(1 >= json_r.values.size() ? null : json_r.values.get(1)));
      if (has_header) {
        RecordArray json_header = json_r.getArray(1);
        LinkTargetMessages.Wrapper header_obj = decodeHeader(json_header);
        builder.copyOnWrite();
        LinkTargetMessages.Record record = (LinkTargetMessages.Record) builder.instance;
        if (header_obj == null) {
          throw new NullPointerException();
        }
        // The Wrapper from slot 1 goes into the field named detail, and the Range2 from slot 0
        // goes into the field named header.
        record.detail = header_obj;
        record.bitField0 = 2 | record.bitField0;
      }
      boolean has_range = !(AssigneeRecord.ABSENT.equals(json_r.values.size() <= 0 ? null : json_r.values.get(0)));
      if (has_range) {
        RecordArray json_range = json_r.getArray(0);
        LinkTargetMessages.Range2 range_obj = decodeRange(json_range);
        builder.copyOnWrite();
        LinkTargetMessages.Record record = (LinkTargetMessages.Record) builder.instance;
        if (range_obj == null) {
          throw new NullPointerException();
        }
        record.header = range_obj;
        record.bitField0 = 1 | record.bitField0;
      }
      boolean has_summary = !(AssigneeRecord.ABSENT.equals(2 >= json_r.values.size() ? null : json_r.values.get(2)));
      if (has_summary) {
        RecordArray json_summary = json_r.getArray(2);
        LinkTargetMessages.BatchList summary_obj = decodeSummary(json_summary);
        builder.copyOnWrite();
        LinkTargetMessages.Record record = (LinkTargetMessages.Record) builder.instance;
        if (summary_obj == null) {
          throw new NullPointerException();
        }
        record.summary = summary_obj;
        record.bitField0 = 4 | record.bitField0;
      }
      return (LinkTargetMessages.Record) build(builder);
    } catch(JsonReadException x) {
      return LinkTargetMessages.Record.DEFAULT_INSTANCE;
    }
  }
  
  // Creates a builder for the message type and merges the default instance into it.
  private static GeneratedMessageLite.Builder newBuilder(GeneratedMessageLite defaultInstance) {
    // The returned builder holds an instance that later copyOnWrite calls and direct field writes
    // modify.
    GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) defaultInstance.dynamicMethod(6, null, null);
    builder.copyOnWrite();
    GeneratedMessageLite instance = builder.instance;
    GeneratedMessageLite.Visitor visitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
    instance.dynamicMethod(2, visitor, defaultInstance);
    instance.unknownFields = visitor.visitUnknownFields(instance.unknownFields, defaultInstance.unknownFields);
    return builder;
  }
  
  // Makes the built message immutable and fails if required fields are missing.
  private static GeneratedMessageLite build(GeneratedMessageLite.Builder builder) {
    GeneratedMessageLite message;
    // isBuilt stops a second build call from running the freeze steps again on an instance that is
    // already frozen.
    if (builder.isBuilt) {
      message = builder.instance;
    } else {
      GeneratedMessageLite instance = builder.instance;
      instance.dynamicMethod(4, null, null);
      // Once built, the unknown-field set is marked immutable and the builder is flagged, so the
      // message can be handed out as finished.
      instance.unknownFields.isMutable = false;
      builder.isBuilt = true;
      message = builder.instance;
    }
    // A null result from this check means the message failed initialization, and that failure is
    // raised as MessageNotInitializedException.
    if (message.dynamicMethod(1, Boolean.TRUE, null) == null) {
      throw new MessageNotInitializedException();
    }
    return message;
  }
  
  /**
   * Both slots are required: slot 0 becomes count with bit 1 and slot 1 becomes name with bit 2.
   */
  private static LinkTargetMessages.Item decodeItem(RecordArray json_r) {
    GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.Item.DEFAULT_INSTANCE);
    Object count_obj = json_r.get(0);
    // A Number is truncated by intValue, so 3.7 becomes 3. Any other value is read through
    // getDouble(0) and then cast to int.
    int value = count_obj instanceof Number ? ((Number) count_obj).intValue() : (int) json_r.getDouble(0);
    builder.copyOnWrite();
    LinkTargetMessages.Item item = (LinkTargetMessages.Item) builder.instance;
    item.bitField0 = 1 | item.bitField0;
    item.count = value;
    // The name is whatever toString returns for slot 1, so a numeric value such as 5 also becomes
    // a string.
    String value1 = json_r.get(1).toString();
    builder.copyOnWrite();
    LinkTargetMessages.Item item1 = (LinkTargetMessages.Item) builder.instance;
    if (value1 == null) {
      throw new NullPointerException();
    }
    item1.bitField0 = 2 | item1.bitField0;
    item1.name = value1;
    return (LinkTargetMessages.Item) build(builder);
  }
  
  /**
   * Slot 1 (origin) is always read. Slot 0 (code) is read only when it is not ABSENT, so a header
   * array can leave out the code but not the origin.
   */
  private static LinkTargetMessages.Wrapper decodeHeader(RecordArray json_r) {
    GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.Wrapper.DEFAULT_INSTANCE);
    {
      RecordArray json_origin = json_r.getArray(1);
      LinkTargetMessages.Point2 origin_obj = decodeBounds(json_origin);
      builder.copyOnWrite();
      LinkTargetMessages.Wrapper wrapper = (LinkTargetMessages.Wrapper) builder.instance;
      if (origin_obj == null) {
        throw new NullPointerException();
      }
      wrapper.origin = origin_obj;
      wrapper.bitField0 = 2 | wrapper.bitField0;
    }
    boolean has_code = !(AssigneeRecord.ABSENT.equals((json_r.values.size() <= 0 ? null : json_r.values.get(0))));
    if (has_code) {
      Object code_obj = json_r.get(0);
      // The number is coerced the same way as Item.count: intValue for a Number, otherwise a cast
      // of getDouble.
      int value = code_obj instanceof Number ? ((Number) code_obj).intValue() : (int) json_r.getDouble(0);
      builder.copyOnWrite();
      LinkTargetMessages.Wrapper wrapper = (LinkTargetMessages.Wrapper) builder.instance;
      wrapper.bitField0 = 1 | wrapper.bitField0;
      wrapper.code = value;
    }
    return (LinkTargetMessages.Wrapper) build(builder);
  }
  
  /**
   * Both slots are required: slot 0 goes through decodeSizeMin into min with bit 1, and slot 1
   * goes through decodeSizeMax into max with bit 2.
   */
  private static LinkTargetMessages.Range2 decodeRange(RecordArray json_r) {
    GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.Range2.DEFAULT_INSTANCE);
    {
      RecordArray json_min = json_r.getArray(0);
      LinkTargetMessages.Extent min_obj = decodeSizeMin(json_min);
      builder.copyOnWrite();
      LinkTargetMessages.Range2 range = (LinkTargetMessages.Range2) builder.instance;
      if (min_obj == null) {
        throw new NullPointerException();
      }
      range.min = min_obj;
      range.bitField0 = 1 | range.bitField0;
    }
    {
      RecordArray json_max = json_r.getArray(1);
      LinkTargetMessages.Extent max_obj = decodeSizeMax(json_max);
      builder.copyOnWrite();
      LinkTargetMessages.Range2 range = (LinkTargetMessages.Range2) builder.instance;
      if (max_obj == null) {
        throw new NullPointerException();
      }
      range.max = max_obj;
      range.bitField0 = 2 | range.bitField0;
    }
    return (LinkTargetMessages.Range2) build(builder);
  }
  
  /**
   * Slot 0 holds an array of batch arrays. Each batch is decoded in turn and appended, so the list
   * keeps the JSON order, and an empty array gives an empty list.
   */
  private static LinkTargetMessages.BatchList decodeSummary(RecordArray json_r) {
    GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.BatchList.DEFAULT_INSTANCE);
    RecordArray json_batches = json_r.getArray(0);
    for (int i = 0; i < json_batches.values.size(); i++) {
      RecordArray json_batch = json_batches.getArray(i);
      LinkTargetMessages.Batch batch_obj = decodeBatch(json_batch);
      builder.copyOnWrite();
      LinkTargetMessages.BatchList summary = (LinkTargetMessages.BatchList) builder.instance;
      if (batch_obj == null) {
        throw new NullPointerException();
      }
      // Before adding to a list that cannot be modified, it is replaced by a mutable copy. The
      // copy gets room for 10 entries when the list is empty and twice the current size otherwise,
      // so a list holding 10 entries is copied with room for 20.
      if (!summary.batches_.isModifiable()) {
        Internal2.ProtobufList batches = summary.batches_;
        int size = batches.size();
        summary.batches_ = batches.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
      }
      summary.batches_.add(batch_obj);
    }
    return (LinkTargetMessages.BatchList) build(builder);
  }
  
  /**
   * Slot 0 becomes version (bit 1), coerced to int like the other counts. Slot 1 is an array of
   * point arrays, each decoded by decodeBounds and appended to points_ in order.
   */
  private static LinkTargetMessages.Batch decodeBatch(RecordArray json_r) {
    GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.Batch.DEFAULT_INSTANCE);
    Object version_obj = json_r.get(0);
    int value = version_obj instanceof Number ? ((Number) version_obj).intValue() : (int) json_r.getDouble(0);
    builder.copyOnWrite();
    LinkTargetMessages.Batch batch = (LinkTargetMessages.Batch) builder.instance;
    batch.bitField0 = 1 | batch.bitField0;
    batch.version = value;
    RecordArray json_trace = json_r.getArray(1);
    for (int i = 0; i < json_trace.values.size(); i++) {
      LinkTargetMessages.Point2 bounds_obj = decodeBounds(json_trace.getArray(i));
      builder.copyOnWrite();
      LinkTargetMessages.Batch batch1 = (LinkTargetMessages.Batch) builder.instance;
      if (bounds_obj == null) {
        throw new NullPointerException();
      }
      // The list grows the same way as in decodeSummary: 10 entries when empty, otherwise twice
      // the size.
      if (!batch1.points_.isModifiable()) {
        Internal2.ProtobufList trace = batch1.points_;
        int size = trace.size();
        batch1.points_ = trace.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
      }
      batch1.points_.add(bounds_obj);
    }
    return (LinkTargetMessages.Batch) build(builder);
  }
  
  /**
   * Slot 0 is the width and slot 1 the height, both coerced to int. Unlike the other decoders,
   * this one writes through setWidth and setHeight on the builder and does not set fields
   * directly.
   */
  private static LinkTargetMessages.Extent decodeSizeMin(RecordArray json_r) {
    GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.Extent.DEFAULT_INSTANCE);
    Object width_obj = json_r.get(0);
    int value = width_obj instanceof Number ? ((Number) width_obj).intValue() : (int) json_r.getDouble(0);
    builder = ((LinkTargetMessages.Extent.Builder) builder).setWidth(value);
    Object height_obj = json_r.get(1);
    int value1 = height_obj instanceof Number ? ((Number) height_obj).intValue() : (int) json_r.getDouble(1);
    builder = ((LinkTargetMessages.Extent.Builder) builder).setHeight(value1);
    return (LinkTargetMessages.Extent) build(builder);
  }
  
  /**
   * The steps match decodeSizeMin: slot 0 is the width and slot 1 the height, set through the
   * Extent builder.
   */
  private static LinkTargetMessages.Extent decodeSizeMax(RecordArray json_r) {
    GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.Extent.DEFAULT_INSTANCE);
    Object width_obj = json_r.get(0);
    int value = width_obj instanceof Number ? ((Number) width_obj).intValue() : (int) json_r.getDouble(0);
    builder = ((LinkTargetMessages.Extent.Builder) builder).setWidth(value);
    Object height_obj = json_r.get(1);
    int value1 = height_obj instanceof Number ? ((Number) height_obj).intValue() : (int) json_r.getDouble(1);
    builder = ((LinkTargetMessages.Extent.Builder) builder).setHeight(value1);
    return (LinkTargetMessages.Extent) build(builder);
  }
  
  /**
   * Four required double slots, 0 to 3, fill x, y, z and w with bits 1, 2, 4 and 8, so a point
   * with all four slots read has bitField0 equal to 15. No value is cast to int here.
   */
  private static LinkTargetMessages.Point2 decodeBounds(RecordArray json_r) {
    GeneratedMessageLite.Builder builder = newBuilder(LinkTargetMessages.Point2.DEFAULT_INSTANCE);
    double value = json_r.getDouble(0);
    builder.copyOnWrite();
    LinkTargetMessages.Point2 point = (LinkTargetMessages.Point2) builder.instance;
    point.bitField0 = 1 | point.bitField0;
    point.x = value;
    double value1 = json_r.getDouble(1);
    builder.copyOnWrite();
    LinkTargetMessages.Point2 point1 = (LinkTargetMessages.Point2) builder.instance;
    point1.bitField0 = 2 | point1.bitField0;
    point1.y = value1;
    double value2 = json_r.getDouble(2);
    builder.copyOnWrite();
    LinkTargetMessages.Point2 point2 = (LinkTargetMessages.Point2) builder.instance;
    point2.bitField0 = 4 | point2.bitField0;
    point2.z = value2;
    double value3 = json_r.getDouble(3);
    builder.copyOnWrite();
    LinkTargetMessages.Point2 point3 = (LinkTargetMessages.Point2) builder.instance;
    point3.bitField0 = 8 | point3.bitField0;
    point3.w = value3;
    return (LinkTargetMessages.Point2) build(builder);
  }
}
