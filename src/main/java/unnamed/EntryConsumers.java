package unnamed;

/** Callbacks that receive an entry. */
public final class EntryConsumers {

  private EntryConsumers() {
  }

  /** Receives a value, e.g. the entry an operation has finished with. */
  public interface Consumer<T> {
    void accept(T value);
  }
}
