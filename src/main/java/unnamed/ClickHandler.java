/*
 * Holds one public mutable long, nanos, which starts at zero.
 */
package unnamed;

public final class ClickHandler {

    public long nanos = 0;
}
