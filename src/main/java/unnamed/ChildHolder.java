package unnamed;

/**
 * Holds one nested Bundle5 as a length-prefixed field 1.
 */
public final class ChildHolder extends lpp<ChildHolder> {
  private Bundle5 child;

  public ChildHolder() {
    child = null;
    x = -1;
  }

  @Override
  protected final int a() {
    int i = super.a();
    if (child != null) {
      lpv message = child;
      int j = lpn.b(8);
      // Stores the nested size in x for the write step that follows.
      int k = message.a();
      message.x = k;
      i = j + (k + lpn.b(k)) + i;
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
        if (!super.a(input, i))
          return this;
        break;
      case 10:
        // Repeated occurrences merge into the same child.
        if (child == null)
          child = new Bundle5();
        input.a(child);
        break;
      }
    }
  }

  @Override
  public final void a(lpn output)
      throws lpn.a {
    if (child != null) {
      lpv message = child;
      output.a(10);
      // Uses the size cached by a() if present, so the length prefix matches the bytes written.
      if (message.x < 0)
        message.x = message.a();
      output.a(message.x);
      message.a(output);
    }
    super.a(output);
  }
}
