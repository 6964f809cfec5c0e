package unnamed;

/**
 * A class for storing the text and the position of a Toast.
 */
public final class ToastSpec {
  /**
   * The text to display on the Toast.
   */
  public final String text;

  /**
   * The position to display the Toast.
   */
  public final int gravity;

  public ToastSpec(String text, int gravity) {
    this.text = text;
    this.gravity = gravity;
  }

  @Override
  public final String toString() {
    String valueOf = String.valueOf(text);
    int i = gravity;
    // 45 covers the fixed text around the string; the gravity digits may grow the builder.
    return new StringBuilder(45 + String.valueOf(valueOf).length()).append("ToastSpec: string = '")
        .append(valueOf).append("', gravity = ").append(i).toString();
  }
}
