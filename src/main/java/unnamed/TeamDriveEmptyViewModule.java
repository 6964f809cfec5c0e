package unnamed;

/**
 * The team-drive list's empty view: the list asks for its factory as an optional binding, which is
 * present (the factory is made by TeamDriveEmptyViewFactoryProvider).
 */
public final class TeamDriveEmptyViewModule {
  static Optional<TeamDriveEmptyViewFactory> provideEmptyViewFactory(
      TeamDriveEmptyViewFactory factory) {
    return Optional.of(factory);
  }
}
