package unnamed;

/**
 * Told when an autocomplete drop down should close.
 */
public interface DropDownDismissCallback {
  void onDismiss();
}
