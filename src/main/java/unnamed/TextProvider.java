package unnamed;

/**
 * Interface for classes that provide the formatted text to display in the bottombar.
 */
public interface TextProvider {
  /**
   * Returns the title to use.
   *
   * @param resourceContext A {@link ViewerContext} to load resources.
   *
   * @return A {@link String} with the title.
   */
  String getTitle(ViewerContext resourceContext);

  /**
   * Returns a label for actionable bottombar button. Returns null if the button is
   * not supposed to show up.
   *
   * @param resourceContext A {@link ViewerContext} to load resources.
   *
   * @return A {@link String} with the button's label. Returns {@code null} if the button is not
   * supposed to show up.
   */
  String getActionLabel(ViewerContext resourceContext);

  /**
   * @return {@code true} if this overlay is dismissable.
   */
  boolean isDismissable();
}
