/*
 * Global mutable counter that widget actions and the updater read and then increment by one to get
 * request codes.
 */
package unnamed;

public final class WidgetIdCounter {
    public static int nextId = 0;
}
