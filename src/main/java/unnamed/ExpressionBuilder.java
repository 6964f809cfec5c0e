package unnamed;

import unnamed.Joiner;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Convenience methods for building {@link Expression} objects.
 *
 */
public final class ExpressionBuilder {

  public static final Joiner SEPARATOR = Joiner.on(",");

  /**
   * Returns an expression that calls a function ({@code fn(arg1, arg2, arg3)}).
   */
  public static Expression call(Expression f, Expression... args) {
    // Arguments are joined with a plain comma and no spaces, so f(a,b,c) is produced.
    Iterator<Expression> argIterator = Arrays.asList(args).iterator();
    // Both the function and the arguments are rendered through toString(); a null argument makes
    // the Joiner throw.
    return new ExpressionImpl(String.format("%s(%s)", f, SEPARATOR.appendTo(new StringBuilder(), argIterator).toString()));
  }
}
