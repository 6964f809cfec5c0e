// Stand-in for the support library's FragmentStatePagerAdapter: a pager adapter whose pages are fragments; a page that leaves the pager is removed and only its saved state is kept.
package android.support.v4.app;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.FragmentManager2;
import unnamed.FragmentTransactionBase;
import unnamed.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {

  private final FragmentManager2 fragmentManager;
  private FragmentTransactionBase transaction;
  private final ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
  private final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
  private Fragment currentPrimary;

  public FragmentStatePagerAdapter(FragmentManager2 fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  /** The fragment for the page at {@code position}. */
  public abstract Fragment getItem(int position);

  @Override
  public void startUpdate(ViewGroup container) {
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    if (fragments.size() > position) {
      Fragment existing = fragments.get(position);
      if (existing != null) {
        return existing;
      }
    }
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    Fragment fragment = getItem(position);
    if (savedStates.size() > position) {
      Fragment.SavedState state = savedStates.get(position);
      if (state != null) {
        fragment.setInitialSavedState(state);
      }
    }
    while (fragments.size() <= position) {
      fragments.add(null);
    }
    fragment.setMenuVisibility(false);
    fragment.setUserVisibleHint(false);
    fragments.set(position, fragment);
    transaction.add(container.getId(), fragment);
    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    while (savedStates.size() <= position) {
      savedStates.add(null);
    }
    savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
    if (fragments.size() > position) {
      fragments.set(position, null);
    }
    transaction.remove(fragment);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;
    if (fragment != currentPrimary) {
      if (currentPrimary != null) {
        currentPrimary.setMenuVisibility(false);
        currentPrimary.setUserVisibleHint(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      currentPrimary = fragment;
    }
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    if (transaction != null) {
      // Unlike the support class, which commits allowing state loss, this calls commitNow, so what
      // happens after the host's state is saved depends on FragmentTransactionBase.
      transaction.commitNow();
      transaction = null;
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return ((Fragment) object).getView() == view;
  }

  @Override
  public Parcelable saveState() {
    Bundle state = null;
    if (savedStates.size() > 0) {
      state = new Bundle();
      Fragment.SavedState[] states = new Fragment.SavedState[savedStates.size()];
      savedStates.toArray(states);
      state.putParcelableArray("states", states);
    }
    for (int i = 0; i < fragments.size(); i++) {
      Fragment fragment = fragments.get(i);
      if (fragment != null) {
        if (state == null) {
          state = new Bundle();
        }
        fragmentManager.putFragment(state, "f" + i, fragment);
      }
    }
    return state;
  }

  @Override
  public void restoreState(Parcelable state, ClassLoader loader) {
    if (state == null) {
      return;
    }
    Bundle bundle = (Bundle) state;
    bundle.setClassLoader(loader);
    Parcelable[] states = bundle.getParcelableArray("states");
    savedStates.clear();
    fragments.clear();
    if (states != null) {
      for (Parcelable saved : states) {
        savedStates.add((Fragment.SavedState) saved);
      }
    }
    for (String key : bundle.keySet()) {
      if (key.startsWith("f")) {
        int index = Integer.parseInt(key.substring(1));
        Fragment fragment = fragmentManager.getFragment(bundle, key);
        // A key whose fragment cannot be found is skipped silently here, while the support class
        // logs a warning for it.
        if (fragment != null) {
          while (fragments.size() <= index) {
            fragments.add(null);
          }
          fragment.setMenuVisibility(false);
          fragments.set(index, fragment);
        }
      }
    }
  }
}
