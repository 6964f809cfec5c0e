/*
 * Supplies a FlagProvider to code that needs the enabled stream.
 */
package unnamed;

public interface FlagProviderSource {
    FlagProvider getFlagProvider();
}
