/*
 * Holds two themes as an immutable pair, first and second.
 */
package unnamed;

public final class ThemePair {
    public final Theme first;
    public final Theme second;

    public ThemePair(Theme t1, Theme t2) {
        this.first = t1;
        this.second = t2;
    }
}
