package unnamed;

/**
 * The part of the application's object graph that gives the feature and flag objects.
 */
public interface FeatureComponent {
}
