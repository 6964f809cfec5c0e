package unnamed;

/**
 * Has no fields of its own; everything read goes to the base class.
 */
public final class EmptyMessage extends lpp<EmptyMessage> {
  public EmptyMessage() {
    x = -1;
  }

  @Override
  public final lpv a(lpm input) {
    while (true) {
      int i = input.a();
      switch (i) {
      case 0:
        return this;
      default:
        // The parse ends at tag 0 or at the first tag the base class rejects.
        if (!super.a(input, i))
          return this;
      }
    }
  }
}
