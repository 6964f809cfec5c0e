package unnamed;

final class DoubleParser implements kun {
  DoubleParser() {}

  public final Double parseDouble(String source) {
    // Null means the text was not a number.
    return lea.a(source);
  }

  @Override
  public final Object apply(Object source) {
    return parseDouble((String) source);
  }
}
