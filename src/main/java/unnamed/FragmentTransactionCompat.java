/*
 * Abstract fragment transaction whose builder-style methods each return a
 * FragmentTransactionCompat, so calls can be chained before a final commit or commitNow.
 * Subclasses supply the actual behavior.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * Abstraction over a fragment transaction.
 */
public abstract class FragmentTransactionCompat {
  public abstract FragmentTransactionCompat setReorderingAllowed();

  public abstract FragmentTransactionCompat attach(Fragment fragment);

  public abstract FragmentTransactionCompat attachWithTag(Fragment fragment, String tag);

  public abstract FragmentTransactionCompat addToBackStack(String name);

  public abstract FragmentTransactionCompat add(int containerViewId, Fragment fragment);

  public abstract FragmentTransactionCompat add(int containerViewId, Fragment fragment, String tag);

  public abstract FragmentTransactionCompat replaceWithTag(int containerViewId, Fragment fragment, String tag);

  public abstract FragmentTransactionCompat remove(Fragment fragment);

  public abstract FragmentTransactionCompat hide(Fragment fragment);

  public abstract FragmentTransactionCompat show(Fragment fragment);

  /**
   * commit and commitNow return nothing, so either one ends a call chain.
   */
  public abstract void commit();

  public abstract void commitNow();

  /**
   * isEmpty, getId and getIndex are queries rather than chainable steps.
   */
  public abstract boolean isEmpty();

  public abstract int getId();

  public abstract int getIndex();
}
