package unnamed;

/**
 * Shared runnable that does nothing.
 */
public final class NoOpRunnable2 implements Runnable {

  public static final Runnable INSTANCE = new NoOpRunnable2();

  private NoOpRunnable2()
  {
  }

  @Override
  public final void run()
  {
  }

}
