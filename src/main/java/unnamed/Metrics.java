package unnamed;

public final class Metrics extends lpp<Metrics>
{
  private java.lang.Integer mode = null;
  private java.lang.Integer priority = null;
  private java.lang.Boolean active = null;
  private java.lang.Integer count = null;
  private java.lang.Integer total = null;
  private java.lang.Integer offset = null;
  private java.lang.Integer limit = null;
  private java.lang.Integer size = null;
  private java.lang.Long duration = null;
  private java.lang.Integer category = null;

  public Metrics()
  {
    w = null;
    x = -1;
  }

  /**
   * One shared zero-length array; volatile plus the second null check under the lock means it is
   * built only once.
   */
  private volatile static Metrics[] cache;

  public static Metrics[] emptyArray() {
    if (cache == null) {
      synchronized (lpt.b) {
        if (cache == null) {
          cache = new Metrics[0];
        }
      }
    }

    return cache;
  }

  @Override
  protected final int a()
  {
    int result = super.a();

    if (mode != null) {
      final int n = mode;
      // The enum fields mode, priority, size and category take the sign-extended path, so a
      // negative value counts as 10 bytes.
      result += lpn.b(8) +
        (n >= 0 ? lpn.b(n) : 10);
    }

    if (priority != null) {
      final int n = priority;
      result += lpn.b(16) +
        (n >= 0 ? lpn.b(n) : 10);
    }

    if (active != null) {
      final boolean value = active;
      result += 1 + lpn.b(24);
    }

    if (count != null) {
      final int value = count;
      // Fields 4 to 7 are sized with the plain int varint helper and written with the int
      // overload, so sizing and writing stay in step.
      result += lpn.b(32) +
          lpn.b(value);
    }

    if (total != null) {
      final int value = total;
      result += lpn.b(40) +
          lpn.b(value);
    }

    if (offset != null) {
      final int value = offset;
      result += lpn.b(48) +
          lpn.b(value);
    }

    if (limit != null) {
      final int value = limit;
      result += lpn.b(56) +
          lpn.b(value);
    }

    if (size != null) {
      final int n = size;
      result += lpn.b(64) +
        (n >= 0 ? lpn.b(n) : 10);
    }

    if (duration != null) {
      final long value = duration;
      result += lpn.b(72) +
          lpn.b(value);
    }

    if (category != null) {
      final int n = category;
      result += lpn.b(80) +
        (n >= 0 ? lpn.b(n) : 10);
    }

    return result;
  }

  @Override
  public final lpv a(lpm input)
  {
    while (true) {
      final int tag = input.a();
      switch (tag) {
        case 0:
          return this;

        default:
          if (!super.a(input, tag)) {
            return this;
          }
          break;

        case 8:
          final int modePosition = input.b - input.a;
          final int rawMode = input.f();
          // Only modes 0 to 3 are stored; other values are rewound and kept as unknown fields.
          switch (rawMode) {
            case 0:
            case 1:
            case 2:
            case 3:
              mode = rawMode;
              break;
            default:
              // unknown enum value: rewind and keep it as an unknown field
              input.b(modePosition, input.c);
              a(input, tag);
              break;
          }
          break;

        case 16:
          final int priorityPosition = input.b - input.a;
          final int rawPriority = input.f();
          // Priorities 0 to 7 are accepted.
          switch (rawPriority) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
              priority = rawPriority;
              break;
            default:
              input.b(priorityPosition, input.c);
              a(input, tag);
              break;
          }
          break;

        case 24:
          active = input.f() != 0;
          break;

        case 32:
          count = input.f();
          break;

        case 40:
          total = input.f();
          break;

        case 48:
          offset = input.f();
          break;

        case 56:
          limit = input.f();
          break;

        case 64:
          size = input.f();
          break;

        case 72:
          // Field 9 holds a 64-bit varint.
          duration = input.g();
          break;

        case 80:
          final int categoryPosition = input.b - input.a;
          final int rawCategory = input.f();
          // Categories 0 to 2 are accepted.
          switch (rawCategory) {
            case 0:
            case 1:
            case 2:
              category = rawCategory;
              break;
            default:
              input.b(categoryPosition, input.c);
              a(input, tag);
              break;
          }
          break;
      }
    }
  }

  @Override
  public final void a(lpn output) throws lpn.a
  {
    if (mode != null) {
      final int n = mode;
      output.a(8);
      if (n >= 0) output.a(n);
      else output.a((long) n);
    }

    if (priority != null) {
      final int n = priority;
      output.a(16);
      if (n >= 0) output.a(n);
      else output.a((long) n);
    }

    if (active != null) {
      final boolean value = active;
      output.a(24);
      // a boolean is written as one raw byte
      final byte raw = (byte) (value ? 1 : 0);
      // As with the other raw writes, capacity is checked before putting the one byte.
      if (!output.a.hasRemaining()) {
        throw new lpn.a(output.a.position(), output.a.limit());
      }
      output.a.put(raw);
    }

    if (count != null) {
      final int value = count;
      output.a(32);
      output.a(value);
    }

    if (total != null) {
      final int value = total;
      output.a(40);
      output.a(value);
    }

    if (offset != null) {
      final int value = offset;
      output.a(48);
      output.a(value);
    }

    if (limit != null) {
      final int value = limit;
      output.a(56);
      output.a(value);
    }

    if (size != null) {
      final int n = size;
      output.a(64);
      if (n >= 0) output.a(n);
      else output.a((long) n);
    }

    if (duration != null) {
      final long value = duration;
      output.a(72);
      output.a(value);
    }

    if (category != null) {
      final int n = category;
      output.a(80);
      if (n >= 0) output.a(n);
      else output.a((long) n);
    }

    super.a(output);
  }

}
