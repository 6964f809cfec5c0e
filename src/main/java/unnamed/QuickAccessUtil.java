package unnamed;

/**
 * Holds no members, so it cannot be used for anything as it stands.
 */
public final class QuickAccessUtil {
}
