/*
 * Has no members or methods, so it provides nothing by itself.
 */
package unnamed;

public final class WarmWelcomeModule {
}
