// Stand-in for Guava's MoreObjects: the members this app calls.
package unnamed;

import java.util.Arrays;

/** Helpers for toString(): a builder of "Name{key=value, ...}". */
public final class MoreObjects {
  private MoreObjects() {
  }

  public static ToStringHelper toStringHelper(String className) {
    return new ToStringHelper(className);
  }

  public static ToStringHelper toStringHelper(Object self) {
    return new ToStringHelper(self.getClass().getSimpleName());
  }

  public static ToStringHelper toStringHelper(Class<?> clazz) {
    return new ToStringHelper(clazz.getSimpleName());
  }

  public static <T> T firstNonNull(T first, T second) {
    if (first != null) {
      return first;
    }
    if (second == null) {
      throw new NullPointerException("Both parameters are null");
    }
    return second;
  }

  /**
   * Builds "Name{key=value, ...}" from a chain of holders, in the order added. Callers may link
   * holders themselves: set {@code holderTail.next} and then {@code holderTail}.
   */
  public static final class ToStringHelper {
    private final String className;
    /**
     * Guava keeps this chain and its ValueHolder type private, but this stub makes the head, the
     * tail and the holder fields public so that callers can link entries themselves. The head is
     * an empty sentinel: toString starts at holderHead.next, so its own name and value never
     * print.
     */
    public final ValueHolder holderHead = new ValueHolder();
    public ValueHolder holderTail = holderHead;
    private boolean omitNullValues;

    /**
     * This constructor is public in this stub, unlike Guava, where it is private and callers must
     * go through toStringHelper.
     */
    public ToStringHelper(String className) {
      if (className == null) {
        throw new NullPointerException();
      }
      this.className = className;
    }

    /** Leaves out the entries whose value is null. */
    public ToStringHelper omitNullValues() {
      omitNullValues = true;
      return this;
    }

    public ToStringHelper add(String name, Object value) {
      if (name == null) {
        throw new NullPointerException();
      }
      ValueHolder holder = addHolder();
      holder.value = value;
      holder.name = name;
      return this;
    }

    public ToStringHelper add(String name, boolean value) {
      return add(name, String.valueOf(value));
    }

    public ToStringHelper add(String name, int value) {
      return add(name, String.valueOf(value));
    }

    public ToStringHelper add(String name, long value) {
      return add(name, String.valueOf(value));
    }

    public ToStringHelper add(String name, double value) {
      return add(name, String.valueOf(value));
    }

    public ToStringHelper add(String name, float value) {
      return add(name, String.valueOf(value));
    }

    public ToStringHelper add(String name, char value) {
      return add(name, String.valueOf(value));
    }

    /** Adds a value with no name. */
    public ToStringHelper addValue(Object value) {
      addHolder().value = value;
      return this;
    }

    private ValueHolder addHolder() {
      ValueHolder holder = new ValueHolder();
      holderTail.next = holder;
      holderTail = holder;
      return holder;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder(32).append(className).append('{');
      String separator = "";
      for (ValueHolder holder = holderHead.next; holder != null; holder = holder.next) {
        Object value = holder.value;
        if (omitNullValues && value == null) {
          continue;
        }
        builder.append(separator);
        separator = ", ";
        if (holder.name != null) {
          builder.append(holder.name).append('=');
        }
        if (value != null && value.getClass().isArray()) {
          String text = Arrays.deepToString(new Object[] {value});
          builder.append(text, 1, text.length() - 1);
        } else {
          builder.append(value);
        }
      }
      return builder.append('}').toString();
    }

    /** One entry of the chain: a name (or none), a value, and the next entry. */
    public static final class ValueHolder {
      public String name;
      public Object value;
      public ValueHolder next;

      public ValueHolder() {
      }
    }
  }
}
