package unnamed;

/**
 * An empty implementation of {@link ItemActionCallbacks}.
 *
 */
public final class DefaultEntryCallback implements ItemActionCallbacks {

}
