/*
 * Parses "true" and "false", ignoring case, into Booleans. Any other text yields null, so
 * FlagStore passes over that source and falls back.
 */
package unnamed;

final class BooleanParser implements Function {
  BooleanParser() {}

  public final Boolean parseBoolean(String source) {
    Boolean value;
    if (source.equalsIgnoreCase("true")) {
      value = true;
    } else {
      if (source.equalsIgnoreCase("false")) {
        value = false;
      } else {
        value = null;
      }
    }
    return value;
  }

  @Override
  public final Object apply(Object source) {
    return parseBoolean((String) source);
  }
}
