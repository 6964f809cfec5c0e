package unnamed;

/**
 * Three optional 64-bit fields, each written as a plain varint with no zigzag.
 */
public final class Timestamps extends lpp<Timestamps> {

  private Long createdAt = null;

  private Long updatedAt = null;

  private Long expiresAt = null;

  public Timestamps() {
    this.w = null;
    x = -1;
  }

  @Override
  protected final int a() {
    int total = super.a();
    Long createdAtValue = this.createdAt;
    if (createdAtValue != null) {
      long createdAtLong = createdAtValue;
      total += lpn.b(1 << 3);
      // Sized by the long varint rule. Negative values take 10 bytes, and small values like 5 take
      // 1 byte.
      total += lpn.b(createdAtLong);
    }
    Long updatedAtValue = this.updatedAt;
    if (updatedAtValue != null) {
      long updatedAtLong = updatedAtValue;
      total += lpn.b(2 << 3);
      total += lpn.b(updatedAtLong);
    }
    Long expiresAtValue = this.expiresAt;
    if (expiresAtValue != null) {
      long expiresAtLong = expiresAtValue;
      total += lpn.b(3 << 3);
      total += lpn.b(expiresAtLong);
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
          // A repeated tag overwrites the value, so the last occurrence wins.
          this.createdAt = in.g();
        } break;
        case 16: {
          this.updatedAt = in.g();
        } break;
        case 24: {
          this.expiresAt = in.g();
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
    Long createdAtValue = this.createdAt;
    if (createdAtValue != null) {
      long createdAtLong = createdAtValue;
      out.a(1 << 3);
      out.a(createdAtLong);
    }
    Long updatedAtValue = this.updatedAt;
    if (updatedAtValue != null) {
      long updatedAtLong = updatedAtValue;
      out.a(2 << 3);
      out.a(updatedAtLong);
    }
    Long expiresAtValue = this.expiresAt;
    if (expiresAtValue != null) {
      long expiresAtLong = expiresAtValue;
      out.a(3 << 3);
      out.a(expiresAtLong);
    }
    // Unknown fields kept from parsing are written after the known ones.
    super.a(out);
  }

}
