package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;

/**
 * Each nested class reads and writes the protobuf wire format. A tag is the field number shifted
 * left by three, or'd with the wire type; for example field 2 as length-delimited (type 2) gives
 * 18.
 */
public final class Messages2 {

  /**
   * Two optional varint fields: width (1) and height (2).
   */
  public static final class Extent extends loo<Extent, loo.a> implements low {
    public int bitField0;
    public int width;
    public int height;

    private Extent() {
    }

    /**
     * Returns the encoded size. The result is cached in n; -1 means not yet computed, so any later
     * change to a field must leave n at -1 or the cached size goes stale.
     */
    @Override
    public final int a() {
      int size = n;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += lol.d(1, width);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += lol.d(2, height);
      }
      // Unknown fields kept from parsing are counted too, so re-encoding keeps them.
      size += m.a();
      n = size;
      return size;
    }

    @Override
    public final void a(lol output) throws lol.b, lor.a {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.b(1, width);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.b(2, height);
      }
      m.a(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        // The visitor gets both presence flags and both values, so an unset field on either side
        // can be told apart from an explicit zero.
        case 1: {
          loo.f visitor = (loo.f) arg0;
          Extent other = (Extent) arg1;
          width = visitor.a(
              ((bitField0 & 0x00000001) == 0x00000001), width,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.width);
          height = visitor.a(
              ((bitField0 & 0x00000002) == 0x00000002), height,
              ((other.bitField0 & 0x00000002) == 0x00000002), other.height);
          // Presence bits are OR'd only for this one visitor. Any other visitor leaves bitField0
          // as it was.
          if (visitor == loo.e.a) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          lok input = (lok) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                // Tag 0 means the input has no more data, which ends a normal parse.
                case 0:
                  done = true;
                  break;
                // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint. A field seen
                // twice keeps the last value read.
                case 8: {
                  bitField0 |= 0x00000001;
                  width = input.d();
                  break;
                }
                case 16: {
                  bitField0 |= 0x00000002;
                  height = input.d();
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    // The shared empty placeholder is replaced by a fresh container before
                    // anything is stored, so the shared one is never written to.
                    if (m == lph.a) {
                      m = new lph();
                    }
                    // A false result also ends the loop, just as an end-group tag does.
                    if (!m.a(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (lor e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new lor(e.getMessage()));
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        // Make immutable: Extent has no lists, so nothing needs freezing.
        case 3: {
          return null;
        }
        case 4: {
          return new Extent();
        }
        case 5: {
          return new loo.a<>(0.0F);
        }
        // Double-checked locking. PARSER is volatile, so a thread that sees it non-null also sees
        // a fully built parser, and only one parser is created.
        case 7: {
          if (PARSER == null) {
            synchronized (Extent.class) {
              if (PARSER == null) {
                PARSER = new log<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final Extent DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Extent();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.a(4, null, null);
      DEFAULT_INSTANCE.m.b = false;
    }

    private static volatile loy<Extent> PARSER;
  }

  /**
   * A repeated {@link Batch} field (1).
   */
  public static final class BatchList extends loo<BatchList, loo.a> implements low {
    /**
     * Starts as the shared empty list held in lpa.b. Parsing replaces it with a mutable copy
     * before the first add.
     */
    public loq.b<Messages2.Batch> batches_ = (loq.b<Messages2.Batch>) (loq.b) lpa.b;

    private BatchList() {
    }

    @Override
    public final int a() {
      int size = n;
      if (size != -1) return size;

      size = 0;
      // Each element is sized as its own length-delimited field 1, so an empty list adds zero
      // bytes.
      for (int i = 0; i < batches_.size(); i++) {
        size += lol.b(1, batches_.get(i));
      }
      size += m.a();
      n = size;
      return size;
    }

    @Override
    public final void a(lol output) throws lol.b, lor.a {
      for (int i = 0; i < batches_.size(); i++) {
        output.a(1, batches_.get(i));
      }
      m.a(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          loo.f visitor = (loo.f) arg0;
          BatchList other = (BatchList) arg1;
          // The list pair goes to the visitor without presence flags, because a repeated field has
          // no presence bit.
          batches_ = visitor.a(batches_, other.batches_);
          return this;
        }
        case 2: {
          lok input = (lok) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is field 1, length-delimited. Each occurrence appends one Batch.
                case 10: {
                  // The list is copied only while it cannot be modified, so the first element
                  // triggers the copy and later ones append in place.
                  if (!batches_.a()) {
                    // copy into a mutable list: 10 slots when empty, else twice the size
                    loq.b list = batches_;
                    int size = list.size();
                    int capacity;
                    if (size == 0) {
                      capacity = 10;
                    } else {
                      // For example, a list of 4 elements gets room for 8.
                      capacity = size << 1;
                    }
                    batches_ = list.d(capacity);
                  }
                  batches_.add(
                      input.a(Messages2.Batch.DEFAULT_INSTANCE, extensionRegistry));
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (m == lph.a) {
                      m = new lph();
                    }
                    if (!m.a(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (lor e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new lor(e.getMessage()));
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        // Make immutable: freezes the list so the frozen message cannot be grown afterwards.
        case 3: {
          batches_.b();
          return null;
        }
        case 4: {
          return new BatchList();
        }
        case 5: {
          return new loo.a<>((short) 0);
        }
        case 7: {
          if (PARSER == null) {
            synchronized (BatchList.class) {
              if (PARSER == null) {
                PARSER = new log<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final BatchList DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new BatchList();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.a(4, null, null);
      DEFAULT_INSTANCE.m.b = false;
    }

    private static volatile loy<BatchList> PARSER;
  }

  /**
   * An optional varint version (1) and a repeated {@link Point2} field (2).
   */
  public static final class Batch extends loo<Batch, loo.a> implements low {
    /**
     * Bit 0x1 marks version as present. Points have no bit; an empty list means absent.
     */
    public int bitField0;
    public int version;
    public loq.b<Messages2.Point2> points_ = (loq.b<Messages2.Point2>) (loq.b) lpa.b;

    private Batch() {
    }

    @Override
    public final int a() {
      int size = n;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += lol.d(1, version);
      }
      for (int i = 0; i < points_.size(); i++) {
        size += lol.b(2, points_.get(i));
      }
      size += m.a();
      n = size;
      return size;
    }

    @Override
    public final void a(lol output) throws lol.b, lor.a {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.b(1, version);
      }
      for (int i = 0; i < points_.size(); i++) {
        output.a(2, points_.get(i));
      }
      m.a(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          loo.f visitor = (loo.f) arg0;
          Batch other = (Batch) arg1;
          version = visitor.a(
              ((bitField0 & 0x00000001) == 0x00000001), version,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.version);
          points_ = visitor.a(points_, other.points_);
          if (visitor == loo.e.a) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          lok input = (lok) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 8 is version as a varint and tag 18 is a Point2 message appended to points_.
                case 8: {
                  bitField0 |= 0x00000001;
                  version = input.d();
                  break;
                }
                case 18: {
                  if (!points_.a()) {
                    // copy into a mutable list: 10 slots when empty, else twice the size
                    loq.b list = points_;
                    int size = list.size();
                    int capacity;
                    if (size == 0) {
                      capacity = 10;
                    } else {
                      capacity = size << 1;
                    }
                    points_ = list.d(capacity);
                  }
                  points_.add(
                      input.a(Messages2.Point2.DEFAULT_INSTANCE, extensionRegistry));
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (m == lph.a) {
                      m = new lph();
                    }
                    if (!m.a(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (lor e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new lor(e.getMessage()));
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        // Make immutable: freezes points_. Version is a primitive and needs nothing.
        case 3: {
          points_.b();
          return null;
        }
        case 4: {
          return new Batch();
        }
        case 5: {
          return new loo.a<>('\0');
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Batch.class) {
              if (PARSER == null) {
                PARSER = new log<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final Batch DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Batch();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.a(4, null, null);
      DEFAULT_INSTANCE.m.b = false;
    }

    private static volatile loy<Batch> PARSER;
  }

  /**
   * An optional varint code (1) and an optional {@link Point2} origin (2).
   */
  public static final class Wrapper extends loo<Wrapper, loo.a> implements low {
    /**
     * Bit 0x1 marks code and bit 0x2 marks origin. Origin stays null until it is parsed or merged.
     */
    public int bitField0;
    public int code;
    public Messages2.Point2 origin;

    private Wrapper() {
    }

    @Override
    public final int a() {
      int size = n;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += lol.d(1, code);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        // A set bit with a null origin is sized and written as the Point2 default instance, so the
        // bit alone decides whether field 2 is emitted.
        size += lol.b(2, origin == null ? Messages2.Point2.DEFAULT_INSTANCE : origin);
      }
      size += m.a();
      n = size;
      return size;
    }

    @Override
    public final void a(lol output) throws lol.b, lor.a {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.b(1, code);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.a(2, origin == null ? Messages2.Point2.DEFAULT_INSTANCE : origin);
      }
      m.a(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          loo.f visitor = (loo.f) arg0;
          Wrapper other = (Wrapper) arg1;
          code = visitor.a(
              ((bitField0 & 0x00000001) == 0x00000001), code,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.code);
          // Message fields go to the visitor without presence flags; the null check stands in for
          // presence.
          origin = visitor.a(origin, other.origin);
          if (visitor == loo.e.a) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          lok input = (lok) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  bitField0 |= 0x00000001;
                  code = input.d();
                  break;
                }
                // Field 2 occurring twice is not last-wins. The earlier value is copied into a
                // builder, the newly parsed value is merged over it, and the merged result becomes
                // origin.
                case 18: {
                  // a repeated occurrence is merged into the value read before
                  loo.a subBuilder = null;
                  if (((bitField0 & 0x00000002) == 0x00000002)) {
                    loo previous = origin;
                    // Method 6 gives a new builder; the earlier value is then merged into its
                    // working instance.
                    subBuilder = (loo.a) previous.a(6, null, null);
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, previous);
                    target.m = merger.a(target.m, previous.m);
                  }
                  // The new occurrence is parsed on its own, starting from the Point2 default
                  // instance.
                  origin = input.a(Messages2.Point2.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    loo parsed = origin;
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, parsed);
                    target.m = merger.a(target.m, parsed.m);
                    // The merged result is frozen the same way as the default instance, and only
                    // once; the flag stops it being frozen again.
                    if (!subBuilder.b_3) {
                      loo partial = subBuilder.a_4;
                      partial.a(4, null, null);
                      partial.m.b = false;
                      subBuilder.b_3 = true;
                    }
                    origin = (Messages2.Point2) subBuilder.a_4;
                  }
                  // The bit is set after the value is stored, whether the field was merged or read
                  // fresh.
                  bitField0 |= 0x00000002;
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (m == lph.a) {
                      m = new lph();
                    }
                    if (!m.a(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (lor e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new lor(e.getMessage()));
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new Wrapper();
        }
        case 5: {
          return new loo.a<>(0);
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Wrapper.class) {
              if (PARSER == null) {
                PARSER = new log<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final Wrapper DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Wrapper();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.a(4, null, null);
      DEFAULT_INSTANCE.m.b = false;
    }

    private static volatile loy<Wrapper> PARSER;
  }

  /**
   * An optional varint count (1) and an optional string name (2).
   */
  public static final class Item extends loo<Item, loo.a> implements low {
    public int bitField0;
    public int count;
    /**
     * name starts as "" rather than null, so an unset name never holds null. Only bit 0x2 decides
     * whether it is written.
     */
    public String name = "";

    private Item() {
    }

    @Override
    public final int a() {
      int size = n;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += lol.d(1, count);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += lol.b(2, name);
      }
      size += m.a();
      n = size;
      return size;
    }

    @Override
    public final void a(lol output) throws lol.b, lor.a {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.b(1, count);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.a(2, name);
      }
      m.a(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          loo.f visitor = (loo.f) arg0;
          Item other = (Item) arg1;
          count = visitor.a(
              ((bitField0 & 0x00000001) == 0x00000001), count,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.count);
          name = visitor.a(
              ((bitField0 & 0x00000002) == 0x00000002), name,
              ((other.bitField0 & 0x00000002) == 0x00000002), other.name);
          if (visitor == loo.e.a) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          lok input = (lok) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 8: {
                  bitField0 |= 0x00000001;
                  count = input.d();
                  break;
                }
                // The string is read in full before the bit and the field change, so a failed read
                // leaves both untouched.
                case 18: {
                  String s = input.h();
                  bitField0 |= 0x00000002;
                  name = s;
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (m == lph.a) {
                      m = new lph();
                    }
                    if (!m.a(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (lor e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new lor(e.getMessage()));
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new Item();
        }
        case 5: {
          return new loo.a<>();
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Item.class) {
              if (PARSER == null) {
                PARSER = new log<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final Item DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Item();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.a(4, null, null);
      DEFAULT_INSTANCE.m.b = false;
    }

    private static volatile loy<Item> PARSER;
  }

  /**
   * Optional header (1), detail (2), summary (3), string label (4) and item (5).
   */
  public static final class Record extends loo<Record, loo.a> implements low {
    /**
     * Bits: 0x1 header, 0x2 detail, 0x4 summary, 0x8 label, 0x10 item. Fields are written in
     * field-number order 1 to 5.
     */
    public int bitField0;
    public Messages2.Range2 header;
    public Messages2.Wrapper detail;
    public Messages2.BatchList summary;
    public String label = "";
    public Messages2.Item item;

    private Record() {
    }

    @Override
    public final int a() {
      int size = n;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // Any message field whose bit is set but is null is written as that type's default
        // instance.
        size += lol.b(1, header == null ? Messages2.Range2.DEFAULT_INSTANCE : header);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += lol.b(2, detail == null ? Messages2.Wrapper.DEFAULT_INSTANCE : detail);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += lol.b(3, summary == null ? Messages2.BatchList.DEFAULT_INSTANCE : summary);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += lol.b(4, label);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        size += lol.b(5, item == null ? Messages2.Item.DEFAULT_INSTANCE : item);
      }
      size += m.a();
      n = size;
      return size;
    }

    @Override
    public final void a(lol output) throws lol.b, lor.a {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.a(1, header == null ? Messages2.Range2.DEFAULT_INSTANCE : header);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.a(2, detail == null ? Messages2.Wrapper.DEFAULT_INSTANCE : detail);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.a(3, summary == null ? Messages2.BatchList.DEFAULT_INSTANCE : summary);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.a(4, label);
      }
      if (((bitField0 & 0x00000010) == 0x00000010)) {
        output.a(5, item == null ? Messages2.Item.DEFAULT_INSTANCE : item);
      }
      m.a(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          loo.f visitor = (loo.f) arg0;
          Record other = (Record) arg1;
          // Only label, the one scalar field, passes presence flags to the visitor. The message
          // fields rely on null checks.
          header = visitor.a(header, other.header);
          detail = visitor.a(detail, other.detail);
          summary = visitor.a(summary, other.summary);
          label = visitor.a(
              ((bitField0 & 0x00000008) == 0x00000008), label,
              ((other.bitField0 & 0x00000008) == 0x00000008), other.label);
          item = visitor.a(item, other.item);
          if (visitor == loo.e.a) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          lok input = (lok) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tags 10, 18, 26 and 42 are message fields 1, 2, 3 and 5, and each merges
                // repeated occurrences as Wrapper does. Tag 34 is the string label, which is
                // last-wins.
                case 10: {
                  // a repeated occurrence is merged into the value read before
                  loo.a subBuilder = null;
                  if (((bitField0 & 0x00000001) == 0x00000001)) {
                    loo previous = header;
                    subBuilder = (loo.a) previous.a(6, null, null);
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, previous);
                    target.m = merger.a(target.m, previous.m);
                  }
                  header = input.a(Messages2.Range2.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    loo parsed = header;
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, parsed);
                    target.m = merger.a(target.m, parsed.m);
                    if (!subBuilder.b_3) {
                      loo partial = subBuilder.a_4;
                      partial.a(4, null, null);
                      partial.m.b = false;
                      subBuilder.b_3 = true;
                    }
                    header = (Messages2.Range2) subBuilder.a_4;
                  }
                  bitField0 |= 0x00000001;
                  break;
                }
                case 18: {
                  loo.a subBuilder = null;
                  if (((bitField0 & 0x00000002) == 0x00000002)) {
                    loo previous = detail;
                    subBuilder = (loo.a) previous.a(6, null, null);
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, previous);
                    target.m = merger.a(target.m, previous.m);
                  }
                  detail = input.a(Messages2.Wrapper.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    loo parsed = detail;
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, parsed);
                    target.m = merger.a(target.m, parsed.m);
                    if (!subBuilder.b_3) {
                      loo partial = subBuilder.a_4;
                      partial.a(4, null, null);
                      partial.m.b = false;
                      subBuilder.b_3 = true;
                    }
                    detail = (Messages2.Wrapper) subBuilder.a_4;
                  }
                  bitField0 |= 0x00000002;
                  break;
                }
                case 26: {
                  loo.a subBuilder = null;
                  if (((bitField0 & 0x00000004) == 0x00000004)) {
                    loo previous = summary;
                    subBuilder = (loo.a) previous.a(6, null, null);
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, previous);
                    target.m = merger.a(target.m, previous.m);
                  }
                  // summary is parsed as a BatchList, so a merged summary also merges its inner
                  // batch lists through that class's visitor.
                  summary = input.a(Messages2.BatchList.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    loo parsed = summary;
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, parsed);
                    target.m = merger.a(target.m, parsed.m);
                    if (!subBuilder.b_3) {
                      loo partial = subBuilder.a_4;
                      partial.a(4, null, null);
                      partial.m.b = false;
                      subBuilder.b_3 = true;
                    }
                    summary = (Messages2.BatchList) subBuilder.a_4;
                  }
                  bitField0 |= 0x00000004;
                  break;
                }
                case 34: {
                  String s = input.h();
                  bitField0 |= 0x00000008;
                  label = s;
                  break;
                }
                case 42: {
                  loo.a subBuilder = null;
                  if (((bitField0 & 0x00000010) == 0x00000010)) {
                    loo previous = item;
                    subBuilder = (loo.a) previous.a(6, null, null);
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, previous);
                    target.m = merger.a(target.m, previous.m);
                  }
                  item = input.a(Messages2.Item.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    loo parsed = item;
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, parsed);
                    target.m = merger.a(target.m, parsed.m);
                    if (!subBuilder.b_3) {
                      loo partial = subBuilder.a_4;
                      partial.a(4, null, null);
                      partial.m.b = false;
                      subBuilder.b_3 = true;
                    }
                    item = (Messages2.Item) subBuilder.a_4;
                  }
                  bitField0 |= 0x00000010;
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (m == lph.a) {
                      m = new lph();
                    }
                    if (!m.a(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (lor e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new lor(e.getMessage()));
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new Record();
        }
        case 5: {
          return new loo.a<>((byte) 0);
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Record.class) {
              if (PARSER == null) {
                PARSER = new log<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final Record DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Record();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.a(4, null, null);
      DEFAULT_INSTANCE.m.b = false;
    }

    private static volatile loy<Record> PARSER;
  }

  /**
   * Four optional doubles x (1), y (2), z (3) and w (4).
   */
  public static final class Point2 extends loo<Point2, loo.a> implements low {
    /**
     * Bits 0x1 to 0x8 mark x, y, z and w. Each is sent as fixed64 (wire type 1), so tags are 9,
     * 17, 25 and 33.
     */
    public int bitField0;
    public double x;
    public double y;
    public double z;
    public double w;

    private Point2() {
    }

    @Override
    public final int a() {
      int size = n;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // The size does not depend on the value: a fixed64 field costs its tag plus 8 bytes.
        size += lol.f(1);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += lol.f(2);
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        size += lol.f(3);
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        size += lol.f(4);
      }
      size += m.a();
      n = size;
      return size;
    }

    @Override
    public final void a(lol output) throws lol.b, lor.a {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        // Raw bits are written so NaN payloads and negative zero survive a round trip unchanged.
        output.b(1, Double.doubleToRawLongBits(x));
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.b(2, Double.doubleToRawLongBits(y));
      }
      if (((bitField0 & 0x00000004) == 0x00000004)) {
        output.b(3, Double.doubleToRawLongBits(z));
      }
      if (((bitField0 & 0x00000008) == 0x00000008)) {
        output.b(4, Double.doubleToRawLongBits(w));
      }
      m.a(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          loo.f visitor = (loo.f) arg0;
          Point2 other = (Point2) arg1;
          x = visitor.a(
              ((bitField0 & 0x00000001) == 0x00000001), x,
              ((other.bitField0 & 0x00000001) == 0x00000001), other.x);
          y = visitor.a(
              ((bitField0 & 0x00000002) == 0x00000002), y,
              ((other.bitField0 & 0x00000002) == 0x00000002), other.y);
          z = visitor.a(
              ((bitField0 & 0x00000004) == 0x00000004), z,
              ((other.bitField0 & 0x00000004) == 0x00000004), other.z);
          w = visitor.a(
              ((bitField0 & 0x00000008) == 0x00000008), w,
              ((other.bitField0 & 0x00000008) == 0x00000008), other.w);
          if (visitor == loo.e.a) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          lok input = (lok) arg0;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // A field sent again overwrites the earlier value; doubles are not merged.
                case 9: {
                  bitField0 |= 0x00000001;
                  x = input.b();
                  break;
                }
                case 17: {
                  bitField0 |= 0x00000002;
                  y = input.b();
                  break;
                }
                case 25: {
                  bitField0 |= 0x00000004;
                  z = input.b();
                  break;
                }
                case 33: {
                  bitField0 |= 0x00000008;
                  w = input.b();
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (m == lph.a) {
                      m = new lph();
                    }
                    if (!m.a(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (lor e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new lor(e.getMessage()));
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new Point2();
        }
        case 5: {
          return new loo.a<>(false);
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Point2.class) {
              if (PARSER == null) {
                PARSER = new log<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final Point2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Point2();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.a(4, null, null);
      DEFAULT_INSTANCE.m.b = false;
    }

    private static volatile loy<Point2> PARSER;
  }

  /**
   * Optional {@link Extent} min (1) and max (2).
   */
  public static final class Range2 extends loo<Range2, loo.a> implements low {
    public int bitField0;
    /**
     * Bits 0x1 and 0x2 mark min and max. Both are Extent messages, merged on repeat as Wrapper
     * does.
     */
    public Messages2.Extent min;
    public Messages2.Extent max;

    private Range2() {
    }

    @Override
    public final int a() {
      int size = n;
      if (size != -1) return size;

      size = 0;
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        size += lol.b(1, min == null ? Messages2.Extent.DEFAULT_INSTANCE : min);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        size += lol.b(2, max == null ? Messages2.Extent.DEFAULT_INSTANCE : max);
      }
      size += m.a();
      n = size;
      return size;
    }

    @Override
    public final void a(lol output) throws lol.b, lor.a {
      if (((bitField0 & 0x00000001) == 0x00000001)) {
        output.a(1, min == null ? Messages2.Extent.DEFAULT_INSTANCE : min);
      }
      if (((bitField0 & 0x00000002) == 0x00000002)) {
        output.a(2, max == null ? Messages2.Extent.DEFAULT_INSTANCE : max);
      }
      m.a(output);
    }

    // method: 1 default instance, 2 visit, 3 parse, 4 make immutable,
    // 5 new instance, 6 new builder, 7 default instance, 8 parser
    @Override
    protected final Object a(int method, Object arg0, Object arg1) {
      switch (method - 1) {
        case 0: {
          return DEFAULT_INSTANCE;
        }
        case 1: {
          loo.f visitor = (loo.f) arg0;
          Range2 other = (Range2) arg1;
          min = visitor.a(min, other.min);
          max = visitor.a(max, other.max);
          if (visitor == loo.e.a) {
            bitField0 |= other.bitField0;
          }
          return this;
        }
        case 2: {
          lok input = (lok) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          boolean done = false;
          while (!done) {
            try {
              int tag = input.a();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 is min and tag 18 is max, both length-delimited. If max occurs twice, its
                // width and height come from the later occurrence wherever it sets them.
                case 10: {
                  // a repeated occurrence is merged into the value read before
                  loo.a subBuilder = null;
                  if (((bitField0 & 0x00000001) == 0x00000001)) {
                    loo previous = min;
                    subBuilder = (loo.a) previous.a(6, null, null);
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, previous);
                    target.m = merger.a(target.m, previous.m);
                  }
                  min = input.a(Messages2.Extent.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    loo parsed = min;
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, parsed);
                    target.m = merger.a(target.m, parsed.m);
                    if (!subBuilder.b_3) {
                      loo partial = subBuilder.a_4;
                      partial.a(4, null, null);
                      partial.m.b = false;
                      subBuilder.b_3 = true;
                    }
                    min = (Messages2.Extent) subBuilder.a_4;
                  }
                  bitField0 |= 0x00000001;
                  break;
                }
                case 18: {
                  loo.a subBuilder = null;
                  if (((bitField0 & 0x00000002) == 0x00000002)) {
                    loo previous = max;
                    subBuilder = (loo.a) previous.a(6, null, null);
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, previous);
                    target.m = merger.a(target.m, previous.m);
                  }
                  max = input.a(Messages2.Extent.DEFAULT_INSTANCE, extensionRegistry);
                  if (subBuilder != null) {
                    loo parsed = max;
                    subBuilder.b();
                    loo target = subBuilder.a_4;
                    loo.f merger = loo.e.a;
                    target.a(2, merger, parsed);
                    target.m = merger.a(target.m, parsed.m);
                    if (!subBuilder.b_3) {
                      loo partial = subBuilder.a_4;
                      partial.a(4, null, null);
                      partial.m.b = false;
                      subBuilder.b_3 = true;
                    }
                    max = (Messages2.Extent) subBuilder.a_4;
                  }
                  bitField0 |= 0x00000002;
                  break;
                }
                default: {
                  // an end-group tag stops parsing, other fields go to the unknown fields
                  if ((tag & 7) == 4) {
                    done = true;
                  } else {
                    if (m == lph.a) {
                      m = new lph();
                    }
                    if (!m.a(tag, input)) {
                      done = true;
                    }
                  }
                  break;
                }
              }
            } catch (lor e) {
              throw new RuntimeException(e);
            } catch (IOException e) {
              throw new RuntimeException(new lor(e.getMessage()));
            }
          }
        } // fall through
        case 6: {
          return DEFAULT_INSTANCE;
        }
        case 3: {
          return null;
        }
        case 4: {
          return new Range2();
        }
        case 5: {
          // Each class builds its builder with a different constructor argument; only the
          // constructor chosen differs between them.
          return new loo.a<>((byte[]) null);
        }
        case 7: {
          if (PARSER == null) {
            synchronized (Range2.class) {
              if (PARSER == null) {
                PARSER = new log<>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final Range2 DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Range2();
      // freeze the default instance and its unknown fields
      DEFAULT_INSTANCE.a(4, null, null);
      DEFAULT_INSTANCE.m.b = false;
    }

    private static volatile loy<Range2> PARSER;
  }

}
