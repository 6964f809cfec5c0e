package unnamed;

/**
 * Optional work that the sync manager asks for at the end of an account's sync (the graph binds
 * it only when a module provides one; without one the Optional is absent).
 */
public interface BackgroundTask {
}
