/*
 * Package-private interface that pairs an onStart callback with an onStop callback.
 */
package unnamed;

abstract interface MetricServiceLifecycle
{
  public abstract void onStart();
  
  public abstract void onStop();
}
