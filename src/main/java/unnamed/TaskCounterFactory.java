package unnamed;

import dagger.internal.Factory;

/**
 * A Dagger factory: each get() builds a new TaskCounter, while instance is one shared factory with
 * no state.
 */
public final class TaskCounterFactory implements Factory {

  public static final TaskCounterFactory instance = new TaskCounterFactory();

  @Override
  public Object get() {
    return new TaskCounter();
  }
}
