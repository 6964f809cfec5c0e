/*
 * One stateless instance in INSTANCE serves every caller; the private constructor allows no
 * others.
 */
package unnamed;

/**
 * Shared runnable that does nothing.
 */
public final class SharedNoOpRunnable implements Runnable {

  public static final Runnable INSTANCE = new SharedNoOpRunnable();

  private SharedNoOpRunnable()
  {
  }

  @Override
  public final void run()
  {
  }

}
