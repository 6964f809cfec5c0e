package unnamed;

/**
 * Fields are written in number order 1, 2, 3; a null field is left out of both the size and the
 * output.
 */
public final class ResourceInfo extends lpp<ResourceInfo> {
  public String name;
  public String title;
  private String note;

  public ResourceInfo() {
    name = null;
    title = null;
    note = null;
    x = -1;
  }

  @Override
  protected final int a() {
    // Each string costs one key byte for its field number plus its length prefix and UTF-8 bytes.
    int i = super.a();
    if (name != null) {
      int j = lpn.a((CharSequence) name);
      i += lpn.b(8) + (j + lpn.b(j));
    }
    if (title != null) {
      int j = lpn.a((CharSequence) title);
      i += lpn.b(16) + (j + lpn.b(j));
    }
    if (note != null) {
      int j = lpn.a((CharSequence) note);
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
        // A tag the base class does not take ends the parse and returns what was read so far.
        if (!super.a(input, i))
          return this;
        break;
      case 10:
        name = input.d();
        break;
      case 18:
        title = input.d();
        break;
      case 26:
        note = input.d();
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
    if (title != null) {
      output.a(18);
      output.a(title);
    }
    if (note != null) {
      output.a(26);
      output.a(note);
    }
    // Unknown fields kept by the base class are written after the known ones.
    super.a(output);
  }
}
