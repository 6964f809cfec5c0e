package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * An {@code Executor} that schedules a task by placing it on the message
 * queue to be run after a specified delay. Executing a new task removes the
 * previously posted one.
 *
 * @see android.os.Handler#postDelayed
 */
public final class DelayedExecutor implements Executor
{
  /**
   * Creates an executor that will post delayed tasks using the specified
   * handler.
   *
   * @param handler the handler to post tasks with
   * @param delay the delay in milliseconds, greater than {@code 0}
   */
  public DelayedExecutor(Handler handler, long delay)
  {
    this.handler = handler;
    // A positive delay is required, so a zero or negative delay cannot replace the previous task
    // at once.
    if (delay <= 0L) { throw new IllegalArgumentException(String.valueOf("delay must be > 0.")); }
    this.delay = delay;
  }

  @Override
  public void execute(Runnable command)
  {
    if (command == null) { throw new NullPointerException(); }
    synchronized (this)
    {
      // Only the latest command runs. An earlier one still waiting is removed, which debounces
      // bursts.
      if (this.pending != null) {
        this.handler.removeCallbacks(this.pending);
      }
      // pending is never cleared after running; removing an already-run callback is harmless.
      this.pending = command;
      this.handler.postDelayed(command, this.delay);
    }
  }

  @Override
  public String toString()
  {
    MoreObjects.ToStringHelper builder = new MoreObjects.ToStringHelper(getClass().getSimpleName());
    String delayText = String.valueOf(this.delay);
    MoreObjects.ToStringHelper.ValueHolder node = new MoreObjects.ToStringHelper.ValueHolder();
    // Appends the delay as a named node at the tail of the builder's list.
    builder.holderTail.next = node;
    builder.holderTail = node;
    node.value = delayText;
    node.name = "delay";
    return builder.toString();
  }

  private Handler handler;
  private long delay;
  private Runnable pending = null;
}
