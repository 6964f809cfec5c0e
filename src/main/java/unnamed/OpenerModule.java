package unnamed;

/**
 * Module of the retained subcomponent ({@link OpenerSubcomponent}). Its bindings are served by
 * their factories and injectable constructors; the subcomponent only names it.
 */
public final class OpenerModule {

  public OpenerModule() {}
}
