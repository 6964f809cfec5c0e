package unnamed;

import java.util.Map;

/**
 * Implementation of {@link Functions2.Consumer} to populate a map, using one function for the
 * keys and one for the values.
 */
public final class MapFiller implements Functions2.Consumer {
  private Functions2.Function keyFunction;
  private Functions2.Function valueFunction;
  private Map map;

  /**
   * Raw types, so keys and values are not checked against the map's element types.
   */
  public MapFiller(Functions2.Function keyFunction,
      Functions2.Function valueFunction, Map map) {
    this.keyFunction = keyFunction;
    this.valueFunction = valueFunction;
    this.map = map;
  }

  @Override
  public void accept(Object param) {
    Functions2.Function k = keyFunction, v = valueFunction;
    // Duplicate keys overwrite, and the last element applied wins.
    map.put(k.apply(param), v.apply(param));
  }
}
