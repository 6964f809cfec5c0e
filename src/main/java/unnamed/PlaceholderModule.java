package unnamed;

/**
 * Empty class with only a public no-argument constructor.
 */
public final class PlaceholderModule {
    public PlaceholderModule() {
    }
}
