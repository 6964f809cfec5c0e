package unnamed;

import java.util.Map;

/**
 * Implementation of {@link FunctionalInterfaces.Consumer} to populate a map, using one function for the
 * keys and one for the values.
 */
public final class MapFiller implements FunctionalInterfaces.Consumer {
  private FunctionalInterfaces.Function keyFunction;
  private FunctionalInterfaces.Function valueFunction;
  private Map map;

  /**
   * Raw types, so keys and values are not checked against the map's element types.
   */
  public MapFiller(FunctionalInterfaces.Function keyFunction,
      FunctionalInterfaces.Function valueFunction, Map map) {
    this.keyFunction = keyFunction;
    this.valueFunction = valueFunction;
    this.map = map;
  }

  @Override
  public void accept(Object param) {
    FunctionalInterfaces.Function k = keyFunction, v = valueFunction;
    // Duplicate keys overwrite, and the last element applied wins.
    map.put(k.apply(param), v.apply(param));
  }
}
