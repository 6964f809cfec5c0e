package unnamed;

/**
 * Module of the singleton component. Its bindings are served by their factories and injectable
 * constructors; the component builder only needs the instance.
 */
public final class SeventeenthAppModule {

  public SeventeenthAppModule() {}
}
