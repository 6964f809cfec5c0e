package unnamed;

/**
 * Actions that need to be performed during the attachment and detachment of a {@code FilmModel}.
 */
public class LifecycleItem {
  public final String name;
  public int priority;
  public final FileInfoSource handler;

  /**
   * Both name and handler are required and throw NullPointerException when null. Priority is the
   * only mutable field.
   */
  public LifecycleItem(String name, int priority, FileInfoSource handler) {
    if (name == null) {
      throw new NullPointerException();
    }
    this.name = name;
    this.priority = priority;
    if (handler == null) {
      throw new NullPointerException();
    }
    this.handler = handler;
  }

  /**
   * Performs an action when the associated model is attached.
   * @param filmModel the {@code FilmModel} being attached
   */
  public void onAttach(FilmModel filmModel) { }

  /**
   * Performs an action when the associated model is detached.
   * @param film the {@code FilmModel} being detached
   */
  public void onDetach(FilmModel film) { }
}
