package unnamed;

/**
 * The shared default of {@link SharedInstanceHolder}: the options a metric configuration uses when
 * none are given. It sets nothing.
 */
final class DefaultSharedInstanceHolder implements SharedInstanceHolder {

  DefaultSharedInstanceHolder() {}
}
