package unnamed;

/**
 * The part of the application's object graph made from the app's modules.
 */
public interface ModuleComponent {
}
