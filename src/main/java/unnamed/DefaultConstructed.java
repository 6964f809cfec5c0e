package unnamed;

/**
 * Has only an annotated constructor, used for injection.
 */
public final class DefaultConstructed {
    @lyl
    public DefaultConstructed() {
    }
}
