package unnamed;

import java.util.concurrent.Callable;

/**
 * A task that is associated with a position and keyed by it.
 *
 * @param <K> Type of position
 * @param <V> Type of value returned when executed
 */
public final class TaskWithPosition<K, V> extends AbstractTask<V> implements DistanceQueue.Keyed<K> {

  /**
   * The position associated with this task. This should not be null.
   */
  private K position;

  /**
   * The task. This should not be null.
   */
  private Callable<V> callable;

  /**
   * Both arguments are required; null throws NullPointerException before the task is usable.
   */
  public TaskWithPosition(K position, Callable<V> callable) {
    if (position == null) {
      throw new NullPointerException();
    }
    this.position = position;
    if (callable == null) {
      throw new NullPointerException();
    }
    this.callable = callable;
  }

  @Override
  protected final V compute() throws Exception { return callable.call(); }

  /**
   * The position is the key used for ordering in DistanceQueue.
   */
  @Override
  public final K key() {
    return position;
  }

  /**
   * Returns a human-readable representation of this task and its position.
   */
  @Override
  public final String toString() {
    String valueOf = String.valueOf(position);
    // Capacity 18 covers the fixed text "TaskWithPosition[" plus "]".
    return new StringBuilder(18 + String.valueOf(valueOf).length()).append("TaskWithPosition[")
        .append(valueOf).append("]").toString();
  }

}
