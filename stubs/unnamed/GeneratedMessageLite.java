// Stand-in for protobuf-lite's generated message base: dispatch through dynamicMethod, builders, merge visitor.
package unnamed;

import java.lang.reflect.Field;

/**
 * Base of the lite messages. Each message answers {@link #dynamicMethod} by number: 1 is-initialized
 * (non-null when so), 2 visit (merge through a {@link Visitor}), 3 parse from an
 * {@link InputReader}, 4 make immutable, 5 new instance, 6 new builder, 7 default instance,
 * 8 parser.
 */
public abstract class GeneratedMessageLite<M, B> implements MessageLiteOrBuilder {

  static final int IS_INITIALIZED = 1;
  static final int VISIT = 2;
  static final int MAKE_IMMUTABLE = 4;
  static final int NEW_MUTABLE_INSTANCE = 5;

  public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.DEFAULT_INSTANCE;
  /** The encoded size once computed; -1 before. */
  public int memoizedSerializedSize = -1;

  public abstract int getSerializedSize();

  public abstract void writeTo(OutputWriter output) throws OutputWriter.BufferOverflowException;

  public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

  /** Builds a message by copy-on-write over {@code instance}. */
  public static class Builder<M, B> {

    public GeneratedMessageLite<?, ?> instance;
    public boolean isBuilt;

    /**
     * A builder for the message class whose dynamicMethod creates it (method 6); it starts from a
     * new instance of that message. The argument only tells the constructors apart.
     */
    public Builder(Object unused) {
      Class<?> messageClass = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
      try {
        Field field = messageClass.getDeclaredField("DEFAULT_INSTANCE");
        field.setAccessible(true);
        GeneratedMessageLite<?, ?> defaultInstance = (GeneratedMessageLite<?, ?>) field.get(null);
        instance = (GeneratedMessageLite<?, ?>) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("No default instance in " + messageClass, e);
      }
    }

    /** A builder that starts from a new instance of the given default instance's message. */
    protected Builder(GeneratedMessageLite<?, ?> defaultInstance) {
      instance = (GeneratedMessageLite<?, ?>) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
    }

    /** Before a change: a built (frozen) instance is first copied into a new mutable one. */
    public void copyOnWrite() {
      if (isBuilt) {
        GeneratedMessageLite<?, ?> copy =
            (GeneratedMessageLite<?, ?>) instance.dynamicMethod(NEW_MUTABLE_INSTANCE, null, null);
        copy.dynamicMethod(VISIT, MergeFromVisitor.INSTANCE, instance);
        copy.unknownFields = MergeFromVisitor.INSTANCE.visitUnknownFields(copy.unknownFields, instance.unknownFields);
        instance = copy;
        isBuilt = false;
      }
    }
  }

  /** Merges the fields of another message into a message, field by field. */
  public interface Visitor {
    String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

    boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

    int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

    long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);

    double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other);

    <T extends GeneratedMessageLite<?, ?>> T visitMessage(T mine, T other);

    <T> Internal2.ProtobufList<T> visitList(Internal2.ProtobufList<T> mine, Internal2.ProtobufList<T> other);

    Internal2.IntList visitIntList(Internal2.IntList mine, Internal2.IntList other);

    UnknownFieldSetLite visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other);
  }

  /** The visitor of a merge: a field present in the other message replaces or joins this one's. */
  public static final class MergeFromVisitor implements Visitor {

    public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

    private MergeFromVisitor() {}

    @Override
    public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
      return otherPresent ? other : mine;
    }

    @Override
    public boolean visitBoolean(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
      return otherPresent ? other : mine;
    }

    @Override
    public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
      return otherPresent ? other : mine;
    }

    @Override
    public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
      return otherPresent ? other : mine;
    }

    @Override
    public double visitDouble(boolean minePresent, double mine, boolean otherPresent, double other) {
      return otherPresent ? other : mine;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends GeneratedMessageLite<?, ?>> T visitMessage(T mine, T other) {
      if (mine == null || other == null) {
        return mine != null ? mine : other;
      }
      Builder<?, ?> builder = (Builder<?, ?>) mine.dynamicMethod(6, null, null);
      builder.copyOnWrite();
      GeneratedMessageLite<?, ?> target = builder.instance;
      target.dynamicMethod(VISIT, this, mine);
      target.unknownFields = visitUnknownFields(target.unknownFields, mine.unknownFields);
      target.dynamicMethod(VISIT, this, other);
      target.unknownFields = visitUnknownFields(target.unknownFields, other.unknownFields);
      target.dynamicMethod(MAKE_IMMUTABLE, null, null);
      target.unknownFields.isMutable = false;
      return (T) target;
    }

    @Override
    public <T> Internal2.ProtobufList<T> visitList(Internal2.ProtobufList<T> mine, Internal2.ProtobufList<T> other) {
      int size = mine.size();
      int otherSize = other.size();
      if (size > 0 && otherSize > 0) {
        if (!mine.isModifiable()) {
          mine = mine.mutableCopyWithCapacity(size + otherSize);
        }
        mine.addAll(other);
      }
      return size > 0 ? mine : other;
    }

    @Override
    public Internal2.IntList visitIntList(Internal2.IntList mine, Internal2.IntList other) {
      int size = mine.size();
      int otherSize = other.size();
      if (size > 0 && otherSize > 0) {
        if (!mine.isModifiable()) {
          mine = mine.mutableCopyWithCapacity(size + otherSize);
        }
        for (int i = 0; i < otherSize; i++) {
          mine.addInt(other.getInt(i));
        }
      }
      return size > 0 ? mine : other;
    }

    @Override
    public UnknownFieldSetLite visitUnknownFields(UnknownFieldSetLite mine, UnknownFieldSetLite other) {
      return other == UnknownFieldSetLite.DEFAULT_INSTANCE ? mine : UnknownFieldSetLite.mutableCopyOf(mine, other);
    }
  }
}
