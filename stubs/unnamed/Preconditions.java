// Stand-in for Guava's Preconditions: the members this app calls.
package unnamed;

/** Checks on arguments, state and indexes; messages use %s placeholders. */
public final class Preconditions {
  private Preconditions() {
  }

  public static void checkArgument(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  public static void checkArgument(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalArgumentException(String.valueOf(errorMessage));
    }
  }

  public static void checkArgument(boolean expression, String template, Object... args) {
    if (!expression) {
      throw new IllegalArgumentException(format(template, args));
    }
  }

  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  public static void checkState(boolean expression, Object errorMessage) {
    if (!expression) {
      throw new IllegalStateException(String.valueOf(errorMessage));
    }
  }

  public static void checkState(boolean expression, String template, Object... args) {
    if (!expression) {
      throw new IllegalStateException(format(template, args));
    }
  }

  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }

  public static <T> T checkNotNull(T reference, String template, Object... args) {
    if (reference == null) {
      throw new NullPointerException(format(template, args));
    }
    return reference;
  }

  public static int checkElementIndex(int index, int size) {
    return checkElementIndex(index, size, "index");
  }

  public static int checkElementIndex(int index, int size, String desc) {
    if (index < 0 || index >= size) {
      String message;
      if (index < 0) {
        message = format("%s (%s) must not be negative", desc, index);
      } else if (size < 0) {
        throw new IllegalArgumentException("negative size: " + size);
      } else {
        message = format("%s (%s) must be less than size (%s)", desc, index, size);
      }
      throw new IndexOutOfBoundsException(message);
    }
    return index;
  }

  public static int checkPositionIndex(int index, int size) {
    return checkPositionIndex(index, size, "index");
  }

  public static int checkPositionIndex(int index, int size, String desc) {
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(badPositionIndex(index, size, desc));
    }
    return index;
  }

  public static void checkPositionIndexes(int start, int end, int size) {
    if (start < 0 || end < start || end > size) {
      String message;
      if (start < 0 || start > size) {
        message = badPositionIndex(start, size, "start index");
      } else if (end < 0 || end > size) {
        message = badPositionIndex(end, size, "end index");
      } else {
        message = format("end index (%s) must not be less than start index (%s)", end, start);
      }
      throw new IndexOutOfBoundsException(message);
    }
  }

  /** The message for a position index outside 0..size. */
  public static String badPositionIndex(int index, int size, String desc) {
    if (index < 0) {
      return format("%s (%s) must not be negative", desc, index);
    }
    if (size < 0) {
      throw new IllegalArgumentException("negative size: " + size);
    }
    return format("%s (%s) must not be greater than size (%s)", desc, index, size);
  }

  /**
   * Puts the arguments in place of the %s in the template, in order; arguments left over are
   * appended in square brackets.
   */
  public static String format(String template, Object... args) {
    template = String.valueOf(template);
    if (args == null) {
      args = new Object[] {"(Object[])null"};
    }
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    int start = 0;
    int i = 0;
    while (i < args.length) {
      int placeholder = template.indexOf("%s", start);
      if (placeholder == -1) {
        break;
      }
      // An argument whose toString throws makes this method throw as well; Guava's lenient
      // formatting catches that failure and writes a description of the exception where the
      // argument would go.
      builder.append(template, start, placeholder).append(args[i++]);
      start = placeholder + 2;
    }
    builder.append(template, start, template.length());
    if (i < args.length) {
      builder.append(" [").append(args[i++]);
      while (i < args.length) {
        builder.append(", ").append(args[i++]);
      }
      builder.append(']');
    }
    return builder.toString();
  }
}
