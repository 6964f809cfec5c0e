/*
 * Reads a long and returns it as an Integer only when the int cast is lossless, so 3000000000
 * yields null.
 */
package unnamed;

final class IntegerParser implements Function {
  IntegerParser() {}

  public final Integer parseInt(String source) {
    Long val = Longs.tryParse(source);
    if (val != null && val.longValue() == val.intValue()) {
      return val.intValue();
    }
    return null;
  }

  @Override
  public final Object apply(Object source) {
    return parseInt((String) source);
  }
}
