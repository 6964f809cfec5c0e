/*
 * Holds a public, reassignable reference to an immutable long-to-string map that starts empty.
 */
package unnamed;

public final class CacheHolder {
    public ImmutableMap<Long, String> cache = (ImmutableMap<Long, String>) (ImmutableMap) ImmutableMap.of();
}
