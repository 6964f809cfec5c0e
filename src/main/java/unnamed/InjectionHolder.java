package unnamed;

/**
 * Empty holder that exists as an injection point.
 */
public final class InjectionHolder {

  @lyl
  public InjectionHolder() {}
}
