/*
 * Adapts Doubles.tryParse into the parser function used by double flags.
 */
package unnamed;

final class DoubleParser implements Function {
  DoubleParser() {}

  public final Double parseDouble(String source) {
    return Doubles.tryParse(source);
  }

  @Override
  public final Object apply(Object source) {
    return parseDouble((String) source);
  }
}
