package unnamed;

/**
 * Something that can reload its contents on request.
 */
public interface Refreshable2 {
    void refresh();
}
