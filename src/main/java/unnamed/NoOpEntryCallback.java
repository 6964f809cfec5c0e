package unnamed;

/**
 * A no-op implementation of {@link ItemActionCallbacks}.
 *
 */
final class NoOpEntryCallback implements ItemActionCallbacks {

}
