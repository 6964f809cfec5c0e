package unnamed;

import dagger.internal.Factory;

/** Dagger factory that creates an {@link AccountScoped} from the database provider. */
public final class EditorFactory  implements Factory {
  private Provider<DatabaseInstance> database;
  public EditorFactory(Provider<DatabaseInstance> database) {
    this.database = database;
  }

  @Override
  public final Object get() {
    // Each call builds a new AccountScoped from the current database.
    return new AccountScoped(database.get());
  }
}
