/*
 * Keeps each page's fragment attached to the FragmentManager and toggles it between shown and
 * hidden as the pager moves. instantiateItem and destroyItem queue show, add and hide operations
 * on one shared transaction, opened lazily. These take effect only when onDataSetChanged commits
 * it with commitNow. setPrimaryItem moves the menu-visibility and user-visible hints to the
 * current page.
 */
package unnamed;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * A pager adapter whose pages are fragments that are shown and hidden instead of destroyed.
 */
public abstract class TabFragmentPagerAdapter extends PagerAdapter {

  private FragmentTransactionBase transaction = null;
  private Fragment currentPrimary = null;
  private FragmentManager2 fragmentManager;

  public TabFragmentPagerAdapter(FragmentManager2 fm) {
    this.fragmentManager = fm;
  }

  /**
   * Return the Fragment associated with a specified position.
   */
  public abstract Fragment createFragment(int position);

  @Override
  public final void startUpdate(ViewGroup container) {
    // Fragment tags are built from the container id, so a container without one cannot be used.
    if (container.getId() == View.NO_ID) {
      throw new IllegalStateException("ViewPager with adapter " + this
          + " requires a view id");
    }
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    if (this.transaction == null) {
      this.transaction = fragmentManager.beginTransaction();
    }

    long itemId = position;Fragment fragment;
    // Tags have the form android:switcher:containerId:position, e.g. container 7 at position 2
    // gives android:switcher:7:2. An existing tagged fragment is shown again instead of recreated.
    String tag = "android:switcher:" + container.getId() + ":" + itemId;
    fragment = fragmentManager.findFragmentByTag(tag);
    if (fragment != null) {
      transaction.show(fragment);
    } else {
      fragment = createFragment(position);
      transaction.add(
          container.getId(),
          fragment,
          "android:switcher:" + container.getId() + ":" + itemId);
    }
    // New or reshown pages start with menu and hint off unless they are already the primary item.
    if (fragment != currentPrimary) {
      fragment.setMenuVisibility(false);
      fragment.setUserVisibleHint(false);
    }

    return fragment;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    if (transaction == null) {
      transaction = fragmentManager.beginTransaction();
    }
    transaction.hide((Fragment) object);
  }

  @Override
  public final void setPrimaryItem(ViewGroup container, int position, Object object) {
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
  public final void onDataSetChanged() {
    if (transaction != null) {
      transaction.commitNow();
      transaction = null;
    }
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    // A page matches a view only if it is that fragment's root view.
    return ((Fragment) object).mView == view;
  }

  @Override
  public final Parcelable saveState() {
    return null;
  }

  @Override
  public final void restoreState(Parcelable state, ClassLoader loader) {}
}
