/*
 * Declares an empty final class with no fields or methods; Interval uses it for its endpoints.
 */
package unnamed;

public final class IntervalEndpoint {}
