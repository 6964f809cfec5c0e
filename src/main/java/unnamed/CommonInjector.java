package unnamed;

/**
 * An injection component contract that the give-access component extends; none of its entry
 * points are called in this app.
 */
public interface CommonInjector {
}
