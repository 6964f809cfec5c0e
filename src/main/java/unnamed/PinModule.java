package unnamed;

/**
 * Holds no state; an instance is created for injection.
 */
public final class PinModule {
    @lyl
    public PinModule() {
    }
}
