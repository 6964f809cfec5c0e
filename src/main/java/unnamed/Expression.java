package unnamed;

/**
 * A textual expression.
 */
public interface Expression {
}
