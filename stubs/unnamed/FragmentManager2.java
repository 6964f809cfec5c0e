// Stand-in for the support library's FragmentManager (renamed into unnamed): the members this app calls.
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.List;

public abstract class FragmentManager2 {
  public static final int POP_BACK_STACK_INCLUSIVE = 1;

  /** An entry on the back stack. */
  public interface BackStackEntry {
    int getId();

    String getName();
  }

  /** Told whenever the back stack changes. */
  public interface OnBackStackChangedListener {
    void onBackStackChanged();
  }

  public abstract FragmentTransactionBase beginTransaction();

  public abstract boolean executePendingTransactions();

  public abstract Fragment findFragmentById(int id);

  public abstract Fragment findFragmentByTag(String tag);

  public abstract void popBackStack();

  public abstract boolean popBackStackImmediate();

  public abstract void popBackStack(String name, int flags);

  public abstract boolean popBackStackImmediate(String name, int flags);

  public abstract void popBackStack(int id, int flags);

  public abstract boolean popBackStackImmediate(int id, int flags);

  public abstract int getBackStackEntryCount();

  public abstract BackStackEntry getBackStackEntryAt(int index);

  public abstract void addOnBackStackChangedListener(OnBackStackChangedListener listener);

  public abstract void removeOnBackStackChangedListener(OnBackStackChangedListener listener);

  public abstract void putFragment(Bundle bundle, String key, Fragment fragment);

  public abstract Fragment getFragment(Bundle bundle, String key);

  public abstract List<Fragment> getFragments();

  public abstract Fragment.SavedState saveFragmentInstanceState(Fragment fragment);

  public abstract boolean isDestroyed();

  public abstract boolean isStateSaved();
}
