/*
 * Expression whose text is fixed when it is built.
 */
package unnamed;

final class ExpressionImpl implements Expression {

  private String text;

  ExpressionImpl(String text) {
    this.text = text;
  }

  @Override
  public final String toString() {
    return text;
  }
}
