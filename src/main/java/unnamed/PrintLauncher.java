package unnamed;

/**
 * Interface to check whether an entry can be printed, and print it. To create
 * a new PrintLauncher, use a {@link PrintLauncherFactory}.
 */
public interface PrintLauncher {
  /**
   * Checks whether this entry can be printed.
   *
   * @return {@code true} iff this entry can be printed
   */
  boolean canPrint(EntryFields entry);

  /**
   * Prints this entry. Do nothing if check fails, i.e. if it cannot be printed.
   */
  void print(EntryFields entry);
}
