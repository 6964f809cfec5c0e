package unnamed;

import javax.inject.Inject;

/**
 * Empty holder that exists as an injection point.
 */
public final class InjectionHolder {

  @Inject
  public InjectionHolder() {}
}
