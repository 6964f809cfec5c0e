package unnamed;

/**
 * Two optional int fields. kind is checked against the range 0..4 when it is parsed, and size is
 * not checked.
 */
public final class Settings5 extends lpp<Settings5> {

  public Integer kind = null;
  public Integer size = null;

  public Settings5() {
    this.w = null;
    x = -1;
  }

  @Override
  protected final int a() {
    int total = super.a();
    Integer kindValue = this.kind;
    if (kindValue != null) {
      int kindInt = kindValue;
      total += lpn.b(1 << 3);
      // A negative value is encoded as 10 bytes. For example, size = -3 costs 1 + 10 = 11 bytes.
      total += kindInt < 0 ? 10 : lpn.b(kindInt);
    }
    Integer sizeValue = this.size;
    if (sizeValue != null) {
      int sizeInt = sizeValue;
      total += lpn.b(2 << 3);
      total += sizeInt < 0 ? 10 : lpn.b(sizeInt);
    }
    return total;
  }

  @Override
  public final lpv a(lpm in) {
    while (true) {
      int tag = in.a();
      switch (tag) {
        case 0: {
          return this;
        } case 8: {
          // Records the offset before the value so that an unknown kind can be re-read whole as an
          // unknown field.
          int startPos = in.b - in.a;
          int value = in.f();
          switch (value) {
            case 0: case 1: case 2: case 3: case 4: {
              this.kind = value;
            } break;
            default: {
              // Unrecognized enum value: rewind and keep it as an unknown field
              in.b(startPos, in.c);
              a(in, tag);
            }
          }
        } break;
        case 16: {
          this.size = in.f();
        } break;
        default: {
          if (!super.a(in, tag)) {
            return this;
          }
        }
      }
    }
  }

  @Override
  public final void a(lpn out) 
      throws lpn.a {
    Integer kindValue = this.kind;
    if (kindValue != null) {
      int kindInt = kindValue;
      out.a(1 << 3);
      // The sign-extended long write keeps the output in line with the 10 bytes counted in a().
      if (kindInt >= 0) { out.a(kindInt); } else { out.a((long) kindInt); }
    }
    Integer sizeValue = this.size;
    if (sizeValue != null) {
      int sizeInt = sizeValue;
      out.a(2 << 3);
      if (sizeInt >= 0) { out.a(sizeInt); } else { out.a((long) sizeInt); }
    }
    super.a(out);
  }

}
