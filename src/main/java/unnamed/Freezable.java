package unnamed;

/**
 * An interface exposing the capability to check the open status of a resource
 */
public interface Freezable<T> {

    /**
     * Check if the resource is currently open.
     *
     * @return true if the resource is open, false otherwise
     */
    boolean isOpen();
}
