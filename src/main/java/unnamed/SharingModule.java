package unnamed;

/**
 * Module for the sharing bindings.
 */
public final class SharingModule {}
