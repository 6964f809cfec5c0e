package unnamed;

import javax.inject.Inject;

/**
 * The picker binding that the open-url screen and the doc list controller are given. Neither
 * calls a member of it (the first commit shows none); it only has to be injectable.
 */
public final class PickerBinding {
  @Inject
  public PickerBinding() {
  }
}
