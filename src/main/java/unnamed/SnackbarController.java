package unnamed;

/**
 * Made by each snackbar as it is built; the snackbar keeps no reference to it, so it holds no
 * state of its own.
 */
public final class SnackbarController {
  public SnackbarController() {
  }
}
