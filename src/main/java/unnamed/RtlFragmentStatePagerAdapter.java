package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.docs.welcome.WelcomeFragment;
import com.google.android.libraries.docs.welcome.WelcomePageFragment;

import java.util.ArrayList;

/**
 * An {@link RtlPagerAdapter} that represents each welcome page as a
 * {@link Fragment}. When a page is destroyed, only the saved state of its
 * fragment is kept.
 */
public final class RtlFragmentStatePagerAdapter extends RtlPagerAdapter {

  private FragmentManager2 fragmentManager;
  private FragmentTransactionCompat transaction = null;
  private ArrayList<Fragment.SavedState> savedStates = new ArrayList<Fragment.SavedState>();
  private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
  private Fragment currentFragment = null;
  private WelcomeFragment welcomeFragment;

  private RtlFragmentStatePagerAdapter(Context context,
                                       FragmentManager2 fragmentManager) {
    super(context);
    this.fragmentManager = fragmentManager;
  }

  /**
   * Constructor.
   *
   * @param welcomeFragment The invoking {@link WelcomeFragment}
   * @param context the current {@link Context}
   * @param fragmentManager the fragment manager used for the page fragments
   */
  public RtlFragmentStatePagerAdapter(WelcomeFragment welcomeFragment,
                                      Context context,
                                      FragmentManager2 fragmentManager) {
    this(context, fragmentManager);
    this.welcomeFragment = welcomeFragment;
  }

  @Override
  public final void finishUpdate(ViewGroup container) {
    // Adds and removes queued by createItem and releaseItem are committed in one batch when an
    // update finishes, and run at once so the fragments exist right away.
    if (transaction != null) {
      transaction.commit();
      transaction = null;
      fragmentManager.executePendingTransactions();
    }
  }

  @Override
  public final void restoreState(Parcelable state, ClassLoader loader) {
    if (state != null) {
      Bundle bundle = (Bundle) state;
      // The class loader must be set before reading the saved-state array, so the Parcelables can
      // be unmarshalled.
      bundle.setClassLoader(loader);
      Parcelable[] fss = bundle.getParcelableArray("states");
      savedStates.clear();
      fragments.clear();
      if (fss != null) {
        for (int i = 0; i < fss.length; i++) {
          savedStates.add((Fragment.SavedState) fss[i]);
        }
      }
      for (String key : bundle.keySet()) {
        // Keys named "f" followed by an index hold fragments written by saveState; the number
        // gives the page index. Any other key that starts with "f" would fail in parseInt.
        if (key.startsWith("f")) {
          int index = Integer.parseInt(key.substring(1));
          Fragment f = fragmentManager.getFragment(bundle, key);
          if (f != null) {
            // The list is padded with nulls so sparse indexes can be set.
            while (fragments.size() <= index) {
              fragments.add(null);
            }
            f.setMenuVisibility(false);
            fragments.set(index, f);
            continue;
          }
          Log.w("RtlFragmentStatePagerAdapter", "Bad fragment at key " + key);
        }
      }
    }
  }

  @Override
  public final void startUpdate(ViewGroup container) {
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    // The object given to the pager is the fragment itself, so a view matches when it is that
    // fragment's view.
    return ((Fragment) object).mView == view;
  }

  @Override
  public final Parcelable saveState() {
    Bundle state = null;
    // Returns null when there are neither saved states nor live fragments.
    if (savedStates.size() > 0) {
      state = new Bundle();
      Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
      savedStates.toArray(fss);
      state.putParcelableArray("states", fss);
    }
    for (int i = 0; i < fragments.size(); i++) {
      Fragment f = fragments.get(i);
      if (f != null) {
        if (state == null) {
          state = new Bundle();
        }
        // The key format must match the "f" prefix that restoreState parses.
        String key = "f" + i;
        fragmentManager.putFragment(state, key, f);
      }
    }
    return state;
  }

  /**
   * Return the Fragment associated with a specified position.
   */
  @Override
  public final Object createItem(ViewGroup container, int position) {
    // If we already have this item instantiated, there is nothing
    // to do.  This can happen when we are restoring the entire pager
    // from its saved state, where the fragment manager has already
    // taken care of restoring the fragments we previously had instantiated.
    if (fragments.size() > position) {
      // A fragment restored by the fragment manager is reused instead of being created twice.
      Fragment f = fragments.get(position);
      if (f != null) {
        return f;
      }
    }

    // A single transaction is shared until the adapter commits it in finishUpdate().
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }

    Fragment fragment =
        WelcomePageFragment.newInstance(position, welcomeFragment.pageConfig.pages.get(position));

    // Saved state from an earlier releaseItem is applied before the fragment is added, so the page
    // comes back as it was.
    if (savedStates.size() > position) {
      Fragment.SavedState fss = savedStates.get(position);
      if (fss != null) {
        fragment.setInitialSavedState(fss);
      }
    }
    while (fragments.size() <= position) {
      fragments.add(null);
    }
    // New pages start out in the unset state; onPrimaryItemChanged sets them when the page becomes
    // current.
    fragment.setMenuVisibility(false);
    fragment.setUserVisibleHint(false);
    fragments.set(position, fragment);
    transaction.add(container.getId(), fragment);

    return fragment;
  }

  @Override
  public final int getCount() {
    return welcomeFragment.pageConfig.pages.size();
  }

  /**
   * Remove a page for the given position, keeping the saved state of its
   * fragment.
   */
  @Override
  public final void releaseItem(ViewGroup container, int position, Object object) {
    Fragment fragment = (Fragment) object;

    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    while (savedStates.size() <= position) {
      savedStates.add(null);
    }
    // Only the saved state is kept; the fragment reference is dropped and the fragment is removed
    // in the pending transaction.
    savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
    fragments.set(position, null);

    transaction.remove(fragment);
  }

  @Override
  public final void onPrimaryItemChanged(Object object) {
    Fragment fragment = (Fragment) object;
    // Only a real change flips the flags: the previous current fragment is cleared and the new one
    // is set.
    if (fragment != currentFragment) {
      if (currentFragment != null) {
        currentFragment.setMenuVisibility(false);
        currentFragment.setUserVisibleHint(false);
      }
      if (fragment != null) {
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
      }
      currentFragment = fragment;
    }
  }
}
