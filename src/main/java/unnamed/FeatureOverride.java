/*
 * Optional feature replacements, where a null return means no override of that kind.
 */
package unnamed;

public interface FeatureOverride {
    LegacyFeature getLegacyOverride();

    SimpleFeature getOverride();
}
