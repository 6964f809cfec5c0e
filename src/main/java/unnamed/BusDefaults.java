package unnamed;

/** The settings the app's event buses are built with. */
public final class BusDefaults {
  private BusDefaults() {}

  /**
   * Any thread may register and unregister (the doc list's loaders register their cursors'
   * observers on the loader's thread); ConstrainedEventBus delivers posts on the main thread.
   */
  public static final BusCore.Enforcer ENFORCER = new BusCore.Enforcer() {
    @Override
    public void enforce(BusCore bus) {
    }
  };
}
