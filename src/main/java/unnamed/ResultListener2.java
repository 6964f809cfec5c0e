/*
 * Callback interface whose onResult method receives a ContextInitializer when it is invoked.
 */
package unnamed;

public abstract interface ResultListener2
{
  public abstract void onResult(ContextInitializer initializer);
}
