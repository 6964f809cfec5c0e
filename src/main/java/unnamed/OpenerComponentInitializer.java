package unnamed;

/**
 * The initialization step that generated code runs when it builds the retained subcomponent. The
 * subcomponent's bindings are served by the application component's graph
 * ({@link DriveAppComponent#graph}), so there is nothing to set up here beyond holding the
 * subcomponent.
 */
final class OpenerComponentInitializer {

  final OpenerSubcomponent subcomponent;

  OpenerComponentInitializer(OpenerSubcomponent subcomponent) {
    if (subcomponent == null) {
      throw new NullPointerException();
    }
    this.subcomponent = subcomponent;
  }
}
