package unnamed;

/**
 * Field order on the wire is name, summary, tag, which differs from the constructor's order.
 */
public final class TagRecord extends lpp<TagRecord> {
  public String name;
  public String summary;
  public String tag;

  public TagRecord() {
    name = null;
    tag = null;
    summary = null;
    x = -1;
  }

  @Override
  protected final int a() {
    // Size is key, length prefix and bytes for each non-null string.
    int i = super.a();
    if (name != null) {
      int j = lpn.a((CharSequence) name);
      i += lpn.b(8) + (j + lpn.b(j));
    }
    if (summary != null) {
      int j = lpn.a((CharSequence) summary);
      i += lpn.b(16) + (j + lpn.b(j));
    }
    if (tag != null) {
      int j = lpn.a((CharSequence) tag);
      i += lpn.b(24) + (j + lpn.b(j));
    }
    return i;
  }

  @Override
  public final lpv a(lpm input) {
    while (true) {
      int i = input.a();
      switch (i) {
      case 0:
        return this;
      default:
        // Unrecognized tags go to the base class; a false result stops parsing.
        if (!super.a(input, i))
          return this;
        break;
      case 10:
        name = input.d();
        break;
      case 18:
        summary = input.d();
        break;
      case 26:
        tag = input.d();
        break;
      }
    }
  }

  @Override
  public final void a(lpn output)
      throws lpn.a {
    if (name != null) {
      output.a(10);
      output.a(name);
    }
    if (summary != null) {
      output.a(18);
      output.a(summary);
    }
    if (tag != null) {
      output.a(26);
      output.a(tag);
    }
    // Unknown fields kept by the base class are written last.
    super.a(output);
  }
}
