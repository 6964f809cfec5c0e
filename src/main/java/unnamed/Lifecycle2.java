package unnamed;

/**
 * Start and stop callbacks for a component's lifecycle.
 */
abstract interface Lifecycle2
{
  public abstract void onStart();
  
  public abstract void onStop();
}
