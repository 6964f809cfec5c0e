/*
 * Class initialization builds a throwaway Init, then eagerly creates the instance stored in
 * INSTANCE.
 */
package unnamed;

public final class Singleton
{
  public static final Singleton INSTANCE;
  
  static
  {
    new Singleton.Init();
    INSTANCE = new Singleton();
  }
  
  Singleton() {}
  
  public static final class Init
  {
    Init() {}
  }
}
