package unnamed;

public final class Sample extends lpp<Sample>
{
  private java.lang.String label = null;
  private java.lang.Float score = null;
  private java.lang.Integer status = null;
  private java.lang.Integer level = null;

  public Sample()
  {
    w = null;
    x = -1;
  }

  private volatile static Sample[] cache;

  public static Sample[] emptyArray() {
    if (cache == null) {
      synchronized (lpt.b) {
        if (cache == null) {
          cache = new Sample[0];
        }
      }
    }

    return cache;
  }

  @Override
  protected final int a()
  {
    int result = super.a();

    if (label != null) {
      final java.lang.String value = label;
      final int fieldSize = lpn.b(8);
      // A string is sized by its encoded length, which may differ from its char count, plus a
      // varint length prefix.
      final int messageSize = lpn.a((CharSequence) value);
      result += fieldSize + (messageSize + lpn.b(messageSize));
    }

    if (score != null) {
      final float value = score;
      // A float is fixed 32-bit: always four bytes plus the tag.
      result += 4 + lpn.b(16);
    }

    if (status != null) {
      final int n = status;
      result += lpn.b(24) +
        (n >= 0 ? lpn.b(n) : 10);
    }

    if (level != null) {
      final int n = level;
      result += lpn.b(32) +
        (n >= 0 ? lpn.b(n) : 10);
    }

    return result;
  }

  @Override
  public final lpv a(lpm input) throws lpu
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

        case 10:
          label = input.d();
          break;

        // Tag 21 is field 2 with wire type 5 (fixed 32-bit).
        case 21:
          score = Float.intBitsToFloat(input.h());
          break;

        case 24:
          final int statusPosition = input.b - input.a;
          final int rawStatus = input.f();
          // Status takes 0 to 3 and level takes 0 to 7; other values are kept as unknown fields.
          switch (rawStatus) {
            case 0:
            case 1:
            case 2:
            case 3:
              status = rawStatus;
              break;
            default:
              // unknown enum value: rewind and keep it as an unknown field
              input.b(statusPosition, input.c);
              a(input, tag);
              break;
          }
          break;

        case 32:
          final int levelPosition = input.b - input.a;
          final int rawLevel = input.f();
          switch (rawLevel) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
              level = rawLevel;
              break;
            default:
              input.b(levelPosition, input.c);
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
    if (label != null) {
      final java.lang.String value = label;
      output.a(10);
      output.a(value);
    }

    if (score != null) {
      final float value = score;
      output.a(21);
      // a float is written as its four raw bytes
      final int bits = Float.floatToIntBits(value);
      // Four bytes must fit before putInt; the buffer's byte order decides the order of the bytes
      // on the wire.
      if (output.a.remaining() < 4) {
        throw new lpn.a(output.a.position(), output.a.limit());
      }
      output.a.putInt(bits);
    }

    if (status != null) {
      final int n = status;
      output.a(24);
      if (n >= 0) output.a(n);
      else output.a((long) n);
    }

    if (level != null) {
      final int n = level;
      output.a(32);
      if (n >= 0) output.a(n);
      else output.a((long) n);
    }

    super.a(output);
  }

}
